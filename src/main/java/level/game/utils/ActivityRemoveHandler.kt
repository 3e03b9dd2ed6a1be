/*
 * Handles the Remove choice from an activity's options bottom sheet by logging the button click
 * and then opening the default sheet with a MusicActivityAction built for the tapped activity. A
 * branch number fixed at construction changes only the mode code passed to that action: 0 for
 * branch 0 and 3 for every other value. The view model, context, level context and helper are
 * stored once and reused on each call.
 */
package level.game.utils

import android.content.Context
import level.game.feature_music.presentation.MusicViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

class ActivityRemoveHandler private constructor(private val branch: Int) : (ActivityResponse) -> Unit {

    constructor(
        helper: EventHelper,
        levelContext: LevelContext,
        musicViewModel: MusicViewModel,
        context: Context,
        branch: Int
    ) : this(branch) {
        this.levelContext = levelContext
        this.musicViewModel = musicViewModel
        this.context = context
        this.helper = helper
    }

    override fun invoke(p1: ActivityResponse) {
        when (branch) {
            0 -> {
                helper.buttonClickedEvent(
                    subSection = "Download",
                    imFrom = "Activity Options Bottom Sheet",
                    buttonName = "Remove"
                )
                levelContext.showDefaultSheet(
                    isVisible = true,
                    defaultSheetContent = MusicActivityAction(
                        musicViewModel,
                        context,
                        p1,
                        0
                    )
                )
            }

            else -> {
                // Reached for every branch other than 0, including negative values; apart from the
                // mode code 3, this path matches the first one exactly.
                helper.buttonClickedEvent(
                    subSection = "Download",
                    imFrom = "Activity Options Bottom Sheet",
                    buttonName = "Remove"
                )
                levelContext.showDefaultSheet(
                    isVisible = true,
                    defaultSheetContent = MusicActivityAction(
                        musicViewModel,
                        context,
                        p1,
                        3
                    )
                )
            }
        }
    }

    private lateinit var levelContext: LevelContext
    private lateinit var musicViewModel: MusicViewModel
    private lateinit var context: Context
    private lateinit var helper: EventHelper
}
