/*
 * Turns a button tap into EventHelper analytics calls followed by onComplete. caseIndex picks
 * which button and screen names are sent, and index shapes the labels.
 */
package level.game.feature_create_playlist.presentation

import kotlin.jvm.functions.Function0

import level.game.level_core.data.EventHelper

// Click handlers that log an analytics event and then run onComplete; caseIndex selects the event.
class PlaylistEventAction(
    val index: Int,
    val caseIndex: Int,
    val onComplete: Function0<Unit>,
    val eventHelper: EventHelper?,
) : Function0<Unit> {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // Index 5 gives "Sleep Playlist" and any other index gives "Music Playlist". The
                // page-visit call below works out the same label again.
                val mediaType = if (index == 5) "Sleep Playlist" else "Music Playlist"
                eventHelper!!.buttonClickedEvent("Create Playlist", mediaType)
                eventHelper.pageVisitEvent(
                    "Create Playlist Screen",
                    if (index == 5) "Sleep Playlist" else "Music Playlist"
                )
                onComplete()
            }
            1 -> {
                // Index 0, 1 or lower gives "Lets Go" and anything higher gives "Continue"; for
                // example, index 2 sends "Continue".
                val action = if (index <= 1) "Lets Go" else "Continue"
                // The safe call skips the event when eventHelper is null, but onComplete still
                // runs.
                eventHelper?.buttonClickedEvent(action, "Streak Intro")
                onComplete()
            }
            2 -> {
                // The index is sent one-based as text, so index 0 becomes "1".
                eventHelper!!.buttonClickedEvent("Skip", "Streak Recovery Auto Play", (index + 1).toString())
                onComplete()
            }
            3 -> {
                eventHelper!!.buttonClickedEvent("Skip", "Streak Recovery Auto Play", (index + 1).toString())
                onComplete()
            }
            else -> {
                // Any caseIndex other than 0 to 3 ends up here.
                eventHelper!!.buttonClickedEvent("Close", "Streak Recovered", (index + 1).toString())
                onComplete()
            }
        }
    }
}
