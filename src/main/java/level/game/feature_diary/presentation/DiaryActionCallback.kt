/*
 * Turns one of two screen actions into a no-argument callback, chosen by which constructor built
 * it. The constructor taking a FocusManager sets mode 0, and invoking it clears focus. If the
 * DiaryState has content, it then sends an OnSaveDiary event built from the stored title, body,
 * flags and four tags and increments the LevelContext wrap-up count; otherwise it shows a toast.
 * The constructor taking breathwork screen state sets mode 1, and invoking it reads the current
 * breathwork, logs a start event through EventHelper, loads the activity into the AudioViewModel
 * and starts the playback service.
 */
package level.game.feature_diary.presentation

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import java.util.concurrent.TimeUnit
import level.game.feature_breathwork.presentation.BreathworkScreenState
import level.game.feature_diary.events.DiaryEvents
import level.game.feature_diary.events.DiaryState
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.utils.startPlaybackService

class DiaryActionCallback : () -> Unit {
    /**
     * Set only by the constructors, to 1 for the breathwork form and 0 for the diary form; invoke
     * treats any value other than 0 as the breathwork path.
     */
    val mode: Int
    val entryTitle: String
    val entryBody: String
    val tagOne: String
    val tagTwo: String
    val tagThree: String
    val tagFour: String
    val context: Context
    val isShared: Boolean
    val isFlagged: Boolean
    /**
     * These four fields are typed Any because each mode stores different objects in them; invoke
     * casts them back to the types its own constructor stored, so a value of another type fails
     * there with ClassCastException.
     */
    val focusOrState: Any
    val diaryStateOrHelper: Any
    val audioOrHandler: Any
    val levelOrText: Any

    /**
     * Breathwork form: values are stored by position, so a parameter's name does not say which
     * field it fills, e.g. share becomes entryBody and content becomes tagOne, and invoke later
     * sends them as challenge and audioName.
     */
    constructor(
        focusManager: MutableState<BreathworkScreenState>,
        state: EventHelper,
        title: String,
        share: String,
        content: String,
        checked: String,
        tag1: String,
        tag2: String,
        onEvent: AudioViewModel,
        context: Context,
        tag3: String,
        favorite: Boolean,
        isChecked: Boolean,
    ) {
        mode = 1
        focusOrState = focusManager
        diaryStateOrHelper = state
        entryTitle = title
        entryBody = share
        tagOne = content
        tagTwo = checked
        tagThree = tag1
        tagFour = tag2
        audioOrHandler = onEvent
        this.context = context
        levelOrText = tag3
        isShared = favorite
        isFlagged = isChecked
    }

    /**
     * Diary form: here too values are mapped by position, e.g. backButtonPressed becomes
     * entryTitle and isChecked becomes entryBody, which invoke sends as the diary title and
     * content.
     */
    constructor(
        navigationActions: FocusManager,
        callbackFunction: DiaryState,
        action: (DiaryEvents) -> Unit,
        backButtonPressed: String,
        isFavorite: Boolean,
        isChecked: String,
        selectedOption: Boolean,
        levelContext: String,
        levelContext1: String,
        levelContext2: String,
        levelContext3: String,
        text: LevelContext,
        levelContext4: Context,
    ) {
        mode = 0
        focusOrState = navigationActions
        diaryStateOrHelper = callbackFunction
        audioOrHandler = action
        entryTitle = backButtonPressed
        isShared = isFavorite
        entryBody = isChecked
        isFlagged = selectedOption
        tagOne = levelContext
        tagTwo = levelContext1
        tagThree = levelContext2
        tagFour = levelContext3
        levelOrText = text
        context = levelContext4
    }

    override fun invoke() {
        when (mode) {
            0 -> {
                (focusOrState as FocusManager).clearFocus(true)
                // Only state that reports content is saved, and the wrap-up count is incremented
                // only after the save event has been handed to the event handler.
                if ((diaryStateOrHelper as DiaryState).hasContent()) {
                    (audioOrHandler as (DiaryEvents) -> Unit).invoke(
                        DiaryEvents.OnSaveDiary(
                            diaryTitle = entryTitle,
                            isShared = isShared,
                            content = entryBody,
                            isFlagged = isFlagged,
                            tag1 = tagOne,
                            tag2 = tagTwo,
                            tag3 = tagThree,
                            tag4 = tagFour,
                            onDiarySaved = CommunityContentLambda(context, 1),
                        )
                    )
                    (levelOrText as LevelContext).incrementWrapUpCount(true)
                } else {
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, "Write something to add your journal", 0).show()
                }
            }
            else -> {
                // A null current breathwork makes this branch do nothing at all: no event, no load
                // and no service start.
                val selectedActivity = (focusOrState as State<BreathworkScreenState>).value.currentBreathwork
                selectedActivity?.let { activity ->
                    val finalActivity = if (activity.activityUrl.isNullOrEmpty()) {
                        // When activityUrl is null or empty, the HLS URL takes its place, or an
                        // empty string if that is null too; this copy is what gets loaded and
                        // logged as the link, while the other event fields read the unchanged
                        // activity.
                        activity.copy(activityUrl = activity.hlsUrl ?: "")
                    } else {
                        // The start event logged next reports duration in whole minutes,
                        // truncated, so 150 seconds is sent as "2", and it uses empty strings or 0
                        // for a missing coach, language, technique or category.
                        activity
                    }

                    (diaryStateOrHelper as EventHelper).activityEvent(
                        coach = activity.coachName ?: "",
                        activityType = (diaryStateOrHelper as EventHelper).getEventActivityNameFromType(activity.activityType ?: 4),
                        language = activity.language ?: 0,
                        languageName = (diaryStateOrHelper as EventHelper).getLanguageNameFromId(activity.language ?: 0),
                        technique = activity.contentTechnique?.toIntOrNull() ?: 0,
                        techniqueType = activity.techniqueName ?: "",
                        status = EventHelper.ActivityAction.Start,
                        mood = entryTitle,
                        challenge = entryBody,
                        activityId = activity.id.toString(),
                        activityName = activity.name.toString(),
                        activityLink = finalActivity.activityUrl.toString(),
                        category = activity.category ?: "",
                        durationLength = TimeUnit.SECONDS.toMinutes((activity.timeInSeconds ?: 0).toLong()).toString(),
                        channel = "",
                        feature = "",
                        entryPoint = "Normal",
                        audioName = tagOne,
                        isRecommended = tagTwo,
                        musicId = tagThree,
                        musicName = tagFour,
                    )

                    (audioOrHandler as AudioViewModel).loadActivity(
                        content = finalActivity,
                        context = context,
                        mood = entryTitle,
                        challenge = entryBody,
                        audioName = tagOne,
                        isRecommended = tagTwo,
                        deeplink = levelOrText as String,
                        channel = activity.seriesId.toString(),
                        isVideoPlaying = isShared,
                        musicId = tagThree,
                        musicName = tagFour,
                        source = isFlagged,
                    )
                    // The playback service is started last, after the start event is logged and
                    // the activity is handed to the AudioViewModel.
                    startPlaybackService(context)
                }
            }
        }
    }
}
