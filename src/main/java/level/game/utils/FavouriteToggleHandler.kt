/*
 * Turns a favourite toggle into a toast, an analytics button event and a view-model event, for
 * either the sleep screens or the meditation screens. The constructor captures the context, event
 * helper, view model and two Compose states, all loosely typed. invoke casts them according to
 * mode and passes them to one of two private routines that share the same shape. Each routine
 * reads the current state before it sends the view-model event, so the message describes the
 * change about to happen: a current favourite gets a "removed" message. The view model is always
 * told last.
 */
package level.game.utils

import android.content.Context
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import level.game.feature_mind.presentation.states.MeditationDetailsUiState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.feature_sleep.presentation.SleepEvents
import level.game.feature_sleep.presentation.SleepUiState
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

/**
 * Implementing Function2 lets an instance stand wherever a (ActivityResponse, Boolean) -> Unit
 * lambda is expected. p1 is the activity, and p2 true means the toggle came from the series-level
 * controls rather than from one activity.
 */
class FavouriteToggleHandler(
    val context          : Context,
    val eventHelper      : EventHelper,
    val viewModel        : ViewModel,
    val uiState          : MutableState<*>,
    val activityState    : MutableState<*>,
    val mode               : Int,
): Function2<ActivityResponse, Boolean, Unit> {

    // mode 0 serves the sleep screens, any other value the meditation screens
    override fun invoke(
        p1: ActivityResponse,
        p2: Boolean
    ) {
        // The view-model casts are checked, so a mode that does not match the view model throws
        // ClassCastException at once. The State casts check nothing about the generic argument, so
        // a wrong state type fails only where value is read as that type.
        when (mode) {
            0 -> onSleepFavouriteToggled(
                activity           = p1,
                isToggled          = p2,
                context            = context,
                eventHelper        = eventHelper,
                uiState            = uiState as State<SleepUiState>,
                activityState      = activityState as State<ActivityResponse?>,
                viewModel          = viewModel as SleepViewModel
            )

            else -> onMeditationFavoriteToggled(
                meditation    = p1,
                isToggled     = p2,
                context       = context,
                eventHelper   = eventHelper,
                uiState       = uiState as State<MeditationDetailsUiState>,
                meditationState = activityState as State<ActivityResponse?>,
                viewModel     = viewModel as MeditationViewModel
            )
        }
    }

    /**
     * Sleep variant: it chooses one of four toast and analytics pairs, then forwards the toggle to
     * SleepViewModel.
     */
    private fun onSleepFavouriteToggled(
        activity            : ActivityResponse,
        isToggled           : Boolean,
        context           : Context,
        eventHelper       : EventHelper,
        uiState           : State<SleepUiState>,
        activityState     : State<ActivityResponse?>,
        viewModel           : SleepViewModel
    ) {
        // Analytics extras come from activityState, not from the activity argument. toString on a
        // null receiver yields "null", so a null state gives every extra the value "null". An id
        // of 42 gives "id" to "42". The result is an array so it can be spread into mapOf.
        val controllerRowMap = listOf(
            "id" to activityState.value?.id.toString(),
            "name" to activityState.value?.name.toString(),
            "category" to activityState.value?.category.toString(),
            "technique" to activityState.value?.techniqueName.toString(),
        ).toTypedArray()

        // A series toggle is judged by the screen-wide isSleepFavorite flag. A single activity is
        // looked up in favouriteMap by its id.
        if (isToggled) {
            if (uiState.value.isSleepFavorite) {
                Toast.makeText(context, "Series removed from favourites", LENGTH_SHORT).show()
                eventHelper.buttonClickedEvent(
                    buttonName = "Remove Favorite",
                    imFrom = "Audio Controllers",
                    extras = mapOf(*controllerRowMap)
                )
            } else {
                Toast.makeText(context, "Series added to favourites", LENGTH_SHORT).show()
                eventHelper.buttonClickedEvent(
                    buttonName = "Add Favorite",
                    imFrom = "Audio Controllers",
                    extras = mapOf(*controllerRowMap)
                )
            }
        } else {
            // Ids missing from favouriteMap count as not favourite, so an unknown activity takes
            // the "added" branch.
            if (uiState.value.favouriteMap.getOrDefault(activity.id, false)) {
                Toast.makeText(context, "Activity removed from favourites", LENGTH_SHORT).show()
                eventHelper.buttonClickedEvent(
                    buttonName = "Remove Favorite",
                    imFrom = "Activity Options Bottom Sheet",
                    extras = mapOf(*controllerRowMap)
                )
            } else {
                Toast.makeText(context, "Activity added to favourites", LENGTH_SHORT).show()
                eventHelper.buttonClickedEvent(
                    buttonName = "Add Favorite",
                    imFrom = "Activity Options Bottom Sheet",
                    extras = mapOf(*controllerRowMap)
                )
            }
        }

        // Every branch reaches this call. The raw isToggled flag is passed on, so the view model
        // can tell a series toggle from a single-activity toggle.
        viewModel.onEvent(
            SleepEvents.OnFavouriteToggled(
                activity = activity,
                isToggled = isToggled
            )
        )
    }

    /**
     * Meditation variant of the sleep routine. It reads isMeditationFavorite and the favorites
     * map, and its messages use the spelling "favorites".
     */
    private fun onMeditationFavoriteToggled(
        meditation        : ActivityResponse,
        isToggled         : Boolean,
        context           : Context,
        eventHelper       : EventHelper,
        uiState           : State<MeditationDetailsUiState>,
        meditationState   : State<ActivityResponse?>,
        viewModel            : MeditationViewModel
    ) {
        // Built the same way as the sleep extras: from meditationState, with "null" strings when
        // that state is empty.
        val controllerRowMap = listOf(
            "id" to meditationState.value?.id.toString(),
            "name" to meditationState.value?.name.toString(),
            "category" to meditationState.value?.category.toString(),
            "technique" to meditationState.value?.techniqueName.toString(),
        ).toTypedArray()

        if (isToggled) {
            if(uiState.value.isMeditationFavorite){
                Toast.makeText(context, "Series removed from favorites", LENGTH_SHORT).show()
                eventHelper.buttonClickedEvent(
                    buttonName = "Remove Favorite",
                    imFrom = "Audio Controllers",
                    extras = mapOf(*controllerRowMap)
                )
            }else{
                Toast.makeText(context, "Series added to favorites", LENGTH_SHORT).show()
                eventHelper.buttonClickedEvent(
                    buttonName = "Add Favorite",
                    imFrom = "Audio Controllers",
                    extras = mapOf(*controllerRowMap)
                )
            }
        } else {
            uiState.value.favorites.toString()
            // A meditation id absent from favorites is treated as not favourite, so the "added"
            // message and event are used.
            if (uiState.value.favorites.getOrDefault(meditation.id, false)) {
                Toast.makeText(context, "Meditation removed from favorites", LENGTH_SHORT).show()
                eventHelper.buttonClickedEvent(
                    buttonName = "Remove Favorite",
                    imFrom = "Activity Options Bottom Sheet",
                    extras = mapOf(*controllerRowMap)
                )
            } else {
                Toast.makeText(context, "Meditation added to favorites", LENGTH_SHORT).show()
                eventHelper.buttonClickedEvent(
                    buttonName = "Add Favorite",
                    imFrom = "Activity Options Bottom Sheet",
                    extras = mapOf(*controllerRowMap)
                )
            }
        }

        // The view model gets the event only after the toast and analytics, in every branch.
        viewModel.onEvent(
            MeditationScreenEvents.OnFavouriteToggled(
                meditation = meditation,
                isToggled = isToggled
            )
        )
    }
}
