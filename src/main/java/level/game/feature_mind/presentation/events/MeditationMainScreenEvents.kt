/*
 * Defines the closed set of events the meditation main screen can send. Two of them carry data:
 * the free-user flag for a fetch, and an item id with its new favourite flag for a toggle. The
 * rest are payload-free singletons.
 */
package level.game.feature_mind.presentation.events

/**
 * Events sent by the meditation main screen.
 */
sealed interface MeditationMainScreenEvents {
    data class FetchData(val isFreeUser: Boolean) : MeditationMainScreenEvents
    data object OnResume : MeditationMainScreenEvents
    data object DismissTechnique : MeditationMainScreenEvents
    data object AppreciationShown : MeditationMainScreenEvents
    data object AppreciationViewed : MeditationMainScreenEvents
    data object DismissAppreciation : MeditationMainScreenEvents
    data class ToggleFavorite(val itemId: String, val isFavorite: Boolean) : MeditationMainScreenEvents
    data object ShareAppreciation : MeditationMainScreenEvents
}
