/*
 * Renders one scrolling, full-screen promotional page for a premium offer. It greets the user by
 * the supplied name, then stacks headings, artwork, feature blocks and two buttons in a single
 * vertical column. PremiumPushPage keeps no state of its own apart from the remembered scroll
 * position. Text comes from string resources and colors from theme functions. Control leaves the
 * page only through the two callbacks: the close icon at the top calls onClose, and both buttons
 * call onContinue. Layout relies on fixed dp sizes, fractional widths and offsets that move some
 * blocks away from their measured slot.
 */
package level.game.utils

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.game.R
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.ExtraSmallSpacer
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.ShapeRow
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.TallSpacer
import level.game.level_core.ui.accentColor
import level.game.level_core.ui.highlightColor
import level.game.level_core.ui.screenBackground
import level.game.level_core.ui.secondaryColor
import level.game.level_resources.theme.descriptionStyle
import level.game.level_resources.theme.displayMediumTheme
import level.game.level_resources.theme.featureStyle
import level.game.level_resources.theme.headingStyle
import level.game.level_resources.theme.highlightStyle
import level.game.level_resources.theme.labelStyle
import level.game.level_resources.theme.noteStyle
import level.game.level_resources.theme.subtitleStyle

/**
 * The name is inserted as given into the greeting, so an empty string leaves only "Dear" and a
 * comma. The modifier parameter is applied only to the outer Box; every inner layout starts from a
 * fresh Modifier, so callers cannot reach the scrolling column or its children.
 */
@Composable
fun PremiumPushPage(
    modifier: Modifier = Modifier, name: String, onContinue: () -> Unit, onClose: () -> Unit
) {
    // Runs before any layout is emitted, and again on every recomposition of this page.
    LevelScreenSetup()
    // The outer Box fills the screen and paints the background behind the scroll area. Its only
    // child is the scrolling column, placed at the top left.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(screenBackground()),
        contentAlignment = Alignment.TopStart
    ) {


        // Built inside the composition because stringResource and the theme color functions are
        // themselves composable. It is not remembered, so it is rebuilt on each recomposition. The
        // two spans share color and the 18 sp size and differ only in font weight, giving one
        // mixed semibold and medium line. It is shown later under the no-ads feature text.
        val text = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = highlightColor(),
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(R.font.poppins_semibold))
                )
            ) {
                // The trailing space separates the spans; without it, the second string would run
                // straight into the first.
                append(stringResource(R.string.ml_terms) + " ")
            }

            withStyle(
                style = SpanStyle(
                    color = highlightColor(),
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(R.font.poppins_medium))
                )
            ) {
                append(stringResource(R.string.ml_financial))
            }
        }


        // The system-bar paddings and the 20 dp top and bottom padding come after verticalScroll.
        // They therefore pad the scrolled content and move with it, rather than staying fixed at
        // the screen edges.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(top = 20.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The top block holds the close icon, the ShapeRow, the greeting and two taglines,
            // inset 30 dp on both sides.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // size comes before clickable, so the touch area is exactly the 18 dp icon,
                    // with no extra margin to tap.
                    Icon(
                        painter = painterResource(id = R.drawable.close_icon),
                        contentDescription = "close",
                        modifier = Modifier
                            .size(18.dp)
                            .clickable { onClose.invoke() }
                            .align(Alignment.TopStart),
                        tint = Color.c()
                    )
                }
                ExtraSmallSpacer()
                ShapeRow(40f, 10f)
                SmallSpacer2()


                // The newline puts the name on its own line. The explicit 45 sp lineHeight
                // overrides whatever the style sets, so the two lines sit as tight as the font
                // size.
                Text(
                    "Dear\n$name,",
                    color = Color.c(),
                    lineHeight = 45.sp,
                    style = headingStyle().copy(fontSize = 45.sp)
                )
                SmallSpacer()
                Text(
                    stringResource(R.string.ml_member),
                    color = Color.c(),
                    lineHeight = 26.sp,
                    style = subtitleStyle().copy(fontSize = 22.sp)
                )
                SmallSpacer2()
                Text(
                    stringResource(R.string.ml_premium_plus),
                    color = accentColor(),
                    lineHeight = 23.sp,
                    style = highlightStyle().copy(fontSize = 25.sp)
                )
            }
            SmallSpacer2()
            // The image is anchored to the bottom centre of the colored box and drawn 400 dp tall.
            // ContentScale.FillBounds stretches the drawable to the image bounds without keeping
            // its aspect ratio.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.35f)
                    .background(secondaryColor()),
                contentAlignment = Alignment.TopStart
            ) {

                Image(
                    painter = painterResource(id = R.drawable.prem_push2),
                    contentDescription = "image",
                    modifier = Modifier
                        .height(400.dp)
                        .align(Alignment.BottomCenter),
                    contentScale = ContentScale.FillBounds
                )

            }
            MediumSpacer()

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Line height 55 sp over a 53 sp font keeps wrapped lines of this heading close
                // together.
                Text(
                    stringResource(R.string.ml_unlimited),
                    color = Color.c(),
                    lineHeight = 55.sp,
                    style = headingStyle().copy(fontSize = 53.sp)
                )
                SmallSpacer()
                Text(
                    stringResource(R.string.ml_just_month),
                    color = secondaryColor(),
                    style = displayMediumTheme
                )
            }

            MediumSpacer()

            // The row has no width modifier, so it takes the width the scroll column offers. The
            // text column takes 52% of that width. The Box after it is measured last and
            // fillMaxWidth gives it the remainder. For example, on a 400 dp row the column gets
            // 208 dp and the Box 192 dp. CenterVertically centres the text against the taller
            // image box.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(0.52f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    Text(
                        stringResource(R.string.ml_no_ads_image),
                        modifier = Modifier.padding(start = 20.dp),
                        color = highlightColor(),
                        lineHeight = 23.sp,
                        style = featureStyle()
                    )
                    SmallSpacer2()
                    Text(
                        stringResource(R.string.ml_no_ads_desc),
                        modifier = Modifier.padding(start = 20.dp),
                        color = highlightColor(),
                        lineHeight = 23.sp,
                        style = featureStyle()
                    )
                    // Shows the two-span string built at the top of the function. Its SpanStyle
                    // font sizes take precedence over the size in noteStyle.
                    Text(
                        text = text,
                        modifier = Modifier.padding(start = 20.dp),
                        color = highlightColor(),
                        style = noteStyle()
                    )
                }

                // Both images align to the bottom end and are drawn in order, so the blue one
                // covers the lower part of the yellow one. The Box height follows the taller
                // image, 370 dp. width() respects incoming constraints: in a 192 dp Box, the 300
                // dp blue image is clamped to 192 dp.
                Box(
                    modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart
                ) {

                    Image(
                        painter = painterResource(id = R.drawable.yellow2),
                        contentDescription = "image",
                        modifier = Modifier
                            .height(370.dp)
                            .width(120.dp)
                            .align(Alignment.BottomEnd),
                        contentScale = ContentScale.FillBounds
                    )

                    Image(
                        painter = painterResource(id = R.drawable.blue2),
                        contentDescription = "image",
                        modifier = Modifier
                            .height(310.dp)
                            .width(300.dp)
                            .align(Alignment.BottomEnd),
                        contentScale = ContentScale.FillBounds
                    )

                }
            }


            MediumSpacer()

            // This is the first of two buttons that call the same onContinue. With a 0 dp stroke,
            // no outline is visible.
            BorderedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp),
                onClick = onContinue,
                color = accentColor(),
                text = stringResource(R.string.ml_save_message),
                textStyle = labelStyle(),
                border = BorderStroke(0.dp, Color.b()),
            )
            MediumSpacer()


            // The 46 sp line height is smaller than the 55 sp font, so wrapped lines of this
            // heading sit closer than the glyph size.
            Text(
                stringResource(R.string.ml_relax), modifier = Modifier.padding(horizontal = 30.dp),
                color = Color.c(),
                lineHeight = 46.sp,
                style = headingStyle().copy(fontSize = 55.sp)
            )
            SmallSpacer()

            Text(
                stringResource(R.string.ml_change_date),
                modifier = Modifier.padding(start = 30.dp),
                color = secondaryColor(),
                style = labelStyle()
            )



            SmallSpacer()
            // Feature row: a column of two image-over-bar tiles on the left and a caption on the
            // right, both starting 30 dp in.
            Row(
                modifier = Modifier
                    .fillMaxWidth().padding(start = 30.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // offset moves drawing only. The column's measured space stays in place, so its
                // tiles are drawn 50 dp higher and overlap the text above while the gap below
                // keeps its size.
                Column(
                    modifier = Modifier.offset(y = (-50).dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.Start
                ) {

                    // Each feature image sits over a colored bar aligned to its bottom edge
                    Box {
                        // Drawn first, so the image covers it. It is 110 dp tall and pinned to the
                        // bottom start, so it shows only behind the lower part of the 200 dp
                        // image. Its width is 43% of the width offered to this Box, not of the
                        // image, so it can be wider or narrower than the picture.
                        Box(
                            modifier = Modifier
                                .background(secondaryColor())
                                .height(110.dp)
                                .fillMaxWidth(0.43f)
                                .align(Alignment.BottomStart)
                        )
                        Image(
                            painter = painterResource(id = R.drawable.premium_feature1),
                            contentDescription = "image",
                            modifier = Modifier.size(200.dp),
                            contentScale = ContentScale.FillBounds
                        )
                    }

                    // The Box inside the row wraps the larger of its two children.
                    Box {
                        // Same 110 dp height and 43% width as the image below, so the bar and the
                        // image share one footprint.
                        Box(
                            modifier = Modifier
                                .background(highlightColor())
                                .height(110.dp)
                                .fillMaxWidth(0.43f)
                                .align(Alignment.BottomStart)
                        )
                        // The horizontal padding is applied after the fractional width, so the
                        // picture is drawn 20 dp in from each side of the bar and centred on it.
                        Image(
                            painter = painterResource(id = R.drawable.premium_feature2),
                            contentDescription = "image",
                            modifier = Modifier
                                .height(110.dp)
                                .fillMaxWidth(0.43f)
                                .padding(horizontal = 20.dp)
                                .align(Alignment.Center),
                            contentScale = ContentScale.FillBounds
                        )
                    }

                }
                TallSpacer()
                // fillMaxWidth takes the width left after the tile column and spacer. The −23 dp
                // offset then shifts the caption left over the spacer without changing its
                // measured width.
                Text(
                    stringResource(R.string.ml_feature_caption),
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(x = (-23).dp),
                    color = accentColor(),
                    style = subtitleStyle()
                )

            }

            // The text column is measured first. The image uses weight(1f), so it is measured
            // after the column and takes all of the remaining width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxWidth()
                    .padding(start = 20.dp),
                horizontalArrangement = Arrangement.b()
            ) {

                // The 30 dp downward offset lowers the text visually without adding height to the
                // row, so the gap before the next spacer does not grow.
                Column(
                    modifier = Modifier.offset(y = 30.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Text(
                        stringResource(R.string.ml_life_core),
                        color = Color.c(),
                        lineHeight = 53.sp,
                        style = headingStyle().copy(fontSize = 43.sp)
                    )
                    SmallSpacer2()
                    Text(
                        stringResource(R.string.ml_life_core_desc), color = Color.c(), lineHeight = 25.sp,
                        style = descriptionStyle().copy(fontSize = 20.sp)
                    )

                }

                Image(
                    painter = painterResource(id = R.drawable.prem3_push2),
                    contentDescription = "image",
                    modifier = Modifier
                        .weight(1f)
                        .height(240.dp),
                    contentScale = ContentScale.FillBounds
                )

            }
            MediumSpacer()

            // The closing button calls the same onContinue as the earlier one and differs only in
            // its label, so both lead to the same action.
            BorderedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp),
                onClick = onContinue,
                color = accentColor(),
                text = stringResource(R.string.ml_subscribe),
                textStyle = labelStyle(),
                border = BorderStroke(0.dp, Color.b()),
            )


        }


    }

}
