/*
 * Two callable classes back the activity options sheet. ActivitySheetState looks up a per-activity
 * value in a view-model map keyed by ActivityActionsViewModel.resolveId. When the map has no
 * entry, it falls back to the activity's own favourite flag for kind 5 and to NotDownloaded for
 * any other kind. ActivitySheetAction logs a button click under the sheet's name and then forwards
 * the action to the view model. The secondary constructor used decides which optional fields are
 * set, and an action returns early when a field it needs is null.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import level.game.level_core.components.ActivitySheetController
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.navigateToPayment
import level.game.ui.ActivityActionsViewModel

/**
 * The activity options sheet's state readers (LevelNavGraph): kind 5 tells whether the activity is a
 * favourite, kind 6 its download progress, both from the ActivityActionsViewModel maps (the activity's
 * own flag / not downloaded until the view model has an entry).
 */
class ActivitySheetState<R>(
    private val viewModel: ActivityActionsViewModel,
    private val state: State<Map<Int, R>>,
    private val kind: Int
) : (ActivityResponse) -> R {
    /**
     * The fallbacks are cast to R unchecked, so the caller must pair kind 5 with R = Boolean; a
     * mismatched pairing fails only where the returned value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(activity: ActivityResponse): R {
        // The view model must write its map entries under this same resolveId key, or every lookup
        // falls through to the fallback.
        val entry = state.value[ActivityActionsViewModel.resolveId(activity)]
        // A stored entry wins over the activity's own fields; a null stored value counts as
        // absent.
        return entry ?: when (kind) {
            5 -> activity.isFavorite as R
            else -> DownloadProgress.NotDownloaded as R
        }
    }
}

/**
 * The activity options sheet's actions (LevelNavGraph): each logs its click on the sheet, then runs it
 * on the ActivityActionsViewModel. Kind 2 is the sheet's cancel (a () -> Unit); 7 favourite, 11 share,
 * 12 download (a free user is sent to the payment page, an exhausted limit shows its dialog),
 * 8 delete.
 */
class ActivitySheetAction private constructor(
    private val kind: Int,
    private val eventHelper: EventHelper,
    private val viewModel: ActivityActionsViewModel?,
    private val favourites: State<Map<Int, Boolean>>?,
    private val context: Context?,
    private val levelContext: LevelContext?,
    private val controller: ActivitySheetController?,
    private val navController: NavHostController?
) : () -> Unit, (ActivityResponse) -> Unit {

    /**
     * This constructor leaves every optional field null, so invoke(activity) returns at once and
     * only invoke() does anything.
     */
    constructor(eventHelper: EventHelper, kind: Int) :
        this(kind, eventHelper, null, null, null, null, null, null)

    /**
     * The favourites map lets the favourite click log the current state rather than the flag the
     * activity was loaded with.
     */
    constructor(kind: Int, viewModel: ActivityActionsViewModel, favourites: State<Map<Int, Boolean>>, eventHelper: EventHelper) :
        this(kind, eventHelper, viewModel, favourites, null, null, null, null)

    constructor(kind: Int, eventHelper: EventHelper, viewModel: ActivityActionsViewModel) :
        this(kind, eventHelper, viewModel, null, null, null, null, null)

    constructor(eventHelper: EventHelper, kind: Int, viewModel: ActivityActionsViewModel, context: Context) :
        this(kind, eventHelper, viewModel, null, context, null, null, null)

    /**
     * This is the only constructor that sets the level context, controller and nav controller that
     * the download action needs.
     */
    constructor(
        eventHelper: EventHelper, viewModel: ActivityActionsViewModel, context: Context, levelContext: LevelContext,
        controller: ActivitySheetController, navController: NavHostController, kind: Int
    ) : this(kind, eventHelper, viewModel, null, context, levelContext, controller, navController)

    override fun invoke() {
        // It only logs a Cancel click and touches no view model.
        eventHelper.buttonClickedEvent(buttonName = "Cancel", imFrom = SHEET)
    }

    override fun invoke(activity: ActivityResponse) {
        // Without a view model nothing is logged, unlike the download and delete paths, which log
        // before their own null checks.
        val viewModel = viewModel ?: return
        when (kind) {
            7 -> {
                // For example, if the map holds true for this id while activity.isFavorite is
                // false, the click logs "Remove from favourites". The click is logged before the
                // toggle, so the label names the action being taken.
                val isFavourite = favourites?.value?.get(ActivityActionsViewModel.resolveId(activity)) ?: activity.isFavorite
                eventHelper.buttonClickedEvent(
                    buttonName = if (isFavourite) "Remove from favourites" else "Add to favourites", imFrom = SHEET
                )
                viewModel.toggleFavourite(activity)
            }
            11 -> {
                eventHelper.buttonClickedEvent(buttonName = "Share", imFrom = SHEET)
                viewModel.share(activity)
            }
            12 -> {
                eventHelper.buttonClickedEvent(buttonName = "Download", imFrom = SHEET)
                // The Download click has already been logged even when this returns.
                val navController = navController ?: return
                // context ?: return is evaluated as an argument, so download is never called
                // without a context.
                viewModel.download(
                    activity, context ?: return,
                    onNotAPremiumUser = { navigateToPayment(SHEET, null, 13, navController) },
                    onLimitExhausted = {
                        levelContext?.showDownloadExhaustedDialog(
                            true, { navigateToPayment(SHEET, null, 13, navController) }, null, ""
                        )
                    }
                )
            }
            else -> {
                // The else branch covers kind 8 and every unknown kind, so any other kind logs
                // Delete and deletes.
                eventHelper.buttonClickedEvent(buttonName = "Delete", imFrom = SHEET)
                viewModel.delete(context ?: return, activity)
            }
        }
    }

    private companion object {
        /**
         * This constant is used both as the log source and as the payment page's source.
         */
        const val SHEET = "Activity Options Bottom Sheet"
    }
}
