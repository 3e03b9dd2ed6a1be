/*
 * Two deeplink event states: no event, or a navigation request.
 */
package level.game.ui

sealed interface DeeplinkEvents {
    data object None : DeeplinkEvents
    /**
     * The type of deeplink is Nothing?, so null is the only value it can hold.
     */
    data class NavigateWithDeeplink(val deeplink : Nothing?) : DeeplinkEvents
}
