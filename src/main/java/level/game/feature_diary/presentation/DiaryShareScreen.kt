/*
 * Builds the diary share screen: a card that is drawn on screen and recorded into an
 * android.graphics.Picture, a congratulation panel, and two buttons pinned to the bottom.
 * ShareScreen keeps one remembered Picture and passes it to drawShareCard, which records into it
 * again on every draw pass. The Share button reads that same Picture, converts it to a bitmap,
 * caches it and then shares it. The shared image is therefore whatever the card last drew, so the
 * card must have drawn at least once before the Picture has content.
 */
package level.game.feature_diary.presentation

import android.graphics.Picture
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.draw
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.feature_diary.R
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.LargeSpacer
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ScreenShotsSharingHelper
import level.game.level_core.ui.ColorsBorderHighlightGold
import level.game.level_core.ui.ColorsShareCardText
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.body
import level.game.level_resources.theme.levelPara
import level.game.level_resources.theme.titleHuge
import level.game.level_resources.theme.titleLarge
import unnamed.LocalLevelContext

/**
 * Lays out the scrolling card and panel, with the buttons in a separate layer over the bottom
 * edge. Both buttons log through eventHelper, and only the Home button calls onCloseClick.
 */
@Composable
fun ShareScreen(eventHelper: EventHelper, onCloseClick: () -> Unit) {
    val colors = LevelTheme.colors
    val context = LocalContext.current
    val levelContext = LocalLevelContext.current

    // remember keeps one helper for the life of this composition, built from the context at first
    // composition, so every click uses the same instance.
    val screenShotsSharingHelper = remember { ScreenShotsSharingHelper(context = context) }
    // The one Picture shared by the card's recorder and the Share click. Keeping it across
    // recompositions means the click reads the recording the card actually made, not a fresh empty
    // Picture.
    val picture: Picture = remember { Picture() }

    val typography = MaterialTheme.typography

    // The outer Box stacks the scrolling column and the button layer, so the buttons stay fixed
    // while the content scrolls beneath them.
    Box(modifier = Modifier.fillMaxSize()) {
        // Scrolling lets the card and panel exceed the screen height. The buttons sit outside this
        // column, so they may cover its lower part.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .background(colors.background)
                .verticalScroll(rememberScrollState()),
        ) {
            LargeSpacer()
            LargeSpacer()

            // Draws the card on screen and refreshes the Picture that the Share button exports.
            drawShareCard(typography, picture)

            SmallSpacer()

            // Padding comes before clip, so the 20dp margin lies outside the rounded shape. Clip,
            // background and border all use the same 10dp corners, so the gold outline follows the
            // clipped edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp)
                    .clip(shape = RoundedCornerShape(10.dp))
                    .background(
                        color = colors.background,
                        shape = RoundedCornerShape(10.dp),
                    )
                    .border(
                        width = 2.dp,
                        color = ColorsBorderHighlightGold,
                        shape = RoundedCornerShape(10.dp),
                    ),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                MediumSpacer()

                Text(
                    text = "You made us proud",
                    style = titleHuge.copy(fontSize = 18.sp),
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = colors.textColor,
                )

                SmallSpacer2()

                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    thickness = 1.dp,
                    color = ColorsBorderHighlightGold,
                )

                SmallSpacer2()

                Text(
                    text = "It’s time to celebrate this with\neveryone around",
                    color = colors.textColor,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                    style = levelPara,
                )


                MediumSpacer()

            }

        }

        // BottomCenter alignment inside the outer Box, plus navigationBarsPadding, keeps the
        // buttons above the system navigation bar, with 20dp more below them.
        Box(
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(bottom = 20.dp),
            contentAlignment = Alignment.BottomCenter,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // The accent colour is the outline of the first button and the fill of the second.
                val buttonContainerColor = LevelBrand.accent
                // Logs the click before asking the helper to share the recorded picture.
                BorderedButton(
                    onClick = {
                        eventHelper.buttonClickedEvent("Share", "Diary Share")

                        screenShotsSharingHelper.saveBitmapInCache(
                            screenShotsSharingHelper.createBitmapFromPicture(picture)
                        )
                        screenShotsSharingHelper.shareImageGlobally()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    shape = RoundedCornerShape(20.dp),
                    border = BorderStroke(1.dp, buttonContainerColor),
                    containerColor = colors.background,
                    verticalPadding = 8.dp,
                    textColor = colors.textColor,
                    text = "Share with the world",
                    textStyle = body,
                )

                // Logs the Home click, then runs the caller's close callback.
                BorderedButton(
                    onClick = DiaryScreenCallback(3, eventHelper, onCloseClick),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    shape = RoundedCornerShape(20.dp),
                    border = BorderStroke(0.dp, Color.Transparent),
                    containerColor = buttonContainerColor,
                    verticalPadding = 8.dp,
                    text = "Back to Home",
                    textStyle = body,
                )

            }

        }

    }

}


/**
 * Draws the share card's children into the given Picture on every draw, then replays that Picture
 * onto the screen, so what is shown matches what is exported.
 */
@Composable
fun drawShareCard(typography: Typography,picture: Picture,) {
    Box(
        modifier = Modifier
            .drawWithCache {
                // Sizes are read in the cache block, which runs again when the layout size
                // changes. toInt truncates, so a 1079.6px width records as 1079px.
                val width = this.size.width
                val height = this.size.height
                // This runs on every draw pass. Each pass starts a new recording, which replaces
                // the Picture's earlier content.
                onDrawWithContent {
                    // Record the content into the picture so it can be shared, then show it on screen
                    val pictureCanvas =
                        Canvas(
                            picture.beginRecording(
                                width.toInt(),
                                height.toInt()
                            )
                        )
                    // draw redirects this scope to pictureCanvas with the same density, layout
                    // direction and size, so drawContent paints the children into the Picture
                    // rather than onto the screen.
                    draw(this, this.layoutDirection, pictureCanvas, this.size) {
                        this@onDrawWithContent.drawContent()
                    }
                    // The recording must be closed before the Picture is drawn below or turned
                    // into a bitmap by the share click.
                    picture.endRecording()

                    // Replays the recording onto the real canvas. Without this step the card would
                    // be blank on screen, because its content went only into the Picture.
                    drawIntoCanvas { canvas -> canvas.nativeCanvas.drawPicture(picture) }
                }
            }
    ) {

        // The 20dp side padding sits inside the recorded box, so the exported image includes
        // transparent margins on both sides.
        Box(
            modifier = Modifier
                .background(Color.Transparent)
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
        ) {

            // aspectRatio 1f makes the image a square as wide as the padded box. Crop fills that
            // square, and only the top corners are rounded.
            Image(
                painter = painterResource(id = R.drawable.stock_picture),
                contentDescription = "Diary Share Card",
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)),
                contentScale = ContentScale.Crop
            )

            // Box stacks its children from the top start, so this column is drawn over the image
            // rather than below it.
            Column(
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Adds a small gap between the top of the image and the heading.
                SmallSpacer2()
                // The title style is kept, but its size is raised to 26sp.
                Text(
                    text = "I wrote a journal \nat Mindnest today",
                    style = titleLarge.copy(fontSize = 26.sp),
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = ColorsShareCardText,
                )

                // Uses the same horizontal padding as the heading so both texts share a left edge.
                Text(
                    text = "“How would you like to level\nyourself today?”",
                    style = levelPara,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = ColorsShareCardText,
                )

                // Two spacers, on top of the column's 20dp spacing, push the logo further down
                // over the image.
                LargeSpacer()
                SmallSpacer()

                // The logo has a fixed 110x40dp size and is indented like the texts above it.
                Image(
                    painter = painterResource(id = R.drawable.logo_whitish_on_gold),
                    contentDescription = "Mindnest Logo",
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .width(110.dp)
                        .height(40.dp)
                )
            }

        }

    }

}
