/*
 * Fills the meditation main screen's lazy list in a fixed order: a bottom-sheet item, a header
 * section, then the filter block, then a footer. Most constructor values pass straight through to
 * the composables. invoke also builds a few helper objects from them, each shared by more than one
 * item. The filter block depends on screenState: it appears only when filters exist. What follows
 * its sticky header depends on whether meditations are present, whether more are loading and how
 * many pages remain.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Typography
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import level.game.feature_journey.presentation.StateResetAction
import level.game.feature_mantra_meditation.presentation.EventDispatcher
import level.game.feature_media_player.audio.presentation.ScreenEventEmitter
import level.game.feature_mind.presentation.states.MeditationMainScreenStates
import level.game.level_core.data.DiscountedProductData
import level.game.level_core.data.EventHelper

/**
 * Scaffold content of the meditation main screen: top sections, then, when there are filters,
 * a sticky filter header followed by the meditations in pairs, a loading or load-more item,
 * or an empty-filter item, and finally a footer.
 */
class MeditationMainLayout(
    @JvmField val screenState: MeditationMainScreenStates,
    @JvmField val onNavigate: Function1<*, *>,
    @JvmField val typography: Typography,
    @JvmField val horizontalPadding: Float,
    @JvmField val verticalPadding: Float,
    @JvmField val sectionSpacing: Float,
    @JvmField val cardSpacing: Float,
    @JvmField val chipSpacing: Float,
    @JvmField val iconSize: Float,
    @JvmField val bottomPadding: Float,
    @JvmField val sessionMap: Map<*, *>,
    @JvmField val headerContent: Function3<*, *, *, *>,
    @JvmField val sectionContent: Function2<*, *, *>,
    @JvmField val emptyContent: Function3<*, *, *, *>,
    @JvmField val onItemClick: Function1<*, *>,
    @JvmField val onFilterChange: Function2<*, *, *>,
    @JvmField val onSeeAll: Function2<*, *, *>,
    @JvmField val categoryMap: Map<*, *>,
    @JvmField val cardContent: Function3<*, *, *, *>,
    @JvmField val eventHelper: EventHelper,
    @JvmField val onBookmark: Function1<*, *>,
    @JvmField val onPlay: Function1<*, *>,
    @JvmField val bannerContent: Function2<*, *, *>,
    @JvmField val footerContent: Function4<*, *, *, *, *>,
    @JvmField val discountedProduct: DiscountedProductData,
    @JvmField val durationMap: Map<*, *>,
    @JvmField val onRetry: Function0<*>,
    @JvmField val listState: LazyListState,
    @JvmField val pageIndex: MutableIntState,
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val onPageChange: Function1<*, *>,
    @JvmField val filtersState: MutableState<*>,
    @JvmField val sheetVisible: MutableState<*>
) : (LazyListScope, PaddingValues) -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyListScope, innerPadding: PaddingValues) {
        // The page index is read once per call, so HeaderSection gets the value current when this
        // content is built. ScreenActionHandler instead receives the MutableIntState itself.
        val selectedIndex = pageIndex.intValue
        // These helpers are created anew on each call and shared. resetAction and dispatcher go to
        // both HeaderSection and the sticky filter header, and emitter goes to both HeaderSection
        // and the load-more button. onNavigate is handed to several of them.
        val scrollHandler = ScreenActionHandler(coroutineScope, onPageChange, pageIndex, listState)
        val selectionCallback = ActivitySelectionCallback(onNavigate)
        val resetAction = StateResetAction(sheetVisible, 12)
        val dispatcher = EventDispatcher(15, onNavigate)
        val emitter = ScreenEventEmitter(7, onNavigate)
        // MindBottomSheet is always the first item, ahead of the header, and gets the same
        // listState that the sticky filter header uses.
        scope.item {
            MindBottomSheet(listState, categoryMap, screenState, horizontalPadding, typography, headerContent)
        }
        scope.item {
            HeaderSection(
                scrollHandler,
                selectedIndex,
                typography,
                iconSize,
                bottomPadding,
                verticalPadding,
                sectionSpacing,
                cardSpacing,
                chipSpacing,
                screenState,
                headerContent,
                sectionContent,
                emptyContent,
                sessionMap,
                selectionCallback,
                onFilterChange,
                onSeeAll,
                categoryMap,
                cardContent,
                eventHelper,
                onBookmark,
                onPlay,
                discountedProduct,
                bannerContent,
                footerContent,
                durationMap,
                resetAction,
                dispatcher,
                emitter
            )
        }
        // These three values are read from screenState once here and decide which items make up
        // the filter block below.
        val mainFilters = screenState.filters
        val isLoading = screenState.isLoadingMore
        val meditations = screenState.meditations
        // With no filters, nothing is added between the header section and the footer, whatever
        // meditations holds.
        if (mainFilters.isNotEmpty()) {
            scope.stickyHeader {
                MindStickyFilterHeader(listState, screenState, dispatcher, eventHelper, resetAction)
            }
            if (meditations.isNotEmpty()) {
                // Meditations are shown two per row, and chunked leaves a shorter last row when
                // the count is odd. For example, five meditations give rows [1, 2], [3, 4], [5].
                val pairedItems = meditations.chunked(2)
                scope.items(pairedItems) { rowItems ->
                    MindScreenItems(rowItems, headerContent, screenState, sectionSpacing, verticalPadding)
                }
                // An ongoing load takes precedence over the load-more button. The button appears
                // only while pages remain: currentPage 2 of totalPages 3 shows it, and 3 of 3 does
                // not.
                if (isLoading) {
                    scope.item { MindScreenScaffoldContent() }
                } else if (screenState.currentPage < screenState.totalPages) {
                    scope.item { SeeAllButton(screenState, emitter) }
                }
            } else if (!isLoading && screenState.appliedFilters.size > 1) {
                scope.item { MeditationFilterContent(eventHelper, onNavigate) }
            }
        }
        // The footer is added on every path, always as the last item.
        scope.item { MindScreenFooter() }
    }
}
