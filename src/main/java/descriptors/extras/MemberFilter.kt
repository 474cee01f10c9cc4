package descriptors.extras

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.a1

interface MemberFilter {
    fun accept(classDescriptor: ClassDescriptor, functionDescriptor: a1): Boolean

    object AcceptAll : MemberFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: a1) = true
    }

    /**
     * Accepts a function only when annotations.A1 is false for the excluded name; the class
     * descriptor is never consulted.
     */
    object ExcludeAnnotated : MemberFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: a1) =
            !functionDescriptor.annotations.A1(FilterAnnotations.excludedAnnotationName())
    }
}
