/*
 * Logs an astro story tap, invokes onStoryOpened, then opens AstroStories with the story's title.
 * Kind 0 receives the title as a String and also logs a page visit. Other kinds receive a Bubble,
 * log only the click and use the bubble's title. Passing the other type makes the cast throw.
 */
package level.game.feature_astro.presentation

import level.game.feature_astro.domain.Bubble
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import unnamed.IndexedEventInvoker

class StoryClickHandler(
    val eventHelper: EventHelper,
    val onStoryOpened: IndexedEventInvoker,
    val onNavigate: (Screens) -> Unit,
    val kind: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val title = value as String
                eventHelper.buttonClickedEvent(
                    "Astro Opportunity and Challenges",
                    "Astro Homepage",
                    title
                )
                eventHelper.pageVisitEvent(
                    "Astro Story",
                    "Astro Opportunity and Challenges",
                    title
                )
                // onStoryOpened runs before navigation in both kinds.
                onStoryOpened.invoke()
                onNavigate(Screens.AstroStories(title))
            }
            else -> {
                val bubble = value as Bubble
                eventHelper.buttonClickedEvent(
                    "Astro Your Aspects of the day",
                    "Astro Homepage",
                    bubble.title
                )
                onStoryOpened.invoke()
                onNavigate(Screens.AstroStories(bubble.title))
            }
        }
    }
}
