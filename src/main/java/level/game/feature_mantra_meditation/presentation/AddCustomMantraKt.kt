/*
 * Builds the screen where a user hears an example recitation, records their own mantra, names it
 * and submits it. AddCustomMantraScreen owns one BackgroundAudioPlayer for the example audio and
 * sends every user action as a MantraEvents value through onEvents. It reads the results back from
 * MantraScreenState and passes them down to MantraFormContent and AudioRecordingSection. Saveable
 * flags drive the intro or premium overlay and the celebration overlay, which are drawn over the
 * form. The counter tBackTest steps a tooltip sequence: at 2 the example button shows a tooltip,
 * at 3 the record button does, and each dismissal adds one through nextToolTip.
 */
@file:JvmName("AddCustomMantraKt")

package level.game.feature_mantra_meditation.presentation

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import kotlinx.coroutines.delay
import level.game.feature_mantra_meditation.domain.AudioMeta
import level.game.level_core.components.CustomTooltip
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.LoadingScreen
import androidx.compose.ui.BiasAlignment
import level.game.level_core.components.LevelScaffold
import level.game.level_core.components.LevelSpacer
import level.game.level_core.components.LevelUserType
import level.game.level_core.components.WaveBar
import level.game.level_core.data.EventHelper
import level.game.level_core.data.rememberPermissionHelper
import level.game.level_core.extensions.AudioPlayerUI
import level.game.level_core.extensions.BackgroundAudioPlayer
import level.game.level_core.extensions.formatTime
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.R
import level.game.level_resources.theme.buttonStyle
import level.game.level_resources.theme.captionStyle
import level.game.level_resources.theme.labelStyle
import unnamed.LocalLevelContext

/**
 * Top-level screen; the caller keeps state and handles events, and this function only turns UI
 * actions into MantraEvents and local overlay flags.
 */
@Composable
fun AddCustomMantraScreen(imFrom: String, onBack: () -> Unit, eventHelper: EventHelper, onEvents: (MantraEvents) -> Unit, state: MantraScreenState,
    navigateToPayment: () -> Unit, isAddMalaIntroShown: Boolean, appreciationViewed: () -> Unit, mantraAdded: () -> Unit) {

    // Its userType decides whether the premium overlay is shown and what its continue action does.
    val levelContext = LocalLevelContext.current
    // Saveable, so the page-visit event below fires at most once, even when the overlay re-enters
    // composition or the activity is recreated.
    var addMantrasPageVisitedEvent by rememberSaveable { mutableStateOf(false) }
    val context = LocalContext.current
    // Remembered, so one player lives as long as the screen. The last two lambdas turn player
    // callbacks into ToggleExampleAudio events, which is how state.exampleAudioPlaying follows the
    // player.
    val player = remember { BackgroundAudioPlayer(
        context,
        { _, _, _ -> },
        { onEvents(MantraEvents.ToggleExampleAudio(false)) },
        { onEvents(MantraEvents.ToggleExampleAudio(it)) }
    ) }
    // Pauses the example before leaving so playback does not continue behind the previous screen;
    // the player itself is released in the DisposableEffect below.
    BackHandler {
        if (player.isPlaying()) {
            player.pauseAudio()
        }
        onBack()
    }
    // Rebuilt on each composition and passed to Appreciation1 as its heading: two spans with the
    // same font and size, the second on a new line in the accent colour.
    val title = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = LevelTheme.colors.textColor,
                fontSize = 32.sp,
                fontFamily = FontFamily(Font(R.font.prata_regular))
            )
        ) {
            append("Add your own")
        }

        // Second part in the brand colour
        withStyle(
            style = SpanStyle(
                color = LevelBrand.accent,
                fontSize = 32.sp,
                fontFamily = FontFamily(Font(R.font.prata_regular))
            )
        ) {
            append("\nMantras")
        }
    }
    // Saveable flag that shows the intro overlay; it is set from isAddMalaIntroShown and cleared
    // only by the overlay's continue action.
    var addCustomMantrasTour by rememberSaveable { mutableStateOf(false) }
    // Tooltip step shared with AudioRecordingSection. It is kept by remember, not
    // rememberSaveable, so it returns to 0 (no tooltip) after recreation. After step 3 is
    // dismissed it becomes 4, which matches no tooltip.
    var tBackTest by remember { mutableIntStateOf(0) }
    // Set only when SubmitCustomMantra reports an empty message; it shows the celebration overlay.
    var navigateToAppreciationScreen by rememberSaveable { mutableStateOf(false) }
    // Keyed on Unit, so the player is released once, when the screen leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            player.release()
        }
    }
    // Restarts whenever isRecording changes. When recording begins, the example is paused so it
    // does not keep playing during the recording.
    LaunchedEffect(state.isRecording) {
        if (state.isRecording) {
            if (player.isPlaying()) {
                player.pauseAudio()
            }
        }
    }
    // Runs once on entry and loads data only when none is present yet. That data holds the example
    // URL looked up in toggleExampleAudio.
    LaunchedEffect(Unit) {
        if(state.mantraData == null){
            onEvents(MantraEvents.LoadMantraData(1724))
        }
    }

    // Only ever sets the tour flag to true; a later false value from the caller does not close an
    // overlay that is already open.
    LaunchedEffect(isAddMalaIntroShown) {
        if (isAddMalaIntroShown) {
            addCustomMantrasTour = true
        }
    }
    // Children are drawn in declaration order: form, submit button, overlays, then the loading
    // screen, so each later one covers the earlier ones.
    Box(modifier = Modifier.fillMaxSize()) {
        LevelScaffold(
            backgroundColor = LevelTheme.colors.background,
            contentColor = LevelTheme.colors.textColor,
            topBarColor = LevelTheme.colors.background,
            onBack = {
                if (player.isPlaying()) {
                    player.pauseAudio()
                }
                onBack()
            },
            content = {
                MantraFormContent(
                    tBackTest = tBackTest,
                    customImage = state.customMantraUri,
                    isExamplePlaying = state.exampleAudioPlaying,
                    eventHelper = eventHelper,
                    toggleExampleAudio = {
                        if (player.isPlaying()) {
                            player.pauseAudio()
                        } else {
                            // The example recitation is the activity with id 1724 (loaded on entry).
                            val url = state.mantraData?.firstOrNull { it.data?.id == 1724 }?.data?.activityUrl
                            // When the data has not loaded or has no matching entry, the user gets
                            // a toast and nothing plays.
                            if (url != null) player.playAudio(url)
                            else Toast.makeText(context, "Example audio not available", Toast.LENGTH_SHORT).show()
                        }
                    },
                    toggleRecording = { onEvents(MantraEvents.ToggleRecording(context, it)) },
                    recordedMeta = state.audioMeta,
                    deleteAudio = { onEvents(MantraEvents.DeleteRecording) },
                    isRecording = state.isRecording,
                    imagePicked = { uri ->
                        onEvents(MantraEvents.ImagePicked(context, Uri.parse(uri)) { message ->
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                        })
                    },
                    nameChange = { onEvents(MantraEvents.NameChange("$it")) },
                    mantraName = state.mantraName,
                    mantraScript = state.mantraScript,
                    scriptChange = { onEvents(MantraEvents.ScriptChange("$it")) },
                    nextToolTip = { tBackTest += 1 }
                )
            },
            contentPadding = 0.dp
        )
        // The text colour needs only a recording, but the border and the submit action also need a
        // name. Example: a 5-second recording with an empty name gives white text, a disabled
        // border, and the toast on click.
        val buttonColor = if (state.audioMeta.durationInSeconds > 0) Color.White else LevelTheme.colors.disabledContent
        val border = if (state.audioMeta.durationInSeconds > 0 && state.mantraName.isNotEmpty()) LevelBrand.primary else LevelTheme.colors.disabledContainer
        val p10 = buttonStyle
        BorderedButton(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(horizontal = 20.dp, vertical = 20.dp),
            onClick = {
                if (state.audioMeta.durationInSeconds > 0 && state.mantraName.isNotEmpty()) {
                    // Save first; the view model answers "" once saved, then the celebration
                    // overlay shows (mantraAdded is only called from it; the flag is saveable, so
                    // the overlay survives recreation), else its message is shown.
                    onEvents(MantraEvents.SubmitCustomMantra { message ->
                        if (message.isEmpty()) navigateToAppreciationScreen = true
                        else Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    })
                } else {
                    // Reached when either the recording or the name is missing; no event is sent.
                    Toast.makeText(context, "Please record your mantra and give it a name", Toast.LENGTH_SHORT).show()
                }
            },
            border = BorderStroke(1.dp, border),
            text = "Submit",
            color = buttonColor,
            textStyle = p10
        )
        // Shown during the intro tour or always for a free user. For a free user the continue
        // action only calls navigateToPayment and leaves the visibility unchanged.
        AnimatedVisibility(visible = addCustomMantrasTour || levelContext.userType.value == LevelUserType.FREE, enter = slideInHorizontally { it }, exit = slideOutHorizontally { it }) {
            // Content-scoped effect: it runs each time the overlay enters composition, and the
            // saveable flag limits the event to once. When the tour flag is set, the intro event
            // wins over the premium one.
            LaunchedEffect(Unit) {
                if (!addMantrasPageVisitedEvent) {
                    addMantrasPageVisitedEvent = true
                    if (addCustomMantrasTour) {
                        eventHelper.pageVisitEvent("Digi Mala Add Intro", imFrom)
                    } else {
                        eventHelper.pageVisitEvent("Digi Mala Premium", imFrom)
                    }
                }
            }
            // The third argument is the close action: it releases the player before going back.
            // The trailing lambda is the continue action.
            Appreciation1(eventHelper, addCustomMantrasTour, {
                player.release()
                onBack()
            }, title) {
                // A non-free user ends the tour, reports it as viewed, and starts the tooltip
                // sequence at 2.
                if (levelContext.userType.value == LevelUserType.FREE) {
                    navigateToPayment()
                } else {
                    addCustomMantrasTour = false
                    appreciationViewed()
                    tBackTest = 2
                }
            }
        }
        // Declared after the tour overlay, so the celebration covers it if both are visible; its
        // callback is the only caller of mantraAdded.
        AnimatedVisibility(visible = navigateToAppreciationScreen, enter = slideInHorizontally { it }, exit = slideOutHorizontally { it }){
            AddMantraCoustmCelebrationUI { mantraAdded() }
        }
        // Drawn last, so while state.isLoading is true it covers the form, the button and both
        // overlays.
        if (state.isLoading) {
            LoadingScreen()
        }
    }

}

/**
 * Scrollable body of the form. It receives all state and callbacks from the parent and holds no
 * screen-level state of its own.
 */
@Composable
fun MantraFormContent(
    tBackTest: Int,
    customImage: String,
    isExamplePlaying: Boolean,
    eventHelper: EventHelper,
    toggleExampleAudio: () -> Unit,
    toggleRecording: (Boolean) -> Unit,
    recordedMeta: AudioMeta,
    deleteAudio: () -> Unit,
    isRecording: Boolean,
    imagePicked: (String) -> Unit,
    nameChange: (String) -> Unit,
    mantraName: String,
    mantraScript: String,
    scriptChange: (String) -> Unit,
    nextToolTip: () -> Unit
) {

    // Registered during composition, as the Activity Result API requires. A null uri means the
    // user closed the picker without choosing, and it is ignored. The uri is passed on as a string
    // and parsed back into a Uri by the parent.
    val imagePickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = { uri: Uri? ->
            if (uri != null) {
                imagePicked(uri.toString())
            }
        }
    )
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    // 200 dp once a recording exists, else 0 dp; animateDpAsState eases between the two values.
    val mantraHeight = if (recordedMeta.durationInSeconds > 0){ 200.dp }else{ 0.dp }
    val columnHeight by animateDpAsState(mantraHeight)
    var enableScript by remember { mutableStateOf(false) }
    var micLoadingState by remember { mutableStateOf(false) }
    // imePadding shrinks the list above the soft keyboard so focused items are not hidden by it.
    LazyColumn(modifier = Modifier
        .fillMaxSize()
        .imePadding(), horizontalAlignment = Alignment.CenterHorizontally){
        item {
            Text(customImage)
        }
        item {
            AudioRecordingSection(
                isExamplePlaying = isExamplePlaying,
                eventHelper = eventHelper,
                toggleExampleAudio = toggleExampleAudio,
                toggleRecording = toggleRecording,
                isRecording = isRecording,
                recordedMeta = recordedMeta,
                deleteAudio = deleteAudio,
                tBackTest = tBackTest,
                nextToolTip = nextToolTip
            )
        }
    }
}
/**
 * Pill-shaped icon-and-label button used for the example and record actions.
 */
@Composable
fun IconTextButton(
    modifier: Modifier,
    iconRes: Int,
    text: String,
    onClick: () -> Unit,
    borderColor: Color,
    backgroundColor: Color,
    contentColor: Color
) {
    // Padding comes before clickable, so the 10 dp side margins are outside the touch area.
    Box(
        modifier = modifier
            .padding(horizontal = 10.dp)
            .clickable(onClick = onClick)
    ) {
        // The border uses a 50 percent corner, which gives fully rounded ends, while the
        // background uses a fixed 25 dp radius.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(width = 1.5.dp, color = borderColor, shape = RoundedCornerShape(50))
                .background(backgroundColor, RoundedCornerShape(25.dp))
                .padding(horizontal = 20.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = "",
                modifier = Modifier.size(25.dp),
                tint = contentColor
            )
            // A single line that scrolls as a marquee when the label is wider than the button.
            Text(
                text = text,
                modifier = Modifier.basicMarquee(),
                color = contentColor,
                maxLines = 1,
                style = labelStyle.copy(fontSize = 14.sp)
            )
        }
    }
}

/**
 * Switches between the example and record buttons, the live recording bar, and playback of the
 * finished recording, and starts recording only with microphone permission.
 */
@Composable
fun AudioRecordingSection(
    isExamplePlaying: Boolean,
    eventHelper: EventHelper,
    toggleExampleAudio: () -> Unit,
    toggleRecording: (Boolean) -> Unit,
    isRecording: Boolean,
    recordedMeta: AudioMeta,
    deleteAudio: () -> Unit,
    tBackTest: Int,
    nextToolTip: () -> Unit
) {
    val levelContext = LocalLevelContext.current
    // Keyed on recordedMeta, so each new meta resets the flag to whether a recording exists (for
    // example, false after a delete gives a duration of 0). The local writes set it to true as
    // soon as recording starts, before any new meta arrives.
    var showTryOption by remember(recordedMeta) { mutableStateOf(recordedMeta.durationInSeconds  > 0 ) }
    val context = LocalContext.current
    val permissions = listOf(Manifest.permission.RECORD_AUDIO)
    // The grant callback does the same as the already-granted branch of the record button, so both
    // paths start recording and show the recording bar.
    val permissionHelper = rememberPermissionHelper(
        permissions = permissions,
        onPermissionGranted = {
            toggleRecording(true)
            showTryOption = true
        },
        onPermissionDenied = {
            Toast.makeText(context, "Microphone permission is required to record", Toast.LENGTH_SHORT).show()
        },
        onShouldShowRationale = {},
    )
    // Three views: with showTryOption false, the two buttons; with it true and recording, the live
    // bar; with it true and not recording, playback of the saved file.
    if(showTryOption){
        if (isRecording) {
            RecordingUI { toggleRecording(false) }
        }else {
            Box(modifier = Modifier.padding(horizontal = 20.dp)) {
                // The screen width is passed as the waveform bar width.
                val waveForm = LocalLevelContext.current.screenWidth()
                AudioPlayerUI(
                    barWidth = waveForm.value,
                    playPath = recordedMeta.filePath ?: "",
                    fallbackDuration = recordedMeta.durationInSeconds.toInt(),
                    onDelete = {
                        if (isExamplePlaying) {
                            toggleExampleAudio()
                        }
                        deleteAudio()
                        showTryOption = false
                    },
                    showDelete = true,
                    activeColor = LevelTheme.colors.surface,
                    inactiveColor = LevelTheme.colors.surface,
                    trackColor = LevelTheme.colors.textColor,
                )
            }
        }
    }else {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Visible only at tooltip step 2. Dismissing it stops the example, if playing, and
            // moves to step 3.
            CustomTooltip(
                visible = tBackTest == 2,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                text = "Click here to listen to the example",
                content = {
                    IconTextButton(
                        modifier = Modifier,
                        iconRes = R.drawable.play_icon,
                        text = "Try Now",
                        onClick = { toggleExampleAudio() },
                        borderColor = LevelTheme.colors.textColor,
                        backgroundColor = Color.Transparent,
                        contentColor = LevelTheme.colors.textColor,
                    )
                },
                onDismiss = {
                    if (isExamplePlaying) {
                        toggleExampleAudio()
                    }
                    nextToolTip()
                },
                width = 5f,
                contentAlignment = Alignment.TopStart as BiasAlignment
            )
            // Visible only at step 3. Dismissing it moves to step 4, where neither tooltip shows.
            CustomTooltip(
                visible = tBackTest == 3,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                text = "Record your mantra",
                content = {
                    IconTextButton(
                        modifier = Modifier,
                        iconRes = R.drawable.voice_ai_icon,
                        text = "Record Now",
                        onClick = {
                            if (isExamplePlaying) {
                                toggleExampleAudio()
                            }
                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                                toggleRecording(true)
                                showTryOption = true
                            } else {
                                permissionHelper.requestPermissions()
                            }
                        },
                        borderColor = LevelBrand.primary,
                        backgroundColor = LevelBrand.primary,
                        contentColor = Color.White,
                    )
                },
                onDismiss = { nextToolTip() },
                width = 5f,
                contentAlignment = Alignment.TopEnd as BiasAlignment
            )
        }
    }
}
/**
 * Live recording bar: an elapsed-time readout, three animated wave bars, and a confirm button that
 * calls onPositiveClicked, which the caller uses to stop recording.
 */
@Composable
fun RecordingUI(onPositiveClicked: () -> Unit) {
    var time by remember { mutableLongStateOf(0L) }

    // Counts the elapsed recording time once per second
    LaunchedEffect(Unit) {
        // The loop ends only when RecordingUI leaves composition, which cancels the coroutine at
        // its delay. Time is measured against the wall clock instead of counting ticks, so late
        // delays do not add up; after about 3 s, time is about 3000 ms.
        val startTime = System.currentTimeMillis()
        while (true) {
            val currentTime = System.currentTimeMillis()
            time = currentTime - startTime
            delay(1000)
        }
    }
    Box(modifier = Modifier.padding(horizontal = 20.dp)){
        // The clip gives 30 percent corners, and the rectangular background is cut to that shape.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .clip(RoundedCornerShape(30))
            .background(LevelTheme.colors.surface, RectangleShape)
            .padding(horizontal = 12.dp), contentAlignment = Alignment.BottomCenter){
           Row(
               modifier = Modifier.fillMaxSize(),
               horizontalArrangement = Arrangement.Start,
               verticalAlignment = Alignment.CenterVertically
           ) {
               LevelSpacer()
               Row(
                   modifier = Modifier
                       .fillMaxWidth()
                       .weight(1f),
                   horizontalArrangement = Arrangement.Center,
                   verticalAlignment = Alignment.Top
               ) {
                   // Three bars with equal weight share the middle space. Each is stretched 1.3
                   // times horizontally, and the second argument differs per bar (1.0, 1.2, 1.2).
                   WaveBar(
                       LevelTheme.colors.textColor,
                       1.0f,
                       Modifier
                           .weight(1f)
                           .scale(1.3f, 1f)
                   )
                   WaveBar(
                       LevelTheme.colors.textColor,
                       1.2f,
                       Modifier
                           .weight(1f)
                           .scale(1.3f, 1f)
                   )
                   WaveBar(
                       LevelTheme.colors.textColor,
                       1.2f,
                       Modifier
                           .weight(1f)
                           .scale(1.3f, 1f)
                   )
               }
               LevelSpacer()
               // time is in milliseconds since the bar appeared and is refreshed about once per
               // second.
               val formattedTime = formatTime(time)
               Text(
                   text = formattedTime,
                   color = LevelTheme.colors.textColor,
                   style = captionStyle.copy(fontSize = 12.sp),
               )
               LevelSpacer()
               // The confirm target fills the row's height and is clipped to a circle, so its
               // click ripple stays round.
               Box(modifier = Modifier
                   .fillMaxHeight()
                   .clip(CircleShape)
                   .clickable {
                       onPositiveClicked()
                   }, contentAlignment = Alignment.Center) {
                   Box(modifier = Modifier
                       .background(LevelBrand.primary, CircleShape)
                       .padding(8.dp)) {
                       Icon(
                           Icons.Default.Check,contentDescription = "Confirm",
                           modifier = Modifier.size(20.dp),
                           tint = LevelTheme.colors.textColor)
                   }
               }
           }
        }
    }
}
