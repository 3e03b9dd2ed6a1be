package level.game.feature_personal_coach.ui

import androidx.activity.compose.BackHandler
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
import level.game.feature_personal_coach.ui.components.CoachChatContent
import level.game.feature_personal_coach.ui.components.CoachInitialView
import level.game.feature_personal_coach.ui.components.CoachInputBar
import level.game.feature_personal_coach.ui.components.CoachObjectCards
import level.game.feature_personal_coach.ui.components.GlowBackground
import level.game.feature_personal_coach.ui.components.voiceRecordingOverlay
import level.game.feature_personal_coach.ui.events.CoachScreenState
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

val suggestions = listOf(
    CoachSuggestion("Tell me more.",   "reply"),
    CoachSuggestion("Why is that?",    "reply"),
    CoachSuggestion("What's next?",    "reply"),
)

// ─── Root screen composable ────────────────────────────────────────────────

@Composable
fun PersonalCoachScreen(
    onBack:                 () -> Unit,
    state:                  PersonalCoachUiState,
    onMessageSent:          () -> Unit,
    onWrittenMessageChanged: (String) -> Unit,
    onStartActivity:        (String) -> Unit,
    onVideoMessageAdded:    ((String) -> Unit)?,
    onReplyClicked:         () -> Unit,
    onObjectClicked:        (CoachTodayObject) -> Unit,
    onSuggestionClicked:    (CoachSuggestion) -> Unit,
    onToggleSuggestions:    () -> Unit,
    onDismissSuggestions:   () -> Unit,
    onStartVoiceRecording:  (() -> Unit)?,
    onCancelVoiceRecording: (() -> Unit)?,
    onSendVoiceMessage:     (() -> Unit)?,
    onNavigateToHistory:    (() -> Unit)?,
    onKeyboardDone:         (() -> Unit)?,
) {
    // Animated bottom nav bar height; zero while the bottom nav is hidden
    val context = LocalLevelContext.current
    // When the bottom nav shows, a defaultBannerIndex of 0 gives 56 dp. Any other value is used as
    // a dp height directly, so 72 gives 72 dp. A hidden nav targets 0 dp.
    val targetNavHeight = if (context.isBottomNavVisible.value) {
        if (context.defaultBannerIndex == 0) 56.dp else context.defaultBannerIndex.dp
    } else {
        0.dp
    }
    // Every bottom offset below follows this animated value, so padding slides over 350 ms rather
    // than jumping.
    val bottomNavHeight by animateDpAsState(
        targetValue   = targetNavHeight,
        animationSpec = tween(350, easing = FastOutSlowInEasing),
        label         = "bottomNavHeightAnim"
    )
    
    // BackHandler: enabled outside the initial screen unless the state disables back handling.
    val isFirstQuestion = state.screenState != CoachScreenState.INITIAL
    // A back press runs onSendVoiceMessage when it is non-null. While enabled, the handler still
    // takes the press even if that callback is null, so the press then does nothing. It is
    // disabled on INITIAL, which matches the header hiding its back icon there.
    BackHandler(enabled = isFirstQuestion && !state.isBackDisabled, onBack = { onSendVoiceMessage?.invoke() })

    val colors = LevelTheme.current
    // The controller may be null. The history callback hides the keyboard, when there is one,
    // before running onNavigateToHistory.
    val keyboard = LocalSoftwareKeyboardController.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .navigationBarsPadding(),
    ) {
        // The header and the state's content stack here. The recording overlay is a sibling drawn
        // after this Column.
        Column(modifier = Modifier.fillMaxSize()) {
        // ── Header: breadcrumb or section title ──────────────────────────
        CoachHeader(
            pageTitle                                              = state.pageTitle,
            state                                                  = state.screenState,
            gradientLoading = state.isLoading,
            hasVideos = state.chatHistory.isNotEmpty(),
            colors                                                 = colors,
            onBack                                                 = onSendVoiceMessage,
            onNavigateToHistory                                    = {
                keyboard?.hide()
                onNavigateToHistory?.invoke()
            },
        )

        // ── Main content ──────────────────────────────────────────────────
        when (state.screenState) {
            // ---- INITIAL: intro view, object cards and input bar ----
            CoachScreenState.INITIAL -> {
                val density = LocalDensity.current
                // The keyboard counts as open whenever the IME bottom inset is above 0 px. Reading
                // WindowInsets.ime here makes this recompose as the keyboard opens and closes.
                val isKeyboardVisible by rememberUpdatedState(
                    with(density) { WindowInsets.ime.getBottom(density).toDp() } > 0.dp
                )
                // weight(1f) gives the intro view all height left over, which pins the cards and
                // input bar to the bottom.
                Box(modifier = Modifier.weight(1f)) {
                    CoachInitialView(null, state.pageTitle, state.initialMessage, colors, onReplyClicked)
                }
                CoachObjectCards(
                    objects  = state.todayObjects,
                    colors   = colors,
                    onClick  = onObjectClicked,
                )
                CoachInputBar(
                    modifier             = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 12.dp)
                        .then(
                            if (isKeyboardVisible) {
                                // With the keyboard up, imePadding lifts the bar above it and the
                                // nav height is left out. That keeps the two offsets from
                                // stacking.
                                Modifier.imePadding().padding(bottom = 10.dp)
                            } else {
                                // With the keyboard down, the bar clears the animated nav height
                                // plus 12 dp. For example, 56 dp + 12 dp gives 68 dp, and 0 dp +
                                // 12 dp gives 12 dp when the nav is hidden.
                                Modifier.padding(bottom = bottomNavHeight + 12.dp)
                            }
                        ),
                    value                = state.writtenMessage,
                    onValueChange        = onWrittenMessageChanged,
                    onSend               = onMessageSent,
                    onStart              = onStartVoiceRecording,
                    colors               = colors,
                )
            }

            // ---- FIRST_QUESTION ----
            CoachScreenState.FIRST_QUESTION -> {
                // The chat content takes the remaining height under the header.
                Box(modifier = Modifier.weight(1f)) {
                    GradientBar(colors.background)
                    CoachChatContent(
                        messages              = state.messages,
                        isWriting             = state.isWriting,
                        currentWrittenMessage = state.writtenMessage,
                        suggestions           = state.suggestions,
                        showSuggestions       = state.showSuggestions,
                        suggestionsExpanded   = state.suggestionsExpanded,
                        colors                = colors,
                        bottomNavHeight       = bottomNavHeight,
                        onValueChange         = onWrittenMessageChanged,
                        onSend                = onMessageSent,
                        onStartVoiceRecording = onStartVoiceRecording,
                        onSuggestionClicked   = onSuggestionClicked,
                        onToggleSuggestions   = onToggleSuggestions,
                        onDismissSuggestions  = onDismissSuggestions,
                        onStartActivity       = onStartActivity,
                        onVideoMessageAdded   = onVideoMessageAdded,
                        isRecording           = state.isRecording,
                        elapsedTime           = state.elapsedTime,
                        amplitude             = state.amplitude,
                        onCancelVoiceRecording = onCancelVoiceRecording,
                        isTranscribing        = state.isTranscribing,
                        onKeyboardDone        = onKeyboardDone,
                    )
                }
            }

            // ---- CHAT ----
            CoachScreenState.CHAT -> {
                Box(modifier = Modifier.weight(1f)) {
                    // GlowBackground is declared first, so it sits behind the gradient bar and the
                    // chat. It shows only while loading.
                    if (state.isLoading) {
                        GlowBackground(primaryColor = LevelBrand.primary, accentColor = LevelBrand.accent)
                    }
                    GradientBar(colors.background)
                    // CHAT always passes isWriting = true and showSuggestions = false, whatever
                    // the state holds. suggestionsExpanded is not passed here.
                    CoachChatContent(
                        messages              = state.messages,
                        isWriting             = true,
                        currentWrittenMessage = state.writtenMessage,
                        suggestions           = state.suggestions,
                        showSuggestions       = false,
                        colors                = colors,
                        bottomNavHeight       = bottomNavHeight,
                        onValueChange         = onWrittenMessageChanged,
                        onSend                = onMessageSent,
                        onStartVoiceRecording = onStartVoiceRecording,
                        onSuggestionClicked   = onSuggestionClicked,
                        onToggleSuggestions   = onToggleSuggestions,
                        onDismissSuggestions  = onDismissSuggestions,
                        onStartActivity       = onStartActivity,
                        onVideoMessageAdded   = onVideoMessageAdded,
                        isRecording           = state.isRecording,
                        elapsedTime           = state.elapsedTime,
                        amplitude             = state.amplitude,
                        onCancelVoiceRecording = onCancelVoiceRecording,
                        isTranscribing        = state.isTranscribing,
                        onKeyboardDone        = onKeyboardDone,
                    )
                }
            }
        }
        }

        // Voice recording overlay, drawn above the column
        if (state.screenState == CoachScreenState.INITIAL && state.isRecording) {
            // This overlay is drawn only on INITIAL. The other states pass the recording fields
            // into CoachChatContent instead. It is declared after the Column in the same Box, so
            // it draws on top. bottomNavHeight goes in as a plain Float of dp.
            voiceRecordingOverlay(
                elapsedTime           = state.elapsedTime,
                amplitude             = state.amplitude,
                colors                = colors,
                bottomNavHeight       = bottomNavHeight.value,
                onCancel              = onCancelVoiceRecording,
            )
        }
    }
}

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
    // The header title depends on the screen state. Outside INITIAL, an empty pageTitle falls back
    // to a fixed string.
    val headerText = when (state) {
        CoachScreenState.INITIAL -> pageTitle
        CoachScreenState.FIRST_QUESTION -> pageTitle.ifEmpty { "Here you go" }
        CoachScreenState.CHAT -> when {
            // In CHAT, the loading text wins over pageTitle while gradientLoading is true.
            gradientLoading -> "Finding your recommendation...."
            else            -> pageTitle.ifEmpty { "Here you go" }
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Row(
            modifier              = Modifier
                .background(colors.background)
                .statusBarsPadding()
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment     = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The back icon and its 12 dp gap appear only outside INITIAL. Tapping it runs onBack
            // when that is non-null.
            if (state != CoachScreenState.INITIAL) {
                Icon(
                    painter            = painterResource(R.drawable.ic_go_back),
                    contentDescription = "Back",
                    modifier           = Modifier.size(24.dp).bounceClick { onBack?.invoke() },
                    tint               = colors.textPrimary,
                )
                Spacer(Modifier.width(12.dp))
            }
            // weight(1f) lets the title fill the width between the icons. Long titles stop at two
            // lines with an ellipsis.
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
                // The gap is added only together with the history button, so a lone title has no
                // trailing space.
                Spacer(Modifier.width(12.dp))
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(
                        painter            = painterResource(R.drawable.outline_filter_list_24),
                        contentDescription = "Chat history",
                        modifier           = Modifier
                            .size(24.dp)
                            .bounceClick {
                                onNavigateToHistory()
                            },
                        tint = colors.textPrimary,
                    )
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
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(24.dp)
            .zIndex(1f)
            .background(Brush.verticalGradient(listOf(color, Color.Unspecified)))
    )
}
