/*
 * Draws one puja card inside a Column. An optional full-width background image sits at the back of
 * a Box, and a padded row is layered over it. The row holds the title and a pill-shaped label on
 * the left and an 85dp image on the right. Colors come from the constructor. Images load through
 * loadImageForThisUrl only when their URL is present, and the right-hand image falls back from the
 * puja icon to the activity's small thumbnail.
 */
package level.game.feature_festival.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.game.feature_festival.data.PujaData
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_resources.theme.displayMedium

/**
 * activityResponse is read only for the fallback thumbnail. All display text comes from puja.
 */
class PujaCardContent(
    val puja: PujaData,
    val titleColor: Color,
    val backgroundColor: Color,
    val buttonTextColor: Color,
    val activityResponse: ActivityResponse
) {
    @Composable
    fun ColumnScope.Content() {
        // Box stacks its children, so the Row below is drawn over the background image.
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // With an empty bgImage, no background is drawn and the card is only as tall as the
            // row. Otherwise, the image is requested at 600 by 120 dp.
            if (puja.bgImage.isNotEmpty()) {
                loadImageForThisUrl(
                    url = puja.bgImage,
                    modifier = Modifier.fillMaxWidth(),
                    width = 600.dp,
                    height = 120.dp,
                )
            }
            // The 16dp padding applies on every side, inside the full card width.
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives this column all the width left after the 12dp spacer and the
                // 85dp image box. Long titles therefore take the remaining space instead of
                // pushing the image out.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = puja.title, color = titleColor,
                        style = displayMedium.copy(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    Spacer(modifier = Modifier.height(16.dp))

                    // The Int overload of RoundedCornerShape takes a percent, so corners round at
                    // 20 percent. Clip comes before background so the fill follows the rounded
                    // shape, and padding comes after so it sits inside the fill.
                    Row(
                        modifier = Modifier.clip(RoundedCornerShape(20))
                            .background(backgroundColor)
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = puja.btnText,
                            color = buttonTextColor,
                            style = displayMedium.copy(
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium
                            )
                        )
                    }
                }

                // The fixed 12dp gap separates the text column from the image box.
                Spacer(modifier = Modifier.width(12.dp))

                // The 85dp box reserves its space even when no image is loaded, such as an empty
                // icon together with a null thumbnail.
                Box(
                    modifier = Modifier.size(85.dp)
                ) {
                    if (puja.iconImage.isNotEmpty()) {
                        loadImageForThisUrl(
                            url = puja.iconImage,
                            modifier = Modifier.fillMaxSize(1f),
                            width = 85.dp,
                            height = 85.dp,
                        )
                    } else {
                        // Without an icon, fall back to the activity's small thumbnail
                        activityResponse.thumbnailSmUrl?.let {
                            // Runs only when thumbnailSmUrl is non-null. It uses the same 85dp
                            // size and fill as the icon.
                            loadImageForThisUrl(
                                url = it,
                                modifier = Modifier.fillMaxSize(1f),
                                width = 85.dp,
                                height = 85.dp,
                            )
                        }
                    }
                }
            }
        }
    }

}
