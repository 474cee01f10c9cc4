package app.metadata.version;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.a_2;
import kotlin.reflect.jvm.internal.impl.protobuf.g_2;
import kotlin.reflect.jvm.internal.impl.protobuf.i_2;
import kotlin.reflect.jvm.internal.impl.protobuf.z_2;

public final class MetadataExtensions {
    public static final i_2.g_2<a_2.l_2, Integer> versionRequirementId;
    /**
     * Annotation extensions are list-valued, so one element can hold any number of annotations.
     */
    public static final i_2.g_2<a_2.c_2, List<a_2.b_2>> constructorAnnotation;
    public static final i_2.g_2<a_2.d_2, List<a_2.b_2>> classAnnotation;
    public static final i_2.g_2<a_2.i_2, List<a_2.b_2>> functionAnnotation;
    public static final i_2.g_2<a_2.n_2, List<a_2.b_2>> propertyAnnotation;
    public static final i_2.g_2<a_2.n_2, List<a_2.b_2>> propertyGetterAnnotation;
    public static final i_2.g_2<a_2.n_2, List<a_2.b_2>> propertySetterAnnotation;
    public static final i_2.g_2<a_2.n_2, a_2.b_2.b_3.c_2> propertyExtensionData;
    public static final i_2.g_2<a_2.g_2, List<a_2.b_2>> enumEntryAnnotation;
    public static final i_2.g_2<a_2.u_2, List<a_2.b_2>> typeAnnotation;
    public static final i_2.g_2<a_2.q_2, List<a_2.b_2>> typeParameterAnnotation;
    public static final i_2.g_2<a_2.s_2, List<a_2.b_2>> valueParameterAnnotation;

    /**
     * Registers every extension declared above; the static block has already run, since calling
     * this static method triggers class initialization.
     */
    public static void registerAllExtensions(g_2 registry) {
        registry.a(versionRequirementId);
        registry.a(constructorAnnotation);
        registry.a(classAnnotation);
        registry.a(functionAnnotation);
        registry.a(propertyAnnotation);
        registry.a(propertyGetterAnnotation);
        registry.a(propertySetterAnnotation);
        registry.a(propertyExtensionData);
        registry.a(enumEntryAnnotation);
        registry.a(typeAnnotation);
        registry.a(typeParameterAnnotation);
        registry.a(valueParameterAnnotation);
    }

    static {
        // Field numbers must be unique only per extended type, so 150 repeats across types while
        // 151 appears on two different ones.
        versionRequirementId = i_2.i(a_2.l_2.H(), 0, null, null, 151, z_2.b_2.INT32, Integer.class);
        a_2.c_2 constructorDefault = a_2.c_2.x0();
        a_2.b_2 annotationDefault = a_2.b_2.v();
        z_2.b_2 messageType = z_2.b_2.MESSAGE;
        constructorAnnotation = i_2.h(constructorDefault, annotationDefault, null, 150, messageType, false, a_2.b_2.class);
        classAnnotation = i_2.h(a_2.d_2.E(), a_2.b_2.v(), null, 150, messageType, false, a_2.b_2.class);
        functionAnnotation = i_2.h(a_2.i_2.Y(), a_2.b_2.v(), null, 150, messageType, false, a_2.b_2.class);
        propertyAnnotation = i_2.h(a_2.n_2.W(), a_2.b_2.v(), null, 150, messageType, false, a_2.b_2.class);
        // Property carries four extensions, so annotation, extension data, getter and setter take
        // 150, 151, 152 and 153; reusing one would clash.
        propertyGetterAnnotation = i_2.h(a_2.n_2.W(), a_2.b_2.v(), null, 152, messageType, false, a_2.b_2.class);
        propertySetterAnnotation = i_2.h(a_2.n_2.W(), a_2.b_2.v(), null, 153, messageType, false, a_2.b_2.class);
        propertyExtensionData = i_2.i(a_2.n_2.W(), a_2.b_2.b_3.c_2.I(), a_2.b_2.b_3.c_2.I(), null, 151, messageType, a_2.b_2.b_3.c_2.class);
        enumEntryAnnotation = i_2.h(a_2.g_2.A(), a_2.b_2.v(), null, 150, messageType, false, a_2.b_2.class);
        typeAnnotation = i_2.h(a_2.u_2.F(), a_2.b_2.v(), null, 150, messageType, false, a_2.b_2.class);
        typeParameterAnnotation = i_2.h(a_2.q_2.V(), a_2.b_2.v(), null, 150, messageType, false, a_2.b_2.class);
        valueParameterAnnotation = i_2.h(a_2.s_2.H(), a_2.b_2.v(), null, 150, messageType, false, a_2.b_2.class);
    }
}
