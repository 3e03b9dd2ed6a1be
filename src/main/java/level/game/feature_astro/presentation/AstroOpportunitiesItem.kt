/*
 * Renders one lazy-list item: the astro report's opportunities and challenges, a spacer, then the
 * tab row, on a full-width rectangle filled with the section background colour. The class is
 * itself the (LazyItemScope, Composer, Int) -> Unit function type and forwards each call to a
 * composable body, so the body runs with the caller's composer and change flags.
 */
package level.game.feature_astro.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import level.game.feature_astro.events.AstroState
import level.game.level_core.constants.Screens
import level.game.level_core.components.MediumSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.SectionBackgroundColor
import unnamed.IndexedEventInvoker
import unnamed.MutableIntSetterLambda

class AstroOpportunitiesItem(
    private val state: AstroState,
    private val eventHelper: EventHelper,
    private val actions: IndexedEventInvoker,
    private val onSelect: (Screens) -> Unit,
    private val itemIndex: Int,
    private val layout: MutableIntSetterLambda
) : (LazyItemScope, Composer, Int) -> Unit {
    private val body: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().background(SectionBackgroundColor, RectangleShape)
        ) {
            Column {
                // Both lists are null whenever astroReportData is null, and they are passed on as
                // null rather than replaced with empty lists.
                val opportunities = state.astroReportData?.opportunities
                val challenges = state.astroReportData?.challenges
                // Keyed on the three collaborators, the same StoryClickHandler is reused across
                // recompositions and is rebuilt only when one of them changes.
                val onStoryClick = remember(eventHelper, actions, onSelect) {
                    StoryClickHandler(eventHelper, actions, onSelect, 0)
                }
                showOpportunitiesAndChallenges(
                    opportunities,
                    challenges,
                    onStoryClick
                )

                MediumSpacer()

                // Each Int the tab row reports is forwarded unchanged to the layout setter given
                // at construction.
                showTabs(
                    eventHelper,
                    itemIndex,
                    { layout(it) }
                )
            }
        }
    }
    /**
     * The cast lets invoke pass an explicit Composer and changed flags to the body; a body that is
     * not a ComposableLambda makes it throw ClassCastException.
     */
    private val content = body as ComposableLambda

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        content.invoke(scope, composer, changed)
    }
}
