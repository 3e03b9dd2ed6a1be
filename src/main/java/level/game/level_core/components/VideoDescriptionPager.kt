/*
 * Renders one page of a description pager. The page index picks a section name, and that name
 * selects which constructor lists are drawn as headings, bullet lists and an image grid. Each
 * section follows the same pattern: optional per-item titles, bullet text and spacers, then a
 * footer grid. The groupByItem flag switches every section between titled per-item blocks and one
 * merged bullet list. The pager scope is not used, so all content comes from the fields.
 */
package level.game.level_core.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import level.game.level_core.domain.VideoDescriptionItem
import level.game.level_resources.theme.titleSmall

/**
 * sectionNames is indexed by page, so its order sets which section each page shows. Only the names
 * "Overview", "Preparation" and "Benefits" produce content.
 */
class VideoDescriptionPager(
    private val sectionNames: List<String>,
    private val overviewText: String,
    private val overviewItems: List<String>,
    private val preparationWhenItems: List<VideoDescriptionItem>,
    private val preparationWhenTitle: String?,
    private val groupByItem: Boolean,
    private val preparationHowItems: List<VideoDescriptionItem>,
    private val preparationHowTitle: String?,
    private val preparationFooterItems: List<String>,
    private val benefitItems: List<VideoDescriptionItem>,
    private val benefitFooterItems: List<String>
) : @Composable PagerScope.(Int) -> Unit {
    @Composable
    override fun invoke(pagerScope: PagerScope, page: Int) {
        // page must lie in 0 until sectionNames.size, or this lookup throws.
        val section = sectionNames[page]

        // The outer column scrolls vertically, so long lists stay reachable inside a fixed-height
        // page.
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Matching is exact and case-sensitive, so any other name leaves only the trailing
            // spacer on the page.
            when (section) {
                "Overview" -> {
                    Column(
                        modifier = Modifier.fillMaxSize().padding(10.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Empty overview text skips both the bullet and its spacer, leaving just
                        // the grid.
                        if (overviewText.isNotEmpty()) {
                            bulletTextList(listOf(overviewText))
                            SmallSpacer2()
                        }
                        ImageGrid(overviewItems)
                    }
                }

                "Preparation" -> {
                    Column(
                        modifier = Modifier.fillMaxSize().padding(10.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Each preparation block, heading included, appears only when its list has
                        // items. The footer grid below is drawn either way.
                        if (preparationWhenItems.isNotEmpty()) {
                            // A null title falls back to the fixed heading.
                            Text(text = preparationWhenTitle ?: "When", color = Color.f, style = titleSmall)
                            VerticalSpacer()
                            if (groupByItem) {
                                // Items with a null or empty title show only their bullets, and a
                                // null infoList draws an empty bullet list.
                                preparationWhenItems.forEach { item ->
                                    if (!item.title.isNullOrEmpty()) {
                                        Text(
                                            text = item.title ?: "",
                                            color = Color.f,
                                            style = titleSmall
                                        )
                                        SmallSpacer()
                                    }
                                    bulletTextList(item.infoList ?: emptyList())
                                    SmallSpacer()
                                }
                            } else {
                                // Flattening keeps item order and drops titles. For example,
                                // infoLists ["a","b"] and null give ["a","b"].
                                val flatList = preparationWhenItems.flatMap { it.infoList ?: emptyList() }
                                bulletTextList(flatList)
                            }
                            SmallSpacer2()
                        }
                        if (preparationHowItems.isNotEmpty()) {
                            Text(text = preparationHowTitle ?: "How", color = Color.f, style = titleSmall)
                            VerticalSpacer()
                            if (groupByItem) {
                                preparationHowItems.forEach { item ->
                                    if (!item.title.isNullOrEmpty()) {
                                        Text(
                                            text = item.title ?: "",
                                            color = Color.f,
                                            style = titleSmall
                                        )
                                        SmallSpacer()
                                    }
                                    bulletTextList(item.infoList ?: emptyList())
                                    // Unlike the When block, items here are separated by
                                    // VerticalSpacer instead of SmallSpacer.
                                    VerticalSpacer()
                                }
                            } else {
                                val flatList = preparationHowItems.flatMap { it.infoList ?: emptyList() }
                                bulletTextList(flatList)
                            }
                            SmallSpacer2()
                        }
                        ImageGrid(preparationFooterItems)
                    }
                }

                "Benefits" -> {
                    Column(
                        modifier = Modifier.fillMaxSize().padding(10.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // This section has no emptiness check. With no benefitItems, grouped mode
                        // draws only the grid, while flat mode still draws an empty bullet list
                        // and its spacer first.
                        if (groupByItem) {
                            benefitItems.forEach { item ->
                                if (!item.title.isNullOrEmpty()) {
                                    Text(
                                        text = item.title ?: "",
                                        color = Color.f,
                                        style = titleSmall
                                    )
                                    SmallSpacer()
                                }
                                bulletTextList(item.infoList ?: emptyList())
                                SmallSpacer2()
                            }
                        } else {
                            // As in Preparation, null infoLists are treated as empty and all
                            // titles are dropped.
                            val flatList = benefitItems.flatMap { it.infoList ?: emptyList() }
                            bulletTextList(flatList)
                            SmallSpacer2()
                        }
                        // The benefits footer grid is drawn in both modes.
                        ImageGrid(benefitFooterItems)
                    }
                }
            }
            // This runs after whichever section matched, or none, so every page ends with the same
            // bottom gap.
            SmallSpacer2()
        }
    }
}
