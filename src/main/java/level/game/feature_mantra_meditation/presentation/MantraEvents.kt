/*
 * Lists every request the mantra screens can send to MantraViewModel.onEvents as one sealed
 * hierarchy, so a when over it can cover each case. Requests without parameters are data objects.
 * The rest are data classes carrying ids, text, Android Context or Uri values, and callbacks the
 * handler can use to report results.
 */
package level.game.feature_mantra_meditation.presentation

import android.content.Context
import android.graphics.Picture
import android.net.Uri
import level.game.level_core.domain.ActivityResponse

/** What the mantra screens ask of MantraViewModel.onEvents. */
sealed class MantraEvents {
    data class LoadMantraData(val selectedId: Int) : MantraEvents()
    data object ToggleChanting : MantraEvents()
    data class ShareMantra(val context: Context, val activity: ActivityResponse?) : MantraEvents()
    data class StartDownloadImmediately(val context: Context, val mantra: ActivityResponse) : MantraEvents()
    data class EditMantra(val id: Int) : MantraEvents()
    data class OnDeleteCLicked(val context: Context, val activityResponse: ActivityResponse?) : MantraEvents()
    /**
     * Carries three callbacks alongside the mantra. The list destination uses them to show the
     * limit dialog with a count, the first-download dialog with the remaining count, or the
     * premium page.
     */
    data class OnDownload(
        val mantra: ActivityResponse,
        val context: Context,
        val onLimitExhausted: (Int) -> Unit,
        val onFirstDownload: (Int) -> Unit,
        val notAPremiumUser: () -> Unit
    ) : MantraEvents()
    data class ShareSheet(val context: Context, val picture: Picture, val activity: ActivityResponse?) : MantraEvents()
    data class DeleteDownloadedMantra(val mantraId: Int) : MantraEvents()
    data object DeleteRecording : MantraEvents()
    data class SelectCategory(val category: String) : MantraEvents()
    data class ToggleExampleAudio(val isPlaying: Boolean) : MantraEvents()
    data class CheckFavorite(val mantraId: Int) : MantraEvents()
    data class ToggleFavorite(val mantraId: Int, val mantraName: String) : MantraEvents()
    data class RepeatSelected(val count: Int) : MantraEvents()
    data class ToggleRecording(val context: Context, val isRecording: Boolean) : MantraEvents()
    data class BeadSelected(val bead: Int) : MantraEvents()
    data class ImagePicked(val context: Context, val uri: Uri?, val onFailure: (String) -> Any?) : MantraEvents()
    data class NameChange(val name: String) : MantraEvents()
    data class ScriptChange(val script: String) : MantraEvents()
    /**
     * Carries only a callback that takes a String, with no mantra fields of its own.
     */
    data class SubmitCustomMantra(val submit: (String) -> Unit) : MantraEvents()
}
