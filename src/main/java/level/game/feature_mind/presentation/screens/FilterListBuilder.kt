/*
 * Builds the rows of a lazy filter list from a single FilterState read, adding items in a fixed
 * order. The order is: a highlight header, an item built from onCloseAction, a sorting row, and
 * two filter sections. Optional coach sections follow, and a closing item ends the list. Each row
 * is a content object that captures the state and callbacks it needs. Every call to invoke adds
 * the whole sequence again from the current filterState.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import level.game.feature_mantra_meditation.presentation.CallbackWrapper
import level.game.feature_mind.presentation.states.FilterState
import level.game.level_core.data.EventHelper
import unnamed.LazyItemContent

class FilterListBuilder(
    private val filterState: FilterState,
    private val eventHelper: EventHelper,
    private val title: String,
    private val headerHeight: Float,
    private val sectionSpacing: Float,
    private val itemSpacing: Float,
    private val cardSpacing: Float,
    private val bottomSpacing: Float,
    private val onCloseAction: () -> Unit,
    private val onItemClick: (String, String?) -> Unit,
    private val onHighlightSearch: (String, String?) -> Unit,
    private val onFilterChange: (String, String?) -> Unit,
    private val onSeeAllRecommendation: () -> Unit,
    private val onSortSelected: (String) -> Unit

) : (LazyListScope, PaddingValues) -> Unit {
    override fun invoke(content: LazyListScope, paddingValues: PaddingValues) {
        val filtered = filterState
        val activitiesList = filtered.filteredActivities
        val coachCatalog = filtered.filteredCoaches

        // onSortSelected is wrapped here and handed to the sorting row below. Kind 0 of
        // TooltipContent casts it back to CallbackWrapper, so it must keep that type.
        val sortCallback = CallbackWrapper(16, onSortSelected)

        // Kind 2 makes the header use the theme's secondary background and adapter kind 9. With no
        // highlight data it shrinks to a spacer a quarter of headerHeight tall, so a headerHeight
        // of 80 gives a 20 dp spacer.
        val sortOption = HighlightSearchContent(
            filtered,
            headerHeight,
            onHighlightSearch,
            2
        )

        content.item { sortOption(this) }

        val closeContent = LazyItemContent(8, onCloseAction)

        content.item { closeContent.invoke(this, currentComposer, 0) }

        content.item(content = `ComposableSingletons$TechniqueFilterScreenKt`.a)

        val sortingRow = TooltipContent(
            filtered,
            eventHelper,
            sortCallback,
            0
        )

        content.item { sortingRow(this) }

        content.item(content = `ComposableSingletons$TechniqueFilterScreenKt`.b)

        // This section and the one below receive identical arguments and differ only in kind, 2
        // here and 3 below.
        val experience = SpacedItemContent(
            filtered,
            onFilterChange,
            onHighlightSearch,
            sectionSpacing,
            itemSpacing,
            2
        )

        content.item { experience.invoke(this, currentComposer, 0) }

        content.item(content = `ComposableSingletons$TechniqueFilterScreenKt`.c)

        val effect = SpacedItemContent(
            filtered,
            onFilterChange,
            onHighlightSearch,
            sectionSpacing,
            itemSpacing,
            3
        )

        content.item { effect.invoke(this, currentComposer, 0) }

        // The coach title, its spacer item and the card row are added together, and only when
        // filteredActivities is non-empty. The title row shows its See All link only when the list
        // has more than six entries.
        if (activitiesList.isNotEmpty()) {
            val callback = TooltipContent(
                title,
                activitiesList,
                onSeeAllRecommendation,
                2
            )

            content.item { callback(this) }

            content.item(content = `ComposableSingletons$TechniqueFilterScreenKt`.d)

            val composer = CoachListRowContent(
                bottomSpacing,
                activitiesList,
                cardSpacing,
                onItemClick,
                1
            )

            content.item { composer.invoke(this, currentComposer, 0) }

            content.item(content = `ComposableSingletons$TechniqueFilterScreenKt`.e)
        }

        // Adds one lazy item per recommendation entry, and only when the catalog exists and its
        // recommendation list is non-empty. Because the key is null, items are keyed by position.
        // The content type is computed from the same list.
        if (!coachCatalog?.recommendation.isNullOrEmpty()) {
            val state = coachCatalog?.recommendation ?: emptyList()
            val contentType = `TechniqueFilterScreenKt$techniqueUi_8Y4nihg$$inlined$items$default$3`(state)
            val itemContent = `TechniqueFilterScreenKt$techniqueUi_8Y4nihg$$inlined$items$default$4`(
                state,
                filtered,
                onFilterChange,
                onHighlightSearch,
                sectionSpacing,
                itemSpacing
            )
            content.items(
                count = state.size,
                key = null,
                contentType = contentType
            ) { index ->
                itemContent.invoke(this, index, currentComposer, 0)
            }
        }
        // This closing item is added on every invocation, whichever optional sections were
        // skipped.
        content.item(content = `ComposableSingletons$TechniqueFilterScreenKt`.f)
    }
}
