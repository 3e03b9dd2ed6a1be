/*
 * Packs the arguments of one of two composable contents into a single two-argument function object
 * and runs the matching one when invoked. Kind 0 draws the hall of fame streak cards section, and
 * any other kind adds the newly added screen's items to a lazy list. Both public constructors
 * store their differently typed arguments in the same generic fields, so a field's meaning depends
 * on which constructor built the object. invoke casts the fields back according to kind. For kind
 * 0 its first argument must be a Composer, and otherwise a LazyListScope. The second argument is
 * never read.
 */
package level.game.feature_hall_of_fame.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.internal.ComposableLambdaImpl
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function5
import level.game.feature_body.presentation.screens.ItemListLambda
import level.game.feature_journey.presentation.MutableStateLambda
import level.game.feature_mind.presentation.screens.`ComposableSingletons$NewlyAddedScreenKt`
import level.game.feature_mind.presentation.screens.FilterItemsScreen
import level.game.feature_mind.presentation.screens.FilterStateLambda
import level.game.feature_mind.presentation.states.FilterState
import level.game.level_core.data.EventHelper

/**
 * kind decides how invoke reads the untyped fields. With 0, state is a HallOfFameState, callback
 * the five-argument card click, holder a Typography and extra a String. With 1, state is a
 * FilterState, callback an EventHelper, and holder and extra are MutableStates.
 */
class HallOfFameContentLambda private constructor(
    val kind: Int,
    val state: Any,
    val paddingTop: Float,
    val onSelect: Function1<Any?, Any?>,
    val paddingBottom: Float,
    val spacing: Float,
    val onAction: Function2<Any?, Any?, Any?>,
    val callback: Any,
    val holder: Any,
    val extra: Any
) : Function2<Any?, Any?, Any?> {

    // Recomposes the streak cards section
    constructor(
        state: HallOfFameState,
        paddingTop: Float,
        paddingBottom: Float,
        spacing: Float,
        onCardClick: Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
        onAction: Function2<Any?, Any?, Any?>,
        onSelect: Function1<Any?, Any?>,
        typography: Typography,
        label: String,
        changed: Int
    ) : this(
        kind = 0,
        state = state,
        paddingTop = paddingTop,
        onSelect = onSelect,
        paddingBottom = paddingBottom,
        spacing = spacing,
        onAction = onAction,
        callback = onCardClick,
        holder = typography,
        extra = label
    )

    // Content of the newly added list
    constructor(
        filterState: FilterState,
        eventHelper: EventHelper,
        paddingTop: Float,
        onSelect: Function1<Any?, Any?>,
        paddingBottom: Float,
        spacing: Float,
        onAction: Function2<Any?, Any?, Any?>,
        selectedLanguage: MutableState<*>,
        extraState: MutableState<*>
    ) : this(
        kind = 1,
        state = filterState,
        callback = eventHelper,
        paddingTop = paddingTop,
        onSelect = onSelect,
        paddingBottom = paddingBottom,
        spacing = spacing,
        onAction = onAction,
        holder = selectedLanguage,
        extra = extraState
    )

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = first as Composer
                // The flags handed to streakCardsSection come from updateChangedFlags here,
                // because the constructor's changed argument is not kept in any field.
                val changed = RecomposeScopeImplKt.updateChangedFlags(1)
                val hallOfFameState = state as HallOfFameState
                val func5 = callback as Function5<Any?, Any?, Any?, Any?, Any?, Any?>
                val typography = holder as Typography
                val str = extra as String
                streakCardsSection(
                    hallOfFameState,
                    paddingTop,
                    paddingBottom,
                    spacing,
                    func5,
                    onAction,
                    onSelect,
                    typography,
                    str,
                    composer,
                    changed
                )
                Unit
            }
            else -> {
                // If kind and the stored types disagree, these casts throw ClassCastException
                // before any item is added.
                val filterState = state as FilterState
                val eventHelper = callback as EventHelper
                val selectedFilterLanguage = holder as MutableState<*>
                val extraState = extra as MutableState<*>
                val lazyListScope = first as LazyListScope

                // Example: when filterOptions has no entry keyed "language", or no data entry's
                // name equals the selected value, the chain yields null and the title becomes an
                // empty string.
                val languageFilter = filterState.filterOptions.find { it.key == "language" }
                val selectedLanguageTitle =
                    languageFilter?.data?.find { it.name == selectedFilterLanguage.value as String? }?.title
                        ?: ""

                // ItemListLambda receives the original list first and the filtered list second, in
                // that order.
                val allItems = filterState.newLyAddedFiltered
                val displayedItems = filterState.newlyAddedOriginal
                // The click handler given to the filter row wraps extraState, so clicks there act
                // on that state rather than on the filter state.
                val onClick = MutableStateLambda(extraState, 14)

                val topContent = FilterStateLambda(filterState, paddingTop, onAction, 1)
                // Each call adds one item with a null key. Items appear in call order: top
                // content, filter row, a fixed item, the item list, then another fixed item.
                LazyListScope.d(lazyListScope, null, ComposableLambdaImpl(topContent, -1584997584, true), 3)
                val filterItems = FilterItemsScreen(selectedLanguageTitle, onSelect, onClick, filterState, eventHelper)
                LazyListScope.d(lazyListScope, null, ComposableLambdaImpl(filterItems, 738799655, true), 3)
                // This shared singleton content sits between the filter row and the item list and
                // captures no per-call values.
                LazyListScope.d(lazyListScope, null, `ComposableSingletons$NewlyAddedScreenKt`.a, 3)
                val itemList = ItemListLambda(displayedItems, allItems, onAction, paddingBottom, spacing, 7)
                LazyListScope.d(lazyListScope, null, ComposableLambdaImpl(itemList, -1046603607, true), 3)
                LazyListScope.d(lazyListScope, null, `ComposableSingletons$NewlyAddedScreenKt`.b, 3)
                Unit
            }
        }
    }
}
