/*
 * Lists every user action the breathwork presentation layer handles. Because the interface is
 * sealed, a when over these events can be exhaustive.
 */
package level.game.feature_breathwork.presentation

import android.content.Context
import level.game.level_core.data.DownloadAvailabilityOptions
import level.game.level_core.domain.ActivityResponse

sealed interface BreathworkEvents{

    data class LoadBreathworkDetails(val id: String):BreathworkEvents

    /**
     * The activity is nullable, so a handler must cope with a missing activity.
     */
    data class DeleteActivity(
        val context: Context,
        val activity: ActivityResponse?
    ): BreathworkEvents


    data object LoadBreathworkList:BreathworkEvents

    /**
     * The handler reports which download options are available through the callback, not through a
     * return value.
     */
    data class StartDownload(
        val context: Context,
        val downloadAvailabilityCallback: (DownloadAvailabilityOptions) -> Unit,
        val activity: ActivityResponse?
    ): BreathworkEvents

    data class OnDndToggle(val isDndOn:Boolean, val onGivePermission: () -> Any?):BreathworkEvents

    data object ResetState : BreathworkEvents

    data class ShareParticularBreathework(
        val context: Context,
        val activity: ActivityResponse?
    ) : BreathworkEvents

    data class ShareBreathework(
        val context: Context
    ) : BreathworkEvents

    /**
     * Takes no argument, unlike OnParticularFavouriteToggled, which names the activity to toggle.
     */
    data object OnFavouriteToggled:BreathworkEvents

    data class OnParticularFavouriteToggled(val activity:ActivityResponse?):BreathworkEvents

}
