/*
 * Builds a Compose screen that layers a full-screen background image under a column of content: an
 * identity header with a logo, a coach block, and a grid of activity tiles. AllStatsScreen takes
 * all its data as parameters. It drops activities whose count is not positive, groups the rest in
 * pairs and renders each pair as a row of ActivityStatRow tiles. ActivityStatRow picks a drawable
 * from the activity title and type. It reads the max banner height from LocalLevelContext to
 * decide whether the icon shows and how much vertical padding the tile gets. The only state is the
 * remembered derived lists and the icon id, which are recomputed when their keys change.
 */
package level.game.level_core.yearly_wrap.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.game.level_core.R
import level.game.level_core.components.HorizontalSpacer
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.TallSpacer
import level.game.level_core.components.VerticalSpacer
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.GradientStartColor
import level.game.level_core.ui.StatLabelColor
import level.game.level_core.yearly_wrap.dto.ActivityInfo
import level.game.level_resources.theme.bodySmall
import unnamed.LocalLevelContext

import java.util.Objects

/**
 * Renders the stats page from its parameters alone and fetches or stores nothing, so the caller
 * must pass the final identity, coach fields and activity list.
 */
@Composable
fun AllStatsScreen(
    typography: Typography,
    identity: String,
    coachName: String,
    coachImage: String,
    activityInfo: List<ActivityInfo>,
    coachTitle: String
) {

    Objects.toString(activityInfo)

    // Box draws its children in order, so the background image is painted first and the content
    // column sits on top of it.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // FillBounds stretches the drawable to the screen in both directions without keeping its
        // aspect ratio, so it always covers the whole Box.
        Image(
            painterResource(R.drawable.no_data_background),
            contentDescription = "Wrap Up Background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 150.dp)
        ) {
            Row(
                modifier = Modifier.padding(start = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(R.drawable.logo),
                    contentDescription = "Wrap Up Background",
                    modifier = Modifier
                        .height(67.dp)
                        .width(60.dp)
                        .clip(RoundedCornerShape(10.dp))
                )
                HorizontalSpacer()
                Column(
                    modifier = Modifier
                ) {
                    Text(
                        text = "My Identity",
                        modifier = Modifier,
                        color = Color.White,
                        style = bodySmall.copy(
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.medium))
                        )
                    )
                    SmallSpacer()
                    // The identity is painted with a linear gradient brush in the text style
                    // instead of a solid color, running from GradientStartColor to a fixed second
                    // color.
                    Text(
                        text = identity,
                        modifier = Modifier,
                        style = bodySmall.copy(
                            brush = Brush.linearGradient(
                                listOf(GradientStartColor, Color(0xFFFF409A))
                            ),
                            fontSize = 28.sp,
                            fontFamily = FontFamily(Font(R.font.semi_bold))
                        )
                    )
                }
            }
            MediumSpacer()
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = coachTitle,
                    modifier = Modifier,
                    color = Color.White,
                    style = bodySmall.copy(
                        fontSize = 20.sp,
                        fontFamily = FontFamily(Font(R.font.medium))
                    )
                )

                // An empty coach name hides the spacer, the 120dp coach image and the name
                // together, leaving only the title. coachImage is not checked, so a non-empty
                // image URL with an empty name still shows no image.
                if (coachName.isNotEmpty()) {
                    SmallSpacer()
                    coachImage.loadImageForThisUrl(
                        height = 120.dp,
                        width = 120.dp,
                        contentScale = ContentScale.FillBounds,
                    )

                    VerticalSpacer()

                    Text(
                        text = coachName,
                        modifier = Modifier,
                        color = Color.White,
                        style = bodySmall.copy(
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(R.font.medium))
                        )
                    )
                }
            }

            TallSpacer()

            // The filter runs again whenever activityInfo changes. Activities with a count of zero
            // or less are dropped.
            val activityPairs = remember(activityInfo) {
                mutableStateOf(activityInfo.filter { it.count > 0 })
            }

            // Activities shown two per row; nothing is shown with fewer than two
            val chunkedList = remember(activityPairs.value) {
                mutableStateOf(
                    if (activityPairs.value.size >= 2) {
                        // chunked(2) pairs items in their list order. For example, five activities
                        // give the rows [1,2], [3,4] and [5], so the last row holds a single tile.
                        activityPairs.value.chunked(2)
                    } else {
                        emptyList<List<ActivityInfo>>()
                    }
                )
            }

            Column(
                modifier = Modifier
            ) {
                // Each pair becomes one Row with 20dp side padding and 20dp gaps, followed by a
                // MediumSpacer, so a spacer also follows the last row.
                chunkedList.value.forEach {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        horizontalArrangement = Arrangement.spacedBy(20.dp)
                    ) {
                        it.forEach {
                            val imageType = it.activityType
                            val activityTitle = it.title
                            val activityCount = it.count
                            // weight(1f) splits the row width evenly between the tiles of a pair.
                            // A lone tile in the last row takes the whole width inside the
                            // padding.
                            ActivityStatRow(
                                modifier = Modifier.weight(1f),
                                activityTitle,
                                imageType,
                                activityCount
                            )
                        }
                    }
                    MediumSpacer()
                }
            }
        }

    }

}

/**
 * Draws one rounded, translucent tile with an optional icon, a one-line title and the count. The
 * caller's modifier, which carries the row weight, is applied before the background.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ActivityStatRow(
    modifier: Modifier,
    title: String,
    imageType: Int,
    count: Int
) {
    val levelContext = LocalLevelContext.current
    // The drawable id is cached per imageType and title, so the string checks below run again only
    // when either of them changes.
    val icon = remember(imageType, title) {
        mutableIntStateOf(
             if (title.startsWith("Activit")) {
                R.drawable.github
            } else if (title.contains("Streak")) {
                R.drawable.streak
            } else {
                // Types 1, 2, 3 and 5 map to their own drawables. Any other value, such as 4 or 0,
                // falls back to the same drawable as type 2.
                when (imageType) {
                    1 -> R.drawable.kotlin_logo
                    2 -> R.drawable.vscode
                    3 -> R.drawable.python_logo
                    5 -> R.drawable.java_icon
                    else -> R.drawable.vscode
                }
            }
        )
    }

    Box(
        modifier = modifier
            .background(
                color = Color.White.copy(alpha = 0.16f), // Transparent container
                shape = RoundedCornerShape(20.dp)
            )
    ) {
        // The padding and the icon below use the same height test. Above 800dp, the tile shows the
        // icon with 10dp vertical padding. At 800dp or less, it hides the icon and uses 12dp.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 10.dp,
                    vertical = if (levelContext.getMaxBannerHeight() > 800.dp) 10.dp else 12.dp // Add dynamic padding to adjust the container size
                )
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally // Center content horizontally
        ) {
            if (levelContext.getMaxBannerHeight() > 800.dp) {
                Icon(
                    painterResource(icon.intValue),
                    contentDescription = "Icon",
                    modifier = Modifier.size(28.dp),
                    tint = Color(0xFFFFEB38)
                )

                SmallSpacer2()
            }

            // basicMarquee with maxLines = 1 keeps a long title on one line and scrolls it
            // sideways instead of wrapping it or growing the tile. This modifier is why the
            // function opts in to ExperimentalFoundationApi.
            Text(
                text = title,
                modifier = Modifier.basicMarquee(),
                color = StatLabelColor,
                style = bodySmall.copy(
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.medium)),
                ),
                maxLines = 1
            )

            VerticalSpacer()

            // The count is shown as a plain decimal string with no digit grouping, so 1200 renders
            // as "1200".
            Text(
                text = count.toString(),
                color = Color.White,
                style = bodySmall.copy(
                    fontSize = 20.sp,
                    fontFamily = FontFamily(Font(R.font.semi_bold)),
                )
            )

        }
    }

}
