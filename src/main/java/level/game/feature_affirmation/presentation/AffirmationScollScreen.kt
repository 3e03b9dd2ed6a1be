/*
 * Builds a full-screen, vertically swiped reader of affirmations where the user speaks each one
 * aloud and sees the words they said highlighted in the text. AffirmationScrollScreen reads
 * everything from an AffirmationScreenState. Recording, favorite, language, dictation and reset
 * changes go back as AffirmationEvents through onEvent, and navigation and sharing go out through
 * plain callbacks. The pages, microphone button, dictation icon, language sheet and retry sheet
 * only render what they are given and report taps. A single remembered tooltip step drives a
 * walkthrough spread over several CustomTooltip calls, and AffirmationShareCard records its
 * drawing into a Picture that the share button hands out.
 */
package level.game.feature_affirmation.presentation

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Picture
import android.net.Uri
import android.provider.Settings
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.draw
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.launch
import level.game.R
import level.game.feature_affirmation.data.Affirmation
import level.game.level_core.components.ActionSpacer
import level.game.level_core.components.AudioRecordAnimation
import level.game.level_core.components.BorderedButton
import androidx.compose.ui.BiasAlignment
import level.game.level_core.components.ControlSpacer
import level.game.level_core.components.CustomTooltip
import level.game.level_core.components.IconSpacer
import level.game.level_core.components.LevelButton
import level.game.level_core.components.TitleSpacer
import level.game.level_core.components.VerticalSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.data.rememberPermissionHelper
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.DimColor
import level.game.level_core.ui.HighlightColor
import level.game.level_core.ui.ImageOverlayColor
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.LightTextColor
import level.game.level_core.ui.PrimaryButtonColor
import level.game.level_core.ui.RecordingColor
import level.game.level_core.ui.SheetBackgroundColor
import level.game.level_resources.theme.AffirmationTextStyle
import level.game.level_resources.theme.BodyStyle
import level.game.level_resources.theme.ButtonTextStyle
import level.game.level_resources.theme.HeadingStyle
import level.game.level_resources.theme.LabelStyle
import level.game.level_resources.theme.MeaningTextStyle
import unnamed.LocalLevelContext
import unnamed.currentLevelContext

/**
 * Bottom sheet that lists languages as pill chips wrapping across lines, with the chip whose id
 * equals selectedLanguageId filled with the primary color and white text. It only reports the
 * tapped language through onLanguageSelected and never closes itself, so the caller must hide it.
 * Tapping the chip that is already selected still calls the callback.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LanguageSelectionSheet(
    languages: ArrayList<AvailableLanguage>,
    onLanguageSelected: (AvailableLanguage) -> Unit,
    selectedLanguageId: Int
) {
    // Read only for screenHeight, which caps the scrollable list height below.
    val levelContext = LocalLevelContext.current
    Box(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                // Swallows clicks so they don't reach the dismissing backdrop
                .clickable(interactionSource = null, indication = null) {}
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .background(LevelTheme.colors.background, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .navigationBarsPadding()
                .padding(20.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Language",
                    color = LevelTheme.colors.textPrimary,
                    style = HeadingStyle.copy(fontSize = 18.sp)
                )
            }
            TitleSpacer()
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.5.dp,
                color = LevelTheme.colors.divider
            )
            VerticalSpacer()
            // Caps the list at 60% of the screen height and scrolls past that, so a long list
            // cannot push the sheet off screen; for example, a screenHeight of 800.dp allows at
            // most 480.dp of chips.
            Column(
                modifier = Modifier
                    .heightIn(max = levelContext.screenHeight * 0.6f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp)
                ) {
                    // Every language whose id equals selectedLanguageId is highlighted. Duplicate
                    // ids would highlight more than one chip, and when no id matches, no chip is
                    // highlighted.
                    languages.forEach { language ->
                        val isSelected = language.id == selectedLanguageId
                        // Modifier order matters here: background and clickable come before
                        // padding, so both the colored pill and the tap target include the 15 by 8
                        // dp padding around the name.
                        Text(
                            text = language.displayName,
                            color = if (isSelected) Color.White else LevelTheme.colors.textPrimary,
                            modifier = Modifier
                                .background(
                                    if (isSelected) PrimaryButtonColor else Color.Transparent,
                                    RoundedCornerShape(20.dp)
                                )
                                .clickable { onLanguageSelected(language) }
                                .padding(horizontal = 15.dp, vertical = 8.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Fixed-text sheet shown over a failed match whose one action, the Retry button, forwards straight
 * to onRetry; it has no dismiss handling of its own and relies on the caller's backdrop.
 */
@Composable
fun IncorrectAffirmationSheet(onRetry: () -> Unit) {
    // Background is applied before both paddings, so the sheet color also fills the area behind
    // the navigation bar inset.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(SheetBackgroundColor, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .padding(20.dp)
            .navigationBarsPadding()
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Hmm... That doesn't sound right.",
                color = LightTextColor,
                style = HeadingStyle.copy(fontSize = 22.sp)
            )
            VerticalSpacer()
            Text(
                text = "Give it another try",
                color = LightTextColor,
                style = BodyStyle
            )
            VerticalSpacer()
            BorderedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                shape = RoundedCornerShape(20.dp),
                onClick = { onRetry() },
                backgroundColor = PrimaryButtonColor,
                verticalPadding = 8.dp,
                text = "Retry",
                textStyle = ButtonTextStyle,
                border = BorderStroke(0.dp, Color.Transparent)
            )
        }
    }
}

/**
 * Draws one pager page: an optional background image, a half-transparent overlay, and the
 * affirmation and its meaning centered on top, picked by languageId through the Affirmation
 * getters, with recognizedSpeech highlighted in the text.
 */
@Composable
fun AffirmationPage(
    page: Int,
    currentPage: Int,
    affirmationObj: Affirmation,
    recognizedSpeech: String,
    affirmationMatchState: AffirmationMatchState,
    languageId: Int,
    nudgeScrolling: () -> Unit
) {
    val levelContext = LocalLevelContext.current
    Box(modifier = Modifier.fillMaxSize()) {
        // An empty image URL becomes null, so no load is started and the overlay and text draw
        // over an empty background instead.
        val affirmationImage = affirmationObj.affirmationImage.takeIf { it.isNotEmpty() }
        if (affirmationImage != null) {
            affirmationImage.loadImageForThisUrl(
                Modifier.background(ImageOverlayColor, RectangleShape),
                levelContext.screenWidth,
                levelContext.screenHeight
            )
        }
        // Overlay sits above the image and below the text, at half the alpha of ImageOverlayColor.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ImageOverlayColor.copy(alpha = 0.5f), RectangleShape)
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Every page gets the same screen-wide recognizedSpeech, so a neighbouring page
            // composed during a swipe highlights the same spoken words wherever they occur in its
            // own text.
            AffirmationTextWithRecording(
                affirmationObj.getMeaningText(languageId),
                affirmationObj.getAffirmationText(languageId),
                recognizedSpeech
            )
        }
    }
}

/**
 * Main screen. Lasting state lives in screenState and changes only through onEvent and the
 * callbacks, while remembered locals hold the language sheet flag, the tooltip step, the page
 * timer pair and a viewed counter. Starting and stopping recognition use one
 * ToggleSpeechRecognition event, so every caller checks screenState.isRecording or the permission
 * first to decide whether to send it.
 */
@Composable
fun AffirmationScrollScreen(
    showKeepItUpScreen: Boolean,
    appreciationViewed: (Any) -> Any,
    eventHelper: EventHelper,
    screenState: AffirmationScreenState,
    onEvent: (AffirmationEvents) -> Unit,
    onBack: () -> Unit,
    onNavigateToHome: () -> Unit,
    onAffirmationCompleted: () -> Unit,
    shareImage: (Picture) -> Unit,
    goToCategories: () -> Unit,
    journeyId: String,
    journeyName: String,
    isDictatingAffirmation: Boolean,
    stageId: String,
    subGoal: String,
    subGoalName: String,
    isNursery: Boolean
) {

    val lifeCycleOwner = LocalLifecycleOwner.current
    // The lifecycle observer below is created once per owner and would otherwise capture the
    // screenState of that first composition; reading through this updated reference lets it see
    // whether recording is running at the moment of the event.
    val currentScreenState by rememberUpdatedState(screenState)

    // Keyed on the owner, so a new owner gets a new observer and the old one is removed by
    // onDispose.
    DisposableEffect(lifeCycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Leaving the foreground while recording sends the same toggle the mic button
                // uses, which stops the recording; when not recording, nothing is sent.
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> {
                    if (currentScreenState.isRecording) {
                        onEvent(AffirmationEvents.ToggleSpeechRecognition(journeyId, journeyName, stageId, subGoal, subGoalName))
                    }
                }
                else -> Unit
            }
        }
        lifeCycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose keeps it from sending events after the screen has left
        // composition.
        onDispose { lifeCycleOwner.lifecycle.removeObserver(observer) }
    }

    // Controls the language sheet overlay; set by the language chip in the top bar and cleared by
    // a backdrop tap or a language choice.
    val showLanguageSheet = remember { mutableStateOf(false) }

    val selectedLanguageId = screenState.selectedLanguagePref
    val affirmationMatchState = screenState.affirmationMatchState
    val userAffirmations = screenState.userAffirmations

    // Recreated whenever the list size changes, so the pager's count lambda and every modulo below
    // read the current size through currentPageCount.
    val pageCount = remember(userAffirmations.size) {
        mutableIntStateOf(userAffirmations.size)
    }
    userAffirmations.size.toString()

    // Step of the first-use tooltip walkthrough; 0 shows no tooltip
    val tooltipStep = remember { mutableIntStateOf(0) }

    // Starts the walkthrough at step 1 only when showKeepItUpScreen becomes true; turning the flag
    // false later does not reset the step. Steps run 1 tap to speak, 2 swipe up, 3 like and share,
    // 4 categories, then 0 for none.
    LaunchedEffect(showKeepItUpScreen) {
        if (showKeepItUpScreen) {
            tooltipStep.intValue = 1
        }
    }

    val context = LocalContext.current
    val permissions = listOf(Manifest.permission.RECORD_AUDIO)
    // The three lambdas are passed by position to rememberPermissionHelper: the first sends the
    // recognition toggle, the second opens this app's details page in system settings using a
    // package URI built from the package name, and the third does nothing.
    val permissionHelper = rememberPermissionHelper(
        permissions,
        {
            onEvent(AffirmationEvents.ToggleSpeechRecognition(journeyId, journeyName, stageId, subGoal, subGoalName))
        },
        {
            context.startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.packageName, null)
                )
            )
        },
        {}
    )

    // Turns true only at a correct match during step 1, and nothing in this file sets it back to
    // false.
    val showSwipeHint = remember { mutableStateOf(false) }

    // initialPage is used only when the state is first created; later index changes arrive through
    // the effect below. The count lambda reads pageCount on each call, so the pager follows list
    // size changes.
    val pagerState = rememberPagerState(initialPage = screenState.currentAffirmationIndex) { pageCount.intValue }

    // Used by the mic button's follow-up scroll; the walkthrough uses its own tooltipScope, and
    // both are tied to this composable's lifetime.
    val scope = rememberCoroutineScope()

    // Because the effect is keyed on the index, repeating the same index does not scroll again.
    LaunchedEffect(screenState.currentAffirmationIndex) {
        // Snaps without animation; the new currentPage then reaches the snapshotFlow collector and
        // the page-keyed effect below.
        pagerState.scrollToPage(screenState.currentAffirmationIndex)
    }

    // The timer pair for time spent on a page; resetStartTime receives both and is called on every
    // page change and before every handled tap on this screen.
    val startTime = remember { mutableLongStateOf(System.currentTimeMillis()) }
    val isRewardGiven = remember { mutableStateOf(false) }

    // Runs for the whole life of the screen; snapshotFlow emits the starting page right away and
    // then each distinct page, so the timer is reset on entry and on every swipe or programmatic
    // scroll.
    LaunchedEffect(Unit) {
        snapshotFlow { pagerState.currentPage }.collect {
            resetStartTime(startTime, isRewardGiven)
        }
    }

    // Keyed on the match state, so it runs on each change of it, but only a CORRECT result while
    // step 1 is showing advances the walkthrough. Example: at step 1 the user speaks the text
    // correctly, the step becomes 2 and showSwipeHint turns true, which makes the swipe tooltip
    // visible when there is more than one page.
    LaunchedEffect(affirmationMatchState) {
        if (screenState.affirmationMatchState == AffirmationMatchState.CORRECT && tooltipStep.intValue == 1) {
            tooltipStep.intValue = 2
            showSwipeHint.value = true
        }
    }

    // A single Picture for the screen's lifetime; AffirmationShareCard re-records it on each draw,
    // and the share button passes this same object to shareImage.
    val picture = remember { Picture() }
    val tooltipScope = rememberCoroutineScope()
    // Counts page changes and is incremented once each time the page-keyed effect below runs,
    // including its first run.
    val viewedCount = remember { mutableIntStateOf(0) }

    // The whole screen body, top bar included, is drawn only when there is at least one
    // affirmation; this also keeps every modulo by the page count below from dividing by zero.
    if (currentPageCount(pageCount) > 0) {
        // Wraps the pager index into the list with modulo, for example page 7 with 5 affirmations
        // gives index 2; the first element is the fallback when getOrNull finds nothing at that
        // index.
        val currentAffirmation =
            userAffirmations.getOrNull(pagerState.currentPage % currentPageCount(pageCount)) ?: userAffirmations.first()

        // Restarts on each page change, so viewedCount counts pages shown, starting with the
        // initial page.
        LaunchedEffect(pagerState.currentPage) {
            viewedCount.intValue++
            resetStartTime(startTime, isRewardGiven)
        }

        // Logs the view through eventHelper.payment with the affirmation id and journey fields;
        // keying on both the page and the affirmation id logs again when either changes, such as a
        // different affirmation arriving on the same page.
        LaunchedEffect(pagerState.currentPage, currentAffirmation.id) {
            eventHelper.payment(
                "affirmation_viewed",
                mapOf(
                    "affirmation_id" to currentAffirmation.id,
                    "journey_id" to journeyId,
                    "journey_name" to journeyName,
                    "sub_goal" to subGoal,
                    "sub_goal_name" to subGoalName
                )
            )
        }

        Box(modifier = Modifier.fillMaxSize()) {
            // Drawn first, underneath the pager, so the pages paint over it; its role here is
            // recording the current affirmation into picture for sharing.
            AffirmationShareCard(selectedLanguageId, currentAffirmation, picture)

            // Swiping by hand is turned off when there is only one affirmation, but programmatic
            // scrolls from the tooltips and mic button still run.
            VerticalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                userScrollEnabled = currentPageCount(pageCount) > 1
            ) { page ->
                val pageAffirmation = userAffirmations[page % currentPageCount(pageCount)]
                // nudgeScrolling moves the walkthrough from step 2 to step 3, leaves any other
                // step as it is, and animates to the page after the one this lambda was built for.
                AffirmationPage(
                    page = page,
                    currentPage = pagerState.currentPage,
                    affirmationObj = pageAffirmation,
                    recognizedSpeech = screenState.recognizedSpeech,
                    affirmationMatchState = screenState.affirmationMatchState,
                    languageId = screenState.selectedLanguagePref,
                    nudgeScrolling = {
                        if (tooltipStep.intValue == 2) {
                            tooltipStep.intValue = 3
                        }
                        tooltipScope.launch {
                            pagerState.animateScrollToPage(page + 1)
                        }
                    }
                )
            }

            // Top bar: the language chip on the left and the close icon on the right, kept below
            // the status bar by its inset padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .padding(horizontal = 20.dp, vertical = 30.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // clickable comes after padding here, so only the inner name and arrow area
                // responds to taps, not the 15 by 10 dp padding ring inside the border.
                Row(
                    modifier = Modifier
                        .border(1.dp, Color.White.copy(alpha = 0.2f), RoundedCornerShape(30.dp))
                        .padding(horizontal = 15.dp, vertical = 10.dp)
                        .clickable {
                            resetStartTime(startTime, isRewardGiven)
                            showLanguageSheet.value = true
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Shows the fixed label English when no available language has the selected
                    // id, which includes an empty language list.
                    val languageName = screenState.availableLanguages
                        .firstOrNull { it.id == selectedLanguageId }?.displayName ?: "English"
                    Text(
                        text = languageName,
                        color = ImageOverlayColor,
                        style = LabelStyle
                    )
                    IconSpacer()
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowDown,
                        contentDescription = "expand icon",
                        tint = Color.White
                    )
                }
                // Resets the timer and then calls onBack; no recognition event is sent from here.
                Icon(
                    imageVector = Icons.Default.Clear,
                    contentDescription = "",
                    modifier = Modifier
                        .clickable {
                            resetStartTime(startTime, isRewardGiven)
                            onBack()
                        }
                        .size(40.dp),
                    tint = Color.White
                )
            }

            // Bottom controls, aligned to the bottom of the screen above the navigation bar inset.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The check is case-sensitive. For an affirmation whose category contains Bhagwat,
                // the walkthrough tooltip, the mic button and its spacers are all left out, so
                // only the action row below remains.
                if (!currentAffirmation.category.contains("Bhagwat")) {
                    // Because && binds tighter than ||, visibility means step 1, or step 2 with
                    // showSwipeHint set and more than one page. The text switches on the step
                    // alone, and the arrow icon shows only in that step 2 case.
                    CustomTooltip(
                        visible = tooltipStep.intValue == 1 ||
                                tooltipStep.intValue == 2 && showSwipeHint.value && currentPageCount(pageCount) > 1,
                        text = if (tooltipStep.intValue == 1) "Tap to speak out loud the affirmation"
                        else "Swipe up to go to the next affirmations",
                        content = {
                            if (showSwipeHint.value && tooltipStep.intValue == 2) {
                                Icon(
                                    imageVector = Icons.Default.KeyboardArrowUp,
                                    contentDescription = "",
                                    tint = Color.White
                                )
                            }
                        },
                        onDismiss = {
                            if (tooltipStep.intValue == 1) {
                                // Dismissing the tap-to-speak hint moves to step 2 without setting
                                // showSwipeHint.
                                tooltipStep.intValue = 2
                            } else {
                                // Dismissing the swipe hint does the same as the page nudge: it
                                // moves to step 3 and animates one page forward.
                                tooltipStep.intValue = 3
                                tooltipScope.launch {
                                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                }
                            }
                        },
                        verticalAlignment = Alignment.Bottom,
                        contentAlignment = Alignment.TopCenter as BiasAlignment
                    )
                    ControlSpacer()
                    // While recording, a tap always sends the toggle, which stops recognition.
                    // Starting also needs the audio permission; without it, the helper's
                    // permission request runs instead of the toggle.
                    MicrophoneButton(
                        isRecording = screenState.isRecording,
                        onToggleRecording = {
                            resetStartTime(startTime, isRewardGiven)
                            if (screenState.isRecording) {
                                onEvent(AffirmationEvents.ToggleSpeechRecognition(journeyId, journeyName, stageId, subGoal, subGoalName))
                            } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                                == PackageManager.PERMISSION_GRANTED
                            ) {
                                onEvent(AffirmationEvents.ToggleSpeechRecognition(journeyId, journeyName, stageId, subGoal, subGoalName))
                            } else {
                                permissionHelper.requestPermissions()
                            }
                        },
                        affirmationMatchState = screenState.affirmationMatchState,
                        scollToNextImage = {
                            // The route reports the completion with its journey values.
                            onAffirmationCompleted()
                        },
                        startRecordingAgain = {
                            scope.launch {
                                // Moves the pager one page forward after a correct match; no
                                // recognition event is sent here.
                                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                            }
                        }
                    )
                    ControlSpacer()
                }

                // Action row: the category label on the left takes the spare width, and the
                // dictation, like and share icons sit on the right.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 10.dp)
                    ) {
                        // Steps 3 and 4 show only while the current page wraps to list index 1,
                        // for example page 1 or page 6 with 5 affirmations. With a single
                        // affirmation the index is always 0, so neither tooltip appears. The cast
                        // on contentAlignment works because the standard Alignment constants are
                        // BiasAlignment instances.
                        CustomTooltip(
                            visible = tooltipStep.intValue == 4 &&
                                    pagerState.currentPage % currentPageCount(pageCount) == 1,
                            text = "Change the topics of affirmation from here",
                            content = {
                                Text(
                                    text = currentAffirmation.category,
                                    color = Color.White,
                                    style = LabelStyle,
                                    modifier = Modifier.clickable {
                                        // The category name doubles as the entry to the category
                                        // picker; the timer is reset before leaving.
                                        resetStartTime(startTime, isRewardGiven)
                                        goToCategories()
                                    }
                                )
                            },
                            onDismiss = {
                                tooltipStep.intValue = 0
                                tooltipScope.launch {
                                    // Dismissing the categories tooltip ends the walkthrough at
                                    // step 0 and animates one page forward.
                                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                }
                            },
                            verticalAlignment = Alignment.Bottom,
                            contentAlignment = Alignment.TopStart as BiasAlignment
                        )
                    }
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon composable works out the next dictation mode, and this handler
                        // resets the timer and reports it with ChangeDictatingState; the icon
                        // itself changes only after screenState does.
                        getDictatingStateIcon(
                            currentState = screenState.dictatingState,
                            isMuteButtonShowing = screenState.dictating,
                            isMuteButtonClicked = screenState.isRecording,
                            onStateChange = { newState ->
                                resetStartTime(startTime, isRewardGiven)
                                onEvent(AffirmationEvents.ChangeDictatingState(newState))
                            }
                        )
                        ActionSpacer()
                        // Step 3 of the walkthrough; dismissing it moves to step 4, the categories
                        // tooltip, without scrolling.
                        CustomTooltip(
                            visible = tooltipStep.intValue == 3 &&
                                    pagerState.currentPage % currentPageCount(pageCount) == 1,
                            text = "Like and share the affirmation",
                            content = {
                                Icon(
                                    imageVector = Icons.Default.FavoriteBorder,
                                    contentDescription = "",
                                    tint = Color.White,
                                    modifier = Modifier
                                        .size(25.dp)
                                        .clickable {
                                            resetStartTime(startTime, isRewardGiven)
                                            // Sends the whole current affirmation, the one at the
                                            // wrapped current page, to be favorited or
                                            // unfavorited.
                                            onEvent(AffirmationEvents.ToggleFavorite(currentAffirmation))
                                        }
                                )
                            },
                            onDismiss = {
                                tooltipStep.intValue = 4
                            },
                            verticalAlignment = Alignment.Bottom,
                            contentAlignment = Alignment.TopEnd as BiasAlignment
                        )
                        ActionSpacer()
                        Image(
                            painter = painterResource(id = R.drawable.ic_share),
                            contentDescription = "",
                            modifier = Modifier
                                .size(25.dp)
                                .clickable {
                                    resetStartTime(startTime, isRewardGiven)
                                    // Passes the Picture as recorded on the share card's most
                                    // recent draw pass.
                                    shareImage(picture)
                                }
                        )
                    }
                }
                VerticalSpacer()
            }

            // The incorrect-result sheet takes precedence: while the match state is INCORRECT, the
            // language sheet stays hidden even if showLanguageSheet is true, and it reappears once
            // the state is reset.
            if (affirmationMatchState == AffirmationMatchState.INCORRECT) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(DimColor.copy(alpha = 0.5f))
                        .clickable {
                            // A tap anywhere on the dimmed backdrop resets the match state, which
                            // removes this overlay without starting a new recording.
                            resetStartTime(startTime, isRewardGiven)
                            onEvent(AffirmationEvents.ResetAffirmationState)
                        },
                    contentAlignment = Alignment.BottomCenter
                ) {
                    AnimatedVisibility(visible = true) {
                        // Retry first resets the match state and then either starts recognition,
                        // when the permission is held, or requests the permission; both actions
                        // happen in the same tap, in that order.
                        IncorrectAffirmationSheet(onRetry = {
                            resetStartTime(startTime, isRewardGiven)
                            onEvent(AffirmationEvents.ResetAffirmationState)
                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                                == PackageManager.PERMISSION_GRANTED
                            ) {
                                onEvent(AffirmationEvents.ToggleSpeechRecognition(journeyId, journeyName, stageId, subGoal, subGoalName))
                            } else {
                                permissionHelper.requestPermissions()
                            }
                        })
                    }
                }
            } else if (showLanguageSheet.value) {
                // Tapping the dimmed area closes the sheet with no ripple; the sheet's own
                // clickable consumes taps inside it, so they do not reach this handler.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(DimColor.copy(alpha = 0.4f))
                        .clickable(interactionSource = null, indication = null) {
                            showLanguageSheet.value = false
                        },
                    contentAlignment = Alignment.BottomCenter
                ) {
                    AnimatedVisibility(visible = true) {
                        // The available languages are copied into an ArrayList because the sheet's
                        // parameter has that type. The chosen id is sent together with whether the
                        // current category contains Bhagwat.
                        LanguageSelectionSheet(
                            languages = ArrayList(screenState.availableLanguages),
                            onLanguageSelected = { language ->
                                showLanguageSheet.value = false
                                onEvent(AffirmationEvents.LanguagePrefChange(language.id, currentAffirmation.category.contains("Bhagwat")))
                            },
                            selectedLanguageId = screenState.selectedLanguagePref
                        )
                    }
                }
            }
        }
    }

}

/**
 * Reads the holder's current value, so each caller sees the count at the moment of the read during
 * composition or inside a lambda.
 */
fun currentPageCount(pageCount: MutableIntState): Int {
    return pageCount.intValue
}


// Renders the current affirmation and records the drawing into [picture] for sharing
@Composable
fun AffirmationShareCard(languageId: Int, affirmationObj: Affirmation, picture: Picture) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .drawWithCache {
                // Size is read in the cache block, which reruns when the layout size changes;
                // toInt truncates fractional pixels, for example 1079.6 becomes 1079.
                val width = this.size.width.toInt()
                val height = this.size.height.toInt()
                onDrawWithContent {
                    // Each draw pass starts a fresh recording at that size, draws the children
                    // into it, and closes it with endRecording before painting the Picture onto
                    // the screen canvas, so the screen and the shared image show the same frame.
                    val pictureCanvas = Canvas(picture.beginRecording(width, height))
                    // Redirects this draw scope onto the picture's canvas so drawContent records
                    // the children instead of drawing them directly on screen.
                    draw(this, this.layoutDirection, pictureCanvas, this.size) {
                        this@onDrawWithContent.drawContent()
                    }
                    picture.endRecording()
                    drawIntoCanvas { canvas -> canvas.nativeCanvas.drawPicture(picture) }
                }
            }
    ) {
        // allowHardware(false) asks Coil for a software bitmap rather than a hardware one, and
        // Size.ORIGINAL loads the image at full resolution instead of the view size.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(affirmationObj.affirmationImage)
                    .allowHardware(false)
                    .size(Size.ORIGINAL)
                    .build()
            ),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ImageOverlayColor.copy(alpha = 0.5f), RectangleShape)
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An empty spoken text means no word is highlighted in the shared image.
            AffirmationTextWithRecording(
                affirmationObj.getMeaningText(languageId),
                affirmationObj.getAffirmationText(languageId),
                ""
            )
        }
        // The logo is drawn only in the share card, 130 dp above the bottom, so it appears in the
        // recorded picture.
        Image(
            painter = painterResource(id = R.drawable.ic_logo),
            contentDescription = "",
            modifier = Modifier
                .width(150.dp)
                .align(Alignment.BottomCenter)
                .padding(bottom = 130.dp),
            contentScale = ContentScale.FillWidth
        )
    }
}

/**
 * Shows one icon for the current dictation mode and, on tap, reports the next mode in the fixed
 * cycle play on scroll, then mute, then autoplay, then back to play on scroll. It never changes
 * the mode itself; the caller's state must change for a different icon to appear.
 */
@Composable
fun getDictatingStateIcon(currentState: DictatingState, isMuteButtonShowing: Boolean,isMuteButtonClicked: Boolean,onStateChange: (DictatingState) -> Unit) {
    // The when has no else branch, so adding a DictatingState value fails compilation until it
    // gets a successor here and an icon below.
    val nextState = when (currentState) {
        DictatingState.PLAY_ON_SCROLL -> DictatingState.MUTE
        DictatingState.MUTE -> DictatingState.AUTOPLAY
        DictatingState.AUTOPLAY -> DictatingState.PLAY_ON_SCROLL
    }

    // Faint white circle behind the icon; each branch below puts its own clickable on the 25 dp
    // image, so the 5 dp padding around it does not respond to taps.
    Box(
        modifier = Modifier
            .background(
                Color.White.copy(alpha = 0.1f),
                CircleShape
            )
            .padding(5.dp)
    ) {
        when (currentState) {
            DictatingState.AUTOPLAY -> {
                Image(
                    painter = painterResource(id = R.drawable.ic_autoplay),
                    contentDescription = "Autoplay mode",
                    modifier = Modifier
                        .size(25.dp)
                        .clickable { onStateChange(nextState) }
                )
            }
            DictatingState.PLAY_ON_SCROLL -> {

                Image(
                    painter = painterResource(id = R.drawable.ic_play_on_scroll),
                    contentDescription = "Play on scroll - playing",
                    modifier = Modifier
                        .size(25.dp)
                        .clickable { onStateChange(nextState) }
                )

            }
            DictatingState.MUTE -> {
                Image(
                    painter = painterResource(id = R.drawable.ic_mute),
                    contentDescription = "Muted",
                    modifier = Modifier
                        .size(25.dp)
                        .clickable { onStateChange(nextState) }
                )
            }
        }
    }
}

/**
 * Shows the affirmation with every word the user has said drawn bold in HighlightColor, plus the
 * meaning line when it is not empty. Matching ignores case and compares word by word, allowing
 * partial matches for words longer than three characters.
 */
@Composable
fun AffirmationTextWithRecording(
    meaning :String,
    affirmationText: String,
    spokenText: String,
    modifier: Modifier = Modifier,
) {
    val annotatedAffirmationStyling = buildAnnotatedString {
        // Match ranges found in this lowercased copy are applied as offsets into the original
        // text, which relies on lowercasing keeping each character at the same position.
        val cleanedAffirmation = affirmationText.lowercase()
        // Splits on spaces and the listed punctuation and drops the empty pieces that neighbouring
        // separators leave; for example, i am, strong! gives i, am and strong.
        val cleanedRecognizedWords = spokenText
            .lowercase()
            .split(Regex("[ .,!?;:]"))
            .filter { it.isNotBlank() }

        // The original text is appended unchanged; highlighting is added afterwards as style
        // ranges over it.
        append(AnnotatedString(affirmationText))

        // Finds runs of word characters in the affirmation, so punctuation and spaces are never
        // highlighted and a word with an apostrophe is matched as separate pieces.
        val regex = "\\b\\w+\\b".toRegex()
        val matches = regex.findAll(cleanedAffirmation)

        // A set removes repeated spoken words; order does not matter for the any() test below.
        val cleanedRecognizedWordsSet = cleanedRecognizedWords.toSet()

        for (match in matches) {
            val word = match.value
            // A word matches when it equals a spoken word, when a spoken word longer than 3
            // characters is inside it, or when the word itself is longer than 3 and inside a
            // spoken word. Example: spoken strong marks stronger, while spoken am marks am but not
            // amazing, because am is too short for the substring rule.
            val isMatched =
                cleanedRecognizedWordsSet.any { recognized ->
                    recognized == word ||
                            (recognized.length > 3 && word.contains(recognized)) ||
                            (word.length > 3 && recognized.contains(word))
                }

            if (isMatched) {
                // match.range is inclusive, while addStyle takes an exclusive end, hence last + 1;
                // a word at 4..9 is styled over 4 until 10.
                addStyle(
                    style = SpanStyle(
                        color = HighlightColor,
                        fontWeight = FontWeight.Bold
                    ),
                    start = match.range.first,
                    end = match.range.last + 1
                )
            }
        }
    }

    // Now draw the UI
    Column(
        modifier = modifier
    ) {
        // Main affirmation
        Text(
            text = annotatedAffirmationStyling,
            color = Color.White,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp),
            fontSize = 24.sp,
            lineHeight = 32.sp,
            style = AffirmationTextStyle.copy(fontSize = 34.sp)
        )

        // Translation text
        if (meaning.isNotEmpty()) {
            // The spacer is added only with the meaning, so an empty meaning leaves no gap below
            // the affirmation.
            VerticalSpacer()
            Text(
                text = meaning,
                color = LightTextColor.copy(alpha = 0.8f),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp),
                fontSize = 18.sp,
                style = MeaningTextStyle
            )
        }
    }
}

/**
 * Round record button that toggles recording, replaced by a success animation while the match
 * state is CORRECT. When that animation reaches its end, it calls scollToNextImage and then
 * startRecordingAgain exactly once per CORRECT state.
 */
@Composable
fun MicrophoneButton(
    isRecording: Boolean,
    onToggleRecording: () -> Unit,
    affirmationMatchState: AffirmationMatchState,
    scollToNextImage: () -> Unit,
    startRecordingAgain:()-> Unit,
) {
    // Keyed on the match state, so the once-only guard starts over each time the state changes;
    // for example, CORRECT, then a reset, then CORRECT again fires the follow-ups again.
    var showExpanded by remember(affirmationMatchState) {
        mutableStateOf(false)
    }

    when(affirmationMatchState){

        AffirmationMatchState.CORRECT-> {
            // The composition loads asynchronously from the app's assets and is null until ready,
            // so progress stays at 0 until then.
            val sucessComposition by rememberLottieComposition(LottieCompositionSpec.Asset("journey_rating_success.json"))
            // With the default single iteration, progress runs from 0 to 1f once and then stays at
            // 1f.
            val progress by animateLottieCompositionAsState(
                composition = sucessComposition,
            )
            // Fire the follow-up actions once, when the success animation has finished
            if (progress == 1f && !showExpanded) {
                // The flag is set before the callbacks because this runs during composition;
                // without it, every recomposition while progress stays at 1f would scroll and
                // report completion again.
                showExpanded = true
                scollToNextImage()
                startRecordingAgain()
            }
            // scale(3f) draws the animation three times larger than its 60 dp layout box without
            // changing the space it takes.
            LottieAnimation(
                modifier = Modifier
                    .size(60.dp)
                    .scale(3f),
                composition = sucessComposition,
                progress = { progress },
                contentScale = ContentScale.FillHeight
            )
        }else->{
            // clickable comes before background and padding, so the full 60 dp box, including its
            // square corners, responds to taps.
            Box(
                modifier = Modifier
                    .size(60.dp)
                    .clickable { onToggleRecording() }
                    .background(
                        Color.White,
                        CircleShape
                    )
                    .padding(10.dp),
                contentAlignment = Alignment.Center
            ) {
                // While recording, the microphone icon is replaced by the recording animation in
                // RecordingColor; a tap still goes to onToggleRecording, which stops the
                // recording.
                if(isRecording){
                    AudioRecordAnimation(
                        Modifier
                            .size(30.dp)
                            .scale(1.3f, 2f),
                        1f,
                        RecordingColor
                    )
                }else{
                    Image(
                        painter = painterResource(R.drawable.ic_microphone),
                        contentDescription = "",
                        modifier = Modifier.size(20.dp)
                    )
                }
            }

        }
    }

}

