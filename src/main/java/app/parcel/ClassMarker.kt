package app.parcel

/**
 * 可重复标注在类或属性上的源码级标记注解。
 */
@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class ClassMarker
