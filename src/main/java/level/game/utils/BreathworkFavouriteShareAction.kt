/*
 * Builds a no-argument callback for the breathwork player whose behaviour is fixed when it is
 * created: each public constructor delegates to the private one with a different mode. On invoke
 * it reads the current BreathworkScreenState from the shared Compose state. It then logs a
 * button-click analytics event through EventHelper with the current breathwork's details. Finally
 * it sends the matching event to BreathworkViewModel.
 */
package level.game.utils

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import level.game.feature_breathwork.presentation.BreathworkEvents
import level.game.feature_breathwork.presentation.BreathworkScreenState
import level.game.feature_breathwork.presentation.BreathworkViewModel
import level.game.level_core.data.EventHelper

/**
 * Favourite toggle and share actions of the breathwork player.
 */
class BreathworkFavouriteShareAction private constructor(
    private val mode: Int,
    private val eventHelper: EventHelper,
    private val viewModel: BreathworkViewModel,
    private val context: Context,
    private val screenState: MutableState<*>,
) : () -> Unit {

    /** Favourite toggle. */
    constructor(
        context: Context,
        eventHelper: EventHelper,
        viewModel: BreathworkViewModel,
        screenState: MutableState<*>,
    ) : this(0, eventHelper, viewModel, context, screenState)

    /** Share. */
    constructor(
        eventHelper: EventHelper,
        viewModel: BreathworkViewModel,
        context: Context,
        screenState: MutableState<*>,
    ) : this(1, eventHelper, viewModel, context, screenState)

    /**
     * Requires screenState to hold a BreathworkScreenState, since each cast throws
     * ClassCastException otherwise. Because the constructor is private, mode is only ever 0 or 1,
     * so the when needs no else branch.
     */
    override fun invoke() {
        when (mode) {
            MODE_FAVOURITE -> {
                // The message and event name come from isFavorite as it stands before the toggle
                // is sent below, so a breathwork that is already a favourite shows the removal
                // text and logs Remove Favorite.
                if ((screenState.value as BreathworkScreenState).isFavorite) {
                    Toast.makeText(
                        context,
                        "Breathwork removed from favourites",
                        Toast.LENGTH_SHORT
                    ).show()

                    val currentBreathwork =
                        (screenState.value as BreathworkScreenState).currentBreathwork
                    // A null currentBreathwork still logs the event, because each ?.toString()
                    // then yields the text "null" for id, name, category and technique.
                    eventHelper.buttonClickedEvent(
                        buttonName = "Remove Favorite",
                        imFrom = "Breathwork Player",
                        extras = mapOf(
                            "id" to currentBreathwork?.id.toString(),
                            "name" to currentBreathwork?.name.toString(),
                            "category" to currentBreathwork?.category.toString(),
                            "technique" to currentBreathwork?.techniqueName.toString()
                        )
                    )
                } else {
                    Toast.makeText(
                        context,
                        "Breathwork added to favourites",
                        Toast.LENGTH_SHORT
                    ).show()

                    val currentBreathwork =
                        (screenState.value as BreathworkScreenState).currentBreathwork
                    eventHelper.buttonClickedEvent(
                        buttonName = "Add Favorite",
                        imFrom = "Breathwork Player",
                        extras = mapOf(
                            "id" to currentBreathwork?.id.toString(),
                            "name" to currentBreathwork?.name.toString(),
                            "category" to currentBreathwork?.category.toString(),
                            "technique" to currentBreathwork?.techniqueName.toString()
                        )
                    )
                }
                // Sent after the toast and event in either branch, so both describe the state that
                // existed when the user tapped.
                viewModel.onEvents(BreathworkEvents.OnFavouriteToggled)
            }

            MODE_SHARE -> {
                val currentBreathwork =
                    (screenState.value as BreathworkScreenState).currentBreathwork
                // Unlike the favourite events, the share event carries a purpose entry in place of
                // technique.
                eventHelper.buttonClickedEvent(
                    buttonName = "Share",
                    imFrom = "Breathwork Player",
                    extras = mapOf(
                        "id" to currentBreathwork?.id.toString(),
                        "name" to currentBreathwork?.name.toString(),
                        "category" to currentBreathwork?.category.toString(),
                        "purpose" to "Breathwork Player"
                    )
                )
                viewModel.onEvents(BreathworkEvents.ShareBreathework(context))
            }
        }
    }

    /**
     * The public constructors pass the literals 0 and 1, which must stay equal to these constants.
     * Their parameter order alone decides the mode: Context first gives favourite, EventHelper
     * first gives share.
     */
    private companion object {
        const val MODE_FAVOURITE = 0
        const val MODE_SHARE = 1
    }
}
