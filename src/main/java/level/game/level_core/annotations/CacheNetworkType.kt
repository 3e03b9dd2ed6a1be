package level.game.level_core.annotations

/** Which responses a @Cacheable call keeps; Both is the only kind the app uses. */
enum class CacheNetworkType {
    Both
}
