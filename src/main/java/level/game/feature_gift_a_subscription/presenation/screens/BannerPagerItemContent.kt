/*
 * Draws one Today banner page from itemList[page]: the image at the bottom of a box, then the
 * overlay boxes, a centred text column and an optional button, each painted over the ones before
 * it. Every value is read from itemList by index, so page must be a valid index of the list. The
 * image and the button each get a remembered BannerClickAction built from the same callback, list
 * and page; the last argument, 0 for the image and 1 for the button, is the only difference
 * between them.
 */
package level.game.feature_gift_a_subscription.presenation.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import level.game.feature_today.presentation.components.BannerClickAction
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.LevelContext
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.data.responses.TodayBannerItemsAd
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.transparent
import level.game.level_core.ui.white_20
import level.game.level_resources.R
import level.game.level_resources.theme.bodyMedium
import level.game.level_resources.theme.labelLarge
import level.game.level_resources.theme.titleLarge
import level.game.level_resources.theme.titleMedium

/**
 * One Today banner page (the banner variant of [BannerPagerItem]): the banner image, a gradient
 * band, the upper-cased title, the name and coach texts, and the optional button. Tapping the
 * image or the button calls onBannerClick through BannerClickAction (0 and 1).
 */
@Composable
fun BannerPagerItem(
    itemList: List<TodayBannerItemsAd>,
    width: Dp,
    height: Dp,
    onBannerClick: (Int, Int) -> Unit,
    levelContext: LevelContext,
    page: Int
) {
    // Children of this Box draw in declaration order, so the image must come first to stay under
    // the overlays, the text and the button.
    Box(modifier = Modifier.fillMaxSize(1.0f)) {
        val bannerImageUrl = itemList[page].bannerImageUrl
        // An empty bannerImageUrl falls back to a fixed default banner image, so a page always has
        // an image to load.
        val imageUrl = if (bannerImageUrl.isEmpty())
            "https://cdn.example/images-data/default-banner.webp"
        else
            bannerImageUrl
        // Rebuild the click handler when the callback, the list or the page changes
        val onImageClick = remember(onBannerClick, itemList, page) {
            // Index 0 marks the image tap; the button's handler below passes 1 instead.
            BannerClickAction(onBannerClick, itemList, page, 0)
        }
        // The image takes the width and height passed in rather than the box's measured size, and
        // Crop fills that area, cutting off what does not fit.
        loadImageForThisUrl(
            imageUrl,
            width = width,
            height = height,
            onImageClicked = { onImageClick.invoke() },
            contentScale = ContentScale.Crop
        )
        // Only id 0 gets the top gradient band; every other id gets a full-size background box
        // over the image instead.
        if (itemList[page].id == 0) {
            Box(
                modifier = Modifier
                    .height(height * 0.4f)
                    .fillMaxWidth(1.0f)
                    .background(Brush.verticalGradient(listOf(transparent, Color.Transparent)))
                    .align(Alignment.TopCenter)
            )
        } else {
            // The black layer at 0.6 alpha covers the whole page, darkening the image under the
            // texts for every banner whose id is not 0.
            Box(modifier = Modifier.fillMaxSize(1.0f).background(Color.Black.copy(alpha = 0.6f), RectangleShape))
        }
        // The bottom band is drawn for every id, over whichever top layer was chosen; its height
        // is 40% of the page, e.g. 80.dp for a 200.dp-high banner.
        Box(
            modifier = Modifier
                .height(height * 0.4f)
                .fillMaxWidth(1.0f)
                .background(Brush.verticalGradient(listOf(Color.Transparent, transparent)))
                .align(Alignment.BottomCenter)
        )
        val horizontalPadding = 30.dp
        // Used both as the name's side padding and as the button's gap from the bottom edge.
        val nameBottomPadding = 40.dp
        Column(
            modifier = Modifier.align(Alignment.Center).fillMaxWidth(1.0f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The text column starts a fifth of the screen width down, e.g. 72.dp on a 360.dp-wide
            // screen, so the offset follows the screen and not the banner height.
            Spacer(modifier = Modifier.height(levelContext.screenWidth * 0.2f))
            // Locale.ROOT gives the same upper-casing on every device locale, without
            // language-specific case rules.
            Text(
                text = itemList[page].bannerTitle.uppercase(Locale.ROOT),
                modifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = horizontalPadding),
                color = white_20,
                letterSpacing = 2.sp,
                textAlign = TextAlign.Center,
                style = titleMedium.copy(fontSize = labelLarge.fontSize)
            )
            SmallSpacer2()
            // The name's side padding is 40.dp, wider than the 30.dp of the title and coach lines,
            // so long names wrap sooner.
            Text(
                text = itemList[page].name,
                modifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = nameBottomPadding),
                color = Color.White,
                letterSpacing = 0.4.sp,
                textAlign = TextAlign.Center,
                style = bodyMedium.copy(fontSize = 24.sp)
            )
            SmallSpacer2()
            Text(
                text = itemList[page].coachName,
                modifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = horizontalPadding),
                color = white_20,
                letterSpacing = 1.sp,
                textAlign = TextAlign.Center,
                style = labelLarge.copy(fontSize = 12.sp)
            )
        }
        // A banner with empty btnText gets no button.
        if (itemList[page].btnText.isNotEmpty()) {
            Box(modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = nameBottomPadding)) {
                val btnColor = itemList[page].btnColor
                // The stored colour is read as hex digits without the leading "#", which is
                // prefixed here before parsing; an empty btnColor uses a fixed default.
                val buttonColor = Color(android.graphics.Color.parseColor("#" + (if (btnColor.isEmpty()) "7356E8" else btnColor)))
                val btnTxtColor = itemList[page].btnTxtColor
                // The button text colour follows the same rule, with its own fixed default for an
                // empty btnTxtColor.
                val buttonTextColor = Color(android.graphics.Color.parseColor("#" + (if (btnTxtColor.isEmpty()) "FFFFFF" else btnTxtColor)))
                // This uses the same inputs as the image handler, so both handlers refresh
                // together.
                val onButtonClick = remember(onBannerClick, itemList, page) {
                    BannerClickAction(onBannerClick, itemList, page, 1)
                }
                // The button is 15% of the screen width wide, e.g. 54.dp on a 360.dp-wide screen,
                // and has no elevation and a zero-width transparent border.
                BorderedButton(
                    modifier = Modifier.padding(8.dp).width(levelContext.screenWidth * 0.15f),
                    onClick = { onButtonClick.invoke() },
                    color = buttonColor,
                    elevation = 0.dp,
                    text = itemList[page].btnText,
                    textColor = buttonTextColor,
                    isLoading = false,
                    textStyle = titleLarge.copy(
                        color = Color.White,
                        fontSize = 20.sp,
                        fontFamily = FontFamily(Font(R.font.visbydcc_bold))
                    ),
                    border = BorderStroke(0.dp, Color.Transparent)
                )
            }
        }
    }
}
