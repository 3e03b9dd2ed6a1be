/*
 * Stacks the coach chat screen as layers in a full-size Box: the history list, the input bar with
 * a tap-absorbing backdrop, the thinking bar, the suggestion overlay and the voice overlay, each
 * aligned to the bottom. Keyboard visibility is read from the IME inset on every recomposition.
 * Together with the listening, suggestions and collapsed flags, it decides the list's bottom
 * padding and whether and where the input bar appears. All state comes from the caller: this
 * composable only reads flags and forwards callbacks.
 */
package level.game.feature_personal_coach.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.ui.LevelColors

@Composable
internal fun CoachChatContent(
    modifier: Modifier = Modifier,
    chatItems: List<ChatItem>,
    isLoading: Boolean,
    currentMessage: String,
    suggestions: List<TopSuggestion>,
    showSuggestions: Boolean,
    isCollapsed: Boolean = false,
    colors: LevelColors,
    availableHeight: Float,
    onMessageChanged: (String) -> Unit,
    onSendClick: () -> Unit,
    onMicClick: () -> Unit,
    onSuggestionClicked: (TopSuggestion) -> Unit,
    onToggleSuggestions: () -> Unit,
    onDismissSuggestions: () -> Unit,
    onStartActivity: (ChatItem.ActivityCard) -> Unit,
    onAstroReportClick: ((ActivityResponse) -> Unit)?,
    isListening: Boolean,
    spokenText: String?,
    expandProgress: Float,
    onListeningToggle: (() -> Unit)?,
    isInputFocused: Boolean,
    onInputFocus: (() -> Unit)?
) {
    // The sizes here are plain Floats that become dp only when passed through .dp. This one is the
    // thinking bar's height plus a 12 dp margin, and it is used as the input bar's bottom offset.
    val thinkingBarHeightDp = availableHeight + 12f
    // Detect keyboard visibility for dynamic padding
    val density = LocalDensity.current
    // The IME inset comes in pixels and is converted to dp. It is 0 when the keyboard is hidden,
    // and that drives isKeyboardVisible.
    val imeBottomDp = with(density) { WindowInsets.ime.getBottom(density).toDp() }
    val isKeyboardVisible = imeBottomDp > 0.dp
    // This is the height of the backdrop that absorbs taps. With availableHeight 80 it is 60 + 92
    // = 152 dp with no keyboard and 80 dp with the keyboard open.
    val inputBarHeightDp = 60f + (if (isKeyboardVisible) 20f else thinkingBarHeightDp)
    // The first matching branch wins, so listening outranks suggestions, which outrank collapsed,
    // which outranks the keyboard. With availableHeight 80: listening gives 430, suggestions 280,
    // collapsed 260, a 300 dp keyboard 380, and otherwise 152.
    val listPadding = when {
        isListening -> availableHeight + 350

        showSuggestions -> availableHeight + 200

        isCollapsed -> availableHeight + 180

        isKeyboardVisible -> imeBottomDp.value + 60 + 20

        else -> thinkingBarHeightDp + 60
    }

    // Children draw in the order they are declared, so the suggestion and voice overlays paint
    // over the list and the input bar.
    Box(modifier = Modifier.fillMaxSize()) {

        ChatHistoryListContent(
            chatItems = chatItems,
            listPadding = listPadding,
            isLoading = isLoading,
            colors = colors,
            onActivityClick = onStartActivity,
            onAstroReportClick = onAstroReportClick,
            isKeyboardVisible = isKeyboardVisible
        )

        // ── MESSAGE INPUT BAR (hidden when expanded or listening) ──
        if (!showSuggestions && !isCollapsed && !isListening) {
            // Consumes taps in the input bar area so they do not reach the list
            Box(
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(inputBarHeightDp.dp)
                    .then(if (isKeyboardVisible) Modifier.imePadding() else Modifier)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {}
                    )
            )
            // With the keyboard open, imePadding plus 10 dp keeps the bar just above the keyboard.
            // Otherwise it sits thinkingBarHeightDp above the bottom. Typing is disabled while a
            // reply is loading.
            CoachInputBar(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .then(
                        if (isKeyboardVisible) Modifier.imePadding().padding(bottom = 10.dp)
                        else Modifier.padding(bottom = thinkingBarHeightDp.dp)
                    )
                    .padding(horizontal = 16.dp),
                message = currentMessage,
                onMessageChange = onMessageChanged,
                onSend = onSendClick,
                onMicClick = onMicClick,
                colors = colors,
                isEnabled = !isLoading,
                isInputFocused = isInputFocused,
                onInputFocus = onInputFocus
            )
        }

        // ThinkingBar is always composed and gets isCollapsed as its isExpanded flag. It sits
        // availableHeight above the bottom, like the overlays.
        ThinkingBar(
            isExpanded = isCollapsed,
            colors = colors,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = availableHeight.dp)
        )
        // Suggestion overlay
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = availableHeight.dp)
        ) {
            // Gradient overlay behind the suggestion chips
            if (showSuggestions) {
                // matchParentSize sizes the gradient to the Box, whose size the chips set. The
                // gradient goes from transparent at the top to the full background colour at 30%
                // of its height, so list items fade out behind the chips.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .matchParentSize()
                        .background(
                            Brush.verticalGradient(
                                0.00f to Color.Transparent,
                                0.08f to colors.background.copy(alpha = 0.3f),
                                0.18f to colors.background.copy(alpha = 0.7f),
                                0.30f to colors.background,
                                1.00f to colors.background
                            )
                        )
                )
            }

            // The chips stay composed when hidden and get showSuggestions as visible, so showing
            // and hiding is left to SuggestionChips.
            SuggestionChips(
                suggestions = suggestions,
                colors = colors,
                visible = showSuggestions,
                onSuggestionClick = onSuggestionClicked,
                onDismiss = onDismissSuggestions
            )
        }

        // Declared last, so it draws above every other layer. It is always composed, and
        // isListening and expandProgress decide how it appears.
        VoiceRecordingOverlay(
            isListening = isListening,
            spokenText = spokenText,
            expandProgress = expandProgress,
            colors = colors,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = availableHeight.dp),
            onToggle = onListeningToggle
        )
    }
}
