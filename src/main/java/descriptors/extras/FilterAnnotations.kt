package descriptors.extras

import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilterKt
import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * The annotation that [MemberFilter.ExcludeAnnotated] leaves out: kotlin-reflect's own
 * platform-dependent marker.
 */
object FilterAnnotations {
    fun excludedAnnotationName(): FqName =
        PlatformDependentDeclarationFilterKt.getPLATFORM_DEPENDENT_ANNOTATION_FQ_NAME()
}
