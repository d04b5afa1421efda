/*
 * Defines an opt-in marker for annotation classes; using APIs they mark without opting in is a
 * compile error.
 */
package b6

/**
 * 标记需要 Opt-in 的注解类
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@RequiresOptIn(
  level = RequiresOptIn.Level.ERROR
)
@SinceKotlin("1.3")
public annotation class b
