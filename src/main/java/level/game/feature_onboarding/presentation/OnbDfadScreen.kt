/*
 * Runs a short onboarding breathing exercise as a small state machine held by
 * OnboardingFirstActivityScreen: an intro card, a full-screen video, a feedback prompt and, when
 * notification permission is missing, an opt-in page. Each step is its own composable that only
 * reports clicks or completion through callbacks, while the parent owns the saveable state and
 * picks the next step. The close buttons on the first three steps and every feedback choice all go
 * through onNotificationChoice. It either leaves the flow through onNavigate when notifications
 * already work, or switches to the opt-in step. The video step owns its ExoPlayer, polls it once
 * per second for the countdown and the completion event, and releases it when it leaves
 * composition.
 */
package level.game.feature_onboarding.presentation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import level.game.R
import level.game.level_core.components.HeaderSpacer
import level.game.level_core.components.ItemSpacer
import level.game.level_core.components.PrimaryButton
import level.game.level_core.components.TitleSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.data.rememberPermissionHelper
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.LightTextColor
import level.game.level_core.ui.PrimaryButtonColor
import level.game.level_core.ui.ScreenBackgroundColor
import level.game.level_resources.theme.ButtonTextStyle
import level.game.level_resources.theme.DescriptionTextStyle
import level.game.level_resources.theme.HeadlineTextStyle
import level.game.level_resources.theme.LabelTextStyle
import level.game.level_resources.theme.PillTextStyle
import level.game.level_resources.theme.SecondaryTextStyle

/**
 * Hosts the flow and owns its state. dfadState selects which step is drawn, and feedbackState
 * keeps the chosen answer so the opt-in step can tailor its text. Both use rememberSaveable, so
 * the current step survives configuration changes such as rotation instead of restarting the
 * exercise. onNavigate is the way forward out of the flow and onBack the way back.
 */
@Composable
fun OnboardingFirstActivityScreen(
    userName: String,
    eventHelper: EventHelper,
    onNavigate: () -> Unit,
    onBack: () -> Unit,
    onEvent: ((String) -> Unit)?,
    screenName: String?
) {
    val context = LocalContext.current
    val dfadState = rememberSaveable { mutableStateOf(DfadScreenState.INTRO) }
    val feedbackState = rememberSaveable { mutableStateOf<UserFeedback?>(null) }
    val isSkipped = rememberSaveable { mutableStateOf(false) }

    // Always enabled, so system back is always handled here. The step is reset to INTRO and the
    // skip flag cleared before control passes to onBack.
    BackHandler(enabled = true) {
        dfadState.value = DfadScreenState.INTRO
        isSkipped.value = false
        onBack()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ScreenBackgroundColor)
    ) {
        // Exactly one step is in composition at a time. Changing dfadState removes the previous
        // step, which runs its disposal; the video step releases its player at that point.
        when (dfadState.value) {
            DfadScreenState.INTRO -> {
                // Closing the intro skips the video and feedback and goes straight to the
                // notification decision, just as the video's close button does.
                ReadyToStartScreen(
                    eventHelper = eventHelper,
                    userName = userName,
                    onLetsStartClick = {
                        dfadState.value = DfadScreenState.VIDEO
                    },
                    onCloseClick = {
                        isSkipped.value = true
                        onNotificationChoice(eventHelper, onNavigate, "", context, dfadState, screenName)
                    }
                )
            }

            DfadScreenState.VIDEO -> {
                DfadVideoScreen(
                    eventHelper = eventHelper,
                    onVideoComplete = {
                        dfadState.value = DfadScreenState.FEEDBACK
                    },
                    onCloseClick = {
                        isSkipped.value = true
                        onNotificationChoice(eventHelper, onNavigate, "", context, dfadState, screenName)
                    },
                    onEvent = onEvent
                )
            }

            DfadScreenState.FEEDBACK -> {
                // Keyed on Unit, so the page-visit event is sent once each time the FEEDBACK step
                // enters composition, not on every recomposition. Leaving the step and entering it
                // again would send it again.
                LaunchedEffect(Unit) {
                    eventHelper.pageVisitEvent(EventNames.OnbDfadHowDidItFeelPage.value, "")
                }
                // A feedback choice is stored before the decision runs, so a switch to
                // NOTIFICATION already sees it. Closing leaves feedbackState as it was, which is
                // null unless a choice was made earlier.
                WellDoneScreen(
                    onFeedbackSelected = { feedback ->
                        feedbackState.value = feedback
                        onNotificationChoice(eventHelper, onNavigate, "", context, dfadState, screenName)
                    },
                    onCloseClick = {
                        onNotificationChoice(eventHelper, onNavigate, "", context, dfadState, screenName)
                    }
                )
            }

            DfadScreenState.NOTIFICATION -> {
                // feedbackState is null when this step is reached through a close button rather
                // than a feedback choice. The page then falls back to the CALM wording.
                NotificationOptInScreen(
                    userFeedback = feedbackState.value ?: UserFeedback.CALM,
                    eventHelper = eventHelper,
                    onNavigate = { onNavigate() }
                )
            }

            // Draws nothing, so only the surrounding Box's background colour shows.
            DfadScreenState.COMPLETION -> {}
        }
    }
}

/**
 * Intro step, purely presentational; the two callbacks are its only outputs. Children of the outer
 * Box are stacked in declaration order, so the close button, declared last, is drawn above the
 * image and text and gets taps first where they overlap.
 */
@Composable
fun ReadyToStartScreen(
    eventHelper: EventHelper,
    userName: String,
    onLetsStartClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .statusBarsPadding()
                .padding(horizontal = 30.dp)
                .padding(top = 60.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the first name is shown
            val name = userName.split(" ").first()
            // With userName "Ana Maria" the headline uses "Ana". An empty userName, or one
            // starting with a space, yields an empty first piece, so the headline then ends in ",
            // ?".
            Text(
                text = "Ready to feel more relaxed, $name?",
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                textAlign = TextAlign.Center,
                lineHeight = 40.sp,
                style = HeadlineTextStyle.copy(fontSize = 32.sp)
            )

            TitleSpacer()

            Text(
                text = "We'll guide you through 4-7-8 breathing - a simple technique used by millions to feel calmer instantly",
                modifier = Modifier.fillMaxWidth(),
                color = LightTextColor.copy(alpha = 0.7f),
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                style = DescriptionTextStyle.copy(fontSize = 16.sp)
            )
        }

        // FillWidth scales the image to the screen width and keeps its aspect ratio, so its height
        // depends on the drawable. It is centred and can overlap the top text or the bottom button
        // on short screens.
        AsyncImage(
            model = R.drawable.dfad_preview,
            contentDescription = "DFAD Preview",
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            contentScale = ContentScale.FillWidth
        )

        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(bottom = 40.dp)
        ) {
            Text(
                text = "Try this for 25 sec",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 20.dp),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = ButtonTextStyle.copy(fontSize = 16.sp)
            )

            ItemSpacer()

            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                onClick = onLetsStartClick,
                backgroundColor = PrimaryButtonColor,
                text = "Let's Start",
                textStyle = ButtonTextStyle.copy(fontSize = 16.sp),
                border = BorderStroke(0.dp, Color.Transparent)
            )
        }

        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(top = 10.dp, end = 10.dp)
        ) {
            // Only the 20dp icon carries the click. padding(10.dp) comes before bounceClick and
            // size after it, so taps on the rest of the 45dp circle are ignored. The same
            // close-button block is repeated on every step of the flow.
            Box(
                modifier = Modifier
                    .padding(10.dp)
                    .size(45.dp)
                    .background(Color.Black.copy(alpha = 0.6f), CircleShape)
                    .border(1.dp, LightTextColor.copy(alpha = 0.1f), CircleShape)
                    .clip(CircleShape)
                    .shadow(30.dp, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Filled.Clear,
                    contentDescription = "close",
                    tint = Color.White,
                    modifier = Modifier
                        .padding(10.dp)
                        .bounceClick { onCloseClick() }
                        .size(20.dp)
                )
            }
        }
    }
}

/**
 * Only Android 13 (TIRAMISU) and later have the POST_NOTIFICATIONS runtime permission, so it is
 * checked only there. On older versions this returns true without checking whether the user turned
 * notifications off in system settings.
 */
internal fun areNotificationsEnabled(context: Context): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    } else {
        true
    }
}

/**
 * Single decision point for the close buttons of the intro, video and feedback steps and for every
 * feedback choice. It records a page visit, then either creates the notification channel and
 * finishes through onGranted, or moves the flow to the opt-in step. The permission is read twice,
 * so the page name and the branch taken can disagree only if the permission changes between the
 * two reads.
 */
internal fun onNotificationChoice(
    eventHelper: EventHelper,
    onGranted: () -> Unit,
    userName: String,
    context: Context,
    dfadState: MutableState<DfadScreenState>,
    screenName: String?,
) {
    // The page is "Onb Registration" only when notifications are enabled and userName is
    // non-empty, otherwise "Onb Notification". Every call in this file passes "" for userName, so
    // these calls always send "Onb Notification".
    val page = if (areNotificationsEnabled(context) && userName.isNotEmpty()) "Onb Registration" else "Onb Notification"
    // A null screenName is sent as an empty string.
    eventHelper.pageVisitEvent(page, screenName ?: "")
    if (areNotificationsEnabled(context)) {
        // The channel is created before onGranted runs, so it already exists when the flow moves
        // on.
        eventHelper.createClevertapNotificationChannel()
        onGranted()
    } else {
        dfadState.value = DfadScreenState.NOTIFICATION
    }
}

/**
 * Video step: plays one remote clip once, shows a seconds countdown, reports completion once
 * through onEvent and advances through onVideoComplete. duration and currentPosition are Compose
 * state copied from the player by a polling loop, because the player's own getters do not trigger
 * recomposition.
 */
@Composable
fun DfadVideoScreen(
    eventHelper: EventHelper,
    onVideoComplete: () -> Unit,
    onCloseClick: () -> Unit,
    onEvent: ((String) -> Unit)?
) {
    val videoUrl = "https://media.example/dfad.mp4"
    val context = LocalContext.current
    var progress by remember { mutableStateOf(0f) }
    var duration by remember { mutableStateOf(0L) }
    var currentPosition by remember { mutableStateOf(0L) }
    var hasCompleted by remember { mutableStateOf(false) }
    // Built once each time this step enters composition, then shared by the listener, the poll
    // loop, the view and disposal. playWhenReady starts playback as soon as buffering allows, and
    // REPEAT_MODE_OFF lets the player reach STATE_ENDED instead of looping.
    val exoPlayer = remember {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(videoUrl))
            prepare()
            playWhenReady = true
            repeatMode = Player.REPEAT_MODE_OFF
        }
    }

    LaunchedEffect(Unit) {
        while (true) {
            delay(1000)
            if (duration > 0L) {
                progress = currentPosition.toFloat() / duration
            }
        }
    }

    LaunchedEffect(exoPlayer) {
        // On STATE_ENDED the listener pins currentPosition to duration so the countdown reads 0.
        // It sends the completion event only if the poll has not already sent it, then advances.
        // onVideoComplete is called on every STATE_ENDED, outside the hasCompleted guard; the
        // parent leaves this step on the first call.
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    currentPosition = duration
                    progress = 1f
                    if (!hasCompleted) {
                        hasCompleted = true
                        onEvent?.invoke(EventNames.OnbDfadVideoCompleted.value)
                    }
                    onVideoComplete()
                }
            }
        })
    }

    LaunchedEffect(exoPlayer) {
        // isActive and the cancellable delay end this loop when the step leaves composition. The
        // first read happens right away and later ones follow at one-second intervals.
        while (isActive) {
            // Until the media length is known, ExoPlayer reports C.TIME_UNSET, a negative value.
            // Clamping it to 0 keeps the countdown hidden and the completion check off until a
            // real length arrives.
            duration = exoPlayer.duration.coerceAtLeast(0L)
            currentPosition = exoPlayer.currentPosition
            // hasCompleted keeps the completion event to at most one per composition of this
            // screen. It is sent by whichever comes first: a poll that sees the position at or
            // past the duration, or the STATE_ENDED listener above.
            if (!hasCompleted && duration > 0L && currentPosition >= duration) {
                hasCompleted = true
                onEvent?.invoke(EventNames.OnbDfadVideoCompleted.value)
            }
            delay(1000)
        }
    }

    // Releasing on dispose frees the player's resources. This runs whenever the step leaves
    // composition, whether through completion, close or back.
    DisposableEffect(Unit) {
        onDispose {
            exoPlayer.release()
        }
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The factory runs once and attaches the remembered player. PlayerView then renders the
        // video and shows its default controls.
        AndroidView(
            factory = { ctx ->
                PlayerView(ctx).apply {
                    player = exoPlayer
                }
            },
            modifier = Modifier.fillMaxSize()
        )
        // Hidden until the duration is known. Example: a duration of 25000 ms and a position of
        // 12400 ms leave 12600 ms, which toSeconds truncates to 12, so the text reads "12 seconds
        // remaining". The text changes only as often as the one-second poll.
        if (duration > 0L) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 120.dp)
            ) {
                Text(
                    text = "${TimeUnit.MILLISECONDS.toSeconds(duration - currentPosition).toInt()} seconds remaining",
                    color = Color.Gray,
                    style = ButtonTextStyle.copy(fontSize = 16.sp)
                )
            }
        }

        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(top = 10.dp, end = 10.dp)
        ) {
            Box(
                modifier = Modifier
                    .padding(10.dp)
                    .size(45.dp)
                    .background(Color.Black.copy(alpha = 0.6f), CircleShape)
                    .border(1.dp, LightTextColor.copy(alpha = 0.1f), CircleShape)
                    .clip(CircleShape)
                    .shadow(30.dp, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Filled.Clear,
                    contentDescription = "close",
                    tint = Color.White,
                    modifier = Modifier
                        .padding(10.dp)
                        .bounceClick { onCloseClick() }
                        .size(20.dp)
                )
            }
        }
    }
}

/**
 * Feedback step. Two Lottie animations load from assets: the main one loops forever and the
 * confetti plays once. While a composition is still loading its value is null and LottieAnimation
 * draws nothing, so each animation appears once its file is parsed. Each of the three pills
 * reports one UserFeedback value, and the close button reports none.
 */
@Composable
fun WellDoneScreen(
    onFeedbackSelected: (UserFeedback) -> Unit,
    onCloseClick: () -> Unit
) {
    val composition = rememberLottieComposition(
        LottieCompositionSpec.Asset("onboarding_dfad_lottie.json")
    )

    val progress by animateLottieCompositionAsState(
        composition = composition.value,
        iterations = LottieConstants.IterateForever
    )

    val confettiComposition = rememberLottieComposition(
        LottieCompositionSpec.Asset("onboarding_dfad_confetti.json")
    )
    val confettiProgress by animateLottieCompositionAsState(confettiComposition.value, iterations = 1)

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 30.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HeaderSpacer()
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(300.dp),
                contentAlignment = Alignment.Center
            ) {
                // The confetti is declared first, so it is drawn behind the 150dp main animation
                // in the same 300dp box.
                LottieAnimation(
                    composition = confettiComposition.value,
                    progress = { confettiProgress },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(300.dp)
                )
                LottieAnimation(
                    composition = composition.value,
                    progress = { progress },
                    modifier = Modifier.size(150.dp)
                )
            }
            Text(
                text = "WELL DONE",
                modifier = Modifier.fillMaxWidth(),
                color = LightTextColor.copy(alpha = 0.6f),
                textAlign = TextAlign.Center,
                style = LabelTextStyle.copy(fontSize = 12.sp)
            )
            ItemSpacer()
            Text(
                text = "You just completed your first session",
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                textAlign = TextAlign.Center,
                lineHeight = 36.sp,
                style = HeadlineTextStyle.copy(fontSize = 28.sp)
            )
            ItemSpacer()
            Text(
                text = "Amazing! You took your first step!",
                modifier = Modifier.fillMaxWidth(),
                color = LightTextColor.copy(alpha = 0.6f),
                textAlign = TextAlign.Center,
                style = SecondaryTextStyle.copy(fontSize = 16.sp)
            )
            // This is the only weighted child of the full-height Column, so it takes all the
            // remaining height whatever its weight. That keeps the text block near the top, clear
            // of the feedback row at the bottom.
            Spacer(modifier = Modifier.weight(0.65f))
        }

        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(horizontal = 30.dp, vertical = 40.dp)
        ) {
            Text(
                text = "HOW DID IT FEEL",
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = LabelTextStyle.copy(fontSize = 12.sp, letterSpacing = 2.sp)
            )

            ItemSpacer()

            // Each pill gets weight 1, so the three pills share the row width equally after the
            // 12dp gaps.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                PillButton(
                    text = "RELAXING",
                    modifier = Modifier.weight(1f),
                    onClick = { onFeedbackSelected(UserFeedback.RELAXING) }
                )

                PillButton(
                    text = "CALM",
                    modifier = Modifier.weight(1f),
                    onClick = { onFeedbackSelected(UserFeedback.CALM) }
                )

                PillButton(
                    text = "OKAY",
                    modifier = Modifier.weight(1f),
                    onClick = { onFeedbackSelected(UserFeedback.OKAY) }
                )
            }
        }

        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(top = 10.dp, end = 10.dp)
        ) {
            Box(
                modifier = Modifier
                    .padding(10.dp)
                    .size(45.dp)
                    .background(Color.Black.copy(alpha = 0.6f), CircleShape)
                    .border(1.dp, LightTextColor.copy(alpha = 0.1f), CircleShape)
                    .clip(CircleShape)
                    .shadow(30.dp, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Filled.Clear,
                    contentDescription = "close",
                    tint = Color.White,
                    modifier = Modifier
                        .padding(10.dp)
                        .bounceClick { onCloseClick() }
                        .size(20.dp)
                )
            }
        }
    }
}

/**
 * Outlined pill button; RoundedCornerShape(50) means a 50 percent corner radius. The caller's
 * modifier comes first, so a weight from the Row applies to the outer box. bounceClick sits before
 * the inner padding, so the whole pill, padding included, is clickable, and it comes after clip.
 */
@Composable
fun PillButton(
    text: String,
    modifier: Modifier,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .border(1.dp, Color.White, RoundedCornerShape(50))
            .clip(RoundedCornerShape(50))
            .background(Color.Transparent)
            .bounceClick { onClick() }
            .padding(horizontal = 10.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = Color.White,
            textAlign = TextAlign.Center,
            style = PillTextStyle.copy(fontSize = 13.sp)
        )
    }
}

/**
 * Opt-in step, reached only when notifications were off at decision time. Granted, denied,
 * rationale needed, already enabled and close all end in onNavigate. Only the granted and
 * already-enabled paths create the notification channel first.
 */
@Composable
fun NotificationOptInScreen(
    userFeedback: UserFeedback,
    eventHelper: EventHelper,
    onNavigate: () -> Unit
) {
    val context = LocalContext.current
    val permissionRequested = remember { mutableStateOf(false) }

    // Below Android 13 the list is empty. The request path in the button is not reached there
    // anyway, because areNotificationsEnabled returns true on those versions.
    val permissionHelper = rememberPermissionHelper(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            emptyList()
        },
        onPermissionGranted = {
            eventHelper.createClevertapNotificationChannel()
            onNavigate()
        },
        onPermissionDenied = {
            onNavigate()
        },
        onShouldShowRationale = {
            onNavigate()
        })

    // RELAXING and CALM share the same title and description, while OKAY gets a different message.
    // The when has no else branch, so adding a UserFeedback value breaks compilation here until
    // that value is handled.
    val (title, description) = when (userFeedback) {
        UserFeedback.RELAXING -> {
            "Want to feel this good every day?" to
                "You felt great after just 30 seconds. Imagine how you'll feel with daily practice."
        }

        UserFeedback.CALM -> {
            "Want to feel this good every day?" to
                "You felt great after just 30 seconds. Imagine how you'll feel with daily practice."
        }

        UserFeedback.OKAY -> {
            "Good things take time" to
                "Meditation benefits build over time. Most people need a few sessions to really feel the difference"
        }
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Crop fills the whole screen with the background image, cutting off its edges rather than
        // leaving bars.
        AsyncImage(
            model = R.drawable.bg_notification_optin,
            contentDescription = "Background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(top = 10.dp, end = 10.dp)
        ) {
            Box(
                modifier = Modifier
                    .padding(10.dp)
                    .size(45.dp)
                    .background(Color.Black.copy(alpha = 0.6f), CircleShape)
                    .border(1.dp, LightTextColor.copy(alpha = 0.1f), CircleShape)
                    .clip(CircleShape)
                    .shadow(30.dp, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // Closing here leaves the flow without requesting the permission or creating the
                // channel.
                Icon(
                    imageVector = Icons.Filled.Clear,
                    contentDescription = "close",
                    tint = Color.White,
                    modifier = Modifier
                        .padding(10.dp)
                        .bounceClick { onNavigate() }
                        .size(20.dp)
                )
            }
        }

        // The weighted top column takes all the height the bottom button block does not use.
        // Inside it, the 0.35 and 0.65 spacers split the leftover space 35 to 65, which places the
        // text about a third of the way down.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 30.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.weight(0.35f))

                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    lineHeight = 36.sp,
                    style = HeadlineTextStyle.copy(fontSize = 28.sp)
                )

                ItemSpacer()

                Text(
                    text = description,
                    modifier = Modifier.fillMaxWidth(),
                    color = LightTextColor.copy(alpha = 0.7f),
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                    style = DescriptionTextStyle.copy(fontSize = 16.sp)
                )

                Spacer(modifier = Modifier.weight(0.65f))
            }

            Column(
                Modifier
                    .navigationBarsPadding()
                    .padding(bottom = 40.dp)
            ) {
                val bottomText = when (userFeedback) {
                    UserFeedback.RELAXING -> "We respect your time - only reminders that actually help your practice"
                    UserFeedback.CALM -> "We respect your time - only reminders that actually help your practice"
                    UserFeedback.OKAY -> "Let us remind you when it's time for your next session."
                }

                Text(
                    text = bottomText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 20.dp),
                    color = Color(0xFFFFD700),
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp,
                    style = SecondaryTextStyle.copy(fontSize = 14.sp)
                )

                // The permission is checked again at click time, because the user may have granted
                // it in settings while this page was open. Only if it is still missing does the
                // system request start, and its result arrives through the helper callbacks above.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        if (areNotificationsEnabled(context)) {
                            eventHelper.createClevertapNotificationChannel()
                            onNavigate()
                        } else {
                            permissionRequested.value = true
                            permissionHelper.requestPermissions()
                        }
                    },
                    backgroundColor = PrimaryButtonColor,
                    text = "Turn on notifications",
                    textStyle = ButtonTextStyle.copy(fontSize = 16.sp),
                    border = BorderStroke(0.dp, Color.Transparent)
                )
            }
        }
    }
}
