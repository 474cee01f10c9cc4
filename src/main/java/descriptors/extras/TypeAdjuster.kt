package descriptors.extras

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.types.o0

interface TypeAdjuster {
    fun adjustType(classId: ClassId, computedType: o0): o0

    /**
     * Returns the computed type unchanged; classId is ignored.
     */
    object Identity : TypeAdjuster {
        override fun adjustType(classId: ClassId, computedType: o0) = computedType
    }
}
