/*
 * Provides the composable body of a modal sheet's column in one of two layouts: a workout-planner
 * rating form (variant 0) or a league summary (variant 1). Each public constructor fixes the
 * variant and fills only the fields its layout reads, leaving the rest null. Both content lambdas
 * dereference those fields with !!, so a lambda may only run on an instance built for its own
 * variant. invoke picks the lambda by variant and forwards Compose's scope, composer and change
 * flags to it unchanged.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResultImpl
import kotlinx.coroutines.CoroutineScope
import level.game.feature_body.data.WorkoutPlannerRatingData
import level.game.feature_performance.events.PerformanceState
import level.game.feature_performance.presentation.HideLeagueSheetAction
import level.game.level_core.components.LeagueBottomSheetContent
import level.game.level_core.components.LevelButtonWithB
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.LeagueResponse
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelColors
import level.game.level_resources.theme.MontserratBold20
import level.game.level_resources.theme.PoppinsMedium16
import unnamed.RatingOptionsContent

/**
 * The opt-in covers the FlowRow used for the rating options. The primary constructor is private,
 * so variant can only be set by the two public constructors, always matching the fields they
 * filled.
 */
@OptIn(ExperimentalLayoutApi::class)
class ModalSheetContent private constructor(
    private val variant: Int,
    private val data: WorkoutPlannerRatingData?,
    private val extra: LevelColors?,
    private val step: Int,
    private val optional: Int?,
    private val onPrimary: (() -> Unit)?,
    private val onSecondary: (() -> Unit)?,
    private val helper: LottieAnimatable?,
    private val state: LottieCompositionResultImpl?,
    private val sheetContent: Function2<*, *, *>?,
    private val league: LeagueResponse?,
    private val scope: CoroutineScope?,
    private val sheetState: SheetState?,
    private val onDismiss: Function1<*, *>?,
    private val typography: Typography?,
    private val eventHelper: EventHelper?,
    private val performanceState: MutableState<PerformanceState>?,
    private val showSheet: MutableState<Boolean>?,
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * This is the rating-sheet constructor. It sets variant 0 and passes null for all eight league
     * fields. data alone may be null here.
     */
    constructor(
        data: WorkoutPlannerRatingData?,
        extra: LevelColors,
        step: Int,
        optional: Int?,
        onPrimary: () -> Unit,
        onSecondary: () -> Unit,
        helper: LottieAnimatable,
        state: LottieCompositionResultImpl,
        sheetContent: Function2<*, *, *>,
    ) : this(
        0, data, extra, step, optional, onPrimary, onSecondary, helper, state, sheetContent,
        null, null, null, null, null, null, null, null,
    )

    /**
     * This is the league-sheet constructor. It sets variant 1 and passes null for every rating
     * field, so ratingContent must never run on such an instance.
     */
    constructor(
        league: LeagueResponse?,
        step: Int,
        scope: CoroutineScope,
        sheetState: SheetState,
        onDismiss: Function1<*, *>,
        typography: Typography,
        eventHelper: EventHelper,
        performanceState: MutableState<PerformanceState>,
        showSheet: MutableState<Boolean>,
    ) : this(
        1, null, null, step, null, null, null, null, null, null,
        league, scope, sheetState, onDismiss, typography, eventHelper, performanceState, showSheet,
    )

    private val ratingContent: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // When data or its title is null, no title row is drawn and the rest of the form still
            // renders.
            data?.title?.let {
                Text(
                    text = it,
                    style = MontserratBold20,
                    color = extra!!.splitExpand,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(bottom = 10.dp),
                    textAlign = TextAlign.Center
                )
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(180.dp),
                contentAlignment = Alignment.Center
            ) {
                // The composition is the current value of the LottieCompositionResultImpl.
                // Progress is read from the LottieAnimatable each time the lambda is called, not
                // captured once.
                LottieAnimation(
                    composition = state!!.value,
                    progress = { helper!!.progress },
                    modifier = Modifier.size(180.dp)
                )
            }

            Spacer(modifier = Modifier.height(20.dp))

            // Options are laid out at most two per row, centred, with 10dp between rows. Nothing
            // is drawn here when data or its options are null. RatingOptionsContent gets the
            // options, the current selection optional, sheetContent, step and code 1, and is cast
            // to FlowRow's content type.
            data?.options?.let { options ->
                @Suppress("UNCHECKED_CAST")
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    maxItemsInEachRow = 2,
                    content = RatingOptionsContent(options, optional, sheetContent, step, 1)
                        as @Composable FlowRowScope.() -> Unit
                )
            }

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = "We use this to fine-tune your plan and keep it just right for you.",
                style = PoppinsMedium16,
                color = extra!!.secondary,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.padding(horizontal = 20.dp),
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Step 1 shows "Next" and calls onPrimary. Any other step shows "Submit" and calls
            // onSecondary; for example, step 2 gives Submit. The button stays disabled while
            // optional is null.
            LevelButtonWithB(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp),
                shape = RoundedCornerShape(24),
                onClick = { if (step == 1) onPrimary!!() else onSecondary!!() },
                backgroundColor = LevelBrand.glow3,
                text = if (step != 1) "Submit" else "Next",
                enabled = optional != null,
                textStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),
                borderStroke = BorderStroke(
                    0.dp,
                    Color.Gray
                ),
            )
        }
    }

    /**
     * This lambda reads the current PerformanceState on each recomposition. The league tier is
     * passed reduced by one, so tier 3 becomes 2 and a null league gives -1. A null league also
     * gives null stats and 0 remaining activities.
     */
    private val leagueContent: @Composable ColumnScope.() -> Unit = {
        val uiState = performanceState!!.value
        val onClose = remember(scope, sheetState, onDismiss) {
            // The close action is remembered with scope, sheetState and onDismiss as keys, so it
            // is rebuilt only when one of those changes. showSheet is captured but is not a key.
            // It carries code 0.
            HideLeagueSheetAction(scope!!, sheetState!!, onDismiss!!, showSheet!!, 0)
        }
        LeagueBottomSheetContent(
            uiState.userRank,
            uiState.isLeagueLoading,
            uiState.leagueTitle,
            (league?.leagueTier ?: 0) - 1,
            league?.stats,
            step,
            onClose,
            typography!!,
            league?.remainingActivities ?: 0,
            eventHelper!!,
        )
    }

    // The composable content lambdas compile to this Function3 shape, so invoke forwards to them.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // Any variant other than 0 selects the league layout. The chosen lambda is called through
        // ComposableLambda so the column scope, composer and change flags reach it unchanged.
        val content = if (variant == 0) ratingContent else leagueContent
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(columnScope, composer, changed)
    }
}
