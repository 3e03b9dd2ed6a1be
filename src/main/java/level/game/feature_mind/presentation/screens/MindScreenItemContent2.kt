/*
 * Picks one composable layout by the fixed index given at construction and renders it whenever the
 * object is invoked as a three-argument function with an item, a Composer and a changed mask.
 * invoke forwards those arguments to the stored composable lambda, which calls Content. Content is
 * a single when over the index. Most branches emit spacing or shared level_core components, a few
 * draw a banner, text or image, and index 20 alone reads its item as a page number for onboarding
 * images.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import level.game.feature_my_subscription.presentation.BenefitsPanel
import level.game.feature_my_subscription.presentation.SwingingAttentionIcon
import level.game.level_core.components.BottomBanner
import level.game.level_core.components.LargeSpacer
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.ShimmerCardGrid
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.TallSpacer
import level.game.level_core.ui.EmphasisColor
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.displayMedium

/**
 * Content of lazy list items and onboarding pager pages, chosen by [index].
 * For index 20 [item] is the page number; otherwise it is the item scope.
 */
class MindScreenItemContent2(private val index: Int) : Function3<Any, Composer, Int, Unit> {
    /**
     * invoke depends on this field being usable as a ComposableLambda, and it passes the composer
     * and changed mask through unchanged. Keep the body a plain call to Content so every branch
     * runs in the caller's composition.
     */
    private val content: @Composable (Any) -> Unit = { Content(it) }

    /**
     * The block of a composable lambda instance (item content): runs [Content] with the caller's
     * composer, through the ComposableLambda the compiler made of [content].
     */
    override fun invoke(item: Any, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(item, composer, changed)
    }

    /**
     * The result depends only on the index captured at construction, so one instance always draws
     * the same branch. The item is ignored everywhere except index 20. Indices 0 to 28 are matched
     * explicitly, and any other value, including a negative one, falls to the final SmallSpacer.
     */
    @Composable
    private fun Content(item: Any) {
        when (index) {
            0 -> {
                SmallSpacer()
            }
            1 -> {
                MediumSpacer()
            }
            2 -> {
                MediumSpacer()
            }
            3 -> {
                TallSpacer()
            }
            4 -> {
                SmallSpacer()
            }
            5 -> {
                // Indices 5 through 8 wrap their child in the same full-width Box filled with
                // howItWorksItems in a RectangleShape. A change to that background must be made in
                // all four branches to keep them matching.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = LevelTheme.colors.howItWorksItems,
                            shape = RectangleShape
                        )
                ) {
                    SmallSpacer()
                }
            }
            6 -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = LevelTheme.colors.howItWorksItems,
                            shape = RectangleShape
                        )
                ) {
                    ShimmerCardGrid(0)
                }
            }
            7 -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = LevelTheme.colors.howItWorksItems,
                            shape = RectangleShape
                        )
                ) {
                    TallSpacer()
                }
            }
            8 -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = LevelTheme.colors.howItWorksItems,
                            shape = RectangleShape
                        )
                ) {
                    BottomBanner()
                }
            }
            9 -> {
                Box(modifier = Modifier.fillMaxWidth()) {
                    // Padding comes after size, so the 20dp sits inside the 200dp square. That
                    // leaves a 160dp area into which the drawable is fitted without cropping,
                    // centred in the full-width Box.
                    Image(
                        painter = painterResource(2131231934),
                        modifier = Modifier
                            .size(200.dp)
                            .align(Alignment.Center)
                            .padding(20.dp),
                        contentDescription = "",
                        contentScale = ContentScale.Fit
                    )
                }
            }
            10 -> {
                SmallSpacer()
            }
            11 -> {
                SmallSpacer()
            }
            12 -> {
                // This is a fixed 15dp gap rather than one of the shared spacer components, so it
                // will not follow changes made to those.
                Spacer(modifier = Modifier.height(15.dp))
            }
            13 -> {
                SmallSpacer()
            }
            14 -> {
                // Three composables are emitted in order with no wrapping layout, so how they are
                // arranged is left to the caller's layout.
                TallSpacer()
                SmallSpacer()
                SwingingAttentionIcon(false, 0f, 0f, 0.dp)
            }
            15 -> {
                // Three spans share the same font resource and 24sp size, and only the middle span
                // uses EmphasisColor. The span size overrides the size from bodySmall.
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = Color.White,
                                fontSize = 24.sp,
                                fontFamily = FontFamily(Font(2131296276))
                            )
                        ) {
                            append("Your Trial Will ")
                        }
                        withStyle(
                            style = SpanStyle(
                                color = EmphasisColor,
                                fontSize = 24.sp,
                                fontFamily = FontFamily(Font(2131296276))
                            )
                        ) {
                            // The newline ends the emphasised span, so the centred text shows as
                            // two lines, each 35sp high.
                            append("End Immediately \n")
                        }
                        withStyle(
                            style = SpanStyle(
                                color = Color.White,
                                fontSize = 24.sp,
                                fontFamily = FontFamily(Font(2131296276))
                            )
                        ) {
                            append("Upon Cancellation")
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = bodySmall,
                    lineHeight = 35.sp
                )
            }
            16 -> {
                // Like index 14, this emits two composables with no container, leaving their
                // placement to the parent.
                TallSpacer()
                BenefitsPanel()
            }
            17 -> {
                // Three LargeSpacers in a row give three times the large gap.
                LargeSpacer()
                LargeSpacer()
                LargeSpacer()
            }
            18 -> {
                SmallSpacer()
            }
            19 -> {
                Spacer(Modifier.height(200.dp))
            }
            20 -> {
                // The caller must pass an Int page for this index, because any other type makes
                // the cast throw ClassCastException.
                val page = item as Int
                // Pages 0 to 3 each get their own drawable. Any other page, for example 5 or -1,
                // falls back to the page-0 drawable.
                val resource = when (page) {
                    0 -> 2131231905
                    1 -> 2131231906
                    2 -> 2131231907
                    3 -> 2131231908
                    else -> 2131231905
                }

                // The resource id is passed to Coil as the model. The image fills the whole page
                // and is cropped to keep its aspect ratio.
                AsyncImage(
                    model = resource,
                    contentDescription = "Onboarding Images",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
            21 -> {
                SmallSpacer()
            }
            22 -> {
                // displayMedium is copied with only its font size changed to 26sp. The line height
                // is set separately on the Text.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White,
                    style = displayMedium.copy(
                        fontSize = 26.sp,
                    ),
                    lineHeight = 33.sp,
                    text = "Let\u2019s start with an intro."
                )
            }
            23 -> {
                // The total height is the navigation bar inset plus 100dp. With a 48dp inset the
                // spacer is 148dp tall.
                Spacer(modifier = Modifier
                    .navigationBarsPadding()
                    .padding(bottom = 100.dp))
            }
            24 -> {
                // The inset padding is applied before the fixed height, so the spacer is the inset
                // plus 80dp. With a 24dp inset that is 104dp.
                Spacer(
                    Modifier
                        .navigationBarsPadding()
                        .height(80.dp)
                )
            }
            25 -> {
                SmallSpacer()
            }
            26 -> {
                // This follows the same pattern as index 24, giving the navigation bar inset plus
                // 140dp.
                Spacer(
                    Modifier
                        .navigationBarsPadding()
                        .height(140.dp)
                )
            }
            27 -> {
                SmallSpacer()
            }
            28 -> {
                // The total is the inset plus 100dp, the same as index 23, reached through a
                // height modifier instead of bottom padding.
                Spacer(
                    Modifier
                        .navigationBarsPadding()
                        .height(100.dp)
                )
            }
            else -> {
                // This catches every index outside 0 to 28, so an unexpected index still renders a
                // small gap instead of nothing.
                SmallSpacer()
            }
        }
    }
}
