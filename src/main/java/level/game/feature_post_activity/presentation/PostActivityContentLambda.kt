/*
 * Wraps composables and callbacks in lambdas with the receiver types Compose slots expect, such as
 * animated-visibility content and lazy list items.
 */
package level.game.feature_post_activity.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import level.game.feature_post_activity.data.PostActivityResponse
import level.game.feature_post_activity.data.Statistics

internal fun journalButtonContent(onClick: () -> Unit): @Composable AnimatedVisibilityScope.() -> Unit = {
    JournalPostActivityButton(onClick)
}

/**
 * Passes all three arguments through unchanged.
 */
internal fun forwardShareAction(
    onShare: (String, Statistics, String?) -> Unit,
): (String, Statistics, String?) -> Unit = { textToShare, stats, category ->
    onShare(textToShare, stats, category)
}

/**
 * Reviews always get a white colour argument.
 */
internal fun reviewSectionItem(response: PostActivityResponse): @Composable LazyItemScope.() -> Unit = {
    PostActivityReviewSection(response.reviews, Color.White)
}
