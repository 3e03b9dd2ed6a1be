/*
 * Renders one small fixed UI fragment picked by an integer id. The fragment is exposed as a plain
 * (Composer, Int) -> Unit function, so it can stand wherever a compiled composable lambda is
 * expected. invoke passes the composer and change flags straight to a body built once per
 * instance, and that body branches on id each time it runs. Several listed ids draw nothing, and
 * the rest of 1 through 28 map to headers, icons, texts, bars or shared spacers and banners. Every
 * other id falls through to a large spacer.
 */
package level.game.feature_search.presentaion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.feature_self_meditation.presentation.SelfMeditationHeader
import level.game.level_core.components.ColonSeparator
import level.game.level_core.components.DemotionZoneBanner
import level.game.level_core.components.LargeSpacer
import level.game.level_core.components.SideConfettiAnimation
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.VerticalSpacer
import level.game.level_core.components.promotionZoneBanner
import level.game.level_core.components.tallSpacer
import level.game.level_core.ui.LevelAfterAutoUnselectedSwatch
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.R
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.headingStyle
import level.game.level_resources.theme.titleMedium

class SearchComposableLambda(
    val id: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * This secondary form discards its first argument and keeps only id, so
     * SearchComposableLambda(7, 5) renders the same as SearchComposableLambda(5).
     */
    constructor(unused: Int, id: Int) : this(id)

    /**
     * Holding the body in a property gives invoke a single lambda object to cast and call on every
     * invocation.
     */
    private val content: @Composable () -> Unit = { Content() }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, changed: Int) {
        // A composable lambda is compiled to a (Composer, Int) -> Unit function.
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    private fun Content() {
        when (id) {
            // Ids 0, 3, 5, 8, 10 to 13, 16 and 18 emit nothing but still give the caller a
            // composable it can invoke.
            0 -> {}
            1 -> {
                SelfMeditationHeader()
            }
            2 -> {
                // Hint text is drawn gray at 80% opacity in the small body style.
                Text(
                    "enter email here",
                    color = Color.Gray.copy(alpha = 0.8f),
                    style = bodySmall
                )
            }
            3 -> {}
            4 -> {
                // Draws a full-width rule 2 dp tall, filled with the theme's divider color.
                Box(
                    Modifier.fillMaxWidth(1.0f)
                        .height(2.dp)
                        .background(LevelTheme.colors.divider, RectangleShape)
                )
            }
            5 -> {}
            6 -> {
                Icon(
                    painterResource(R.drawable.left_arrow_button),
                    "Left Arrow Button",
                    tint = LevelBrand.ArrowButtonColor
                )
            }
            7 -> {
                // Draws a dash at half the opacity of the unselected swatch. It spans the full
                // width so that the center alignment places it in the middle.
                Text(
                    "-",
                    Modifier.fillMaxWidth(1.0f),
                    color = LevelAfterAutoUnselectedSwatch.copy(alpha = 0.5f),
                    textAlign = TextAlign.Center,
                    style = titleMedium
                )
            }
            8 -> {}
            9 -> {
                // Draws an icon at a fixed 18 dp with a hard-coded opaque tint instead of a theme
                // color.
                Icon(painterResource(2131231554), null, Modifier.size(18.dp), Color(0xFF383949))
            }
            10 -> {}
            11 -> {}
            12 -> {}
            13 -> {}
            14 -> {
                Icon(
                    painterResource(R.drawable.right_arrow_button),
                    "Right Arrow Button",
                    tint = LevelBrand.ArrowButtonColor
                )
            }
            15 -> {
                // The background comes after the padding, so only the 40 by 4 dp bar is painted.
                // Clear space of 12 dp sits above and below it, making it 28 dp tall in all.
                Box(
                    Modifier.padding(vertical = 12.dp)
                        .width(40.dp)
                        .height(4.dp)
                        .background(Color.Gray, RoundedCornerShape(2.dp))
                )
            }
            16 -> {}
            17 -> {
                Icon(Icons.Filled.ArrowDropDown, "arrow", Modifier.size(20.dp), Color.White)
            }
            18 -> {}
            19 -> {
                Column {
                    // Both lines are shifted up 1 dp. The second line reuses titleMedium shrunk to
                    // 10 sp.
                    Text(
                        "Custom",
                        Modifier.fillMaxWidth(1.0f).offset(y = (-1).dp),
                        color = LevelTheme.colors.text,
                        textAlign = TextAlign.Center,
                        style = headingStyle
                    )
                    Text(
                        "Enter your count",
                        Modifier.fillMaxWidth(1.0f).offset(y = (-1).dp),
                        color = LevelTheme.colors.text,
                        textAlign = TextAlign.Center,
                        style = titleMedium.copy(fontSize = 10.sp)
                    )
                }
            }
            20 -> {
                // Ids 20 and 21 form a minus and plus pair, tinted with the theme icon color.
                Icon(Icons.Filled.Remove, "Decrease", tint = LevelTheme.colors.icon)
            }
            21 -> {
                Icon(Icons.Filled.Add, "Increase", tint = LevelTheme.colors.icon)
            }
            22 -> {
                // Ids 22 through 28 hand rendering entirely to shared core components.
                VerticalSpacer()
            }
            23 -> {
                SmallSpacer()
            }
            24 -> {
                SideConfettiAnimation()
            }
            25 -> {
                tallSpacer()
            }
            26 -> {
                promotionZoneBanner()
            }
            27 -> {
                DemotionZoneBanner()
            }
            28 -> {
                ColonSeparator()
            }
            else -> {
                // Catches every unlisted id, for example 29 or -1, and draws a large spacer.
                LargeSpacer()
            }
        }
    }
}
