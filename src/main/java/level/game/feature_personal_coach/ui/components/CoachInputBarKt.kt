/*
 * A chat-style input row: a rounded text field that grows to five lines and then scrolls, a send
 * icon inside it, and a round mic button beside it. The caller owns the text, passing it in as
 * value and receiving edits through onValueChange. Setting shouldRequestFocus triggers one focus
 * request followed by onFocused, so the caller can reset the flag. Two effects share scrollState:
 * one scrolls to the bottom when value changes, the other briefly covers the top line after each
 * scroll and fades the cover out in drawWithContent. When isEnabled is false the row is drawn at
 * half opacity and the field, send icon and mic button ignore input.
 */
package level.game.feature_personal_coach.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import level.game.feature_personal_coach.R
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.LevelColors
import level.game.level_resources.theme.bodySmall

@Composable
public fun CoachInputBar(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    onSendClick: () -> Unit,
    onMicClick: () -> Unit,
    colors: LevelColors,
    hint: String = "What do you have on your mind?",
    isFocused: Boolean = true,
    isEnabled: Boolean = true,
    shouldRequestFocus: Boolean = false,
    onFocused: () -> Unit = {},
) {
    // Remembered so the same requester survives recomposition; it is attached to the text field
    // below, and the effect runs after composition, so the requester is attached before
    // requestFocus is called.
    val focusRequester: FocusRequester = remember { FocusRequester() }
    val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current
    // Keyed on the flag, so the block re-runs only when the flag changes value; if the caller
    // leaves it true after onFocused, a later true does not request focus again.
    LaunchedEffect(shouldRequestFocus) {
        if (shouldRequestFocus) {
            focusRequester.requestFocus()
            onFocused()
        }
    }
    Row(
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.spacedBy((8).dp),
        modifier = modifier.fillMaxWidth().alpha(if (isEnabled) 1.0F else 0.5F),
        content = {
            Row(
                verticalAlignment = Alignment.Bottom,
                modifier = Modifier.weight(1.0F).clip(RoundedCornerShape((24).dp)).background(colors.containerColor).padding(
                    horizontal = (16).dp,
                    vertical = (12).dp
                ),
                content = {
                    val scrollState: ScrollState = rememberScrollState()
                    val firstLineFadeAlpha = remember { Animatable(0.0F) }
                    val textStyle = bodySmall.copy(fontSize = 14.sp, lineHeight = 20.sp)
                    val lineHeightDp = with(LocalDensity.current) {
                        // Converted with the current density, so it follows font scale and matches
                        // the 20.sp line height of textStyle; at font scale 1.0 the box spans
                        // 20.dp to 100.dp, and longer text scrolls instead of growing the box.
                        20.sp.toDp()
                    }
                    val maxHeightDp = ((5) * lineHeightDp)
                    // Keeps the newest line in view while typing
                    LaunchedEffect(value) {
                        // maxValue stays 0 while the text fits within five lines, so no scroll
                        // happens until the text overflows the cap.
                        val maxScroll: Int = scrollState.maxValue
                        if (maxScroll > 0) {
                            scrollState.animateScrollTo(value = maxScroll, animationSpec = spring())
                        }
                    }
                    LaunchedEffect(Unit) {
                        // collectLatest cancels the pending delay and fade when a newer scroll
                        // position arrives. The cover therefore stays fully opaque while scrolling
                        // continues and fades over 500 ms, starting 1000 ms after the last change;
                        // distinctUntilChanged skips repeated positions.
                        snapshotFlow { scrollState.value }.distinctUntilChanged().collectLatest {
                            val maxScroll: Int = scrollState.maxValue
                            if (maxScroll > 0) {
                                // Snapped rather than animated, so the cover appears at once.
                                firstLineFadeAlpha.snapTo(1.0F)
                                delay((1000).toLong())
                                firstLineFadeAlpha.animateTo(0.0F, animationSpec = tween((500)))
                            }
                        }
                    }
                    Box(
                        contentAlignment = Alignment.CenterStart,
                        modifier = Modifier.weight(1.0F).heightIn(min = lineHeightDp, max = maxHeightDp).padding(
                            end = (8).dp
                        ).drawWithContent {
                            drawContent()
                            // One line height in pixels, so the rectangle covers exactly the top
                            // visible line of the box.
                            val fadeHeight = lineHeightDp.toPx()
                            // At scroll position 0 the top line is the real first line and is left
                            // uncovered. Reading the Animatable value during drawing redraws the
                            // cover on each fade frame without recomposing.
                            if (firstLineFadeAlpha.value > 0.0F && scrollState.value > 0) {
                                drawRect(
                                    color = Color((-1)),
                                    size = Size(width = size.width, height = fadeHeight),
                                    alpha = firstLineFadeAlpha.value
                                )
                            }
                        },
                        content = {
                            BasicTextField(
                                value = value,
                                onValueChange = { newValue ->
                                    if (isEnabled) {
                                        // Edits are forwarded only while enabled, on top of the
                                        // field's own enabled flag.
                                        onValueChange(newValue)
                                    }
                                },
                                enabled = isEnabled,
                                textStyle = textStyle.copy(color = colors.contentColor),
                                cursorBrush = SolidColor(colors.contentColor),
                                modifier = Modifier.fillMaxWidth().verticalScroll(scrollState).focusRequester(focusRequester = focusRequester),
                                decorationBox = { innerTextField ->
                                    if (value.isEmpty()) {
                                        // Shown only for empty text, in the same style as typed
                                        // text so the two align. It is drawn before
                                        // innerTextField, so the cursor appears on top of it.
                                        Text(
                                            text = hint,
                                            style = textStyle.copy(color = colors.contentColor)
                                        )
                                    }
                                    innerTextField()
                                }
                            )
                        }
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.send_message_icon),
                        contentDescription = "Send",
                        tint = colors.contentColor,
                        modifier = Modifier.size(24.dp).bounceClick {
                            // Empty or whitespace-only text is not sent. The field is not cleared
                            // here; since value is owned by the caller, clearing it is left to
                            // onSendClick.
                            if (isEnabled && (value.isNotBlank() == true)) {
                                onSendClick()
                            }
                        }
                    )
                }
            )
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.size((44).dp).clip(CircleShape).background(colors.containerColor).bounceClick {
                    if (isEnabled == true) {
                        // The keyboard is hidden before onMicClick runs; if no controller is
                        // available, only the callback runs.
                        keyboardController?.hide()
                        onMicClick()
                    }
                },
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.mic_icon),
                        contentDescription = "Mic",
                        tint = colors.contentColor,
                        modifier = Modifier.size(22.dp)
                    )
                }
            )
        }
    )
}
