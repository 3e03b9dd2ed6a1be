/*
 * Composes one of three UI parts chosen by caseIndex. Cases 0 and 1 emit a Today section,
 * WelcomeSection or TodayStateSection, between SpacerKt.a calls given 38 dp and 35 dp heights, and
 * case 2 hands the Journey values to ScaffoldKt.a. Each constructor fixes a caseIndex and packs
 * its arguments into shared untyped fields, so one field holds different types per case and invoke
 * casts them back. Cases 0 and 1 keep their click and content callbacks with rememberedValue,
 * rebuild them only when a captured input changes, and can skip the whole section when the change
 * mask allows.
 */
package unnamed

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ScaffoldKt
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlin.collections.CollectionsKt
import level.game.event.HomeScreenState
import level.game.feature_journey.presentation.JourneyScaffoldLambda
import level.game.feature_journey.presentation.JourneySnackbarLambda
import level.game.feature_journey.presentation.JourneyState
import level.game.feature_today.presentation.states.TodayScreenState
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.JourneyResponse

// Today screen list items (cases 0 and 1) and the animated Journey scaffold (case 2).
class JourneyContentLambda private constructor(
    val caseIndex: Int,
    val state: Any?,
    val primary: Any?,
    val scope: CoroutineScope,
    val listState: Any?,
    val onClick: Any?,
    val onItemClick: Function1<*, *>,
    val content: Function3<*, *, *, *>,
    val scrollOffset: Any?,
    val density: Any?,
    val visibleState: Any?,
    val context: Any?,
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * Case 2: the snackbar host goes into primary, journeyState into state, the helper into
     * listState and the response into onClick, and invoke reads them back from there.
     */
    constructor(
        snackbarHostState: SnackbarHostState,
        coroutineScope: CoroutineScope,
        journeyState: JourneyState,
        helper: EventHelper,
        response: JourneyResponse,
        onItemClick: Function1<*, *>,
        content: Function3<*, *, *, *>,
        density: Density,
        scrollOffset: MutableFloatState,
        visibleState: MutableState<*>,
        levelContext: LevelContext,
    ) : this(
        2,
        journeyState,
        snackbarHostState,
        coroutineScope,
        helper,
        response,
        onItemClick,
        content,
        scrollOffset,
        density,
        visibleState,
        levelContext,
    )

    /**
     * Case 1: the extra Function3 is stored in context, and scrollOffset, density and visibleState
     * hold functions.
     */
    constructor(
        state: TodayScreenState,
        primary: MutableIntState,
        scope: CoroutineScope,
        listState: LazyListState,
        onClick: () -> Unit,
        onItemClick: Function1<*, *>,
        content: Function3<*, *, *, *>,
        context: Function3<*, *, *, *>,
        scrollOffset: Function1<*, *>,
        density: () -> Unit,
        visibleState: Function4<*, *, *, *, *>,
    ) : this(
        1,
        state,
        primary,
        scope,
        listState,
        onClick,
        onItemClick,
        content,
        scrollOffset,
        density,
        visibleState,
        context,
    )

    /**
     * Case 0: like case 1, but primary comes first and context holds a HomeScreenState.
     */
    constructor(
        primary: MutableIntState,
        state: TodayScreenState,
        scope: CoroutineScope,
        listState: LazyListState,
        onClick: () -> Unit,
        onItemClick: Function1<*, *>,
        content: Function3<*, *, *, *>,
        scrollOffset: Function1<*, *>,
        density: () -> Unit,
        visibleState: Function4<*, *, *, *, *>,
        context: HomeScreenState,
    ) : this(
        0,
        state,
        primary,
        scope,
        listState,
        onClick,
        onItemClick,
        content,
        scrollOffset,
        density,
        visibleState,
        context,
    )

    /**
     * p1 is never read; p2 must be the Composer, and p3 is the Int mask read by cases 0 and 1.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any {
        when (caseIndex) {
            0 -> {
                // primary must be a MutableIntState here. The result of its d() call is the first
                // argument to WelcomeSection, and it is also compared with changed and captured by
                // the action.
                val state = primary as MutableIntState
                val state1 = this.state as TodayScreenState
                val response = state1.welcomeResponse
                val state2 = listState as LazyListState
                val function = onClick as () -> Unit
                val function1 = scrollOffset as Function1<*, *>
                val function2 = density as () -> Unit
                val function3 = visibleState as Function4<*, *, *, *, *>
                // HomeScreenState is read only for activityCount.
                val state3 = context as HomeScreenState
                val composer = p2 as Composer
                val intValue = p3 as Int
                // The section runs unless bits 0x11 of the mask equal 16 and the composer is
                // skipping. When it skips, both SpacerKt.a calls and the section are skipped
                // together.
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    SpacerKt.a(composer, Modifier.height(38f.dp))
                    val currentValue = state.d()
                    // or, unlike ||, runs every change check on each pass, keeping the composer's
                    // comparisons in a fixed order.
                    val changed = composer.changed(state) or composer.changedInstance(state1)
                    val coroutineScope = scope
                    val changed1 = changed or composer.changedInstance(coroutineScope) or composer.changed(state2) or composer.changed(function)
                    val itemClick = onItemClick
                    val changed2 = changed1 or composer.changed(itemClick)
                    var action = composer.rememberedValue()
                    // The action captures the Today state, scope, click function, item callback,
                    // primary and list state, so a change in any of them rebuilds it. Its last
                    // argument is 1 here and 0 in case 1.
                    if (changed2 || action === Composer.Empty) {
                        action = TodayItemClickLambda(state1, coroutineScope, function, itemClick, state, state2, 1)
                        composer.updateRememberedValue(action)
                    }
                    val onAction = action as () -> Unit
                    val welcomeItem = CollectionsKt.H(response.welcomeItem) as ActivityResponse?
                    // Falls back to an all-default item when the welcome list is empty
                    val item = welcomeItem ?: ActivityResponse()
                    val changed3 = composer.changed(content)
                    // Each rememberedValue call reads the next stored slot, so the remember blocks
                    // must keep their order from pass to pass.
                    var callback = composer.rememberedValue()
                    if (changed3 || callback === Composer.Empty) {
                        // Only content is captured, so this wrapper is rebuilt only when content
                        // changes.
                        callback = ContentCallbackLambda(content, 1)
                        composer.updateRememberedValue(callback)
                    }
                    val onContent = callback as Function1<*, *>
                    val title = response.title
                    val label = state1.label
                    // A null label is sent as an empty string.
                    val text = label ?: ""
                    // The Boolean argument is true once activityCount reaches 1: a count of 0
                    // gives false and 3 gives true. The final mask carries ActivityResponse
                    // stability shifted left by 6.
                    TodayScreenKt.WelcomeSection(
                        currentValue,
                        onAction,
                        item,
                        onContent,
                        title,
                        function1,
                        function2,
                        text,
                        function3,
                        state3.activityCount >= 1,
                        composer,
                        ActivityResponse.`$stable` shl 6,
                    )
                    SpacerKt.a(composer, Modifier.height(35f.dp))
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Case 1 follows the same steps but passes the whole TodayScreenState to
            // TodayStateSection in place of welcome data, and it adds a pair callback.
            1 -> {
                val state = this.state as TodayScreenState
                val state1 = primary as MutableIntState
                val state2 = listState as LazyListState
                val function = onClick as () -> Unit
                val function1 = context as Function3<*, *, *, *>
                val function2 = scrollOffset as Function1<*, *>
                val function3 = density as () -> Unit
                val function4 = visibleState as Function4<*, *, *, *, *>
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    SpacerKt.a(composer, Modifier.height(38f.dp))
                    val currentValue = state1.d()
                    val changed = composer.changed(state1) or composer.changedInstance(state)
                    val coroutineScope = scope
                    val changed1 = changed or composer.changedInstance(coroutineScope) or composer.changed(state2) or composer.changed(function)
                    val itemClick = onItemClick
                    val changed2 = changed1 or composer.changed(itemClick)
                    var action = composer.rememberedValue()
                    if (changed2 || action === Composer.Empty) {
                        // The new action is stored before it is assigned to action, so the first
                        // pass and later ones use the same instance.
                        val newAction = TodayItemClickLambda(state, coroutineScope, function, itemClick, state1, state2, 0)
                        composer.updateRememberedValue(newAction)
                        action = newAction
                    }
                    val onAction = action as () -> Unit
                    val changed3 = composer.changed(content)
                    var callback = composer.rememberedValue()
                    if (changed3 || callback === Composer.Empty) {
                        callback = ContentCallbackLambda(content, 0)
                        composer.updateRememberedValue(callback)
                    }
                    val onContent = callback as Function1<*, *>
                    val changed4 = composer.changed(function1)
                    var pairCallback = composer.rememberedValue()
                    // The pair callback wraps the Function3 stored in context and is rebuilt only
                    // when that function changes.
                    if (changed4 || pairCallback === Composer.Empty) {
                        pairCallback = ContentPairCallbackLambda(function1, 0)
                        composer.updateRememberedValue(pairCallback)
                    }
                    // The mask 8 is passed where case 0 passes the ActivityResponse stability
                    // bits.
                    TodayScreenKt.TodayStateSection(
                        state,
                        currentValue,
                        onAction,
                        onContent,
                        pairCallback as Function2<*, *, *>,
                        function2,
                        function3,
                        function4,
                        composer,
                        8,
                    )
                    // The bottom height is 35 dp against 38 dp on top, in both Today cases.
                    SpacerKt.a(composer, Modifier.height(35f.dp))
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // This branch reads no change mask and has no skip check, so ScaffoldKt.a is
                // called on every invocation.
                val state = primary as SnackbarHostState
                // The casts follow the case 2 constructor's storage order, so a field filled by
                // another constructor fails here.
                val state1 = this.state as JourneyState
                val helper = listState as EventHelper
                val response = onClick as JourneyResponse
                val density = this.density as Density
                val state2 = scrollOffset as MutableFloatState
                val state3 = visibleState as MutableState<*>
                val context = this.context as LevelContext
                val composer = p2 as Composer
                val containerColor = Color.Transparent
                // JourneySnackbarLambda gets the host state, scope and JourneyState.
                // JourneyScaffoldLambda gets every stored value except the scope, with onItemClick
                // and content passed on unchanged.
                ScaffoldKt.a(
                    null,
                    null,
                    null,
                    ComposableLambdaKt.c(-1587997242, composer, JourneySnackbarLambda(state, scope, state1)),
                    null,
                    0,
                    containerColor,
                    0L,
                    null,
                    ComposableLambdaKt.c(
                        85263453,
                        composer,
                        JourneyScaffoldLambda(
                            state1,
                            helper,
                            response,
                            onItemClick,
                            state,
                            content,
                            density,
                            state2,
                            state3,
                            context,
                        ),
                    ),
                    composer,
                    806882304,
                    439,
                )
            }
        }
        // Unit is returned whether a case composed or skipped.
        return Unit
    }
}
