package descriptors.extras

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.a1
import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.g0_2

/**
 * Supplies extra members for a class; each method returns a collection that may be empty.
 */
interface ExtraMembersProvider {
    fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<a1>
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<d_2>
    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<g0_2>
    fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name>

    /**
     * Default provider: every lookup returns an empty list, so nothing is added beyond the class's
     * own members.
     */
    object EmptyProvider : ExtraMembersProvider {
        override fun getFunctions(name: Name, classDescriptor: ClassDescriptor) = emptyList<a1>()
        override fun getConstructors(classDescriptor: ClassDescriptor) = emptyList<d_2>()
        override fun getSupertypes(classDescriptor: ClassDescriptor) = emptyList<g0_2>()
        override fun getNestedClassNames(classDescriptor: ClassDescriptor) = emptyList<Name>()
    }
}
