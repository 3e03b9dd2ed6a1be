/*
 * Supplies the bodies of two screens through one Function2, and the branch it runs is fixed by the
 * mode that the chosen constructor stores. In mode 0, p1 is a LazyListScope, and invoke adds items
 * in this order: items from ComposableSingletons$AffirmationCategorySelectionKt, rows of the
 * already chosen categories when there are any, every category as a two-card row of SubGoalCard,
 * and then a trailing item. In mode 1, p1 and p2 are a Composer and its changed flags, and invoke
 * composes MantraListUI over the mantras the user has done. The seven private fields are shared
 * slots whose types depend on the mode, so each branch casts them back to what its constructor
 * stored there.
 */
package level.game.feature_affirmation.presentation

import android.content.Context
import androidx.compose.animation.core.a_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import level.game.feature_mantra_meditation.presentation.MantraListUI
import level.game.feature_mantra_meditation.presentation.MantraScreenState
import level.game.level_core.components.SubGoalCard
import level.game.level_core.data.AffirmationCategory
import level.game.level_core.data.EventHelper
import unnamed.CategoryRowContent

/**
 * The primary constructor is private, so outside code sets mode only through the two constructors
 * below, which give mode 0 or 1.
 */
class AffirmationScaffoldContent private constructor(
    private val mode: Int,
    private val primary: Any?,
    private val spacing: Float,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val contextOrState: Any?,
    private val onClick: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Mode 0 slots: selectedCategories goes to primary, itemSpacing to spacing, the full category
     * list to secondary and the selected-name list to tertiary, followed by the context and the
     * click callback.
     */
    constructor(
        selectedCategories: ArrayList<String>,
        viewModelState: ArrayList<AffirmationCategory>,
        state: List<String>,
        itemSpacing: Float,
        context: Context,
        onCategorySelected: (AffirmationCategory) -> Unit,
    ) : this(
        0,
        selectedCategories,
        itemSpacing,
        viewModelState,
        state,
        context,
        onCategorySelected,
    )

    /**
     * Mode 1 slots: the screen state goes to primary, the Float to spacing, the EventHelper to
     * secondary and the Function2 to tertiary, and the two MutableStates go to contextOrState and
     * onClick; invoke casts them back in that same order.
     */
    constructor(
        screenState: MantraScreenState,
        listState: Float,
        state: EventHelper,
        animatedItemSpacing: Function2<Any?, Any?, Any?>,
        state1: MutableState<Int>,
        state2: MutableState<String?>,
    ) : this(
        1,
        screenState,
        listState,
        state,
        animatedItemSpacing,
        state1,
        state2,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any mode other than 0 takes the mantra branch.
        when (mode) {
            0 -> {
                val selectedCategories = primary as ArrayList<String>
                val viewModelState = secondary as ArrayList<AffirmationCategory>
                val state = tertiary as List<String>
                val context = contextOrState as Context
                val onCategorySelected = onClick as (AffirmationCategory) -> Unit
                // In this mode p1 must be the LazyListScope; p2 is not read.
                val columnScope = p1 as LazyListScope
                columnScope.item {
                    `ComposableSingletons$AffirmationCategorySelectionKt`.b(this, currentComposer, 0)
                }
                // With no chosen categories, the two items around the chosen rows and the rows
                // themselves are left out, so the b item is followed directly by the full grid.
                if (selectedCategories.isNotEmpty()) {
                    columnScope.item {
                        `ComposableSingletons$AffirmationCategorySelectionKt`.c(this, currentComposer, 0)
                    }
                    // buildList copies the chosen names into a new list before chunking; five
                    // names give rows of 2, 2 and 1, and CategoryRowContent draws each row as one
                    // list item with the same selection list, spacing and callback.
                    buildList { addAll(selectedCategories) }.chunked(2).forEach { row ->
                        columnScope.item {
                            CategoryRowContent(row, state, spacing, context, onCategorySelected, 1)(
                                this,
                                currentComposer,
                                0
                            )
                        }
                    }
                    columnScope.item {
                        `ComposableSingletons$AffirmationCategorySelectionKt`.d(this, currentComposer, 0)
                    }
                }

                // Rows of two category cards; the last row gets extra bottom space
                viewModelState.chunked(2).let { rows ->
                    rows.forEachIndexed { index, row ->
                        columnScope.item {
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                                horizontalArrangement = Arrangement.spacedBy(15.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // lastIndex is taken from the chunked list, so five categories
                                // give rows 0, 1 and 2; only row 2 gets 100 dp of bottom padding
                                // and the others get 15 dp.
                                row.forEach { category ->
                                    Box(
                                        modifier = Modifier.weight(1f)
                                            .padding(bottom = if (index == rows.lastIndex) 100.dp else 15.dp)
                                    ) {
                                        // Selection is decided by whether the name is in state,
                                        // not in selectedCategories; a selected card gets
                                        // imageResId 0 and the others get -1.
                                        val isSelected = category.name in state
                                        SubGoalCard(
                                            imageResId = if (isSelected) 0 else -1,
                                            title = category.name,
                                            imageUrl = category.categoryImgUrl,
                                            color = spacing,
                                            colorStr = "",
                                            gradientColorStr = "",
                                            onClick = remember(
                                                state, category,
                                                context,
                                                onCategorySelected
                                            ) {
                                                // remember is keyed on the list, the category, the
                                                // context and the callback, so the click action is
                                                // rebuilt only when one of these changes, not on
                                                // every recomposition.
                                                CategoryClickAction(state, category, context, onCategorySelected, 1)
                                            },
                                            maxLines = 3
                                        )
                                    }
                                }
                                // A lone last card still has weight 1, so a filler Box of equal
                                // weight keeps it at half width instead of stretching it across
                                // the row.
                                if (row.size < 2) {
                                    Box(
                                        modifier = Modifier.weight(1f),
                                    )
                                }
                            }
                        }
                    }
                }
                // This item is added on every mode-0 call, after the grid, even when
                // viewModelState is empty.
                columnScope.item {
                    `ComposableSingletons$AffirmationCategorySelectionKt`.e(this, currentComposer, 0)
                }
                // Mode 0 returns here; the mantra branch falls through to the final return.
                return Unit
            }

            else -> {
                val ruleMessage = primary as MantraScreenState
                val animatedItemSpacing = secondary as EventHelper
                val state1 = tertiary as Function2<Any?, Any?, Any?>
                val state2 = contextOrState as MutableState<Int>
                val state3 = onClick as MutableState<String?>

                // Keeps only entries whose data has userDone above 0, treating null data or a null
                // userDone as 0, and orders them by highest count first; for example, counts 3, 0
                // and 7 give 7, 3.
                val sortedList = ruleMessage.mantraData?.map { it.data }?.filter {
                    val userDone = it?.userDone ?: 0
                    userDone > 0
                }?.sortedByDescending { it?.userDone }
                // A null mantraData skips MantraListUI entirely, while an empty filtered list
                // still composes it. Here p1 is the Composer and p2 the changed flags, and the
                // list is composed through them.
                val body: @Composable () -> Unit = {
                    if (sortedList != null) {
                        // MantraListUI receives the stats, the filtered list, the Float slot as
                        // listState and two remembered callbacks, and each callback is rebuilt
                        // only when its remember keys change.
                        MantraListUI(
                            ruleMessage.mantraStats,
                            sortedList,
                            listState = spacing,
                            onNavigationEvent = remember(
                                animatedItemSpacing, state1, ruleMessage
                            ) {
                                a_2(11, animatedItemSpacing, state1, ruleMessage, state2)
                            },
                            remember(ruleMessage, animatedItemSpacing) {
                                a_2(12, ruleMessage, animatedItemSpacing, state2, state3)
                            }
                        )
                    }
                }
                (body as ComposableLambda).invoke(p1 as Composer, p2 as Int)

            }
        }
        return Unit
    }
}
