/*
 * Content for one lazy-list item that chooses between two layouts by an integer: a centered legend
 * explaining the two meal-status markers, or a full-width panel holding the shared bottom banner.
 * Each branch emits a spacer first and then its content. Label and panel colors come from the
 * LevelColors passed in, so the caller controls theming, while the marker colors are fixed in
 * code.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import level.game.feature_body.R
import level.game.level_core.components.BottomBanner
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.SmallSpacer
import level.game.level_core.ui.LevelColors
import level.game.level_resources.theme.labelLarge

// Variant 0 shows the meal status legend, any other variant the bottom banner
@Composable
fun LazyItemScope.MealStatusLazyItem(variant: Int, colors: LevelColors) {
        when (variant) {
            0 -> {
                // The small spacer sets the legend apart from the content above it. The row fills
                // the width and centers its children both horizontally and vertically.
                SmallSpacer()
                
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The teal verified icon marks a completed healthy meal. Its null
                        // contentDescription leaves the label next to it to carry the meaning for
                        // accessibility.
                        Icon(
                            painter = painterResource(R.drawable.verified),
                            contentDescription = null,
                            modifier = Modifier.size(21.dp),
                            tint = Color(0xFF51B7B3)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = "Healthy Meal Completed",
                            color = colors.labelText,
                            style = labelLarge
                        )
                        // A wider 16 dp gap separates the two legend entries, while the 8 dp gaps
                        // tie each marker to its own label.
                        Spacer(modifier = Modifier.width(16.dp))
                        
                        // A 16 dp white circle with a 12 dp black icon centered inside forms the
                        // missed-meal marker. Because clip comes before background in the modifier
                        // chain, the white fill is drawn inside the circle instead of as a square.
                        Box(
                            modifier = Modifier
                                .size(16.dp)
                                .clip(CircleShape)
                                .background(Color.White),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.theme_contract_theme),
                                contentDescription = null,
                                modifier = Modifier.size(12.dp),
                                tint = Color.Black
                            )
                        }
                        
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = "Missed Healthy Meal",
                            color = colors.labelText,
                            style = labelLarge
                        )
                    }
            }

            else -> {

                // This is a medium spacer, unlike the small one used by the legend branch, so the
                // banner sits further from the content above.
                MediumSpacer()

                // The full-width panel uses the screen background color with 20 dp horizontal and
                // 30 dp vertical padding. Top and Start arrangement place the banner at the upper
                // left of the padded area.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = colors.screenBackground, shape = RectangleShape)
                        .padding(horizontal = 20.dp, vertical = 30.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    BottomBanner()
                }

            }
        }
}
