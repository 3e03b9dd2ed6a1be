/*
 * Runtime-visible marker for functions that names the network type used for caching, with Both as
 * the default.
 */
package level.game.level_core.annotations

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class  Cacheable(val cacheNetworkType: CacheNetworkType = CacheNetworkType.Both)
