/*
 * Defines the closed set of events the body section can send: browsing and loading, downloads,
 * favourites, sharing, do-not-disturb, and the workout planner's setup, editing, rating and
 * feedback steps. Each event is either a data object with no payload or a data class that carries
 * its arguments. Some events carry an Android Context or callback lambdas, so whoever keeps an
 * event also keeps those references. Lambdas compare by identity, so two events built with
 * different callbacks are never equal even when their other fields match.
 */
package level.game.feature_body.presentation

import android.content.Context
import java.util.Calendar
import level.game.feature_body.data.Days
import level.game.feature_body.data.HeightType
import level.game.feature_body.data.WeightType
import level.game.feature_body.data.WorkoutPlannerSetupQuesPages
import level.game.level_core.data.DownloadAvailabilityOptions
import level.game.level_core.data.WorkoutPlayListDetails
import level.game.level_core.domain.ActivityResponse

/**
 * Being sealed, every subtype must sit in this package and module, so a `when` over a
 * BodySectionEvents value can be exhaustive and needs no else branch.
 */
sealed interface BodySectionEvents {
    data class OnSelectCategory(val category: String) : BodySectionEvents
    /**
     * The payload is typed Any? and defaults to null, so any value or none can be sent, and a
     * handler must check or cast it before use.
     */
    data class OnSelectState(val state: Any? = null) : BodySectionEvents
    data class SetJustCompletedOnboarding(val completed: Boolean) : BodySectionEvents
    data class OnBlogShared(val data: Any? = null) : BodySectionEvents
    data class OnWeightSelected(val weight: Int) : BodySectionEvents
    data class ToggleSingleActivityCard(val item: WorkoutPlayListDetails) : BodySectionEvents

    data class GetSingleWorkoutData(val workoutId: String) : BodySectionEvents

    data object LoadBodyStats : BodySectionEvents
    data object ResetState : BodySectionEvents
    /**
     * isFromDeeplink defaults to false, so ordinary callers pass only the series id.
     */
    data class LoadSeriesData(val seriesId: String, val isFromDeeplink: Boolean = false) :
        BodySectionEvents

    /**
     * Carries a Context and a callback that is handed a DownloadAvailabilityOptions value, so the
     * handler can report availability back to the caller; isDropDown defaults to true.
     */
    data class StartDownloadFromSeries(
        val context: Context,
        val downloadAvailabilityCallback: (DownloadAvailabilityOptions) -> Unit,
        val activityToDownload: ActivityResponse,
        val isDropDown: Boolean = true
    ) :
        BodySectionEvents

    /**
     * Unlike StartDownloadFromSeries, the activity here may be null and no availability callback
     * is passed.
     */
    data class StartDownloadImmediately(
        val context: Context, val activityToDownload: ActivityResponse?
    ) :
        BodySectionEvents

    /**
     * Names no activity, so the handler must get the workout to download from state it already
     * holds.
     */
    data class StartSingleWorkoutDownload(
        val context: Context, val downloadAvailabilityCallback: (DownloadAvailabilityOptions) -> Unit
    ) :
        BodySectionEvents

    data class LoadSingleWorkoutDataOffline(
        val activity: ActivityResponse
    ) : BodySectionEvents

    /**
     * Bundles the requested toggle state, a callback for the permission step, and a flag recording
     * whether the user made the call.
     */
    data class DndModeToggled(
        val toggledTo: Boolean,
        val onGivePermission: () -> Unit,
        val calledByUser: Boolean
    ) : BodySectionEvents

    data class DismissAutoDndDialog(val isDissmissedForever: Boolean) : BodySectionEvents
    /**
     * Needs a Context as well as the activity.
     */
    data class DeleteSingleWorkout(val context: Context, val activity: ActivityResponse) :
        BodySectionEvents

    data object LoadData : BodySectionEvents
    data object RefreshFavoriteStatus : BodySectionEvents
    /**
     * The handler reports back through the showToast callback, which takes the message text.
     */
    data class ToggleFavorite(
        val activityId: String,
        val activityName: String,
        val isSeries: Boolean,
        val showToast: (String) -> Unit
    ) : BodySectionEvents

    /**
     * Carries category and technique besides the id and name, and defaults isDropDown to true like
     * StartDownloadFromSeries.
     */
    data class OnSeriesItemLikeToggled(
        val activityId: String,
        val activityName: String,
        val category: String,
        val technique: String,
        val isDropDown: Boolean = true,
        val showToast: (String) -> Unit
    ) : BodySectionEvents

    data class OnUrlShared(
        val category: String,
        val id: String,
        val isSeries: Boolean,
        val name: String
    ) : BodySectionEvents

    data class OnFavoriteToggle(val activity: ActivityResponse) : BodySectionEvents

    data class WorkoutPlannerActivityLevelSelected(val activityIndex: Int) : BodySectionEvents
    data class WorkoutPlannerDietTypeSelected(val dietType: String) : BodySectionEvents
    data class WorkoutPlannerGenderSelected(val gender: String) : BodySectionEvents
    data class WorkoutPlannerBirthdaySelected(val date: Calendar) : BodySectionEvents
    /**
     * The weight arrives as two separate integer parts, and so does the target weight below.
     */
    data class WorkoutPlannerWeightChanged(val whole: Int, val decimal: Int) : BodySectionEvents
    data class WorkoutPlannerTargetWeightChanged(val whole: Int, val decimal: Int) :
        BodySectionEvents

    /**
     * Unlike the two change events above, this one carries the weight as a single Double.
     */
    data class WorkoutPlannerUpdateAndSaveWeight(val weight: Double) : BodySectionEvents
    data class WorkoutPlannerGoalSelected(val goalIndex: Int) : BodySectionEvents
    data class WorkoutPlannerGoalTimeWeekSelected(val weeks: Int) : BodySectionEvents
    /**
     * Feet, inches and centimetres each have their own event, so each unit can be set on its own.
     */
    data class WorkoutPlannerHeightFeetChanged(val feet: Int) : BodySectionEvents
    data class WorkoutPlannerHeightInchesChanged(val inches: Int) : BodySectionEvents
    data class WorkoutPlannerHeightCmChanged(val cm: Int) : BodySectionEvents
    data class WorkoutPlannerDayToggled(val day: Days) : BodySectionEvents
    data object WorkoutPlannerSaveDietPreferences : BodySectionEvents
    data class WorkoutPlannerHeightTypeChanged(val heightType: HeightType) : BodySectionEvents
    data class WorkoutPlannerWeightTypeChanged(val weightType: WeightType) : BodySectionEvents
    data object WorkoutPlannerBackPressed : BodySectionEvents
    data object WorkoutPlannerContinuePressed : BodySectionEvents
    data object WorkoutPlannerApplyEdits : BodySectionEvents
    data object WorkoutPlannerDiscardEdits : BodySectionEvents
    data object WorkoutPlannerLoadDietData : BodySectionEvents
    data object WorkoutPlannerSaveEditedValue : BodySectionEvents
    data class WorkoutPlannerSetEditMode(val isEditMode: Boolean) : BodySectionEvents
    data object WorkoutPlannerResetPlan : BodySectionEvents

    data object WorkoutPlannerStartFreeTrial : BodySectionEvents

    data object WorkoutPlannerSaveData : BodySectionEvents

    data object WorkoutPlannerLoadMainScreen : BodySectionEvents

    data class WorkoutPlannerLoadRatingData(val workoutId: String) : BodySectionEvents

    /**
     * Carries one rating for each of two pages, tied to the workout id.
     */
    data class WorkoutPlannerSubmitRating(
        val workoutId: String,
        val page1Rating: Int,
        val page2Rating: Int
    ) : BodySectionEvents

    data object WorkoutPlannerLoadCaloriesData : BodySectionEvents
    data object WorkoutPlannerSubmitCompletion : BodySectionEvents
    data object WorkoutPlannerDismissFeedback : BodySectionEvents
    /**
     * Names an option by its page and its index on that page.
     */
    data class WorkoutPlannerFeedbackOptionSelected(val page: Int, val index: Int) :
        BodySectionEvents

    /**
     * The date is a String, and no format for it is fixed here.
     */
    data class WorkoutPlannerSaveCompletionShownDate(val date: String) : BodySectionEvents
    data object WorkoutPlannerFeedbackNextPage : BodySectionEvents
    data class WorkoutPlannerMarkHealthyMeal(val isDone: Boolean) : BodySectionEvents
    data object WorkoutPlannerRefreshActivities : BodySectionEvents

    data object WorkoutPlannerLoadOnboardingData : BodySectionEvents

    data object WorkoutPlannerLoadCompletionData : BodySectionEvents
    data object WorkoutPlannerLoadGetData : BodySectionEvents
    data class WorkoutPlannerSetPremiumUser(val isPremiumUser: Boolean) : BodySectionEvents
    data class WorkoutPlannerCuisineSelected(val cuisineId: Int) : BodySectionEvents
    /**
     * Takes the setup page as a WorkoutPlannerSetupQuesPages value rather than a number.
     */
    data class WorkoutPlannerSetInitialPage(val page: WorkoutPlannerSetupQuesPages) : BodySectionEvents
}
