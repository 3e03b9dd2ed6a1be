/*
 * Runs one of three tab-selection click handlers, picked by an action code that depends on which
 * public constructor was used. Each handler writes the tapped index into the shared Compose int
 * state and logs a button-click event through EventHelper. Code 2 skips both steps when the index
 * is already selected.
 */
package level.game.feature_astro.presentation

import androidx.compose.runtime.MutableIntState
import level.game.level_core.data.EventHelper

/**
 * Selects [index] in [selectedIndex] and reports the click; [action] picks the screen.
 */
class AstroSelectionAction private constructor(
    val action: Int,
    val index: Int,
    val eventHelper: EventHelper,
    val selectedIndex: MutableIntState
) : () -> Any {

    /**
     * All three constructors take the same types, so only the argument order tells them apart.
     * This one stores code 2, the playlist toggle.
     */
    constructor(index: Int, eventHelper: EventHelper, selectedIndex: MutableIntState) :
        this(2, index, eventHelper, selectedIndex)

    /**
     * Stores code 1, the sign explainer.
     */
    constructor(selectedIndex: MutableIntState, index: Int, eventHelper: EventHelper) :
        this(1, index, eventHelper, selectedIndex)

    /**
     * Stores code 0, the horoscope period picker.
     */
    constructor(eventHelper: EventHelper, index: Int, selectedIndex: MutableIntState) :
        this(0, index, eventHelper, selectedIndex)

    override fun invoke(): Any {
        when (action) {
            0 -> {
                val i = index
                // Indices 0, 1 and 2 log Daily, Weekly and Monthly. Any other index, such as 3 or
                // -1, logs Yearly.
                val period = if (i != 0) if (i != 1) if (i != 2) "Yearly" else "Monthly" else "Weekly" else "Daily"
                eventHelper.buttonClickedEvent("Horoscope Day", "Astro Homepage", period)
                selectedIndex.intValue = i
            }
            1 -> {
                val i = index
                selectedIndex.intValue = i
                // Index 0 logs Moon Sign, 1 logs Sun Sign, and anything else logs Ascendant.
                // Unlike code 0, this code updates the state before the event is logged.
                val sign = if (i != 0) if (i != 1) "Ascendant" else "Sun Sign" else "Moon Sign"
                eventHelper.buttonClickedEvent("Understanding your signs", "Astro Profile", sign)
            }
            else -> {
                val current = selectedIndex.intValue
                val i = index
                // Tapping the tab that is already selected does nothing: no event is logged and
                // the state is not written. Index 0 logs a switch to Sleep Playlist, and any other
                // index logs Music Playlist.
                if (i != current) {
                    if (i == 0) {
                        eventHelper.buttonClickedEvent("Sleep Playlist", "Music Playlist")
                    } else {
                        eventHelper.buttonClickedEvent("Music Playlist", "Sleep Playlist")
                    }
                    selectedIndex.intValue = i
                }
            }
        }
        return Unit
    }
}
