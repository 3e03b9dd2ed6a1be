/*
 * Implements a no-argument action that first logs a delete click and then opens a dialog chosen by
 * variant. Variants 0 and 1 open a WorkoutItemActions dialog straight away. Any other variant
 * opens a confirm dialog instead. A null workout name is logged as an empty button group.
 */
package level.game.feature_body.presentation.screens

import android.content.Context
import level.game.feature_downloads.presentation.DialogDismissAction
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

class DeleteWorkoutAction(
    private val helper: EventHelper,
    private val response: ActivityResponse,
    private val context: LevelContext,
    private val onDelete: (Context) -> Unit,
    private val androidContext: Context,
    private val variant: Int,
) : () -> Unit {

    /**
     * This constructor takes the same arguments in a different order and fixes variant to 2.
     * Actions built through it therefore always take the else branch, the confirm dialog.
     */
    constructor(
        androidContext: Context,
        onDelete: (Context) -> Unit,
        context: LevelContext,
        helper: EventHelper,
        response: ActivityResponse,
    ) : this(helper, response, context, onDelete, androidContext, 2)

    override fun invoke() {
        when (variant) {
            0 -> {
                helper.buttonClickedEvent(
                    buttonName = "Delete",
                    screenName = "Workout Details",
                    buttonGroup = response.name ?: "",
                )
                context.showDialog(true, WorkoutItemActions(onDelete, androidContext, response, 3))
            }

            1 -> {
                helper.buttonClickedEvent(
                    buttonName = "Delete",
                    screenName = "Workout Details",
                    buttonGroup = response.name ?: "",
                )
                // This branch differs from variant 0 only in the code handed to WorkoutItemActions
                // (4 instead of 3). Both branches log the same "Delete" click first.
                context.showDialog(true, WorkoutItemActions(onDelete, androidContext, response, 4))
            }

            else -> {
                // onDelete runs only from the trailing lambda, which ignores its argument. It logs
                // the confirm click and then passes the Android context on. The dialog's first
                // argument is a DialogDismissAction built with code 1.
                context.showConfirmDialog(DialogDismissAction(helper, context, 1), true) { _ ->
                    helper.buttonClickedEvent(
                        buttonName = "Yes - Workout Detail",
                        screenName = "Workout Details",
                        buttonGroup = response.name ?: "",
                    )
                    onDelete(androidContext)
                }
            }
        }
    }
}
