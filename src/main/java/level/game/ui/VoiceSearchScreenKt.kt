/*
 * Draws a voice search overlay: a dimmed backdrop that dismisses on tap, and a sheet sliding up
 * from the bottom that prompts the user, shows recognised text for editing, and offers mic and
 * send controls. VoiceSearchScreen owns the backdrop, the slide-in and the delayed automatic start
 * of recording, while VoiceSearchSheet renders everything from HomeScreenState. Neither composable
 * stores the transcript; text arrives through state and every change leaves through onEditAnswer,
 * toggleRecording or navigateToSearch, so the caller must update state for the UI to change. The
 * sheet keeps only two local flags: one for its expanded height and one, reported by the text
 * field, that swaps the mic layout.
 */
package level.game.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import level.game.event.HomeScreenState
import level.game.level_core.components.BottomSpacer
import level.game.level_core.components.EditableTextField
import level.game.level_core.components.RecordingAnimation
import level.game.level_core.components.VerticalSpacer
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.coloredShadow
import level.game.level_core.ui.BrandAccent
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.BodyTextStyle
import level.game.level_resources.theme.TitleTextStyle
import unnamed.LocalLevelContext

/**
 * Renders the sheet body: the prompt when there is no text yet, an editable transcript otherwise,
 * a top-right toggle for the sheet height, and bottom controls for recording and sending.
 */
@Composable
fun VoiceSearchSheet(userName: String, toggleRecording: (Boolean) -> Unit, state: HomeScreenState, onEditAnswer: (String) -> Unit, navigateToSearch: (q: String) -> Unit) {
    // Despite its name, this is only a Boolean: true means the sheet is expanded to full screen
    // height. The top-right icon flips it.
    val focusRequester = remember { mutableStateOf<Boolean>(false) }
    // Set only through EditableTextField's Boolean callback. While true, the large centred mic is
    // replaced by a small bottom-start mic that can only start recording.
    val isFirstRender = remember { mutableStateOf<Boolean>(false) }

    // Full height when expanded, 40% of it otherwise
    val selectorHeight by animateDpAsState(
        targetValue = if (focusRequester.value) LocalLevelContext.current.screenHeight else LocalLevelContext.current.screenHeight * 0.4f,
        label = "animate the selectors size"
    )

    // The outer box layers three children: the sheet body, the height toggle pinned to TopEnd, and
    // the bottom control bar pinned to BottomCenter.
    Box(
        modifier = Modifier
            .statusBarsPadding()
            // Consumes taps so they don't reach the dismissing background
            .clickable(interactionSource = null, indication = null) {}
            .padding(top = 40.dp)
            .then(
                when (focusRequester.value) {
                    // Expanded, the sheet fills the screen, so the shadow is dropped.
                    true -> Modifier
                    // Collapsed, a faint shadow in the text colour sets the sheet apart from the
                    // dark backdrop.
                    false -> Modifier.coloredShadow(
                        color = LevelTheme.colors.textPrimary,
                        blurRadius = 20.dp,
                        spread = 2f,
                        alpha = 0.3f
                    )
                }
            )
    ) {
        // The same top-rounded shape is used for clip, background and border so their corners line
        // up. The border's three colours are spaced evenly up to endY = 500px: alpha 0.2 at 0 and
        // at 250px, fading to 0 by 500px, so the outline disappears further down the sides.
        Box(
            modifier = Modifier.fillMaxWidth()
                .height(selectorHeight)
                .clip(
                    shape = RoundedCornerShape(
                        topStart = 20.dp, topEnd = 20.dp, bottomEnd = 0.dp, bottomStart = 0.dp
                    )
                )
                .background(
                    color = LevelTheme.colors.background,
                    shape = RoundedCornerShape(
                        topStart = 20.dp, topEnd = 20.dp, bottomEnd = 0.dp, bottomStart = 0.dp
                    )
                )
                .border(
                    width = 1.5.dp, brush = Brush.verticalGradient(
                        listOf(
                            LevelTheme.colors.textPrimary.copy(alpha = 0.2f),
                            LevelTheme.colors.textPrimary.copy(alpha = 0.2f),
                            LevelTheme.colors.textPrimary.copy(alpha = 0f)
                        ),
                        endY = 500f
                    ), shape =
                        RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
                )
                .padding(top = 20.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().imePadding()
            ) {
                // Committed and in-progress text are joined to decide which view to show. The
                // prompt appears only when both are empty.
                if ((state.voiceSearchText + state.voiceSearchOngoingText).isEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Hi ${userName}, I’m listening. Try saying...",
                            color = LevelTheme.colors.textPrimary,
                            style = BodyTextStyle
                        )
                    }
                    VerticalSpacer()
                    Text(
                        text = "“I am feeling stressed”",
                        modifier = Modifier.padding(horizontal = 20.dp),
                        color = LevelTheme.colors.textPrimary,
                        style = TitleTextStyle
                    )
                } else {
                    VerticalSpacer()
                    // The field shows the committed text followed by the live partial result, with
                    // null committed text treated as empty. Any edit is passed up through
                    // onEditAnswer, and the field shows the new text only once state changes.
                    EditableTextField(
                        Color.White,
                        { isFirstRender.value = it },
                        Modifier.fillMaxSize().padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 50.dp),
                        (state.voiceSearchText ?: "") + state.voiceSearchOngoingText,
                        { onEditAnswer(it) },
                        20,
                        MaterialTheme.typography,
                        "",
                        false,
                        TitleTextStyle.copy(color = LevelTheme.colors.textPrimary, lineHeight = 26.sp)
                    )
                    BottomSpacer()
                }
            }
        }

        // Tapping here toggles the expanded height instead of closing the overlay, even though its
        // content description says "close".
        Box(
            modifier = Modifier.align(Alignment.TopEnd)
                .bounceClick { focusRequester.value = !focusRequester.value }
        ) {
            Icon(
                painter = painterResource(2131231329),
                contentDescription = "close",
                modifier = Modifier
                    .padding(top = 20.dp, end = 20.dp)
                    .size(40.dp),
                tint = LevelTheme.colors.textPrimary
            )
        }

        // The bottom bar's five gradient colours sit at 0, 25, 50, 75 and 100 percent of its
        // height, so it is transparent only at the top edge and fully opaque from a quarter of the
        // way down. Content behind the controls is hidden while the top still blends in.
        Box(
            modifier = Modifier.fillMaxWidth()
                .imePadding()
                .align(Alignment.BottomCenter)
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            LevelTheme.colors.background,
                            LevelTheme.colors.background,
                            LevelTheme.colors.background,
                            LevelTheme.colors.background
                        )
                    )
                )
                .padding(bottom = 20.dp)
        ) {
            // The default layout is a large centred mic that toggles recording from the current
            // state flag, so it both starts and stops recording.
            if (!isFirstRender.value) {
                Box(
                    modifier = Modifier.align(Alignment.BottomCenter)
                        .background(
                            brush = Brush.verticalGradient(listOf(LevelBrand.primary, BrandAccent)),
                            shape = CircleShape
                        )
                        .bounceClick { toggleRecording(!state.isVoiceSearchRecording) }
                        .padding(10.dp)
                ) {
                    // While recording, the animation takes the mic icon's place at the same 50dp
                    // size.
                    if (state.isVoiceSearchRecording) {
                        RecordingAnimation(Modifier.size(50.dp), 1f)
                    } else {
                        Image(
                            painter = painterResource(2131231375),
                            contentDescription = "Mic Icon",
                            modifier = Modifier.size(50.dp).padding(10.dp)
                        )
                    }
                }
            } else {
                // Small mic pinned bottom-left, shown while isFirstRender is true. It always
                // passes true, so it can start recording but never stop it.
                Box(
                    modifier = Modifier.align(Alignment.BottomStart).padding(start = 20.dp, bottom = 15.dp)
                ) {
                    Box(
                        modifier = Modifier.background(color = LevelTheme.colors.surface, shape = CircleShape)
                            .bounceClick { toggleRecording(true) }
                    ) {
                        Image(
                            painter = painterResource(2131231375),
                            contentDescription = "Mic Icon",
                            modifier = Modifier.size(40.dp).padding(10.dp)
                        )
                    }
                }
            }
            // The send button uses the same combined-text check as the prompt/field switch, so it
            // shows exactly when the editable field does.
            if ((state.voiceSearchText + state.voiceSearchOngoingText).isNotEmpty()) {
                // Sends the recognised text to search
                Image(
                    painter = painterResource(2131232170),
                    contentDescription = "Mic Icon",
                    modifier = Modifier.align(Alignment.BottomEnd)
                        .padding(20.dp)
                        .size(30.dp)
                        .bounceClick {
                            // Recording is stopped before navigating, so the query is the text as
                            // shown at the moment of the tap and no further partial results come
                            // in afterwards.
                            toggleRecording(false)
                            navigateToSearch((state.voiceSearchText ?: "") + state.voiceSearchOngoingText)
                        }
                )
            }
        }
    }
}

// --- Main Overlay Container ---
@Composable
fun VoiceSearchScreen(
    enabled: Boolean,
    dismiss: () -> Unit,
    userName: String,
    state: HomeScreenState,
    onEditAnswer: (String) -> Unit,
    toggleRecording: (Boolean) -> Unit,
    navigateToSearch: (q: String) -> Unit
) {

    // Starts recording shortly after the screen is shown
    LaunchedEffect(enabled) {
        // The effect restarts each time enabled changes. If enabled turns false within the 500ms
        // wait, the coroutine is cancelled and recording never starts. Turning it back on starts a
        // new 500ms wait.
        if (enabled) {
            delay(500L)
            toggleRecording(true)
        }
    }

    // The dark backdrop and its tap-to-dismiss are drawn whatever enabled is; only the sheet
    // inside depends on it. Taps on the sheet itself are consumed by its own empty clickable.
    Box(
        modifier = Modifier.fillMaxSize().background(color = Color.Black.copy(alpha = 0.8f), shape = RectangleShape)
            .clickable { dismiss() },
        contentAlignment = Alignment.BottomCenter
    ) {
        // slideInVertically { it } starts the sheet at an offset equal to its full height, so it
        // enters from just below the bottom edge, where contentAlignment places it.
        AnimatedVisibility(
            visible = enabled,
            enter = slideInVertically { it }
        ) {
            // Sheet content
            VoiceSearchSheet(
                userName = userName,
                toggleRecording = toggleRecording,
                state = state,
                onEditAnswer = onEditAnswer,
                navigateToSearch = navigateToSearch
            )
        }
    }
}
