/*
 * A two-argument lambda with two uses, chosen by kind and fixed by its public constructors: kind 0
 * fills the user playlist screen's lazy list, and kind 1 is the composable body of the support
 * issue form. The private constructor stores values in untyped slots, first to fifth, whose
 * meaning depends on kind, and invoke casts them back. Because of this, each constructor's
 * argument order must match the casts in its branch. Both kinds share typography, onAction, text
 * and onEvent.
 */
package level.game.feature_create_playlist.presentation

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import level.game.feature_astro.presentation.AstroPresentationLambda
import level.game.feature_support.events.SupportState
import level.game.feature_support.presentation.PostSupportIssueForm
import level.game.level_core.data.EventHelper

@Suppress("UNCHECKED_CAST")
class ShareEventLambda private constructor(
    val kind: Int,
    val first: Any?,
    val typography: Typography,
    val second: Any?,
    val third: Any?,
    val onAction: () -> Unit,
    val text: String,
    val fourth: Any?,
    val onEvent: (Any?) -> Unit,
    val fifth: Any?
) : (Any?, Any?) -> Unit {
    /**
     * Kind 0: first is the playlist state, second is onPlay, third is the EventHelper, fourth is
     * the spacing State and fifth is the sheet state.
     */
    constructor(state: UserPlaylistScreenState, typography: Typography, onPlay: (Any?, Any?) -> Unit, eventHelper: EventHelper, onAction: () -> Unit, text: String, spacingState: State<Dp>, onEvent: (Any?) -> Unit, sheetState: MutableState<Boolean>) : this(0, state, typography, onPlay, eventHelper, onAction, text, spacingState, onEvent, sheetState)
    /**
     * Kind 1: title goes into second, description into third, the image picker into fourth and
     * onImagesChange into fifth.
     */
    constructor(supportState: SupportState, text: String, onAction: () -> Unit, onEvent: (Any?) -> Unit, title: String, description: String, imagePickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>, onImagesChange: (Any?) -> Unit, typography: Typography) : this(1, supportState, typography, title, description, onAction, text, imagePickerLauncher, onEvent, onImagesChange)

    override fun invoke(arg1: Any?, arg2: Any?) {
        when (kind) {
            0 -> {
                val state = first as UserPlaylistScreenState
                val onPlay = second as (Any?, Any?) -> Unit
                val eventHelper = third as EventHelper
                val spacingState = fourth as State<Dp>
                val sheetState = fifth as MutableState<Boolean>
                // arg1 must be the LazyListScope; this kind does not read arg2.
                val listScope = arg1 as LazyListScope
                // Unwraps the State and then the Dp; for example, 16.dp gives 16f. It is read
                // again each time the list body is built.
                val spacing = spacingState.value.value
                val optionsAction = androidx.compose.animation.core.a_2(onEvent, eventHelper, text, sheetState, 9)
                // Items are added in this order: header content from the state,
                // userPlaylistLambda2, the playlist rows with onPlay and the options action, the
                // add-more row using text and onAction, and then userPlaylistLambda3.
                listScope.item(content = AstroPresentationLambda(state, spacing, eventHelper, onPlay))
                listScope.item(content = userPlaylistLambda2)
                listScope.item(content = PlaylistScreenLambda3(state, onPlay, typography, optionsAction, eventHelper, 0))
                listScope.item(content = AddMoreItem(eventHelper, text, onAction))
                listScope.item(content = userPlaylistLambda3)
            }
            else -> {
                val supportState = first as SupportState
                val title = second as String
                val description = third as String
                val imagePickerLauncher = fourth as ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>
                val onImagesChange = fifth as (Any?) -> Unit
                // This kind is a composable body: arg1 is the Composer and arg2 the changed flags.
                val body: @Composable () -> Unit = {
                    Box(modifier = Modifier.fillMaxSize()) {
                        PostSupportIssueForm(text, onAction, onEvent, supportState, title, description, imagePickerLauncher, supportState.imageUrl, onImagesChange, typography)
                    }
                }
                (body as ComposableLambda).invoke(arg1 as Composer, arg2 as Int)
            }
        }
    }
}
