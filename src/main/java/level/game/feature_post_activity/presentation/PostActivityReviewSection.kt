/*
 * Renders a list of post-activity reviews in Compose. The section lays the reviews out in a padded
 * column and draws each one with ReviewItem. Each item has a header row with a circular avatar
 * loaded by Coil, a name and a star rating, followed by optional review text. One base color
 * passes from the section into every item, where it is faded with alpha for the avatar backdrop,
 * the unfilled stars and the body text.
 */
package level.game.feature_post_activity.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.SubcomposeAsyncImage

import level.game.feature_post_activity.data.PostActivityReview
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.starFilledColor
import level.game.level_resources.theme.bodyMedium
import level.game.level_resources.theme.bodySmall

/**
 * The list is drawn in the order given. An empty list leaves only the top 12dp spacer.
 */
@Composable
@JvmName("PostActivityReviewSection")
fun PostActivityReviewSection(
    reviews: List<PostActivityReview>,
    color: Color = LevelTheme.colors.textColor,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
    ) {
        Spacer(Modifier.height(12.dp))

        reviews.forEach { review ->
            ReviewItem(review, color)
            // A spacer follows every item, including the last, so the section always ends with
            // 16dp of space below the final review.
            Spacer(Modifier.height(16.dp))
        }
    }
}

@Composable
@JvmName("RatingStars")
fun RatingStars(
    filled: Int,
    total: Int = 5,
    size: Float,
    color: Color,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The star at index i is filled when i < filled. For example, rating 3 with total 5 gives
        // three filled stars and two in the muted color. A rating of 0 or less fills none, and one
        // at or above total fills all.
        repeat(total) { index ->
            val starColor = if (index < filled) starFilledColor else color

            Icon(
                imageVector = Icons.Filled.Star,
                contentDescription = null,
                modifier = Modifier.size(size.dp),
                tint = starColor,
            )
        }
    }
}

@Composable
fun ReviewItem(
    review: PostActivityReview,
    color: Color,
) {
    // The 12dp spacedBy gap only falls between children, so it appears only when the body text is
    // present.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The circle with a 15% tint stays visible behind the image. The loading and error
            // slots are empty, so a null or failing URL shows only this backdrop.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(color.copy(alpha = 0.15f)),
                contentAlignment = Alignment.Center,
            ) {
                SubcomposeAsyncImage(
                    model = review.imageUrl,
                    contentDescription = "review user",
                    modifier = Modifier.fillMaxSize(),
                    loading = {},
                    error = {},
                    contentScale = ContentScale.Crop,
                )
            }

            Spacer(Modifier.width(12.dp))

            // A null username falls back to "Anonymous", but an empty string is shown as it is.
            Text(
                text = review.username ?: "Anonymous",
                style = bodyMedium,
                color = color,
            )

            Spacer(Modifier.width(8.dp))

            // The unfilled stars use the base color at 20% alpha.
            RatingStars(filled = review.rating,
                size = 14f,
                color = color.copy(0.2f))
        }

        // The body is added only when the text is non-null and contains non-whitespace characters.
        // Otherwise the column holds just the header row.
        review.review?.takeIf { it.isNotBlank() }?.let {
            Text(
                text = it,
                style = bodySmall,
                color = color.copy(0.85f),
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
