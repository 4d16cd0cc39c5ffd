package my.com.selmezo.hotlink.model

/**
 * Kept at runtime so that reflection can find it on annotated classes.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class Mockable
