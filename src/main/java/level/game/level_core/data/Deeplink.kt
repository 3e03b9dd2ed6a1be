/*
 * Models where a deeplink leads; Deferred wraps another Deeplink with flags for onboarding and
 * direct navigation.
 */
package level.game.level_core.data

sealed interface Deeplink {
    data object None : Deeplink
    data class Page(val id: String) : Deeplink
    data class Activity(val id: String) : Deeplink
    data class Deferred(
        val requiresOnboarding: Boolean,
        val directNavigation: Boolean,
        val deeplinkType: Deeplink
    ) : Deeplink
}
