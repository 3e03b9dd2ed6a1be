/*
 * Builds the diary entry editor in Compose. DiaryEditScreen wires the state and events, while
 * DiaryEditUI, DiaryAttachments and DiaryEditActions draw the question or title, the body, the
 * attachments and the button row. Every edit goes up as a DiaryEvents value through onEvent, and
 * DiaryState comes back down. The composables keep only focus, keyboard visibility and a recording
 * timer of their own. Saving goes through proceedToNextAction, which sends OnSaveDiary only when
 * hasContent finds something. The screen leaves once state.diarySaved turns true. System back and
 * the top bar back arrow both run ResetDiaryAction.
 */
@file:JvmName("DiaryEditScreenKt")

package level.game.feature_diary.presentation

import android.Manifest
import android.view.ViewTreeObserver
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.delay
import level.game.feature_diary.domain.DiaryEditData
import level.game.feature_diary.events.DiaryEvents
import level.game.feature_diary.events.DiaryState
import level.game.level_core.components.LevelInputField
import level.game.level_core.components.LevelScaffold
import level.game.level_core.components.RandomSpacer
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.data.RuntimePermissionHelper
import level.game.level_core.data.rememberPermissionHelper
import level.game.level_core.extensions.AudioPlayerUI
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.R
import level.game.level_resources.theme.buttonTextStyle
import level.game.level_resources.theme.captionTextStyle
import level.game.level_resources.theme.headingTextStyle
import unnamed.LocalLevelContext
import android.content.Context
import android.widget.Toast
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.IconButton
import androidx.compose.ui.focus.FocusManager
import level.game.level_core.components.LevelContext
import level.game.level_core.ui.LevelColors

/**
 * Returns true when the entry has anything worth saving: a non-blank body, a title that is not
 * blank after trimming, files, image names, audio entries, or a recording in progress. Each
 * nullable check is compared with true, so a null diaryDetailData counts as empty and only
 * isRecording can make the result true. For example, a title of "   " with an empty body and no
 * media gives false.
 */
fun hasContent(state: DiaryState): Boolean {
	return state.diaryDetailData?.diaryBody?.isNotBlank() == true || state.diaryDetailData?.diaryTitle?.trim()?.isNotBlank() == true || state.diaryDetailData?.hasFiles == true || state.isRecording || state.diaryDetailData?.hasFiles == true || state.diaryDetailData?.audioMeta?.isNotEmpty() == true || state.diaryDetailData?.imageNames?.isNotEmpty() == true
}

/**
 * Hosts the editor. It tracks the keyboard, sends UpdateJournalId once, runs a recording timer,
 * and hands the route's journey values down to the action row for the save call. It hides that row
 * while the keyboard is open.
 */
@Composable
fun DiaryEditScreen(
	onNavigate: (Screens) -> Unit,
	state: DiaryState,
	onEvent: (DiaryEvents) -> Unit,
	onBack: () -> Unit,
	eventHelper: EventHelper,
	imFrom: String,
	journeyId: String,
	journeyName: String,
	promptId: String,
	isNewJourney: Boolean,
	isLastJourney: Boolean,
	subGoal: String,
	subGoalName: String,
	isJourneyCompletedCall: Boolean,
) {
	val colors = LevelTheme.currentColors
	val currentView = LocalView.current
	// When true, the Record/Photo/Save row is left out, so the keyboard does not push it over the
	// text.
	val isKeyboardVisible = remember { mutableStateOf(false) }

	// Tracks whether the soft keyboard is shown
	DisposableEffect(
		currentView
	) {
		// Runs on every layout pass of the view tree and reads the IME inset visibility. If no
		// root insets are available yet, the check reads as false.
		val listener = ViewTreeObserver.OnGlobalLayoutListener {
			isKeyboardVisible.value = ViewCompat.getRootWindowInsets(currentView)
				?.isVisible(WindowInsetsCompat.Type.ime()) == true
		}
		currentView.viewTreeObserver.addOnGlobalLayoutListener(listener)
		// The listener is removed when the effect leaves or when currentView changes. Keying on
		// the view re-registers it on the new view.
		onDispose {
			currentView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
		}
	}

	val focusManager = LocalFocusManager.current

	val context = LocalContext.current

	val levelContext = LocalLevelContext.current

	val typography = MaterialTheme.typography

	// Keyed on diarySaved. The flag is cleared before navigating so that a later recomposition
	// with the same state does not navigate a second time. A new diary goes on to the share
	// screen; an existing one just returns through onBack.
	LaunchedEffect(
		state.diarySaved
	) {
		if (state.diarySaved) {
			state.diarySaved = false
			if (state.isNewDiary) onNavigate(Screens.DiaryShareScreen)
			else onBack()
		}
	}

	// Intercepts system back so it takes the same path as the top bar back arrow: ResetDiaryAction
	// with onEvent, onBack and 0.
	BackHandler {
		ResetDiaryAction(onEvent, onBack, 0).invoke()
	}

	// Keyed on Unit, so it runs once when the screen enters composition, not on every
	// recomposition.
	LaunchedEffect(
		Unit
	) {
		onEvent(DiaryEvents.UpdateJournalId)
	}

	// The PickVisualMedia contract returns the chosen Uri, or null when the user cancels. Either
	// result goes to DiaryImagePickedLambda together with the context.
	val imagePicker = rememberLauncherForActivityResult(
		ActivityResultContracts.PickVisualMedia()
	) { uri ->
		DiaryImagePickedLambda(onEvent, context).invoke(uri)
	}

	val permissions = listOf(Manifest.permission.RECORD_AUDIO)
	// The first lambda sends DiaryRecording(context, true). DiaryScreenCallback(1, permissions,
	// context) and an empty lambda fill the other two callback slots.
	val permissionHelper =
		rememberPermissionHelper(
			permissions,
			{ onEvent(DiaryEvents.DiaryRecording(context, true)) },
			DiaryScreenCallback(1, permissions, context),
			{},
		)

	// Despite its name, this holds the elapsed recording time in milliseconds, read and written
	// through elapsedTime.
	val startTime = remember {
		mutableLongStateOf(0L)
	}
	var elapsedTime by startTime

	// Restarts whenever isRecording flips. While recording, it updates elapsedTime about once a
	// second. When recording stops, the new run of the effect cancels the old loop and resets the
	// time to 0. For example, 65,400 ms gives seconds = 65, shown as "01:05".
	LaunchedEffect(
		state.isRecording
	) {
		if (state.isRecording) {
			// The start time is taken when the effect begins, so each new recording counts from
			// zero.
			val start = System.currentTimeMillis()
			while (state.isRecording) {
				elapsedTime = System.currentTimeMillis() - start
				delay(1000L)
			}
		} else {
			elapsedTime = 0L
		}
	}

	LevelScaffold(
		backgroundColor = colors.surface,
		title = {
			DiaryEditTopBar(
				state, colors
			)
		},
		contentColor = colors.onSurface,
		topBarColor = colors.surface,
		onBackClick = {
			ResetDiaryAction(onEvent, onBack, 0).invoke()
		},
		actions = {
			DiaryEditTopActions(
				state, focusManager, onEvent
			)
		},
		content = {
			val seconds = (elapsedTime / 1000).toInt()
			Column(
				Modifier.fillMaxSize(),
			) {
				// Weight 1f gives the editor all height left after the attachments and the action
				// row.
				Box(
					Modifier
						.weight(
							1f
						)
						.pointerInput(
							Unit
						) {
							// A leftward pan stops the recording
							detectTransformGestures(onGesture = diaryRecordingGestureHandler(onEvent, context))
						},
				) {
					DiaryEditUI(
						state.diaryDetailData,
						onEvent,
						typography,
						onNavigate,
					)
				}
				// Attachments sit between the editor and the buttons, so they stay visible while
				// the keyboard is open.
				DiaryAttachments(
					state.diaryDetailData, onEvent
				)
				// Checked on each recomposition driven by the layout listener above.
				if (!isKeyboardVisible.value) {
					DiaryEditActions(
						state,
						permissionHelper,
						seconds,
						"%02d:%02d".format(
							seconds / 60, seconds % 60
						),
						onEvent,
						typography,
						{
							// ImageOnly limits the system picker to images, so no videos come
							// back.
							imagePicker.launch(
								PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
							)
						},
						imFrom,
						isLastJourney,
						journeyId,
						journeyName,
						state.stageId,
						subGoal,
						subGoalName,
						isJourneyCompletedCall,
					)
				}
			}
		},
		topBarElevation = 0.dp,
	)
}

/**
 * Draws Record and Photo in a weighted left group and a fixed-width Save button on the right. The
 * journey parameters are only passed through to proceedToNextAction.
 */
@Composable
fun DiaryEditActions(
	state: DiaryState,
	audioPermissionHelper: RuntimePermissionHelper,
	elapsedSeconds: Int,
	elapsedText: String,
	onEvent: (DiaryEvents) -> Unit,
	typography: Typography,
	pickImage: () -> Unit,
	imFrom: String,
	isLastJourney: Boolean,
	journeyId: String,
	journeyName: String,
	stageId: String,
	subGoal: String,
	subGoalName: String,
	isJourneyCompletedCall: Boolean,
) {
	val colors = LevelTheme.currentColors
	val focusManager = LocalFocusManager.current
	val context = LocalContext.current
	val levelContext = LocalLevelContext.current

	Row(
		Modifier.fillMaxWidth(),
		horizontalArrangement = Arrangement.SpaceBetween,
		verticalAlignment = Alignment.Top,
	) {
		// weight(1f, true) fills the width that Save does not use, and the two pills are spread
		// evenly inside it.
		Row(
			modifier = Modifier
				.weight(
					1f, true
				)
				.padding(
					end = 5.dp
				),
			horizontalArrangement = Arrangement.SpaceEvenly,
		) {
			// Here clickable comes after padding, so only the area inside the 30 by 10 dp padding
			// reacts to taps.
			Row(
				Modifier
					.clip(
						RoundedCornerShape(
							20.dp
						)
					)
					.border(
						1.dp, LevelBrand.brandColor, RoundedCornerShape(
							20.dp
						)
					)
					.background(
						colors.surface
					)
					.padding(
						horizontal = 30.dp, vertical = 10.dp
					)
					.clickable {
						// Focus is cleared first, then the microphone permission is asked; a grant starts
						// the recording.
						DiaryScreenCallback(0, focusManager, { audioPermissionHelper.requestPermissions() }).invoke()
					},
				horizontalArrangement = Arrangement.spacedBy(
					4.dp + 1.dp
				),
				verticalAlignment = Alignment.CenterVertically,
			) {
				// The icon is 15 dp (10 + 5), matching the Photo icon.
				Icon(
					painter = painterResource(
						R.drawable.ic_mic_icon
					),
					contentDescription = "Mic Button",
					modifier = Modifier
						.size(
							10.dp + 5.dp
						),
					colors.onSurface,
				)
				Text(
					text = "Record",
					color = colors.onSurface,
					style = buttonTextStyle,
				)
			}
			// Here clickable comes before padding, so the whole pill, padding included, takes
			// taps. Focus is cleared before the picker opens, which closes the keyboard.
			Row(
				Modifier
					.clip(
						RoundedCornerShape(
							20.dp
						)
					)
					.border(
						1.dp, LevelBrand.brandColor, RoundedCornerShape(
							20.dp
						)
					)
					.background(
						colors.surface
					)
					.clickable {
						focusManager.clearFocus()
						pickImage()
					}
					.padding(
						horizontal = 30.dp, vertical = 10.dp
					),
				horizontalArrangement = Arrangement.spacedBy(
					4.dp + 1.dp
				),
				verticalAlignment = Alignment.CenterVertically,
			) {
				Icon(
					painter = painterResource(
						R.drawable.ic_add_media
					),
					contentDescription = "Add Image Button",
					modifier = Modifier
						.size(
							10.dp + 5.dp
						),
					colors.onSurface,
				)
				// With maxLines = 1, basicMarquee scrolls the label sideways when it does not fit
				// the pill.
				Text(
					modifier = Modifier
						.basicMarquee(),
					text = "Photo",
					color = colors.onSurface,
					maxLines = 1,
					style = buttonTextStyle,
				)
			}
		}
		// Save is filled with the brand colour and has no border. Like Record, it puts clickable
		// after padding.
		Row(
			Modifier
				.clip(
					RoundedCornerShape(
						20.dp
					)
				)
				.background(LevelBrand.brandColor)
				.padding(
					horizontal = 30.dp, vertical = 10.dp
				)
				.clickable {
					// The current state and all route values are handed over, so the save uses
					// what the user sees at tap time.
					proceedToNextAction(
						focusManager,
						state,
						onEvent,
						imFrom,
						isLastJourney,
						subGoal,
						isJourneyCompletedCall,
						journeyId,
						journeyName,
						stageId,
						subGoalName,
						levelContext,
						context,
					)
				},
			horizontalArrangement = Arrangement.Center,
			verticalAlignment = Alignment.CenterVertically,
		) {
			Text(
				text = "Save",
				color = Color.White,
				style = buttonTextStyle,
			)
		}
	}
}

/**
 * Shows either the prompt question or an editable title, then a category link and the body field.
 * The body field gets focus shortly after the editor first appears.
 */
@Composable
private fun DiaryEditUI(
	diaryDetailData: DiaryEditData?,
	onDiaryDetailDataChange: (DiaryEvents) -> Unit,
	typography: Typography,
	onCategoryChange: (Screens) -> Unit,
) {
	val colors = LevelTheme.currentColors

	// Shared with the body field, so focus lands in the body and not in the title.
	val focusRequester = remember { FocusRequester() }
	LaunchedEffect(
		Unit
	) {
		// Waits 500 ms before asking for focus. Requesting focus on a requester that is not yet
		// attached throws, and that exception is ignored here, leaving the body unfocused.
		delay(
			200L + 300L
		)
		try {
			focusRequester.requestFocus()
		} catch (e: Exception) {
		}
	}

	Column(
		Modifier
			.fillMaxWidth()
			.padding(
				top = 20.dp
			),
		verticalArrangement = Arrangement.spacedBy(
			20.dp
		),
		horizontalAlignment = Alignment.Start,
	) {
		// A question is shown as fixed text; an empty string gives the title field instead. A null
		// diaryDetailData does not equal "", so it shows an empty question text rather than the
		// title field.
		if (diaryDetailData?.diaryQuestion != "") {
			Text(
				text = diaryDetailData?.diaryQuestion ?: "",
				modifier = Modifier.padding(
					horizontal = 20.dp
				),
				color = colors.onSurface,
				lineHeight = (20 + 2).sp,
				style = headingTextStyle,
			)
		} else {
			// The title field has transparent containers, and its accent underline appears only
			// while focused. Each keystroke sends OnDiaryTitleChange.
			TextField(
				value = diaryDetailData?.diaryTitle ?: "",
				onValueChange = {
					onDiaryDetailDataChange(DiaryEvents.OnDiaryTitleChange(it))
				},
				modifier = Modifier.fillMaxWidth(),
				textStyle = headingTextStyle,
				placeholder = {
					Text(
						text = "Title",
						color = colors.onSurface,
					)
				},
				keyboardOptions = KeyboardOptions(
					autoCorrectEnabled = true,
					keyboardType = KeyboardType.Text,
					imeAction = ImeAction.Done,
				),
				colors = TextFieldDefaults.colors(
					focusedTextColor = colors.onSurface,
					unfocusedTextColor = colors.onSurface,
					focusedContainerColor = Color.Transparent,
					unfocusedContainerColor = Color.Transparent,
					cursorColor = colors.onSurface,
					focusedIndicatorColor = colors.accent,
					unfocusedIndicatorColor = Color.Transparent,
					disabledIndicatorColor = Color.Transparent,
					errorIndicatorColor = Color.Transparent,
				),
			)
		}

		// Tapping the underlined category navigates to DiaryTagScreen through onCategoryChange,
		// which the screen passes as onNavigate.
		Text(
			text = "Category - ${diaryDetailData?.diaryCategory ?: ""}",
			modifier = Modifier
				.padding(
					horizontal = 20.dp
				)
				.clickable {
					onCategoryChange(Screens.DiaryTagScreen)
				},
			color = colors.onSurface.copy(alpha = 0.6f),
			style = captionTextStyle,
			textDecoration = TextDecoration.Underline,
		)

		// The body field fills the column's remaining height with weight(1f, true) and shows up to
		// 20 lines. Each change sends OnDiaryAnswerChange.
		LevelInputField(
			colors.onSurface,
			colors.onSurface.copy(alpha = 0.4f),
			{},
			modifier = Modifier
				.fillMaxHeight()
				.padding(
					horizontal = 20.dp
				)
				.weight(
					1f, true
				),
			value = diaryDetailData?.diaryBody ?: "",
			onValueChange = {
				onDiaryDetailDataChange(DiaryEvents.OnDiaryAnswerChange(it))
			},
			maxLines = 20,
			typography = typography,
			placeholder = "Write what happened, how it felt, or why it stayed with you.",
			requester = focusRequester,
			singleLine = false,
		)
	}
}

/**
 * Stacks audio players and then a sideways row of image thumbnails in a box fixed at 20% of
 * maxBannerHeight. It scrolls vertically when the items overflow.
 */
@Composable
fun DiaryAttachments(
	diaryDetailData: DiaryEditData?, onEvent: (DiaryEvents) -> Unit
) {
	val colors = LevelTheme.currentColors
	val levelContext = LocalLevelContext.current
	// minBannerHeight is passed to each audio player as a raw dp value. maxBannerHeight sets the
	// attachment area's height.
	val minBannerHeight = levelContext.minBannerHeight
	val maxBannerHeight = levelContext.maxBannerHeight
	val context = LocalContext.current

	// Scrollable container for all attachments (audio + images)
	Column(
		Modifier
			.height(
				maxBannerHeight * 0.2f
			)
			.verticalScroll(
				rememberScrollState()
			),
		verticalArrangement = Arrangement.Bottom,
		horizontalAlignment = Alignment.Start,
	) {
		// Audio Files Section
		diaryDetailData?.audioMeta?.forEach { audioMeta ->
			AudioPlayerUI(
				minBannerHeight.value,
				audioMeta.audioName,
				audioMeta.audioDuration * 1000,
				{
					// Removal names the diary by id together with the audio file being removed.
					onEvent(
						DiaryEvents.RemoveAudio(
							diaryDetailData.journalId, audioMeta.audioName
						)
					)
				},
				true,
				activeColor = colors.surface,
			)
			RandomSpacer()
		}
		// Images scroll sideways inside the vertical scroll, with 10 dp between thumbnails.
		Row(
			modifier = Modifier.horizontalScroll(
				rememberScrollState()
			),
			horizontalArrangement = Arrangement.spacedBy(
				10.dp
			),
			verticalAlignment = Alignment.CenterVertically,
		) {
			// Each thumbnail is a 100 dp brand-coloured rounded box. The brand colour shows until
			// the image fills it.
			diaryDetailData?.imageNames?.forEach { imageName ->
				Box(
					Modifier
						.size(
							100.dp
						)
						.clip(
							RoundedCornerShape(
								10.dp
							)
						)
						.background(
							LevelBrand.brandColor
						),
				) {
					// The image name is loaded at the same 100 dp size as its box.
					imageName.loadImageForThisUrl(
						width = 100.dp, height = 100.dp
					)
					// A 20 dp close icon sits in the top-end corner of the thumbnail, drawn over
					// the image.
					Icon(
						Icons.Default.Close,
						contentDescription = "Remove Image",
						modifier = Modifier
							.size(
								10.dp + 10.dp
							)
							.align(
								Alignment.TopEnd
							)
							.clickable {
								// The context goes with the image path, so the handler can delete the file.
								onEvent(
									DiaryEvents.RemoveImage(
										context, imageName
									)
								)
							},
						tint = Color.White,
					)
				}
			}
		}
	}
}

/**
 * Title of the edit screen: the entry's diary type, or "Blank Page" when it has none (as
 * DiaryTypeLabel draws it).
 */
@Composable
fun DiaryEditTopBar(state: DiaryState, colors: LevelColors) {
    val diaryType = state.diaryDetailData?.diaryType
    // Limited to one line, so a long diary type is cut rather than growing the bar.
    Text(
        text = if (diaryType.isNullOrEmpty()) "Blank Page" else diaryType,
        color = colors.textPrimary,
        style = MaterialTheme.typography.titleLarge,
        maxLines = 1,
    )
}

/**
 * Top bar action of the edit screen: the check mark closes the keyboard by clearing focus.
 */
@Composable
fun DiaryEditTopActions(
    state: DiaryState,
    focusManager: FocusManager,
    onEvent: (DiaryEvents) -> Unit,
) {
    // clearFocus(true) forces focus off even if the focused field would keep it, which hides the
    // keyboard.
    IconButton(onClick = { focusManager.clearFocus(true) }) {
        Icon(Icons.Default.Check, contentDescription = "Done")
    }
}

/**
 * The Save button: focus is cleared, then an entry with content is saved with the route's journey
 * values and counts toward the wrap-up; an empty one only shows the toast.
 */
fun proceedToNextAction(
    focusManager: FocusManager,
    state: DiaryState,
    onEvent: (DiaryEvents) -> Unit,
    imFrom: String,
    isLastJourney: Boolean,
    subGoal: String,
    isJourneyCompletedCall: Boolean,
    journeyId: String,
    journeyName: String,
    stageId: String,
    subGoalName: String,
    levelContext: LevelContext,
    context: Context,
) {
    // Forced clear first, so the keyboard closes before the save or the toast.
    focusManager.clearFocus(true)
    // Uses the same content test as hasContent, so an entry with only a recording in progress
    // still saves.
    if (hasContent(state)) {
        // The journey id and subgoal are parsed with toIntOrNull, so empty or non-numeric text
        // becomes 0. For example, "12a" is sent as 0. The toastText lambda lets the save handler
        // show short messages with this context.
        onEvent(
            DiaryEvents.OnSaveDiary(
                toastText = { message -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show() },
                stageId = stageId,
                journeyId = journeyId.toIntOrNull() ?: 0,
                journeyName = journeyName,
                subGoal = subGoal.toIntOrNull() ?: 0,
                subGoalName = subGoalName,
                isJourneyCompletedCall = isJourneyCompletedCall,
                isLastJourney = isLastJourney,
            )
        )
        // Runs right after the event is sent, without waiting for state.diarySaved.
        levelContext.incrementWrapUpCount(true)
    } else {
        // Nothing is sent for an empty entry; only this toast appears.
        Toast.makeText(context, "Write something to add your journal", Toast.LENGTH_SHORT).show()
    }
}
