/*
 * Shows a list of mantra insight cards ordered by chant count, plus a full-screen share card for
 * one chosen mantra. MantraInsightScreen shows a loader until the state has loaded, then passes
 * the sorted ActivityResponse list to MantraListUI, which builds one InsightCard for each non-null
 * entry. Tapping a card's share icon stores that activity in selectedActivity and sets showShare,
 * which slides in MantraShareCard. On every draw pass MantraShareCard records its content into an
 * android.graphics.Picture, and its Share button passes that picture and the activity to onShare.
 * Both card kinds derive mala count, chants and total time from the same ActivityResponse fields.
 */
package level.game.feature_mantra_meditation.presentation

import android.graphics.Picture
import android.widget.TextView

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.draw
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Size

import level.game.feature_mantra_meditation.domain.MantraStats
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.FullScreenLoader
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.RegularSpacer
import level.game.level_core.components.ScreenScaffold
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.TallSpacer
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.getHeightFor
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.extensions.toMinsOrHours
import level.game.level_resources.R
import level.game.level_core.ui.BottomUIUpper
import level.game.level_core.ui.LabelColorDark
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.primary7b
import level.game.level_resources.theme.displayLarge
import level.game.level_resources.theme.headlineMedium
import level.game.level_resources.theme.labelSmall
import level.game.level_resources.theme.titleLarge
import level.game.level_resources.theme.titleMedium

import unnamed.LocalLevelContext

/**
 * Shows one mantra as a bordered, rounded card: a cropped image, a bottom gradient with the name
 * and three stats, and a share button in the top-end corner. The width argument sets the card's
 * height, while the card itself fills the available width.
 */
@Composable
internal fun InsightCard(
    onActivityClicked: () -> Unit,
    width: Dp,
    activity: ActivityResponse,
    openShareSheet: () -> Unit
) {
    val localContext = LocalLevelContext.current
    // Takes off the 20.dp horizontal padding on each side so the image matches the card's inner
    // width; for example, a 400.dp content width gives a 360.dp square image.
    val imageSize = localContext.contentWidth - 40.dp
    Box(
        modifier = Modifier
            .height(width)
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .clip(RoundedCornerShape(20.dp))
            .clickable { onActivityClicked() }
            .border(
                width = 1.5.dp,
                color = LabelColorDark.copy(alpha = 0.1f),
                shape = RoundedCornerShape(20.dp)
            )
    ) {
        val insideImage = activity.insideImage
        // With no insideImage, nothing is drawn behind the gradient and text, so the card shows
        // only its border and the bottom overlay.
        if (insideImage != null) {
            insideImage.loadImageForThisUrl(
                width = imageSize,
                height = imageSize,
                onClick = { onActivityClicked() },
                contentScale = ContentScale.Crop
            )
        }

        // Covers the lower half with a gradient from transparent to BottomUIUpper, so the name and
        // stats stay readable over any image.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .fillMaxHeight(0.5f)
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            BottomUIUpper,
                            BottomUIUpper
                        )
                    )
                )
                .padding(20.dp),
            verticalArrangement = Arrangement.Bottom
        ) {
            Text(
                text = activity.name ?: "",
                modifier = Modifier.fillMaxWidth(),
                style = headlineMedium.copy(fontSize = 22.sp),
                color = LabelColorDark,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            RegularSpacer()

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only a count of exactly one gets the singular label, so a null count shows as 0
                // with "Malas".
                NumberStat(activity.totalActivities ?: 0, if (activity.totalActivities == 1) "Mala" else "Malas")
                NumberStat(activity.userDone ?: 0, "Chants")
                // Formatted as "<count> <unit>", split back into the number and its unit
                val timeSpent = ((activity.timeInSeconds ?: 0) * (activity.userDone ?: 0)).toMinsOrHours()
                // Total time is timeInSeconds times userDone; for example, 30 seconds and 10
                // chants pass 300 to toMinsOrHours. A number part that does not parse as an Int
                // shows as 0. If the string has no space, substringAfter returns the whole string
                // as the label.
                NumberStat(timeSpent.substringBefore(" ").toIntOrNull() ?: 0, timeSpent.substringAfter(" "))
            }
        }

        // Nested inside the clickable card, this clickable takes the tap itself, so pressing the
        // share icon opens the share sheet rather than the activity.
        Box(modifier = Modifier
            .align(Alignment.TopEnd)
            .padding(20.dp)
            .clickable { openShareSheet() }
        ) {
            Box(
                modifier = Modifier
                    .background(
                        color = primary7b.copy(alpha = 0.7f),
                        shape = CircleShape
                    )
                    .padding(5.dp)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.share_icon),
                    contentDescription = "",
                    modifier = Modifier
                        .size(25.dp)
                )
            }
        }
    }
}

/**
 * Stacks an integer above its label, centered horizontally, for the stats row on InsightCard.
 */
@Composable
fun NumberStat(
    number: Int,
    title : String
) {

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = number.toString(), style = titleMedium, color = LabelColorDark)
        SmallSpacer()
        Text(text = title, style = titleMedium, color = LabelColorDark)
    }
}

@Composable
internal fun MantraInsightScreen(
    eventHelper: EventHelper,
    state: MantraScreenState,
    onActivityClicked: (ActivityResponse, EventHelper) -> Unit,
    onBack: () -> Unit,
    onShare: (ActivityResponse?, Picture) -> Unit
) {
    val localContext = LocalLevelContext.current
    // System back calls onBack, except while the share card is visible; then it just hides
    // the card.
    BackHandler(onBack = onBack)
    // The value is named as a width but becomes each InsightCard's height, computed from the
    // screen width for the DIGI_MALA_CARD type.
    val cardWidth = getHeightFor(localContext.screenWidth, ActivityCardType.DIGI_MALA_CARD)
    // Both flags are kept with remember, so they last across recompositions but not across a
    // configuration change.
    val showShare = remember { mutableStateOf(false) }
    BackHandler(enabled = showShare.value) { showShare.value = false }
    val selectedActivity = remember { mutableStateOf<ActivityResponse?>(null) }

    Box {
        if (state.isLoading) FullScreenLoader()
        else Box {
            // The list keeps each MantraData's data in descending order of userDone, with null
            // counted as 0; for example, counts 5, null and 12 come out as 12, 5, null. Null
            // entries stay in the list and get no card. Because sortedByDescending is stable, ties
            // keep their original order.
            ScreenScaffold(
                backgroundColor = LevelTheme.colors.mainBackground,
                title = { Text(text = "Digi Mala Insights") },
                headerContentColor = LevelTheme.colors.labelText,
                topBarColor = LevelTheme.colors.mainBackground,
                onBack = { onBack() },
                content = {
                    MantraListUI(
                        stats = state.mantraStats ?: MantraStats(),
                        affirmationList = state.mantraData.orEmpty().map { it.data }.sortedByDescending { it?.userDone ?: 0 },
                        cardWidth = cardWidth,
                        onActivityClicked = { activity -> onActivityClicked(activity, eventHelper) },
                        onShare = { activity ->
                            selectedActivity.value = activity
                            showShare.value = true
                        }
                    )
                },
                headerElevation = 0.dp
            )

            // Placed after the scaffold in the same Box, the share card draws on top of the list.
            // It slides in from the right edge and slides back out the same way.
            AnimatedVisibility(
                visible = showShare.value,
                modifier = Modifier,
                enter = slideInHorizontally{ it },
                exit = slideOutHorizontally{ it }
            ) {
                // The card shows the chosen mantra's Hindi script (its MantraData, looked up by id).
                MantraShareCard(
                    selectedActivity.value,
                    { showShare.value = false },
                    state.mantraData?.firstOrNull { it.data?.id == selectedActivity.value?.id }?.script?.hindi ?: "",
                    onShare
                )
            }
        }
    }
}

/**
 * Turns the sorted activities into a vertically spaced lazy list, wiring each card's click and
 * share callbacks to its own activity.
 */
@Composable
private fun MantraListUI(
    stats: MantraStats,
    affirmationList: List<ActivityResponse?>,
    cardWidth: Dp,
    onActivityClicked: (ActivityResponse) -> Unit,
    onShare :(ActivityResponse) -> Unit
) {
    Column {
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            items(affirmationList) { activity ->
                if (activity != null) {
                    InsightCard(
                        onActivityClicked = { onActivityClicked(activity) },
                        width = cardWidth,
                        activity = activity,
                        openShareSheet = {
                            onShare(activity)
                        }
                    )
                }
            }
        }
        MediumSpacer()
    }
}

/**
 * Full-screen card with a logo, a heading, the activity thumbnail, an overlapping stats row and
 * the Hindi mantra text. The inner box records everything it draws into a Picture, and the Share
 * button hands that Picture to onShare.
 */
@Composable
fun MantraShareCard(
    response: ActivityResponse?,
    onDismiss: () -> Unit,
    hindiMantra:String,
    onShare : (ActivityResponse?, Picture) -> Unit
){
    // The same Picture object is re-recorded on every draw, and this object is the one passed to
    // onShare, so it holds the latest frame.
    val picture = remember {
        android.graphics.Picture()
    }

    val context = LocalContext.current

    val isLoading = remember {
        mutableStateOf(false)
    }
    // The request is rebuilt on every recomposition. It loads the small thumbnail at its original
    // size, with RGB565 turned off and memory, disk and network caching enabled.
    val request = ImageRequest.Builder(context)
        .data(response?.thumbnailSmUrl ?: "")
        .allowRgb565(false)
        .diskCachePolicy(CachePolicy.ENABLED)
        .networkCachePolicy(CachePolicy.ENABLED)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .size(Size.ORIGINAL)
        .build()
    val painter = rememberAsyncImagePainter(
        request,
        onSuccess = {isLoading.value = false},
        onError = {}
    )
    // Matches the InsightCard image size, which is the content width less 20.dp on each side.
    val imageSize = LocalLevelContext.current.contentWidth - 40.dp

    Box(modifier = Modifier
        .background(color = LevelTheme.colors.mainBackground)
    ) {
        // drawWithCache comes before the background and padding modifiers, so the recorded picture
        // includes the background colour and the padding area, not just the column.
        Box(modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = null,
                indication = null,
                // Swallows taps so they don't reach the screen underneath
                onClick = {}
            )
            .drawWithCache {
                // Records the drawn content into the picture so it can be shared
                val contentDrawLambda: ContentDrawScope.() -> Unit = {
                    val contentScope = this
                    val pictureCanvas =
                        androidx.compose.ui.graphics.Canvas(
                            picture.beginRecording(
                                size.width.toInt(),
                                size.height.toInt()
                            )
                        )
                    draw(this, this.layoutDirection, pictureCanvas, this.size) {
                        // draw(...) swaps in the picture's canvas, so the content drawn here goes
                        // into the recording instead of onto the screen.
                        contentScope.drawContent()
                    }
                    picture.endRecording()
                    drawIntoCanvas { canvas -> canvas.nativeCanvas.drawPicture(picture) }
                }
                // onDrawWithContent replaces the normal drawing. The content reaches the screen
                // only through the drawPicture call after endRecording, so what is shown is
                // exactly what was recorded.
                onDrawWithContent(contentDrawLambda)
            }
            .background(color = LevelTheme.colors.mainBackground)
            .navigationBarsPadding()
            .padding(20.dp)
        ){
            Column(
                modifier = Modifier.align(Alignment.TopStart)
            ) {

                Spacer(modifier = Modifier.height(20.dp))

                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .statusBarsPadding()

                ) {
                    // Picks the reversed logo in dark mode so it stays visible against the dark
                    // background.
                    Image(
                        painter = painterResource(id =
                            if(LevelTheme.colors.isDarkMode) R.drawable.level_reverse
                            else R.drawable.level_logo ),
                        contentDescription = "logo" ,
                        modifier = Modifier
                            .width(120.dp)
                            .height(50.dp)
                    )
                }

                TallSpacer()

                Text(
                    text = "My Mantra Chants Milestone",
                    modifier = Modifier.fillMaxWidth(),
                    style = titleLarge,
                    color = LevelTheme.colors.labelText,
                    textAlign = TextAlign.Center
                )

                RegularSpacer()


                // The extra 45.dp lets the 90.dp stats row, aligned to the bottom, overlap the
                // image by half. Its top sits at imageSize minus 45.dp and its bottom at imageSize
                // plus 45.dp.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(imageSize + 45.dp)) {

                    // Keying on isLoading makes Compose discard and rebuild this Image whenever
                    // that flag changes.
                    key(isLoading.value) {
                        Image(
                            painter = painter,
                            contentDescription = "",
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .size(imageSize)
                                .clip(RoundedCornerShape(20.dp))
                        )
                    }

                    Box(modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = 20.dp)
                    ){
                        Row(
                            modifier = Modifier
                                .height(90.dp)
                                .fillMaxWidth()
                                .background(
                                    color = LevelTheme.colors.secondaryBackground,
                                    shape = RoundedCornerShape(20.dp)
                                )
                                .border(
                                    1.5.dp,
                                    LevelTheme.colors.dividerColor,
                                    shape = RoundedCornerShape(20.dp)
                                )
                                .padding(20.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ){
                            // Formatted as "<count> <unit>", split back into the number and its unit
                            val timeSpent = ((response?.timeInSeconds ?: 0) * (response?.userDone ?: 0)).toMinsOrHours()
                            // Each of the three stats has weight 1f, so the row splits into equal
                            // columns whatever the text lengths.
                            ValueStat(
                                modifier = Modifier.weight(1f, fill = true),
                                value = (response?.totalActivities ?: 0).toString(),
                                title = if(response?.totalActivities == 1)"Mala" else "Malas")
                            ValueStat(
                                modifier = Modifier.weight(1f, fill = true),
                                value = (response?.userDone ?: 0).toString(),
                                title = "Chants")
                            // Unlike NumberStat, the number part is shown as raw text, so a value
                            // that is not an integer appears as it stands.
                            ValueStat(
                                modifier = Modifier.weight(1f, fill = true),
                                value = timeSpent.substringBefore(" "),
                                title = timeSpent.substringAfter(" "))
                        }
                    }
                }

                RegularSpacer()

                // The factory creates the TextView once. The update block runs on recomposition
                // and sets the text to the current hindiMantra, which may be empty when no
                // matching MantraData was found.
                AndroidView(
                    factory = {
                        TextView(context).apply {
                            // TextView.setTextSize with a single float uses scaled pixels, so this
                            // is 16sp.
                            textSize = 16f
                            textAlignment = TextView.TEXT_ALIGNMENT_CENTER
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth(),
                    update = { it.text = hindiMantra }
                )
            }
        }

        // This icon and the Share button sit outside the recorded box, so neither appears in the
        // shared picture.
        Icon(
            imageVector = Icons.Default.Clear,
            contentDescription = "close",
            modifier = Modifier
                .bounceClick { onDismiss.invoke() }
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .size(70.dp)
                .padding(top = 40.dp, end = 20.dp),
            tint = LevelTheme.colors.labelText
        )

        // Passes whatever the picture last recorded; the picture is only as current as the latest
        // draw pass of the inner box.
        BorderedButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                .navigationBarsPadding(),
            shape = RoundedCornerShape(20.dp),
            onClick = { onShare(response, picture) },
            backgroundColor = LevelBrand.primary,
            elevation = 8.dp,
            text = "Share",
            textStyle = labelSmall,
            border = BorderStroke(0.dp, Color.Transparent)
        )
    }
}

/**
 * Fills the weighted slot the caller gives it and centres a large value above a smaller title.
 */
@Composable
fun ValueStat(modifier : Modifier, value : String, title : String){
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = value,
            style = displayLarge.copy(fontSize = 22.sp),
            color = LevelTheme.colors.labelText
        )

        SmallSpacer()

        Text(
            text = title,
            style = titleLarge.copy(fontSize = 16.sp),
            color = LevelTheme.colors.labelText
        )
    }
}
