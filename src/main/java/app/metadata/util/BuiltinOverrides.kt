package app.metadata.util

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMember
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaValueParameter

/**
 * 判断目标 [q] 是否为所属类型是接口时的 Object 方法之一，包含 toString, hashCode, equals
 *
 * 对应的方法如下：
 * - `toString()`
 * - `hashCode()`
 * - `equals(Ljava/lang/Object)`
 */
fun isBuiltinObjectOverride(q: JavaMember): Boolean {
    // Only members of an interface qualify, so a class's own toString, hashCode or equals returns
    // false here.
    return q.containingClass.isInterface && q is JavaMethod && isObjectMethod(q)
}

/**
 * 判断目标 [f] 是否是 `toString`，`hashCode` 和 `equals(Any?)` 之一，如果是返回 true
 */
private fun isObjectMethod(f: JavaMethod): Boolean {
    val name = f.name.asString()
    if ("toString" == name || "hashCode" == name) {
        // toString 和 hashCode 需没有参数
        return f.valueParameters.isEmpty()
    }
    if ("equals" == name) {
        // equals 方法则需要判定其第一个参数的类型为 Object
        return isEqualsWithObjectParam(f)
    }
    return false
}

private fun isEqualsWithObjectParam(f: JavaMethod): Boolean {
    // 查看 equals 参数是否是 `Object equals(Object)` 而非
    // `Object equals(T)`
    val parameter: JavaValueParameter? = f.valueParameters.firstOrNull()
    val parameterType = parameter?.type
    // A missing first parameter gives a null type, which fails this check, so an equals with no
    // parameters is rejected.
    if (parameterType !is JavaClassifierType) return false
    val descriptor = parameterType.classifier
    // The match is by fully qualified name, so equals(T) with a type parameter never matches.
    if (descriptor is JavaClass && descriptor.fqName?.asString() == "java.lang.Object") {
        return true
    }
    return false
}
