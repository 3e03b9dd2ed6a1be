/*
 * Fills a bottom sheet's column with DescriptionBottomSheetWithTabs. The current page is read from
 * pageState, and the callbacks write page changes back to pageState and set sheetState to false on
 * dismissal. The description headers are passed only while isOpen is true.
 */
package level.game.level_core.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.VideoDescription

class ModalBottomSheetContent(val tabs: List<String>, val title: String, val details: List<String>, val overviewItems: List<String>, val preparationItems: List<String>, val benefitItems: List<String>, val sections: List<String>, val extras: List<String>, val isOpen: Boolean, val description: VideoDescription?, val eventHelper: EventHelper, val subtitle: String, val attributes: Map<String, String>, val accentColor: Long, val pageState: MutableIntState, val sheetState: MutableState<Boolean>) {

    @Composable
    operator fun invoke(receiver: ColumnScope) {
        val pageIndex = pageState.intValue
        // With no keys, this lambda is kept across recompositions and keeps writing to the
        // pageState captured on first composition.
        val onPageChange = remember {
            {
                    value: Int ->
                pageState.intValue = value
            }
        }
        // Dismissal writes false to sheetState and does nothing else here.
        val onDismiss = remember {
            {
                sheetState.value = false
            }
        }
        val whenHeader = if (isOpen) description?.`when`?.header else null
        val howHeader = if (isOpen) description?.how?.header else null
        // getValue throws NoSuchElementException when a key is absent, so attributes must contain
        // both "name" and "coachName".
        val avatar = attributes.getValue("name")
        val creatorName = attributes.getValue("coachName")
        // sections, extras, isOpen and attributes go in as travelItems, foodItems, comfortItems
        // and comfort. The when header is passed as preparationText and the how header as
        // foodText.
        DescriptionBottomSheetWithTabs(
            tabs = tabs,
            pageIndex = pageIndex,
            onPageChange = onPageChange,
            onDismiss = onDismiss,
            title = title,
            details = details,
            overviewItems = overviewItems,
            preparationItems = preparationItems,
            benefitItems = benefitItems,
            travelItems = sections,
            foodItems = extras,
            comfortItems = isOpen,
            preparationText = whenHeader,
            foodText = howHeader,
            eventHelper = eventHelper,
            subtitle = subtitle,
            comfort = attributes,
            accentColor = accentColor,
            avatar = avatar,
            creatorName = creatorName
        )
    }
}
