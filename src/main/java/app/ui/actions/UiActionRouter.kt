/*
 * Runs one of many small UI callbacks through a single invokable class. The integer kind picks a
 * branch, and that branch casts the two untyped captured values to the types it expects. Each
 * branch forwards data to a callback, updates Compose state, calls a view model or opens an
 * Android settings screen. If a kind is paired with values of the wrong types, a
 * ClassCastException is thrown only when the action is invoked, not at construction.
 */
package app.ui.actions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Picture
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import level.game.event.HomeScreenState
import level.game.feature_downloads.presentation.DownloadScreenEvents
import level.game.feature_downloads.presentation.DownloadsScreenState
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_media_player.audio.presentation.UIEvents
import level.game.feature_payments.presentation.PaymentPageEvents
import level.game.feature_personal_coach.data.models.CoachSuggestion
import level.game.level_core.data.CoachListItem
import level.game.level_core.data.LanguageResponse
import level.game.level_core.data.RuntimePermissionHelper
import level.game.level_core.domain.AppreciationData
import level.game.level_core.domain.NavigationItem
import level.game.level_core.domain.UserData
import level.game.level_core.extensions.findActivity
import level.game.ui.HomeViewModel

/** Runs the action selected by [kind] with [receiver] and [payload] as its two captured values. */
class UiActionRouter(val kind: Int, val receiver: Any?, val payload: Any?) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // Kinds 0 to 11 were lambdas of the MoEngage SDK (0 to 5, 11: rich notifications),
        // kotlinx-datetime (6) and kotlinx-serialization (7 to 10), merged here by R8; they stay out
        // with their SDK or library.
        12 -> (receiver as (String, String) -> Unit).invoke((payload as CoachListItem).id.toString(), (payload as CoachListItem).name)
        // Toggles delete mode: if it is already on, DeleteStateOff is sent, and otherwise
        // DeleteStateOn.
        13 -> if ((receiver as DownloadsScreenState).isInDeleteState) (payload as (DownloadScreenEvents) -> Unit).invoke(DownloadScreenEvents.DeleteStateOff) else (payload as (DownloadScreenEvents) -> Unit).invoke(DownloadScreenEvents.DeleteStateOn)
        // PlayPause is sent only when nothing is playing, so this action can start playback but
        // never pauses it.
        14 -> if ((receiver as AudioViewModel).isPlayingNow()) Unit else (payload as (UIEvents) -> Unit).invoke(UIEvents.PlayPause)
        15 -> {
            (receiver as () -> Unit)()
            // The callback runs first, and then the activity found from the context is finished.
            findActivity(payload as Context).finish()
            Unit
        }
        16 -> (receiver as (Any?) -> Unit)(payload)
        17 -> {
            (payload as MutableState<String>).value = receiver as String
            Unit
        }
        // The same string fills the first and third arguments, so payload "x" gives ("x", "Music",
        // "x").
        18 -> (receiver as (String, String, String) -> Unit)(payload as String, "Music", payload)
        19 -> {
            val activity = payload as Activity
            (receiver as (PaymentPageEvents.OnBuyClicked) -> Unit)(PaymentPageEvents.OnBuyClicked(activity, true))
        }
        20 -> {
            (receiver as SoftwareKeyboardController?)?.hide()
            (payload as () -> Unit)()
        }
        21 -> (receiver as (CoachSuggestion) -> Unit)(payload as CoachSuggestion)
        22 -> {
            val helper = receiver as RuntimePermissionHelper
            val context = payload as Context
            // If a rationale should be shown, this app's details settings page is opened by
            // package name instead of asking again.
            if (helper.shouldShowRationale(context)) {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
            } else {
                helper.requestPermissions()
            }
            Unit
        }
        // The cast in the first argument smart-casts payload, so payload.name needs no second
        // cast.
        23 -> (receiver as (String, String) -> Unit)((payload as UserData).userId, payload.name)
        24 -> (receiver as (String, String) -> Unit)((payload as LanguageResponse).id, payload.name)
        25 -> (receiver as (Picture) -> Unit)(payload as Picture)
        26 -> (receiver as (NavigationItem) -> Unit)(payload as NavigationItem)
        // Sends the negated recording flag, so a recording state of true sends false.
        27 -> (receiver as (Boolean) -> Unit)(!(payload as HomeScreenState).isVoiceSearchRecording)
        // Kind 28 marks the appreciation viewed with false. The else branch swaps roles, with
        // receiver as state and payload as view model, passes true, and its !! throws if
        // hallOfFameAppreciation is null.
        28 -> {
            (receiver as HomeViewModel).appreciationViewed((payload as AppreciationData).appreciationId, false)
            Unit
        }
        else -> {
            (payload as HomeViewModel).appreciationViewed((receiver as HomeScreenState).hallOfFameAppreciation!!.id, true)
            Unit
        }
    }
}
