package app.annotation

/** Source-only marker for classes and properties; may be applied more than once. */
@Repeatable
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class Tag
