/*
 * Builds the header item of the today list as one layout node whose content is an optional banner
 * section followed by TodayScreenBody. The fields flow in two ways: some go straight to the body,
 * and others are wrapped into three remembered callbacks (banner action, scroll action, select
 * action) that are rebuilt only when their inputs change. The composer calls have to pair up:
 * startReusableNode with endNode, and each startReplaceGroup with the one endReplaceGroup. The
 * remembered slots must also be read in the same order every time.
 */
package unnamed

import androidx.compose.runtime.invalidApplier
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import kotlinx.coroutines.CoroutineScope
import level.game.event.HomeScreenState
import level.game.feature_today.presentation.components.TodayBannerComponentsKt
import level.game.feature_today.presentation.states.TodayScreenState
import level.game.level_core.data.EventHelper

// Header item of the today list: banners on top of the screen body, inside a Box
class TodayScreenHeaderItem(
    @JvmField val screenState: TodayScreenState,
    @JvmField val onBannerAction: Function2<*, *, *>,
    @JvmField val eventHelper: EventHelper,
    @JvmField val onScroll: Function1<*, *>,
    @JvmField val enabled: Boolean,
    @JvmField val padding: Float,
    @JvmField val onNavigate: Function1<*, *>,
    @JvmField val onClose: Function0<*>,
    @JvmField val title: String,
    @JvmField val itemCount: Int,
    @JvmField val onOpen: Function0<*>,
    @JvmField val expandedIndex: MutableIntState,
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val listState: LazyListState,
    @JvmField val selectedIndex: MutableIntState,
    @JvmField val onRefresh: Function0<*>,
    @JvmField val homeScreenState: HomeScreenState,
    @JvmField val onDismiss: Function0<*>
) : (LazyItemScope, Composer, Int) -> Unit {

    /**
     * Parameter i holds the change flags passed in by the lazy list, and the item scope is not
     * used.
     */
    override fun invoke(
        lazyItemScope: LazyItemScope,
        composer: Composer,
        i: Int
    ) {
        // This is the same bit test as the list items: false only when bit 0x10 is set and bit
        // 0x01 is clear. For example, i = 16 goes to composer.skipToGroupEnd().
        if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
            val measurePolicy = BoxKt.d(Alignment.TopStart, false)
            val keyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val localMap = composer.currentCompositionLocalMap
            val modifier = ComposedModifierKt.c(composer, Modifier)
            val factory = ComposeUiNode.Companion.b
            // A missing applier is reported before any node is started, so no node is left
            // unclosed.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is created from the factory. On recomposition the
            // existing node is reused and then updated by the Updater calls below.
            if (composer.inserting) composer.createNode(factory) else composer.useNode()
            Updater.c(composer, measurePolicy, ComposeUiNode.Companion.f)
            Updater.c(composer, localMap, ComposeUiNode.Companion.e)
            Updater.a(composer, keyHash, ComposeUiNode.Companion.g)
            Updater.b(composer, ComposeUiNode.Companion.h)
            Updater.c(composer, modifier, ComposeUiNode.Companion.d)

            val state = screenState
            // With an empty banner list nothing is drawn, but a group with a different key is
            // still opened. That way the single endReplaceGroup below always has a group to close.
            if (state.banners.isNotEmpty()) {
                composer.startReplaceGroup(2135627012)
                TodayBannerComponentsKt.TodayBannerComponents(
                    state,
                    onBannerAction,
                    eventHelper,
                    composer,
                    (EventHelper.`$stable` shl 6) or 8
                )
            } else {
                composer.startReplaceGroup(2083291820)
            }
            composer.endReplaceGroup()

            val selected = selectedIndex.d()
            val headerText = state.headerText
            val streak = state.streak

            // The banner action is rebuilt when either the state instance or onBannerAction
            // changes.
            val bannerChanged = composer.changedInstance(state) or composer.changed(onBannerAction)
            var bannerAction = composer.rememberedValue()
            if (bannerChanged || bannerAction === Composer.Empty) {
                bannerAction = ScreenStateAction(state, onBannerAction)
                composer.updateRememberedValue(bannerAction)
            }

            // All five inputs are checked with the non-short-circuit or, so each one's changed
            // state is recorded. A change to any of them rebuilds the scroll action.
            val scrollChanged = composer.changed(expandedIndex) or composer.changedInstance(state) or
                    composer.changedInstance(coroutineScope) or composer.changed(listState) or composer.changed(onScroll)
            var scrollAction = composer.rememberedValue()
            if (scrollChanged || scrollAction === Composer.Empty) {
                scrollAction = ScrollToTopAction(state, coroutineScope, onScroll, expandedIndex, listState)
                composer.updateRememberedValue(scrollAction)
            }

            // The select action depends only on the selectedIndex state object, not on its current
            // value, so it survives changes to that value.
            val selectedChanged = composer.changed(selectedIndex)
            var selectAction = composer.rememberedValue()
            if (selectedChanged || selectAction === Composer.Empty) {
                selectAction = IntStateAction(selectedIndex, 0)
                composer.updateRememberedValue(selectAction)
            }

            // The three remembered callbacks are cast back to Function0 here. Each must have been
            // built as a no-argument function, or the cast fails.
            TodayScreenKt.TodayScreenBody(
                onScroll,
                selected,
                headerText,
                bannerAction as Function0<*>,
                enabled,
                padding,
                onNavigate,
                onClose,
                title,
                itemCount,
                streak,
                onOpen,
                scrollAction as Function0<*>,
                selectAction as Function0<*>,
                onRefresh,
                homeScreenState,
                onDismiss,
                state,
                composer,
                6
            )
            // This closes the node opened by startReusableNode. It runs only on the path that
            // opened it.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
