/*
 * Draws tab-row indicators and a bonus banner from one composable lambda, where variant picks what
 * is drawn and tabIndex is the only data. Variants 0 to 3 treat the argument as the list of tab
 * positions a TabRow passes to its indicator slot. They draw a bar that tabIndicatorOffset moves
 * to, and sizes like, the tab at tabIndex, and they differ in colour, thickness, inset and
 * vertical offset. Any other variant ignores the argument and draws an expiring-bonus banner that
 * shows tabIndex as the number of days left.
 */
package level.game.feature_astro.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.components.LevelBannerBackground
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.TabIndicatorAltColor
import level.game.level_core.ui.TabIndicatorColor
import level.game.level_resources.theme.labelLarge
import level.game.level_resources.theme.titleSmall
import unnamed.LocalLevelContext

/**
 * tabIndex is fixed at construction. In the indicator variants it must be a position in the tab
 * list; in the banner it is shown as a day count.
 */
@Suppress("detekt.MagicNumber", "detekt.LongMethod", "detekt.CyclomaticComplexMethod", "UNCHECKED_CAST")
class TabIndicatorLambda(
    @JvmField val tabIndex: Int,
    @JvmField val variant: Int
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(argument: Any?) {
        when (variant) {
            0 -> {
                // Indexes the list directly, so tabIndex must be below tabPositions.size here;
                // variants 1 to 3 use getOrNull and draw nothing when it is out of range.
                val tabPositions = argument as List<TabPosition>
                val tabIndicatorModifier =
                    Modifier
                        .tabIndicatorOffset(tabPositions[tabIndex])
                        .height(2.dp)

                // A 2dp-tall bar in TabIndicatorColor, clipped and painted with a 20dp corner
                // radius (1.dp.times(20) is also 20dp).
                Box(
                    modifier =
                        tabIndicatorModifier
                            .clip(RoundedCornerShape(20.dp))
                            .background(
                                TabIndicatorColor,
                                RoundedCornerShape(1.dp.times(20))
                            )
                )
            }

            1 -> {
                val tabPositions = argument as List<TabPosition>
                val position = tabPositions.getOrNull(tabIndex)
                if (position != null) {
                    // The offset modifier gives the box the tab's width first, so the horizontal
                    // padding that follows insets the bar from both ends. For example, a 120dp tab
                    // gets an 80dp bar, 3dp tall, in TabIndicatorAltColor.
                    val animatedOffset =
                        Modifier
                            .tabIndicatorOffset(position)

                    Box(
                        modifier =
                            animatedOffset
                                .padding(horizontal = 1.dp.times(20))
                                .height(3.dp)
                                .clip(RoundedCornerShape(20.dp))
                                .background(
                                    color = TabIndicatorAltColor,
                                    shape = RoundedCornerShape(size = 1.dp.times(20))
                                )
                    )
                }
            }

            2 -> {
                val tabPositions = argument as List<TabPosition>
                val position = tabPositions.getOrNull(tabIndex)
                if (position != null) {
                    // Same 2dp height and rounding as variant 0 but in the theme accent colour,
                    // and a missing position skips drawing.
                    val animatedOffset =
                        Modifier
                            .tabIndicatorOffset(position)
                            .height(2.dp)

                    Box(
                        modifier =
                            animatedOffset
                                .clip(RoundedCornerShape(20.dp))
                                .background(
                                    LevelTheme.colors.accent,
                                    RoundedCornerShape(1.dp.times(20))
                                )
                    )
                }
            }

            3 -> {
                val tabPositions = argument as List<TabPosition>
                // The indicator sits inside a Box shifted 24dp down, so it appears lower than the
                // indicator slot would otherwise place it.
                Box(modifier = Modifier.offset(y = 24.dp)) {
                    val position = tabPositions.getOrNull(tabIndex)
                    if (position != null) {
                        // The indicator is told to span the whole tab width (position.width) at
                        // 3dp in the accent colour, after being offset to that tab.
                        TabRowDefaults.PrimaryIndicator(
                            modifier = Modifier.fillMaxWidth().tabIndicatorOffset(position),
                            width = position.width,
                            height = 3.dp,
                            color = LevelTheme.colors.accent
                        )
                    }
                }
            }

            else -> {
                // Banner branch: a full-width surface-coloured background with 20dp padding on
                // every side.
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(LevelTheme.colors.surface)
                            .padding(horizontal = 1.dp.times(20), vertical = 1.dp.times(20))
                ) {
                    // Drawn first, so the Row that follows is laid over it inside the Box.
                    LevelBannerBackground()

                    Row(
                        horizontalArrangement =
                            Arrangement.spacedBy(
                                10.dp
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The painter is loaded from a fixed resource id and shown at 44dp square,
                        // 10dp to the left of the text column.
                        Image(
                            painter = painterResource(2131232054),
                            contentDescription = "Time",
                            modifier = Modifier.size(44.dp)
                        )

                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement =
                                Arrangement.spacedBy(
                                    10.dp
                                )
                        ) {
                            // A small 10sp label in the secondary text colour sits above the
                            // larger 18sp accent count, 10dp apart and centred in the Column.
                            Text(
                                "YOUR BONUS IS EXPIRING",
                                style = labelLarge,
                                fontSize = 10.sp,
                                letterSpacing = 0.5.sp,
                                color = LevelTheme.colors.secondaryText
                            )
                            // tabIndex is printed as the count, so a tabIndex of 3 shows "3 days
                            // remaining".
                            Text(
                                "$tabIndex days remaining",
                                style = titleSmall,
                                fontSize = 18.sp,
                                color = LevelTheme.colors.accent
                            )
                        }
                    }
                }
            }
        }
    }
}
