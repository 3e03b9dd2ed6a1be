/*
 * Renders one pager page by looking up that page's tab label and drawing the matching section for
 * "Overview", "Preparation" or "Benefits" inside a top-start Box. All three sections share the
 * same colors and expanded flag. Each section gets a remembered click lambda that reports the
 * label's index in tabs back through onTabSelected. The Preparation section also gets the when and
 * how headers from description, but only while expanded.
 */
package level.game.level_core.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import level.game.level_core.domain.VideoDescription

/**
 * One instance holds the data for every tab and is invoked once per page. Which fields a page uses
 * depends only on the label that tabs holds at that page.
 */
class HorizontalPagerContent(val tabs: List<String>, val title: String, val details: List<String>, val primaryColor: Long, val secondaryColor: Long, val isExpanded: Boolean, val onTabSelected: (Int) -> Unit, val overviewItems: List<String>, val preparationItems: List<String>, val benefitItems: List<String>, val description: VideoDescription?, val benefits: List<String>, val benefitDetails: List<String>) {

    @Composable
    operator fun invoke(receiver: PagerScope, page: Int) {
        val pageIndex = page
        // The page must be in 0 until tabs.size, or this throws IndexOutOfBoundsException, so the
        // pager's page count has to match tabs.
        val tab = tabs[pageIndex]
        // Unknown tabs render nothing
        when (tab) {
            "Overview" -> {
                Box(contentAlignment = Alignment.TopStart, modifier = Modifier) {
                    // Reports the tab's position in tabs, not the page number. Keyed on tabs and
                    // onTabSelected, so it always calls the current onTabSelected.
                    val onClick = remember(tabs, onTabSelected) { { onTabSelected(tabs.indexOf("Overview")) } }
                    SummaryOverview(title, details, primaryColor, secondaryColor, isExpanded, onClick = onClick)
                }
            }

            "Preparation" -> {
                Box(contentAlignment = Alignment.TopStart, modifier = Modifier) {
                    // When collapsed, both headers are null whatever description holds. A null
                    // description gives null headers the same way.
                    val preparationWhen = if (isExpanded) description?.`when` else null
                    val preparationHow = if (isExpanded) description?.how else null
                    // indexOf returns the first match, so if "Preparation" appears twice, tapping
                    // the second page reports the first page's index.
                    val onClick = remember(tabs, onTabSelected) { { onTabSelected(tabs.indexOf("Preparation")) } }
                    PreparationSection(
                        overviewItems,
                        preparationItems,
                        benefitItems,
                        primaryColor,
                        secondaryColor,
                        isExpanded,
                        preparationWhen?.header,
                        preparationHow?.header,
                        onClick
                    )
                }
            }

            "Benefits" -> {
                Box(contentAlignment = Alignment.TopStart, modifier = Modifier) {
                    // This is keyed the same way as the other tabs, so a new tabs list or callback
                    // rebuilds the lambda and the reported index follows it.
                    val onClick = remember(tabs, onTabSelected) { { onTabSelected(tabs.indexOf("Benefits")) } }
                    BenefitsSection(benefits, benefitDetails, primaryColor, secondaryColor, isExpanded, onClick = onClick)
                }
            }
        }
    }
}
