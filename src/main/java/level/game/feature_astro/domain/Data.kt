/*
 * Immutable value holder grouping display texts, icon, color, a story-opened flag, highlighted
 * activity and result.
 */
package level.game.feature_astro.domain

data class Data(
    val color: String,
    val highlight_activity: HighlightActivity,
    val icon: String,
    val is_story_opened: Boolean,
    val quote: String,
    val result: Result,
    val title: String,
    val top_title: String
)
