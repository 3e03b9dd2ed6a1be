/*
 * Renders the personal coach screen as a stateless composable that reads everything from
 * PersonalCoachUiState and reports each user action through a callback, so the caller owns all
 * state changes. A header row sits above a body that switches on screenState: the INITIAL start
 * page shows an intro, today's object cards and an input bar, while the other three states show
 * the chat list with retry, suggestion and input controls. A voice recording overlay and a
 * microphone permission dialog are layered above the column inside one root Box. The only local
 * state is a one-shot focus request raised by the start page's reply action and cleared once the
 * input bar reports focus.
 */
package level.game.feature_personal_coach.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import level.game.feature_personal_coach.data.models.CoachSuggestion
import level.game.feature_personal_coach.data.models.CoachTodayObject
import level.game.feature_personal_coach.ui.components.ChatMessageList
import level.game.feature_personal_coach.ui.components.CoachInitialView
import level.game.feature_personal_coach.ui.components.CoachInputBar
import level.game.feature_personal_coach.ui.components.CoachObjectCards
import level.game.feature_personal_coach.ui.components.GlowBackground
import level.game.feature_personal_coach.ui.components.SuggestionChips
import level.game.feature_personal_coach.ui.components.ThinkingIndicator
import level.game.feature_personal_coach.ui.components.VoiceRecordingOverlay
import level.game.feature_personal_coach.ui.events.ChatDisplayItem
import level.game.feature_personal_coach.ui.events.CoachScreenState
import level.game.feature_personal_coach.ui.events.MessageStatus
import level.game.feature_personal_coach.ui.events.MicPermissionPrompt
import level.game.level_core.domain.ActivityResponse
import level.game.feature_personal_coach.ui.events.PersonalCoachUiState
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelColors
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.R
import level.game.level_resources.theme.captionTextStyle
import level.game.level_resources.theme.headerTextStyle
import unnamed.LocalLevelContext

// ─── Demo data ──────────────────────────────────────────────────────────────

val todayObjects = listOf(
    CoachTodayObject("Quick Fix",              "2 Min Breathwork", ""),
    CoachTodayObject("Reflect Now",            "How are you feeling?", ""),
    CoachTodayObject("Based on your history",  "Continue with Ram Naam Mantra", ""),
    CoachTodayObject("Affirmations",           "Set your new year intentions", ""),
)

/**
 * Demo reply suggestions, each built as CoachSuggestion(text, "reply"); the screen itself draws
 * suggestions from state.suggestions.
 */
val suggestions = listOf(
    CoachSuggestion("Tell me more.",   "reply"),
    CoachSuggestion("Why is that?",    "reply"),
    CoachSuggestion("What's next?",    "reply"),
)

// ─── Root screen composable ────────────────────────────────────────────────

@Composable
fun PersonalCoachScreen(
    onNavigateBack:            () -> Unit,
    state:                     PersonalCoachUiState,
    onSendMessage:             () -> Unit,
    onWrittenMessageChanged:   (String) -> Unit,
    onActivityClick:           (ActivityResponse) -> Unit,
    navigate:                  (String) -> Unit,
    onCancelSupport:           () -> Unit,
    onRetryMessage:            (ChatDisplayItem) -> Unit,
    onSuggestionClick:         (CoachSuggestion) -> Unit,
    onToggleSuggestions:       () -> Unit,
    onDismissSuggestions:      () -> Unit,
    onStartRecording:          () -> Unit,
    onStopRecording:           () -> Unit,
    onCancelRecording:         () -> Unit,
    onOpenHistory:             () -> Unit,
    onKeyboardRequestConsumed: () -> Unit,
) {
    // Animated bottom nav bar height; zero while the bottom nav is hidden
    val context = LocalLevelContext.current
    // Whenever context.bottomNavigationHeight changes, the height animates to the new value over
    // 350 ms with FastOutSlowInEasing, so the input bars and the recording overlay slide instead
    // of jumping.
    val bottomNavHeight by animateDpAsState(
        targetValue   = context.bottomNavigationHeight.value,
        animationSpec = tween(350, easing = FastOutSlowInEasing),
        label         = "bottomNavHeightAnim"
    )

    // Outside the start page a back press ends the conversation and returns to the start page.
    val isFirstQuestion = state.screenState != CoachScreenState.INITIAL
    // In INITIAL the handler is disabled, so a back press passes on to whatever back handling sits
    // outside this screen.
    BackHandler(enabled = isFirstQuestion, onBack = onCancelSupport)

    // The theme colors are read once here and handed to every child that draws.
    val colors = LevelTheme.current
    // The controller may be null. The history callback hides the keyboard, when there is one,
    // before running onOpenHistory.
    val keyboard = LocalSoftwareKeyboardController.current
    // The start page's "reply" asks the input bar for the keyboard.
    var replyFocusRequested by remember { mutableStateOf(false) }
    // Both input bars share this toggle: a tap stops recording while isRecording is true and
    // starts it otherwise.
    val micClick = { if (state.isRecording) onStopRecording() else onStartRecording() }

    // Children of this Box draw in order, so the recording overlay and the permission dialog
    // declared after the Column appear on top of it; navigationBarsPadding keeps everything clear
    // of the system navigation bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .navigationBarsPadding(),
    ) {
        // The header takes its natural height and each state's body uses weight(1f), so the body
        // fills whatever height is left below the header.
        Column(modifier = Modifier.fillMaxSize()) {
        // ── Header: breadcrumb or section title ──────────────────────────
        CoachHeader(
            pageTitle                                              = state.title,
            state                                                  = state.screenState,
            gradientLoading = state.isWriting,
            hasVideos = state.chatHistory.isNotEmpty(),
            colors                                                 = colors,
            onBack                                                 = onCancelSupport,
            onNavigateToHistory                                    = {
                keyboard?.hide()
                onOpenHistory()
            },
        )

        // ── Main content ──────────────────────────────────────────────────
        when (state.screenState) {
            // ---- INITIAL: intro view, object cards and input bar ----
            CoachScreenState.INITIAL -> {
                // Density is needed to turn the IME inset from pixels into dp.
                val density = LocalDensity.current
                // Reading the IME bottom inset during composition recomposes this branch when the
                // keyboard opens or closes. For example, a 300 px inset at density 2.75 is about
                // 109 dp, which is above 0 dp, so the keyboard counts as visible.
                val isKeyboardVisible by rememberUpdatedState(
                    with(density) { WindowInsets.ime.getBottom(density).toDp() } > 0.dp
                )
                // Weighted so the intro view takes the height left after the object cards and the
                // input bar.
                Box(modifier = Modifier.weight(1f)) {
                    // The trailing lambda raises the local focus flag, which feeds
                    // shouldRequestFocus on the input bar below.
                    CoachInitialView(Modifier, state.title, state.quote, colors) { replyFocusRequested = true }
                }
                // A card asks its text as the first question.
                CoachObjectCards(
                    objects  = state.todayObjects,
                    colors   = colors,
                    onObjectClicked = { onSuggestionClick(CoachSuggestion(it, "object")) },
                )
                // Focus is requested when either the local reply flag or the state's
                // shouldOpenKeyboard is set. onFocused clears both, so the request is not applied
                // again on the next recomposition.
                CoachInputBar(
                    modifier             = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 12.dp)
                        .then(
                            if (isKeyboardVisible) {
                                // With the keyboard up, imePadding lifts the bar above it and 10
                                // dp more keeps a small gap.
                                Modifier.imePadding().padding(bottom = 10.dp)
                            } else {
                                // With the keyboard down, the bar clears the bottom nav plus 12
                                // dp; a 64 dp nav gives 76 dp of bottom padding, and the value
                                // follows the animated height.
                                Modifier.padding(bottom = bottomNavHeight + 12.dp)
                            }
                        ),
                    value                = state.writtenMessage,
                    onValueChange        = onWrittenMessageChanged,
                    onSendClick          = onSendMessage,
                    onMicClick           = micClick,
                    colors               = colors,
                    shouldRequestFocus   = replyFocusRequested || state.shouldOpenKeyboard,
                    onFocused            = {
                        replyFocusRequested = false
                        onKeyboardRequestConsumed()
                    },
                )
            }

            // ---- FIRST_QUESTION, FINDING_RECOMMENDATION and CHAT: the conversation ----
            CoachScreenState.FIRST_QUESTION, CoachScreenState.FINDING_RECOMMENDATION, CoachScreenState.CHAT -> {
                // Fills the space between the header and the screen bottom, and stacks the glow,
                // the fade bar and the chat column.
                Box(modifier = Modifier.weight(1f)) {
                    // GlowBackground is declared first, so it sits behind the gradient bar and the
                    // chat. It shows only while the coach is answering.
                    if (state.isWriting) {
                        // Drawn only while isWriting is true, so the glow appears and disappears
                        // with the coach's answer.
                        GlowBackground(startColor = LevelBrand.primary, endColor = LevelBrand.accent)
                    }
                    // Its zIndex(1f) lifts it above the chat column declared after it, so messages
                    // that scroll under the top edge fade into the background color.
                    GradientBar(colors.background)
                    // Horizontal 16 dp padding applies to the list and to every control row under
                    // it alike.
                    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
                        // The weighted box gives the list all height not taken by the Retry,
                        // thinking, suggestion and input rows below it.
                        Box(modifier = Modifier.weight(1f)) {
                            // Receives the messages, the writing flag, the colors and the activity
                            // and navigation callbacks, along with two positional values passed as
                            // they stand.
                            ChatMessageList(
                                Modifier,
                                state.messages,
                                state.isWriting,
                                colors,
                                onActivityClick,
                                navigate,
                                16f,
                                !state.isWriting,
                            )
                        }
                        // The last answer failed: offer to ask again.
                        val last = state.messages.lastOrNull()
                        // The Retry link appears only when the newest message has FAILED and no
                        // answer is being written. For example, a failed last item with isWriting
                        // false shows Retry; tapping it passes that same item to onRetryMessage.
                        if (last != null && last.status == MessageStatus.FAILED && !state.isWriting) {
                            // bounceClick makes the caption itself the tap target.
                            Text(
                                text = "Retry",
                                modifier = Modifier
                                    .padding(vertical = 8.dp)
                                    .bounceClick { onRetryMessage(last) },
                                color = LevelBrand.primary,
                                style = captionTextStyle,
                            )
                        }
                        // Shown while suggestions are still being produced, above the place where
                        // the chips will appear.
                        if (state.isSuggestionsThinking) {
                            ThinkingIndicator(colors, Modifier.padding(vertical = 8.dp))
                        }
                        // The chips receive only the texts. A tapped text is matched back to the
                        // first suggestion with equal text, so with duplicate texts the first one
                        // is sent, and with no match nothing happens.
                        SuggestionChips(
                            visible = state.isSuggestionsVisible,
                            suggestions = state.suggestions.map { it.text },
                            colors = colors,
                            onSuggestionClicked = { text ->
                                state.suggestions.firstOrNull { it.text == text }?.let(onSuggestionClick)
                            },
                            onDismiss = onDismissSuggestions,
                        )
                        // The toggle appears only when there are suggestions and the coach is not
                        // writing; its label flips between "Suggestions" and "Hide suggestions"
                        // with isSuggestionsVisible.
                        if (state.suggestions.isNotEmpty() && !state.isWriting) {
                            Text(
                                text = if (state.isSuggestionsVisible) "Hide suggestions" else "Suggestions",
                                modifier = Modifier
                                    .padding(vertical = 8.dp)
                                    .bounceClick { onToggleSuggestions() },
                                color = colors.textPrimary,
                                style = captionTextStyle,
                            )
                        }
                        // The bar is disabled while the coach is writing. The bottom padding is 10
                        // dp while any IME inset is present and bottomNavHeight + 12 dp otherwise,
                        // and only state.shouldOpenKeyboard can request focus here. Comparing raw
                        // pixels with 0 needs no dp conversion, since only the sign matters.
                        CoachInputBar(
                            modifier           = Modifier
                                .imePadding()
                                .padding(
                                    top = 8.dp,
                                    bottom = if (WindowInsets.ime.getBottom(LocalDensity.current) > 0) 10.dp else bottomNavHeight + 12.dp,
                                ),
                            value              = state.writtenMessage,
                            onValueChange      = onWrittenMessageChanged,
                            onSendClick        = onSendMessage,
                            onMicClick         = micClick,
                            colors             = colors,
                            isEnabled          = !state.isWriting,
                            shouldRequestFocus = state.shouldOpenKeyboard,
                            onFocused          = onKeyboardRequestConsumed,
                        )
                    }
                }
            }
        }
        }

        // Voice recording overlay, drawn above the column: what is heard shows as it comes;
        // closing it stops listening and keeps the text.
        if (state.isRecording) {
            // Inside this branch isActive is always true. The recognized speech is the same
            // writtenMessage that the input bar edits, and bottom padding by bottomNavHeight keeps
            // the overlay above the bottom nav.
            VoiceRecordingOverlay(
                isActive         = state.isRecording,
                recognizedSpeech = state.writtenMessage,
                amplitude        = state.rmsLevel,
                colors           = colors,
                modifier         = Modifier.align(Alignment.BottomCenter).padding(bottom = bottomNavHeight),
                onDismiss        = onStopRecording,
            )
        }

        // The microphone permission: why it is needed, or the way to the app's settings.
        state.micPermissionPrompt?.let { prompt ->
            val androidContext = LocalContext.current
            // The dialog stays on screen as long as micPermissionPrompt is non-null; a tap outside
            // and "Not now" both call onCancelRecording.
            AlertDialog(
                onDismissRequest = onCancelRecording,
                title = { Text("Microphone") },
                text = {
                    Text(
                        if (prompt == MicPermissionPrompt.RATIONALE) "Allow the microphone so your coach can hear you."
                        else "The microphone is off for this app. Turn it on in the app's settings to talk to your coach."
                    )
                },
                confirmButton = {
                    TextButton(onClick = {
                        if (prompt == MicPermissionPrompt.SETTINGS) {
                            // Opens the system's app details page for this package through a
                            // "package:" URI. FLAG_ACTIVITY_NEW_TASK is added because the activity
                            // is started from whatever context LocalContext supplies.
                            androidContext.startActivity(
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", androidContext.packageName, null))
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                            // After settings is launched, the attempt ends the same way as "Not
                            // now".
                            onCancelRecording()
                        } else {
                            // For the rationale prompt, "Allow" calls onStartRecording, the same
                            // call the mic button makes when no recording is running.
                            onStartRecording()
                        }
                    }) { Text(if (prompt == MicPermissionPrompt.SETTINGS) "Open settings" else "Allow") }
                },
                dismissButton = { TextButton(onClick = onCancelRecording) { Text("Not now") } },
            )
        }
    }
}

/**
 * Draws the top row: a back icon in every state except INITIAL, a title chosen by state, and a
 * history button when hasVideos is true, which the caller sets when chatHistory is not empty.
 */
@Composable
private fun CoachHeader(
    pageTitle:               String,
    state:                   CoachScreenState,
    gradientLoading:         Boolean,
    hasVideos:               Boolean,
    colors:                  LevelColors,
    onBack:                  (() -> Unit)?,
    onNavigateToHistory:     () -> Unit,
) {
    // Only INITIAL may show an empty title. Every other state falls back to "Here you go" when
    // pageTitle is empty.
    val headerText = when (state) {
        CoachScreenState.INITIAL -> pageTitle
        CoachScreenState.FIRST_QUESTION, CoachScreenState.FINDING_RECOMMENDATION -> pageTitle.ifEmpty { "Here you go" }
        CoachScreenState.CHAT -> when {
            // In CHAT a running answer replaces the title; for example, CHAT with an empty title
            // and gradientLoading false shows "Here you go".
            gradientLoading -> "Finding your recommendation...."
            else            -> pageTitle.ifEmpty { "Here you go" }
        }
    }

    // The Column wraps the single header row and spans the full width.
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The background is applied before statusBarsPadding, so the color also fills the area
        // behind the status bar while the content starts below it.
        Row(
            modifier              = Modifier
                .background(colors.background)
                .statusBarsPadding()
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment     = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The back icon is hidden on the start page, which matches the BackHandler being
            // disabled there.
            if (state != CoachScreenState.INITIAL) {
                // onBack is nullable, so a tap does nothing when no callback is given.
                Icon(
                    painter            = painterResource(R.drawable.ic_go_back),
                    contentDescription = "Back",
                    modifier           = Modifier.size(24.dp).bounceClick { onBack?.invoke() },
                    tint               = colors.textPrimary,
                )
                // Spacing between the back icon and the title.
                Spacer(Modifier.width(12.dp))
            }
            // Weighted to take the width between the icons, wrapping to at most two lines before
            // ending in an ellipsis; the explicit size and weight take precedence over
            // headerTextStyle.
            Text(
                text       = headerText,
                modifier   = Modifier.weight(1f),
                color      = colors.textPrimary,
                fontSize   = 20.sp,
                fontWeight = FontWeight.Bold,
                overflow   = TextOverflow.Ellipsis,
                maxLines   = 2,
                style      = headerTextStyle,
            )
            // History button — only shown when there is chat history
            if (hasVideos) {
                // Spacing between the title and the history button.
                Spacer(Modifier.width(12.dp))
                // Icon and label are stacked and centered as one tap group, although only the icon
                // responds to taps.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Opens the history, which is not reachable from this header until a chat
                    // history exists.
                    Icon(
                        painter            = painterResource(R.drawable.outline_filter_list_24),
                        contentDescription = "Chat history",
                        modifier           = Modifier
                            .size(24.dp)
                            .bounceClick {
                                // The callback passed by the root screen hides the keyboard before
                                // opening the history.
                                onNavigateToHistory()
                            },
                        tint = colors.textPrimary,
                    )
                    // The negative offset pulls the label 2 dp up toward the icon.
                    Text(
                        text       = "History",
                        modifier   = Modifier.offset(y = (-2).dp),
                        color      = colors.textPrimary,
                        fontSize   = 10.sp,
                        fontWeight = FontWeight.Normal,
                        style      = captionTextStyle,
                    )
                }
            }
        }
    }
}

// Fades the top of the content area from the background color
@Composable
private fun GradientBar(color: Color) {
    // A 24 dp strip whose vertical gradient starts at the given color at the top; zIndex(1f)
    // places it above siblings that keep the default zIndex.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(24.dp)
            .zIndex(1f)
            .background(Brush.verticalGradient(listOf(color, Color.Unspecified)))
    )
}
