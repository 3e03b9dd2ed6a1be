/*
 * Adds the custom-mantra form to a lazy list as separate items in a fixed order: thumbnail, image
 * tooltip, name input, description input, recording item, and then the save screen, with spacer
 * items between them. It holds no state of its own. Every callback and state holder it receives is
 * passed straight through, so the caller decides what happens on input. Extra spacing is added
 * only when the audio has a positive duration.
 */
package level.game.feature_mantra_meditation.presentation

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import level.game.feature_mantra_meditation.domain.AudioMeta
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.data.EventHelper

fun LazyListScope.AddCustomMantraLazyContent(
    audioMeta: AudioMeta,
    eventHelper: EventHelper,
    pickerLauncher: ManagedActivityResultLauncher<String, List<@JvmSuppressWildcards Uri>>,
    mantraName: String,
    selectedIndex: Int,
    onCancel: () -> Unit,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController,
    description: String,
    onNameChange: (String) -> Unit,
    errorState: MutableState<String?>,
    isRecording: Boolean,
    onRecordClick: () -> Unit,
    onTextChange: (String) -> Unit,
    isPlaying: Boolean,
    onDeleteClick: () -> Unit,
    audioUrl: String,
    onSaveClick: (String) -> Unit,
    uiState: State<LevelUiState?>,
    dialogState: MutableState<Boolean>,
) {
    item { SmallSpacer2() }
    // The thumbnail always gets 0 as its second argument. It does not receive selectedIndex the
    // way the tooltip, name input and recording item do.
    item { MantraThumbnailContent(eventHelper, 0, pickerLauncher, mantraName) }
    item { SmallSpacer2() }
    item {
        MantraImageTooltip(
            selectedIndex = selectedIndex,
            onCancel = onCancel,
            eventHelper = eventHelper,
            pickerLauncher = pickerLauncher
        )
    }
    item { SmallSpacer2() }
    item { SmallSpacer2() }
    item { SmallSpacer2() }
    // The arguments are positional, so their order here must match MantraNameInputContent's
    // parameter order. Swapping two values of the same type would compile without error.
    item {
        MantraNameInputContent(
            selectedIndex, onCancel, focusRequester, focusManager, keyboardController,
            description, onNameChange, errorState
        )
    }
    item { MantraDescriptionInputContent() }
    item { SmallSpacer2() }
    item { SmallSpacer2() }
    item { SmallSpacer2() }
    item { SmallSpacer2() }
    // The arguments are positional here too, so reordering AddCustomMantraItem's parameters means
    // updating this call.
    item {
        AddCustomMantraItem(
            isRecording, eventHelper, onRecordClick, onTextChange, isPlaying,
            audioMeta, onDeleteClick, selectedIndex, onCancel
        )
    }
    item { SmallSpacer2() }
    // A duration of 0 or less skips the two extra spacers, which pulls the save screen closer to
    // the recording item. The condition is checked each time the list content is rebuilt, so the
    // spacers appear once a later recomposition passes a positive duration.
    if (audioMeta.durationInSeconds > 0L) {
        item { SmallSpacer() }
        item { SmallSpacer2() }
    }
    item {
        ComposeScreen(
            focusRequester = focusRequester,
            focusManager = focusManager,
            keyboardController = keyboardController,
            audioUrl = audioUrl,
            onSaveClick = onSaveClick,
            uiState = uiState,
            dialogState = dialogState,
        )
    }
    item { SmallSpacer2() }
}
