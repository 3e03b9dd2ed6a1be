/*
 * Fills lazy lists or runs one animation step, depending on kind. The four untyped slots hold
 * different objects for each kind and are only cast when invoke runs, so a builder works only if
 * its slot values match its kind. The list kinds register their rows by passing LazyListScope and
 * ComposableLambdaImpl-wrapped content to LazyListScope.e, LazyListScope.d and the scope's a. Kind
 * 1 instead forwards an animation job, animation, state and block to SuspendAnimationKt.h with the
 * frame time it receives. padding is forwarded unchanged as a Float in every kind.
 */
package unnamed

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import kotlin.jvm.internal.Ref
import level.game.feature_astro.domain.AstroAspectsResponse
import level.game.feature_body.data.WeightHistory
import level.game.feature_body.presentation.screens.`ComposableSingletons$WorkoutPlannerWeightScreenKt`
import level.game.feature_body.presentation.screens.LazyScreenItemContent
import level.game.feature_body.presentation.screens.MealStatusLazyItem
import level.game.feature_body.presentation.screens.WorkoutLazyItemContent
import level.game.feature_body.presentation.screens.`WorkoutPlannerWeightScreenKt$WorkoutPlannerWeightScreen$lambda$1$1$0$$inlined$itemsIndexed$default$2`
import level.game.feature_body.presentation.screens.`WorkoutPlannerWeightScreenKt$WorkoutPlannerWeightScreen$lambda$1$1$0$$inlined$itemsIndexed$default$3`
import level.game.feature_body.presentation.screens.`WorkoutPlannerWeightScreenKt$WorkoutPlannerWeightScreen$lambda$1$1$0$$inlined$sortedByDescending$1`
import level.game.feature_mantra_meditation.domain.MantraStats
import level.game.feature_mantra_meditation.presentation.`ComposableSingletons$MantraInsightsKt`
import level.game.feature_mantra_meditation.presentation.`MantraInsightsKt$MantraListUI_942rkJo$lambda$0$0$0$$inlined$items$default$3`
import level.game.feature_mantra_meditation.presentation.`MantraInsightsKt$MantraListUI_942rkJo$lambda$0$0$0$$inlined$items$default$4`
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.LevelColors

/**
 * first to fourth are untyped, so a wrong value is only caught by a ClassCastException when invoke
 * runs.
 */
class LazyContentBuilder(
    @JvmField val padding: Float,
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
) : Function1<Any?, Any?> {
    /**
     * This constructor builds a kind 1 instance, placing animJob, anim, state and block into first
     * to fourth in that order, with padding as the Float passed to SuspendAnimationKt.h.
     */
    constructor(
        animJob: Ref.ObjectRef<*>,
        padding: Float,
        anim: Animation<*, *>,
        state: AnimationState<*, *>,
        block: Function1<*, *>
    ) : this(
        padding,
        1,
        animJob,
        anim,
        state,
        block
    )

    /**
     * p1 is a LazyListScope for every kind except 1, where it is a Long frame time.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val response = first as AstroAspectsResponse?
            val helper = second as EventHelper?
            val onDateChange = third as Function2<*, *, *>?
            val weekDates = fourth as MutableState<*>?
            val lazyRow = p1 as LazyListScope
            val sentinel = sentinel
            // A null response or null data gives an empty list, so the count passed on is 0.
            val filteredAspects =
                response?.data?.sortedWith(`TodayScreenKt$AstroSection$lambda$10$0$0$$inlined$sortedBy$1`())
                    ?: emptyList()
            // BubbleItemContent receives the same sorted list whose size is passed as the count,
            // so the count and the contents stay in step.
            LazyListScope.e(
                lazyRow,
                filteredAspects.size,
                ComposableLambdaImpl(
                     BubbleItemContent(
                         filteredAspects, helper, onDateChange, padding, weekDates, 0,
                    ), -10362168, true
                )
            )
            kotlin.Unit
        }
        1 -> {
            val animJob = first as Ref.ObjectRef<*>
            val anim = second as Animation<*, *>
            val state = third as AnimationState<*, *>
            val block = fourth as Function1<*, *>
            val time = p1 as Long
            SuspendAnimationKt.h(
                (animJob.element!! as AnimationScope<*, *>),
                time,
                padding,
                anim,
                state,
                block
            )
            kotlin.Unit
        }
        2 -> {
            val data = first as List<*>?
            val yearDate = second as Function1<*, *>?
            val isSelected = third as Function1<*, *>?
            val weekDates = fourth as MutableState<*>?
            val lazyRow = p1 as LazyListScope
            // Null data gives a count of 0. BubbleItemContent gets discriminator 1 here, against 0
            // in kind 0, with yearDate and isSelected in the slots kind 0 uses for helper and
            // onDateChange.
            LazyListScope.e(
                lazyRow,
                data?.size ?: 0, ComposableLambdaImpl(
                     BubbleItemContent(
                         data, yearDate, isSelected, padding, weekDates, 1,
                    ), -907820385, true
                )
            )
            kotlin.Unit
        }
        3 -> {
            // This cast is non-null, so a null first throws, unlike the nullable casts for the
            // other three slots.
            val data = first as WeightHistory
            val accent = second as Typography?
            val userNote = third as String?
            val localize = fourth as LevelColors?
            val lazyList = p1 as LazyListScope
            // The five calls run in a fixed order: weight content, the note content, a shared
            // singleton, the sorted entries, then MealStatusLazyItem with localize; accent goes to
            // three of them.
            LazyListScope.d(
                lazyList,
                null,
                ComposableLambdaImpl(
                     WorkoutLazyItemContent(
                        2,
                         data,
                         accent
                    ), -1408001988, true
                ),
                3
            )
            LazyListScope.d(
                lazyList,
                null,
                ComposableLambdaImpl(
                     LazyScreenItemContent(
                         userNote,
                         padding,
                         accent,
                        1
                    ), 1875737573, true
                ),
                3
            )
            LazyListScope.d(
                lazyList,
                null,
                `ComposableSingletons$WorkoutPlannerWeightScreenKt`.a,
                3
            )
            // sortedWith returns a new list and leaves data.data unchanged; the one sorted list
            // feeds the count and both following arguments, so their indices agree.
            val sortedItems = data.data.sortedWith(
                `WorkoutPlannerWeightScreenKt$WorkoutPlannerWeightScreen$lambda$1$1$0$$inlined$sortedByDescending$1`()
            )
            lazyList.a(
                sortedItems.size,
                null,
                `WorkoutPlannerWeightScreenKt$WorkoutPlannerWeightScreen$lambda$1$1$0$$inlined$itemsIndexed$default$2`(
                    sortedItems
                ),
                ComposableLambdaImpl(
                     `WorkoutPlannerWeightScreenKt$WorkoutPlannerWeightScreen$lambda$1$1$0$$inlined$itemsIndexed$default$3`(
                         sortedItems,
                         sortedItems,
                         accent
                    ), 2039820996, true
                )
            )
            LazyListScope.d(
                lazyList,
                null,
                ComposableLambdaImpl(
                     MealStatusLazyItem(
                        1,
                         localize
                    ), -1867985885, true
                ),
                3
            )
            kotlin.Unit
        }
        else -> {
            // When insights is null the leading block is not added; sessions uses a non-null cast,
            // so a null second throws.
            val insights = first as MantraStats?
            val sessions = second as List<*>
            val formatSeconds = third as Function1<*, *>?
            val formatDate = fourth as Function1<*, *>?
            val lazyList = p1 as LazyListScope
            if (insights != null) {
                LazyListScope.d(
                    lazyList,
                    null,
                    ComposableLambdaImpl(
                         ComposeSlotRenderer(
                             insights,
                            6
                        ), 1172952968, true
                    ),
                    3
                )
            }
            // Each session's content gets formatSeconds, padding and formatDate, and the count
            // comes from the same sessions list.
            lazyList.a(
                sessions.size,
                null,
                `MantraInsightsKt$MantraListUI_942rkJo$lambda$0$0$0$$inlined$items$default$3`(sessions),
                ComposableLambdaImpl(
                     `MantraInsightsKt$MantraListUI_942rkJo$lambda$0$0$0$$inlined$items$default$4`(
                         sessions,
                         formatSeconds,
                         padding,
                         formatDate
                    ), 802480018, true
                )
            )
            // This closing singleton is added after the sessions even when the list is empty or
            // insights is null.
            LazyListScope.d(
                lazyList,
                null,
                `ComposableSingletons$MantraInsightsKt`.a,
                3
            )
            kotlin.Unit
        }
    }
}
