/*
 * Puts one of thirteen numbered click behaviours, plus a fallback, behind a single () -> Unit so a
 * screen can pass it as an onClick handler. The primary constructor stores a case number and four
 * untyped slots. invoke switches on the number and casts each slot to the type that case expects,
 * so the slot order chosen at construction must match the case. The behaviours log analytics
 * through EventHelper, open activity option sheets through LevelContext, forward events to feature
 * view models, or navigate. Some secondary constructors fix both the case number and the slot
 * order; the other two only move a MutableState into the first slot.
 */
package level.game.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.update
import level.game.feature_create_playlist.presentation.PlaylistPlayerViewModel
import level.game.feature_journey.presentation.JourneyState
import level.game.feature_journey.presentation.JourneyViewModel
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.feature_music.presentation.MusicScreenEvents
import level.game.feature_music.presentation.MusicScreenState
import level.game.feature_music.presentation.MusicViewModel
import level.game.feature_personal_coach.ui.PersonalCoachViewModel
import level.game.feature_personal_coach.ui.events.PersonalCoachUiState
import level.game.feature_sleep.presentation.SleepEvents
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.feature_today.presentation.viewmodels.TodayViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack
import level.game.ui.JourneyEndPostData
import level.game.ui.LevelContextAction2

/**
 * param1 to param4 have no fixed meaning. Each case reads them by position, and a value of the
 * wrong class makes invoke throw ClassCastException when that case runs.
 */
class ButtonClickAction(
    val caseNumber: Int,
    val param1: Any?,
    val param2: Any?,
    val param3: Any?,
    val param4: Any?
) : () -> Unit {

    /**
     * Stores state in param1, the slot from which most cases read their MutableState, and shifts
     * the remaining values into param2 to param4 in the order given. The caller's caseNumber is
     * kept.
     */
    constructor(param2: Any?, state: MutableState<*>, param3: Any?, param4: Any?, caseNumber: Int)
            : this(caseNumber, state, param2, param3, param4)

    /**
     * Gives the same slot layout as the constructor above, with state passed fourth instead. For
     * example, (a, b, c, s, 2) stores case 2 with param1 = s, param2 = a, param3 = b and param4 =
     * c.
     */
    constructor(param2: Any?, param3: Any?, param4: Any?, state: MutableState<*>, caseNumber: Int)
            : this(caseNumber, state, param2, param3, param4)

    /**
     * Fixes case 11 and fills the slots in the order case 11 reads them: meditation view model,
     * levelContext, audio view model, source.
     */
    constructor(mindViewModel: MeditationViewModel, audioViewModel: AudioViewModel, source: String?, levelContext: LevelContext)
            : this(11, mindViewModel, levelContext, audioViewModel, source)

    /**
     * Fixes case 5 with the response state first, then eventHelper, type and the playlist player
     * view model.
     */
    constructor(eventHelper: EventHelper, type: String?, mindActivityResponse: MutableState<ActivityResponse?>, playlistPlayerViewModel: PlaylistPlayerViewModel)
            : this(5, mindActivityResponse, eventHelper, type, playlistPlayerViewModel)

    /**
     * Fixes case 10 with eventHelper, levelContext, the meditation view model and context, in that
     * order.
     */
    constructor(eventHelper: EventHelper, mindViewModel: MeditationViewModel, levelContext: LevelContext, context: Context)
            : this(10, eventHelper, levelContext, mindViewModel, context)

    /**
     * Casts to generic types such as MutableState<ActivityResponse?> check only the erased class
     * at run time, which is why the warning is suppressed. A wrong type argument only fails later,
     * where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (caseNumber) {
            // Opens the sleep options sheet, but only when an activity is loaded. Save sends the
            // negation of isLiked, so each press flips the like. The speed, playlist and download
            // entries do nothing.
            0 -> {
                val mindActivityResponse = param1 as MutableState<ActivityResponse?>
                val levelContext = param2 as LevelContext
                val sleepViewModel = param3 as SleepViewModel
                val context = param4 as Context
                mindActivityResponse.value?.let {
                    levelContext.showSheet(
                        true, sheetContent = {
                            levelContext.sheetContainer(
                                this.getUpperContainer(it), getMiddleContainer(
                                    isFav = false,
                                    discoverBtnClick = {
                                        sleepViewModel.onEvent(SleepEvents.ToggleDataLayer(""))
                                    }, onSaveClick = {
                                        sleepViewModel.onEvent(SleepEvents.Like(it.id,!it.isLiked))
                                    }, playbackSpeedClick = {

                                    }, addToPlaylistClick = {

                                    }, onDownloadClick = {

                                    }, shareClick = {
                                        sleepViewModel.onEvent(SleepEvents.ShareSleep(context,it,true))
                                    }, activityResponse = it
                                ), getSaveListBottomSheet()
                            )
                        }
                    )
                }
            }

            // Opens the meditation options sheet, which differs from case 0 in three ways. Save
            // sends OnClickLikeButton with toggleAddedToList(), discover opens the download
            // screen, and share passes false where the sleep share passes true.
            1 -> {
                val mindActivityResponse = param1 as MutableState<ActivityResponse?>
                val levelContext = param2 as LevelContext
                val mindViewModel = param3 as MeditationViewModel
                val context = param4 as Context
                mindActivityResponse.value?.let {
                    levelContext.showSheet(
                        true, sheetContent = {
                            levelContext.sheetContainer(
                                this.getUpperContainer(it), getMiddleContainer(
                                    isFav = false,
                                    discoverBtnClick = {
                                        mindViewModel.onEvent(MeditationScreenEvents.NavigateToDownloadScreen())
                                    }, onSaveClick = {
                                        mindViewModel.onEvent(
                                            event = MeditationScreenEvents.OnClickLikeButton(
                                                it.id,
                                                it.toggleAddedToList()
                                            )
                                        )
                                    }, playbackSpeedClick = {
                                    }, addToPlaylistClick = {
                                    }, onDownloadClick = {
                                    }, shareClick = {
                                        mindViewModel.onEvent(MeditationScreenEvents.Share(context,it,false))
                                    }, activityResponse = it
                                ), getSaveListBottomSheet()
                            )
                        }
                    )
                }
            }

            // The share click is logged before the activity is checked, so the event is recorded
            // even when nothing is loaded and no share happens.
            2 -> {
                val mindActivityResponse = param1 as MutableState<ActivityResponse?>
                val eventHelper = param2 as EventHelper
                val sleepViewModel = param3 as SleepViewModel
                val context = param4 as Context
                eventHelper.buttonClickedEvent(
                    buttonName = "Share",
                    imFrom = "Sleep Player",
                    subSection = "Audio Controllers"
                )
                mindActivityResponse.value?.let {
                    sleepViewModel.onEvent(event = SleepEvents.ShareSleep(context, it, true))
                }
            }

            // The analytics subsection is the conversation id from the passed-in
            // personalCoachUiState. The history toggle below reads and writes the view model's own
            // uiStateFlow instead.
            3 -> {
                val personalCoachUiState = param1 as MutableState<PersonalCoachUiState>
                val eventHelper = param2 as EventHelper
                val personalCoachViewModel = param3 as PersonalCoachViewModel
                val navController = param4 as NavHostController

                eventHelper.buttonClickedEvent(
                    buttonName = "History",
                    imFrom = "Personal Coach",
                    subSection = personalCoachUiState.value.conversationId
                )
                // Hiding history only clears the flag. Showing it also sets hasSemanticSearch and
                // reloads the chat history.
                if (personalCoachViewModel.uiStateFlow.value.isHistoryVisible) {
                    personalCoachViewModel.uiStateFlow.update {
                        it.copy(
                            isHistoryVisible = false
                        )
                    }
                } else {
                    personalCoachViewModel.uiStateFlow.update {
                        it.copy(
                            isHistoryVisible = true, hasSemanticSearch = true
                        )
                    }
                    personalCoachViewModel.loadChatHistory()
                }
                // Navigation to the history screen runs in both branches, including right after
                // history was hidden.
                navController.safeNavigate(Screens.PersonalCoachHistoryScreen)
            }
            // Logs the share with the journey's sub-goal name as the subsection, then shares the
            // achievement using the title, subtitle and icon URL carried in JourneyEndPostData.
            4 -> {
                val journeyState = param1 as MutableState<JourneyState>
                val eventHelper = param2 as EventHelper
                val journeyViewModel = param3 as JourneyViewModel
                val journeyEndPostData = param4 as JourneyEndPostData
                eventHelper.buttonClickedEvent(
                    buttonName = "Share",
                    imFrom = "Journey Completion",
                    subSection = journeyState.value.journeyStatsSubGoalName
                )
                journeyViewModel.shareJourneyAchievement(
                    journeyTitle = journeyEndPostData.journeyTitle,
                    journeyDescription = journeyEndPostData.subtitle,
                    imageUrl = journeyEndPostData.iconUrl,
                )
            }

            5 -> {
                val mindActivityResponse = param1 as MutableState<ActivityResponse?>
                val eventHelper = param2 as EventHelper
                val type = param3 as String?
                val playlistPlayerViewModel = param4 as PlaylistPlayerViewModel
                // The subsection is "Sleep" only when type is exactly "5"; null or any other
                // string logs "Music". The share itself needs a loaded activity.
                eventHelper.buttonClickedEvent(
                    buttonName = "Share",
                    imFrom = "Playlist Player",
                    subSection = if (type == "5") "Sleep" else "Music"
                )
                mindActivityResponse.value?.let {
                    playlistPlayerViewModel.shareActivity(it)
                }
            }

            6 -> {
                val mindActivityResponse = param1 as MutableState<ActivityResponse?>
                val levelContext = param2 as LevelContext
                val playlistPlayerViewModel = param3 as PlaylistPlayerViewModel
                val context = param4 as Context
                // Unlike cases 0 and 1, this sheet is presented even when no activity is loaded,
                // so getUpperContainer and getMiddleContainer receive the current value, which may
                // be null. LevelContextAction2(levelContext, 4) is passed as presentSheet's last
                // argument.
                levelContext.presentSheet(
                    {
                        // The download entry opens the download sheet when the activity has a null
                        // or empty downloadLink, and sends DeleteActivity when it has one. Save
                        // sends the toggled added-to-list flag with the context.
                        levelContext.sheetContainer(
                            this.getUpperContainer(mindActivityResponse.value),
                            getMiddleContainer(isFav = false, discoverBtnClick = {
                                playlistPlayerViewModel.onEvent(MusicScreenEvents.ToggleDataLayer(""))
                            }, onSaveClick = {
                                playlistPlayerViewModel.saveActivity(it.toggleAddedToList(), context)
                            }, playbackSpeedClick = {
                            }, addToPlaylistClick = {

                            }, onDownloadClick = {
                                if (it.downloadLink.isNullOrEmpty())
                                    playlistPlayerViewModel.onEvent(
                                        MusicScreenEvents.OpenDownloadSheet(true, it)
                                    )
                                else playlistPlayerViewModel.onEvent(MusicScreenEvents.DeleteActivity(it,context))
                            }, shareClick = {
                                playlistPlayerViewModel.shareActivity(it)
                            }, activityResponse = mindActivityResponse.value
                        ), getSaveListBottomSheet()
                        )

                    },
                    true,
                    LevelContextAction2(levelContext, 4)
                )
            }

            // Logs the click, then saves the reflection's goal and sub-goal. Popping this screen
            // and opening the journey happen only when saveYearEndReflectionUserData invokes
            // onCood.
            7 -> {
                val eventHelper = param1 as EventHelper
                val todayViewModel = param2 as TodayViewModel
                val journeyYearEndReflectionScreenData =
                    param3 as Screens.YearEndReflectionScreen
                val navController = param4 as NavHostController
                eventHelper.buttonClickedEvent(
                    buttonName = "Start Now",
                    imFrom = "Reflection Intro"
                )
                todayViewModel.saveYearEndReflectionUserData(
                    goal = journeyYearEndReflectionScreenData.goal,
                    subGoal = journeyYearEndReflectionScreenData.subGoal,
                    onCood = {
                        navController.safePopBackStack()
                        navController.safeNavigate(
                            Screens.JourneyScreen(
                                goalId = journeyYearEndReflectionScreenData.goal.toString(),
                                subGoalId = journeyYearEndReflectionScreenData.subGoal.toString(),
                                fromScreen = journeyYearEndReflectionScreenData.imFrom
                            )
                        )
                    }
                )
            }
            // actionType decides what the StartPlaying callback does. "Play" and "Pause" both call
            // playPause. Any other value, including null, adds no extra call after StartPlaying.
            8 -> {
                val musicViewModel = param1 as MusicViewModel
                val audioViewModel = param2 as AudioViewModel
                val actionType = param3 as String?
                val source1 = param4 as String?

                // Starts the current track with an empty placeholder activity.
                musicViewModel.onEvent(
                    MusicScreenEvents.StartPlaying(
                        audioViewModel.getCurrentSelectedAudio().trackId,
                        ActivityResponse(), true,
                        onCallbackTrigger = {
                            if (actionType == "Play") {
                                audioViewModel.playPause()
                            } else if (actionType == "Pause") {
                                audioViewModel.playPause()
                            }
                        }
                    )
                )
            }
            // Logs a button click and a page visit, then hands the loaded activity and source to
            // onInfoClick. The cast on param3 checks only that it is a two-argument function, not
            // its parameter types.
            9 -> {
                val mindActivityResponse = param1 as MutableState<ActivityResponse?>
                val eventHelper = param2 as EventHelper
                val onInfoClick = param3 as (ActivityResponse, String?) -> Unit
                val source = param4 as String?
                eventHelper.buttonClickedEvent(
                    "Information Button", "Digi Mala Player", "Audio Controllers"
                )
                eventHelper.pageVisitEvent("Digi Mala Detail", "Digi Mala Player", "Audio Controllers")
                mindActivityResponse.value?.let {
                    onInfoClick(it, source)
                }
            }
            // Logs the click, then opens the same meditation sheet as case 1, but built from the
            // view model's selectedActivity rather than a passed-in state. Nothing opens when no
            // activity is selected.
            10 -> {
                val eventHelper = param1 as EventHelper
                val levelContext = param2 as LevelContext
                val mindViewModel = param3 as MeditationViewModel
                val context = param4 as Context
                eventHelper.buttonClickedEvent(
                    buttonName = "Download",
                    imFrom = "Meditation Player",
                    subSection = "Remove"
                )
                mindViewModel.selectedActivity.value?.let {
                    levelContext.showSheet(
                        true, sheetContent = {
                            levelContext.sheetContainer(
                                this.getUpperContainer(it),
                                getMiddleContainer(
                                    isFav = false,
                                    discoverBtnClick = {
                                        mindViewModel.onEvent(MeditationScreenEvents.NavigateToDownloadScreen())
                                    }, onSaveClick = {
                                        mindViewModel.onEvent(
                                            event = MeditationScreenEvents.OnClickLikeButton(
                                                it.id,
                                                it.toggleAddedToList()
                                            )
                                        )
                                    }, playbackSpeedClick = {

                                    }, addToPlaylistClick = {

                                    }, onDownloadClick = {

                                    }, shareClick = {
                                        mindViewModel.onEvent(
                                            MeditationScreenEvents.Share(
                                                context,
                                                it,
                                                false
                                            )
                                        )
                                    }, activityResponse = it
                                ), getSaveListBottomSheet()
                            )
                        }
                    )
                }
            }
            // Requests the series view for whatever the audio player is currently playing, using
            // both ids read from AudioViewModel.
            11 -> {
                val mindViewModel = param1 as MeditationViewModel
                val levelContext = param2 as LevelContext
                val audioViewModel = param3 as AudioViewModel
                val source = param4 as String?

                val seriesItemId = audioViewModel.getCurrentPlayingSeriesId()
                val mindSeriesId = audioViewModel.getCurrentPlayingActivityId()

                // isFromButton is true only when source is exactly "Course Details", and
                // isPaidUser is true for every user type other than FREE. No preloaded series data
                // is supplied.
                mindViewModel.onEvent(
                    MeditationScreenEvents.LoadSeriesMeditation(
                        seriesItemId = seriesItemId,
                        mindSeriesId = mindSeriesId,
                        isBackFlow = false,
                        isFromButton = source == "Course Details",
                        seriesMeditationsData = null,
                        isPaidUser = levelContext.userType.value != LevelUserType.FREE,
                    )
                )
            }
            // Sends a music-change analytics event for the current track, or nothing when no track
            // is set. Null text fields become empty strings, and a null duration counts as zero
            // seconds.
            12 -> {
                val musicScreenState = param1 as MutableState<MusicScreenState>
                val eventHelper = param2 as EventHelper
                val actionType = param3 as String
                val audioViewModel = param4 as AudioViewModel

                musicScreenState.value.currentPlayedMusic?.let {
                    // Duration is sent in whole minutes, truncated, so 150 seconds gives 2. Time
                    // spent scales that by progress as a percentage: progress 50.0 on a 300-second
                    // track gives 50.0 / 100 * 5 = 2.5, and progress itself is sent as "50.00%".
                    eventHelper.musicChangeEvent(
                        artist = it.coachName ?: "",
                        screenTitle = "Music",
                        actionType = actionType,
                        position = "",
                        collectionId = it.id.toString(),
                        name = it.name ?: "",
                        downloadLink = it.activityUrl ?: "",
                        categoryName = it.category ?: "",
                        activityDuration = (TimeUnit.SECONDS.toMinutes(it.timeInSeconds?.toLong() ?: 0L).toString()),
                        activityTimeSpent = (audioViewModel.getProgress() / 100 * TimeUnit.SECONDS.toMinutes(it.timeInSeconds?.toLong() ?: 0L)).toString(),
                        activityProgress = "%.2f%%".format(audioViewModel.getProgress())
                    )
                }
            }
            else -> {
                // Handles any case number not listed above, including negatives. It sets the
                // notification permission state to true if at least one permission is granted, but
                // never sets it back to false when none are.
                val notificationPermissionState =
                    param1 as MutableState<Boolean>
                val permissions = param2 as List<String>
                val eventHelper = param3 as EventHelper
                val context = param4 as Context

                permissions.forEach { permission ->
                    when (ContextCompat.checkSelfPermission(context, permission)) {
                        PackageManager.PERMISSION_GRANTED -> {
                            notificationPermissionState.value = true
                        }
                    }
                }
                // The notification channel is created whatever the permission check found.
                eventHelper.createClevertapNotificationChannel()
            }
        }

    }
}
