/*
 * Shows the post-activity screen: a hero image with a logo, a card with the weekly count and the
 * streak, and an affirmation, followed by share, Continue and close controls. The upper block is
 * recorded into a Picture each time it draws. One share button passes that Picture to the caller's
 * shareImage, and the Story button passes it to instagramShareAction in a coroutine. Continue and
 * close run the same priority chain, which opens at most one follow-up sheet (notification
 * permission, widget, reminder or referral) or navigates on. A lifecycle observer tracks the
 * resumed state, so coming back from the widget flow advances the screen. StreakRow and
 * StreakCounter draw the two-number streak card.
 */
package level.game.feature_post_activity.presentation

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.graphics.Picture
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import level.game.level_core.components.DefaultSpacer
import level.game.level_core.components.LevelButton
import level.game.level_core.components.LoadingOverlay
import level.game.level_core.data.EventHelper
import level.game.level_core.data.StreakWidgetReceiver
import level.game.level_core.data.rememberPermissionHelper
import level.game.level_core.domain.ScreenShotsSharingHelper
import level.game.level_core.extensions.animatedBorder
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.coloredShadow
import level.game.level_core.extensions.shimmerEffect
import level.game.level_core.extensions.shouldAskForNotificationPermissions
import level.game.level_core.ui.backgroundColor
import level.game.level_core.ui.buttonColor
import level.game.level_core.ui.shareIconTint
import level.game.level_core.ui.streakBorderColor
import level.game.level_core.ui.streakCardColor
import level.game.level_core.ui.streakTextColor
import level.game.level_resources.R
import level.game.level_resources.theme.bodyTextStyle
import level.game.level_resources.theme.buttonTextStyle
import level.game.level_resources.theme.displayTextStyle
import androidx.compose.ui.graphics.drawscope.draw
import unnamed.LocalLevelContext

@Composable
fun PostActivityAffirmation(
    activityType: Int,
    isSkipped: Boolean,
    activityName: String,
    streak: String,
    eventHelper: EventHelper,
    navigateToNextScreen: () -> Unit,
    navigateToWidget: () -> Unit,
    navigateToReminder: () -> Unit,
    navigateToReferral: () -> Unit,
    imageUrl: String?,
    affirmation: String,
    daysCompletedThisWeek: Int,
    isNotificationDemographicIncluded: Boolean,
    isWidgetDemographicIncluded: Boolean,
    isReminderDemographicIncluded: Boolean,
    isReferralDemographicIncluded: Boolean,
    onNotificationPermissionDenied: () -> Unit,
    onWidgetPermissionDenied: () -> Unit,
    onReminderPermissionDenied: () -> Unit,
    onReferralPermissionDenied: () -> Unit,
    widgetAdded: () -> Unit,
    shareImage: (Picture) -> Unit,
    isLoading: Boolean,
) {
    // Handle to the running Instagram story share. The Story button checks isActive on it, so a
    // second tap cannot start an overlapping share.
    var storyShareJob by remember { mutableStateOf<Job?>(null) }
    val context = LocalContext.current
    val levelContext = LocalLevelContext.current
    // Number of this app's streak widgets on the home screen, read once on first composition. The
    // remember has no key, so this is not refreshed while the screen stays composed, and the
    // widget step of the Continue chain uses this snapshot.
    val addedWidgetCount by remember {
        mutableIntStateOf(
            AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, StreakWidgetReceiver::class.java)).size
        )
    }
    // Set when the widget sheet sends the user away. Together with appResumed, it tells the effect
    // below to move on.
    var widgetInstallationRequested by remember { mutableStateOf(false) }
    // Recreated whenever imageUrl changes, so the image request always reads the current URL.
    val imageState = remember(imageUrl) { mutableStateOf(imageUrl) }
    var showNotificationSheet by remember { mutableStateOf(false) }
    var showWidgetInstallationSheet by remember { mutableStateOf(false) }
    var showReminderOptionsSheet by remember { mutableStateOf(false) }
    var showReferralSheet by remember { mutableStateOf(false) }
    // True between ON_RESUME and ON_PAUSE, updated by the observer below. An added observer is
    // replayed up to the current lifecycle state, so this becomes true at once if the screen is
    // already resumed.
    var appResumed by remember { mutableStateOf(false) }

    // Once the user returns after requesting the widget, move on
    LaunchedEffect(appResumed) {
        // The effect restarts on each change of appResumed, so this check runs on every resume. It
        // acts only if the widget sheet sent the user away first. Example: tap Add widget
        // (requested = true), leave (pause sets false), come back (resume sets true), and the
        // screen navigates, hides the sheet and reports widgetAdded.
        if (appResumed && widgetInstallationRequested) {
            navigateToNextScreen()
            showWidgetInstallationSheet = false
            widgetAdded()
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner. If the owner changes, the old observer is removed through the
    // returned result and a new one is added to the new owner.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                appResumed = true
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                appResumed = false
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        // Returned as the effect's dispose result. It removes this exact observer when the
        // composable leaves or the key changes, so the observer does not outlive the screen.
        PostActivityOnDispose(lifecycleOwner, observer)
    }

    // Enabled with an empty body, so system back presses are consumed and do nothing. Leaving
    // happens through the buttons, the sheets and the widget resume effect.
    BackHandler(enabled = true) { }

    // Resource array used as the fallback pool when no affirmation is passed in.
    val affirmations = LocalResources.current.getStringArray(R.array.affirmations)
    val levelContext2 = LocalLevelContext.current
    val typography = MaterialTheme.typography
    // A single Picture kept across recompositions. The top block re-records into it on every draw,
    // so it holds the latest frame whenever a share button reads it.
    val picture = remember { Picture() }
    val sharingHelper = remember { ScreenShotsSharingHelper(context) }
    // Picked once and saved through configuration changes and state restoration, so the fallback
    // text stays the same on rotation or recomposition.
    val randomAffirmation = rememberSaveable { affirmations.random() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Only this Box, which holds the hero image, logo, streak card and affirmation, is
            // recorded into the picture. The share and Continue buttons below sit outside it and
            // never appear in the shared image.
            Box(
                modifier = Modifier
                    .background(backgroundColor)
                    // Records the drawn content into the picture used for sharing
                    .drawWithCache {
                        // Taken in the cache block, which reruns when the size changes. toInt
                        // truncates to whole pixels for beginRecording, so a width of 1079.6
                        // records 1079.
                        val width = this.size.width.toInt()
                        val height = this.size.height.toInt()
                        onDrawWithContent {
                            // Starts a fresh recording, which replaces the previous frame, and
                            // wraps the recording canvas as a Compose Canvas.
                            val pictureCanvas = Canvas(picture.beginRecording(width, height))
                            // Redirects this node's content drawing onto the picture canvas, using
                            // the same size and layout direction, so the recording matches what
                            // the screen would show.
                            draw(this, this.layoutDirection, pictureCanvas, this.size) {
                                this@onDrawWithContent.drawContent()
                            }
                            // Ends the recording so the picture is complete before it is replayed
                            // below.
                            picture.endRecording()
                            // Replays the recorded picture onto the real canvas. The content is
                            // drawn once into the picture and shown from it, so the screen and the
                            // shared image come from the same recording.
                            drawIntoCanvas { canvas -> canvas.nativeCanvas.drawPicture(picture) }
                        }
                    }
            ) {
                Column(modifier = Modifier.background(backgroundColor)) {
                    Box(modifier = Modifier) {
                        // A null or empty URL shows a shimmer block with the same padding and
                        // half-screen height as the image, so the content below does not shift
                        // when the image arrives.
                        if (imageUrl.isNullOrEmpty()) {
                            Box(
                                modifier = Modifier
                                    .padding(bottom = 60.dp)
                                    .fillMaxWidth()
                                    .height(levelContext2.screenHeight * 0.5f)
                                    .shimmerEffect()
                            )
                        } else {
                            // allowHardware(false) makes Coil decode a software bitmap, which can
                            // be drawn into the Picture recording. Size.ORIGINAL loads the image
                            // at full resolution instead of the view size.
                            val painter = rememberAsyncImagePainter(
                                ImageRequest.Builder(LocalContext.current)
                                    .data(imageState.value)
                                    .allowHardware(false)
                                    .size(Size.ORIGINAL)
                                    .build()
                            )
                            // The image replaces the shimmer only after loading succeeds. Both the
                            // loading state and the error state keep the shimmer.
                            if (painter.state is AsyncImagePainter.State.Success) {
                                Image(
                                    painter = painter,
                                    contentDescription = "",
                                    modifier = Modifier
                                        .padding(bottom = 60.dp)
                                        .fillMaxWidth()
                                        .height(levelContext2.screenHeight * 0.5f),
                                    contentScale = ContentScale.Crop
                                )
                            } else {
                                Box(
                                    modifier = Modifier
                                        .padding(bottom = 60.dp)
                                        .fillMaxWidth()
                                        .height(levelContext2.screenHeight * 0.5f)
                                        .shimmerEffect()
                                )
                            }
                        }
                        // Drawn after the image in the same Box, so the logo sits on top of it at
                        // the top-left, below the status bar.
                        Image(
                            painter = painterResource(id = R.drawable.logo_white),
                            contentDescription = "logo",
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .statusBarsPadding()
                                .width(125.dp)
                                .padding(start = 20.dp)
                        )
                        // Aligned to the bottom of the image box, so it covers the lower part of
                        // that area. Its gradient fades the image from transparent into the
                        // background colour behind the streak card.
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .fillMaxWidth()
                                .background(
                                    Brush.verticalGradient(
                                        listOf(Color.Transparent, backgroundColor, backgroundColor)
                                    )
                                )
                        ) {
                            // The streak row is drawn sharp on every Android version.
                            Box(modifier = Modifier) {
                                StreakRow(
                                    activityName = activityName,
                                    streakNum = streak,
                                    daysCompletedThisWeek = daysCompletedThisWeek
                                )
                            }
                        }
                    }
                    // An empty affirmation falls back to the saved random one. Example:
                    // affirmation = "" shows randomAffirmation, while any non-empty text is shown
                    // as given.
                    val affirmationText = affirmation.ifEmpty { randomAffirmation } ?: ""
                    Text(
                        text = affirmationText,
                        modifier = Modifier
                            .padding(start = 50.dp, top = 40.dp, end = 50.dp)
                            .fillMaxWidth(),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp,
                        style = bodyTextStyle.copy(fontSize = 20.sp),
                    )
                }
            }

            // Tied to this composition, so a running story share is cancelled if the screen
            // leaves. The finally block in instagramShareAction still hides the loader in that
            // case.
            val scope = rememberCoroutineScope()

            // Fills the remaining height and pins the button column to its bottom, above the
            // navigation bar.
            Box(modifier = Modifier.fillMaxSize()) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .padding(start = 20.dp, end = 20.dp, bottom = 10.dp)
                        .align(Alignment.BottomEnd)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier
                                .border(1.dp, Color.Transparent, CircleShape)
                                .bounceClick {
                                    // Passes the same Picture the top block records into, so the
                                    // caller receives the latest frame of the image, streak card
                                    // and affirmation.
                                    shareImage(picture)
                                }
                        ) {
                            Box(
                                modifier = Modifier
                                    .padding(10.dp)
                                    .clip(CircleShape)
                                    .background(Color.White, CircleShape)
                            ) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_share),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                        .padding(13.dp)
                                        .size(20.dp),
                                    tint = shareIconTint
                                )
                            }
                        }

                        Box(
                            modifier = Modifier
                                .coloredShadow(
                                    color = Color(0xFF421A2A),
                                    borderRadius = 70.dp,
                                    blurRadius = 120.dp,
                                    alpha = 0.4f
                                )
                                .clickable {
                                    // A tap while the previous share is still running is ignored.
                                    if (storyShareJob?.isActive == true) return@clickable
                                    // Launches the Instagram story share on the composition scope
                                    // and stores its Job, so the guard above can see that it is
                                    // still running.
                                    storyShareJob = scope.launch {
                                        instagramShareAction(
                                            levelContext,
                                            sharingHelper,
                                            picture
                                        )
                                    }
                                }
                                .background(backgroundColor, RoundedCornerShape(30.dp))
                                .animatedBorder(
                                    listOf(
                                        Color(0xFFED25C1),
                                        Color(0xFFA74FFF),
                                        Color(0xFFF096FF),
                                        Color.White,
                                        Color.White,
                                        Color(0xFFFF96E2),
                                        Color(0xFF874FFF),
                                        Color(0xFF4D25ED),
                                        Color(0xFF4D25ED),
                                        Color(0xFF874FFF),
                                        Color(0xFFFF96E2),
                                        Color.White,
                                        Color.White,
                                        Color(0xFFF096FF),
                                        Color(0xFFA74FFF),
                                        Color(0xFFED25C1)
                                    ),
                                    backgroundColor,
                                    RoundedCornerShape(30.dp),
                                    2.dp
                                )
                        ) {
                            Row(
                                modifier = Modifier.padding(horizontal = 28.dp, vertical = 8.dp),
                                horizontalArrangement = Arrangement.spacedBy(15.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    painter = painterResource(id = R.drawable.instagram),
                                    contentDescription = "",
                                    modifier = Modifier.size(28.dp),
                                    tint = Color.White
                                )
                                Text(
                                    text = "Story",
                                    modifier = Modifier,
                                    color = Color.White,
                                    style = buttonTextStyle
                                )
                            }
                        }
                    }
                    DefaultSpacer()
                    LevelButton(
                        Modifier
                            .fillMaxWidth()
                            .navigationBarsPadding(),
                        null,
                        {
                            // Picks at most one next step per tap, in this order. A skipped
                            // activity goes straight on. Otherwise the notification sheet opens if
                            // the permission still needs asking, then the widget sheet if no
                            // widget is installed, then reminder, then referral, and otherwise the
                            // screen navigates. Example: not skipped, notification not needed,
                            // widget included with addedWidgetCount 2, reminder included →
                            // reminder sheet.
                            if (isSkipped) {
                                navigateToNextScreen()
                            } else if (isNotificationDemographicIncluded && shouldAskForNotificationPermissions(context)) {
                                showNotificationSheet = true
                            } else if (isWidgetDemographicIncluded && addedWidgetCount == 0) {
                                showWidgetInstallationSheet = true
                            } else if (isReminderDemographicIncluded) {
                                showReminderOptionsSheet = true
                            } else if (isReferralDemographicIncluded) {
                                showReferralSheet = true
                            } else {
                                navigateToNextScreen()
                            }
                        },
                        buttonColor,
                        8.dp,
                        "Continue",
                        Color.White,
                        false,
                        buttonTextStyle,
                        BorderStroke(0.dp, Color.Transparent)
                    )
                }
            }
        }

        // Used by the close icon's clickable. With indication = null, the tap shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = Modifier
                .statusBarsPadding()
                .padding(top = 30.dp, end = 20.dp)
                .align(Alignment.TopEnd)
                .size(40.dp)
                .background(backgroundColor.copy(alpha = 0.5f), CircleShape)
        ) {
            // The two chains are separate copies, so any change to the Continue chain has to be
            // repeated in this handler.
            Icon(
                imageVector = Icons.Filled.Clear,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .padding(5.dp)
                    .clickable(interactionSource = interactionSource, indication = null) {
                        // Same chain as Continue.
                        if (isSkipped) {
                            navigateToNextScreen()
                        } else if (isNotificationDemographicIncluded && shouldAskForNotificationPermissions(context)) {
                            showNotificationSheet = true
                        } else if (isWidgetDemographicIncluded && addedWidgetCount == 0) {
                            showWidgetInstallationSheet = true
                        } else if (isReminderDemographicIncluded) {
                            showReminderOptionsSheet = true
                        } else if (isReferralDemographicIncluded) {
                            showReferralSheet = true
                        } else {
                            navigateToNextScreen()
                        }
                    },
                tint = Color.White
            )
        }

        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU). On older
        // versions the helper receives an empty list.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf("android.permission.POST_NOTIFICATIONS")
        } else {
            emptyList()
        }
        // Remembered helper whose requestPermissions is called from the sheet's Allow button. The
        // three lambdas below are passed to it as callbacks.
        val permissionHelper = rememberPermissionHelper(
            permissions,
            {
                // This callback closes the sheet and goes to the next screen, so the widget,
                // reminder and referral sheets are not shown.
                showNotificationSheet = false
                navigateToNextScreen()
            },
            {
                // These two callbacks both close the sheet and report a denial, differing only in
                // order. Neither navigates, so the screen stays until the user taps Continue or
                // close again.
                onNotificationPermissionDenied()
                showNotificationSheet = false
            },
            {
                showNotificationSheet = false
                onNotificationPermissionDenied()
            }
        )

        // The page visit event is sent once each time the sheet is shown. The coach name is
        // "Brainy" unless the coach notification carries a non-empty name.
        if (showNotificationSheet && shouldAskForNotificationPermissions(context)) {
            LaunchedEffect(Unit) {
                var coachName: String? = "Brainy"
                // Reads the coach notification state at the moment the effect starts. Later
                // changes to that state do not resend the event while the sheet stays shown.
                if (levelContext.coachNotification.value != null &&
                    !levelContext.coachNotification.value?.coachName.isNullOrEmpty()
                ) {
                    levelContext.coachNotification.value?.let { coachName = it.coachName }
                }
                eventHelper.pageVisitEvent("Coach Notification Sheet", "Post Activity", coachName ?: "")
            }
        }

        // Visible while any sheet flag is set. The notification flag counts only while the
        // permission still needs asking, which matches the first branch inside, so the overlay
        // fades out if that check turns false.
        AnimatedVisibility(
            visible = (showNotificationSheet && shouldAskForNotificationPermissions(context)) ||
                showWidgetInstallationSheet || showReminderOptionsSheet || showReferralSheet,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The branch order mirrors the Continue chain, so if several flags were true, only the
            // highest-priority sheet is shown.
            if (showNotificationSheet && shouldAskForNotificationPermissions(context)) {
                NotificationPermissionSheet(
                    onAllow = { permissionHelper.requestPermissions() },
                    onDismiss = {
                        showNotificationSheet = false
                        onNotificationPermissionDenied()
                    }
                )
            } else if (showWidgetInstallationSheet) {
                // Add widget marks the request and navigates away but leaves the sheet up. When
                // the user returns, the resume effect at the top hides the sheet, advances and
                // calls widgetAdded.
                WidgetInstallationSheet(
                    onAddWidget = {
                        widgetInstallationRequested = true
                        navigateToWidget()
                    },
                    onDismiss = {
                        showWidgetInstallationSheet = false
                        onWidgetPermissionDenied()
                    }
                )
            } else if (showReminderOptionsSheet) {
                // Each remaining sheet clears its own flag before navigating or reporting the
                // dismissal, so the overlay fades out.
                ReminderSheet(
                    onSetReminder = {
                        showReminderOptionsSheet = false
                        navigateToReminder()
                    },
                    onDismiss = {
                        showReminderOptionsSheet = false
                        onReminderPermissionDenied()
                    }
                )
            } else if (showReferralSheet) {
                ReferralSheet(
                    onRefer = {
                        showReferralSheet = false
                        navigateToReferral()
                    },
                    onDismiss = {
                        showReferralSheet = false
                        onReferralPermissionDenied()
                    }
                )
            }
        }

        // Drawn last in the root Box, so it covers the screen and the sheets while the caller's
        // isLoading is true. The Story share's loader goes through levelContext.showLoader
        // instead.
        if (isLoading) {
            LoadingOverlay()
        }
    }
}

/**
 * One half of the streak card: the number sits above a centred label, both in the streak text
 * colour.
 */
@Composable
fun StreakCounter(
    modifier: Modifier,
    typography: Typography,
    dayCount: String,
    label: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = dayCount,
            color = streakTextColor,
            style = displayTextStyle.copy(fontSize = 30.sp)
        )
        Text(
            text = label,
            color = streakTextColor,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
            style = bodyTextStyle
        )
    }
}

/**
 * Card with two equal-width counters split by a divider. Days completed this week are on the left
 * and the streak is on the right.
 */
@Composable
fun StreakRow(
    activityName: String,
    streakNum: String,
    daysCompletedThisWeek: Int,
    typography: Typography = MaterialTheme.typography,
) {
    // Singular activity name when only one was completed this week
    val activityLabel = remember(daysCompletedThisWeek) {
        // Recomputed only when daysCompletedThisWeek changes, not when activityName changes.
        // Example: "Meditations" with 1 becomes "Meditation", and with 0 or 3 it stays
        // "Meditations". removeSuffix drops one trailing lowercase s and leaves other names
        // unchanged.
        mutableStateOf(if (daysCompletedThisWeek == 1) activityName.removeSuffix("s") else activityName)
    }
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(start = 20.dp, end = 20.dp)
            .clip(RoundedCornerShape(15.dp))
            .background(streakCardColor.copy(alpha = 0.3f), RoundedCornerShape(20.dp))
            .border(1.5.dp, streakBorderColor.copy(alpha = 0.3f), RoundedCornerShape(20.dp))
    ) {
        // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, so the
        // divider between the counters stretches to that height rather than growing without limit.
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(vertical = 20.dp)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The label carries a line break, so the activity name sits above "this week". The
            // count is the raw number, so 3 shows "3".
            StreakCounter(
                modifier = Modifier.weight(1f),
                typography = typography,
                label = activityLabel.value + "\nthis week",
                dayCount = daysCompletedThisWeek.toString()
            )
            VerticalDivider(
                thickness = 2.dp,
                color = streakBorderColor.copy(alpha = 0.8f)
            )
            // Singular only when the text parses to exactly 1. "1" gives Day and "7" gives Days.
            // Text that is not a number also gives Days and is still shown as the count.
            StreakCounter(
                modifier = Modifier.weight(1f),
                typography = typography,
                label = if (streakNum.toIntOrNull() == 1) "Day\nStreak" else "Days\nStreak",
                dayCount = streakNum
            )
        }
    }
}
