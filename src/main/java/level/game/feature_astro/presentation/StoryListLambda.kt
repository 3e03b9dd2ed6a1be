/*
 * Packs four unrelated callbacks into one function object: variant picks the branch invoke runs,
 * and the four untyped params are cast to the types that branch expects. Constructor argument
 * order must therefore match those casts, or the cast fails at run time. Variant 0 fills a lazy
 * list, variant 1 handles a story index, and variant 2 is a DisposableEffect body that registers a
 * lifecycle observer. Any other variant forwards an activity result. Variant 2 returns the
 * DisposableEffectResult that later removes the observer; the other branches return Unit.
 */
package level.game.feature_astro.presentation

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import level.game.feature_astro.events.AstroEvents
import level.game.feature_astro.events.AstroState
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import unnamed.ScreenContentLambda

@Suppress("UNCHECKED_CAST")
class StoryListLambda : (Any?) -> Any? {
    /**
     * Read only in invoke, where it decides how param0 to param3 are interpreted.
     */
    @JvmField val variant: Int
    @JvmField val param0: Any?
    @JvmField val param1: Any?
    @JvmField val param2: Any?
    @JvmField val param3: Any?

    constructor(
        variant: Int,
        param0: Any?,
        param1: Any?,
        param2: Any?,
        param3: Any?
    ) {
        this.variant = variant
        this.param0 = param0
        this.param1 = param1
        this.param2 = param2
        this.param3 = param3
    }

    /**
     * Builds variant 3 and stores onOpenSubscriptionPage first, so that param0 to param3 line up
     * with the casts in the last branch of invoke.
     */
    constructor(
        response: (Context, Any?, ActivityResponse) -> Unit,
        context: Context,
        appContext: LevelContext,
        onOpenSubscriptionPage: () -> Unit
    ) : this(3, onOpenSubscriptionPage, response, context, appContext)

    /**
     * Builds variant 1 with modalVisible in param0 and state in param1, matching the casts in the
     * index branch.
     */
    constructor(
        state: AstroState,
        modalVisible: MutableState<Boolean>,
        lastClickedIndex: MutableIntState,
        onEvent: (AstroEvents) -> Unit
    ) : this(1, modalVisible, state, lastClickedIndex, onEvent)

    override fun invoke(any: Any?): Any? =
        when (variant) {
            0 -> {
                val onBackClicked = param0 as () -> Unit
                val state = param1 as AstroState
                val eventHelper = param2 as EventHelper
                val onEvent = param3 as (AstroEvents) -> Unit
                // The argument is the LazyListScope receiver. Two items are added in this order: a
                // ScreenContentLambda carrying onBackClicked, then an AstroContent built from
                // state, eventHelper and onEvent.
                val content: LazyListScope = any as LazyListScope
                content.item(content = ScreenContentLambda(1, onBackClicked))

                content.item(content = AstroContent(state, eventHelper, onEvent, 3))

                Unit
            }

            1 -> {
                val modalVisible = param0 as MutableState<Boolean>
                val state = param1 as AstroState
                val lastClickedIndex = param2 as MutableIntState
                val onEvent = param3 as (AstroEvents) -> Unit
                // The argument is the clicked story index.
                val index = any as Int

                // Outside the modal only the currently selected story is reported again
                if (modalVisible.value || index == lastClickedIndex.intValue) {
                    // Example: with the modal hidden and lastClickedIndex at 2, index 3 changes
                    // nothing, while index 2 sends the event for bubble 2 again. With the modal
                    // shown, index 5 becomes the new lastClickedIndex even if there is no bubble
                    // 5.
                    lastClickedIndex.intValue = index
                    val bubble =
                        state.astroReportData
                            ?.bubbles
                            ?.getOrNull(index)
                    // Because of the safe calls and getOrNull, an index past the end, missing
                    // report data or missing bubbles sends no event.
                    if (bubble != null) {
                        bubble.title
                        onEvent(AstroEvents.StoryOpened(bubble.title))
                    }
                }
                Unit
            }

            2 -> {
                val lifecycleOwner = param0 as LifecycleOwner
                val coroutineScope = param1 as CoroutineScope
                val appWentBackgroundAt = param2 as MutableState<Long>
                val hasBeenSeen = param3 as MutableState<Boolean>
                // The argument is the DisposableEffect scope. One observer instance is kept, so
                // dispose removes exactly the observer that was added.
                val effectScope: DisposableEffectScope = any as DisposableEffectScope
                val observer =
                    StoryLifecycleObserver(
                        coroutineScope,
                        appWentBackgroundAt,
                        hasBeenSeen
                    )
                lifecycleOwner.lifecycle.addObserver(observer)
                object : DisposableEffectResult {
                    override fun dispose() {
                        lifecycleOwner.lifecycle.removeObserver(observer)
                    }
                }
            }

            else -> {
                val onOpenSubscriptionPage = param0 as () -> Unit
                val response = param1 as (Context, Any?, ActivityResponse) -> Unit
                val context = param2 as Context
                val appContext = param3 as LevelContext
                // The argument is the activity result. response receives it twice: once directly,
                // and once inside an ActivityStartedCallback that also captures every stored
                // value.
                val result: ActivityResponse = any as ActivityResponse
                response.invoke(
                    context,
                    ActivityStartedCallback(
                        appContext,
                        context,
                        onOpenSubscriptionPage,
                        response,
                        result,
                        0
                    ),
                    result
                )
            }
        }
}
