/*
 * Lets a caller replace the type computed for a class ID; Identity returns the computed type
 * unchanged.
 */
package descriptors.extras

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.types.SimpleType

interface TypeAdjuster {
    fun adjustType(classId: ClassId, computedType: SimpleType): SimpleType

    object Identity : TypeAdjuster {
        override fun adjustType(classId: ClassId, computedType: SimpleType) = computedType
    }
}
