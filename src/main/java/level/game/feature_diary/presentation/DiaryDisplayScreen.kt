/*
 * Shows one diary entry and a full-screen view of any of its images, all driven by the passed
 * DiaryState and sent back as DiaryEvents. DiaryDisplayScreen holds a scaffold whose card
 * (DiaryContent) lists time, date, a heading, the body text and, through DiaryMedia, audio players
 * and a scrolling strip of image tiles. Tapping a tile sends ShowImageFullScreen(true, image), and
 * FullImageOverlay then draws that image from state.imageToDisplay whenever
 * state.showImageFullScreen is true. Every way out of the screen first sends
 * ShowImageFullScreen(false, null) so the overlay state is cleared before onBack runs.
 */
package level.game.feature_diary.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.feature_diary.domain.DiaryEditData
import level.game.feature_diary.events.DiaryEvents
import level.game.feature_diary.events.DiaryState
import level.game.level_core.components.ScreenScaffold
import level.game.level_core.extensions.AudioPlayerUI
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.borderColor
import level.game.level_resources.R
import level.game.level_resources.theme.bodySmallTextStyle
import level.game.level_resources.theme.titleMediumTextStyle
import unnamed.LocalLevelContext

/**
 * Entry composable that needs the caller to feed back the state changed by the events it sends
 * through onEvent; the edit icon in the top bar calls onRefresh.
 */
@Composable
fun DiaryDisplayScreen(
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    state: DiaryState,
    onEvent: (DiaryEvents) -> Unit,
) {
    val levelContext = LocalLevelContext.current
    val typography = MaterialTheme.typography
    val context = LocalContext.current
    val colors = LevelTheme.colors

    // The system back press sends the same clearing event as the toolbar back, so back with the
    // overlay open both hides it and calls onBack, rather than only closing the image.
    BackHandler(
        onBack = {
            onEvent(DiaryEvents.ShowImageFullScreen(false, null))
            onBack()
        }
    )

    // Runs when the screen enters composition and again whenever diaryDetailData changes. While
    // it is null no image or audio download is requested; the downloads start once the data
    // arrives.
    LaunchedEffect(state.diaryDetailData) {
        // The two downloads are sent as separate events, images first, each with the current
        // Android context and the same diary object.
        state.diaryDetailData?.let { diary ->
            onEvent(DiaryEvents.DownloadDiaryImages(context, diary))
        }
        state.diaryDetailData?.let { diary ->
            onEvent(DiaryEvents.DownloadDiaryAudio(context, diary))
        }
    }

    // The outer Box lets the overlay be stacked over the scaffold; children drawn later sit on
    // top.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The title falls back to an empty string while diaryDetailData is null, so the bar still
        // lays out before the data loads.
        ScreenScaffold(
            backgroundColor = colors.background,
            onBack = {
                onEvent(DiaryEvents.ShowImageFullScreen(false, null))
                onBack()
            },
            title = {
                Text(
                    text = state.diaryDetailData?.diaryDisplayDate ?: "",
                    color = colors.text,
                )
            },
            actions = {
                Icon(
                    imageVector = Icons.Filled.Edit,
                    contentDescription = "Edit",
                    tint = colors.text,
                    modifier = Modifier.padding(end = 20.dp).bounceClick(onRefresh),
                )
            },
            contentColor = colors.text,
            topBarColor = colors.background,
            content = {
                DiaryContent(
                    state = state,
                    onEvent = onEvent,
                    typography = typography
                )
            },
            contentPadding = 0.dp,
        )

        // Drawn after the scaffold so it covers the whole screen, including the top bar.
        if (state.showImageFullScreen) {
            FullImageOverlay(
                state = state,
                onEvent = onEvent,
                typography = typography
            )
        }
    }
}

/**
 * Draws the entry card: a bordered, rounded column with a time/date row, a divider, an optional
 * heading with its own divider, the body text and then the media section.
 */
@Composable
private fun DiaryContent(
    state: DiaryState,
    onEvent: (DiaryEvents) -> Unit,
    typography: Typography
) {
    val colorScheme = LevelTheme.colors

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp)
            .background(color = colorScheme.surface, shape = RoundedCornerShape(10.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .border(
                    width = 1.5.dp,
                    shape = RoundedCornerShape(10.dp),
                    color = borderColor
                )
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            //Top Section Time and Date
            Row (
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ){
                // Time sits at the start and date at the end because the row uses SpaceBetween;
                // either is blank while data is missing.
                Text(
                    text = (state.diaryDetailData?.diaryDisplayTime ?: ""),
                    color = colorScheme.text,
                    style = bodySmallTextStyle,
                )
                Text(
                    text = (state.diaryDetailData?.diaryDisplayDate ?: ""),
                    color = colorScheme.text,
                    style = bodySmallTextStyle,
                )
            }
            // Copied to a local so the null check below smart-casts it for the whole body block.
            val diary = state.diaryDetailData
            // This divider is always shown and rotated by 1.1 degrees, unlike the second one.
            Image(
                painter = painterResource(id = R.drawable.ic_grief_log_divider_horizontal),
                contentDescription = "Horizontal Divider",
                modifier = Modifier.rotate(1.1f)
            )
            //Body Section
            if (diary != null && (!diary.diaryTitle.isNullOrEmpty() || !diary.diaryQuestion.isNullOrEmpty())) {
                // The title wins over the question; for example a blank title with the question
                // "How was today?" shows the question, and if both are empty the whole block,
                // divider included, is skipped by the check above.
                Text(
                    text = if (diary.diaryTitle.isNotEmpty()) {
                        diary.diaryTitle
                    } else if (diary.diaryQuestion.isNotEmpty()) {
                        diary.diaryQuestion
                    } else {
                        ""
                    },
                    modifier = Modifier
                        .padding(vertical = 10.dp),
                    color = colorScheme.text,
                    style = titleMediumTextStyle,
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_grief_log_divider_horizontal),
                    contentDescription = "Horizontal Divider"
                )
            }
            // The body is always drawn, as an empty string when there is no diary, and its
            // fontSize of 18.sp overrides the size in bodySmallTextStyle.
            Text(
                text = diary?.diaryBody ?: "",
                modifier = Modifier
                    .padding(vertical = 10.dp),
                color = colorScheme.text,
                style = bodySmallTextStyle,
                fontSize = 18.sp,
            )
            // Receives the possibly null diary; DiaryMedia draws nothing inside its column in that
            // case.
            DiaryMedia(
                data = diary,
                onEvent = onEvent,
                typography = typography
            )
        }
    }
}

/**
 * Lists one audio player per audioMeta entry, then a horizontally scrolling row of 100 dp image
 * tiles; a null diary or null lists simply produce no children.
 */
@Composable
fun DiaryMedia(
    data: DiaryEditData?,
    onEvent: (DiaryEvents) -> Unit,
    typography: Typography
) {
    // Read once and given to every player, so all players share the same width.
    val playerWidth = LocalLevelContext.current.contentWidth.value
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        //Audio Waveform Player
        data?.audioMeta?.forEach {  audio ->
            AudioPlayerUI(
                playerWidth,
                audio.audioName ?: "",
                audio.audioDuration * 1000,
                showDelete = false,
                activeColor = LevelTheme.colors.surface,
                inactiveColor = LevelTheme.colors.text,
            )
        }

        // Remembered so the strip keeps its scroll offset across recompositions.
        val scrollState = rememberScrollState()
        Row(
            modifier = Modifier.horizontalScroll(scrollState),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            data?.imageNames?.let { images ->
                for (image in images) {
                    // Both the tile and the loaded image send the same open event, so a tap on
                    // either opens that image full screen.
                    Box(
                        modifier = Modifier
                            .size(100.dp)
                            .clip(shape = RoundedCornerShape(10.dp))
                            .background(
                                color = LevelBrand.brandColor,
                                shape = RectangleShape
                            )
                            .bounceClick { onEvent(DiaryEvents.ShowImageFullScreen(true, image)) },
                        contentAlignment = Alignment.TopStart
                    ) {
                        image.loadImageForThisUrl(
                            imageHeight = 100.dp,
                            imageWidth = 100.dp,
                            onClick = { onEvent(DiaryEvents.ShowImageFullScreen(true, image)) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Full-screen scrim holding one image; it draws nothing when imageToDisplay is null or blank, even
 * if showImageFullScreen is true.
 */
@Composable
fun FullImageOverlay(
    state: DiaryState,
    onEvent: (DiaryEvents) -> Unit,
    typography: Typography
) {
    val imageUrl = state.imageToDisplay
    val levelColors = LevelTheme.colors
    if (!imageUrl.isNullOrBlank()) {
        // The clickable covers the whole scrim, so a tap anywhere outside the image closes the
        // overlay.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(levelColors.scrim.copy(alpha = 0.7f), RectangleShape)
                .systemBarsPadding()
                .clickable { onEvent(DiaryEvents.ShowImageFullScreen(false, null)) },
            contentAlignment = Alignment.TopStart,
        ) {
            // The close icon has no click handler of its own; its taps reach the scrim's
            // clickable, which sends the close event.
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "Close full image",
                modifier = Modifier
                    .size(70.dp)
                    .align(Alignment.TopEnd)
                    .padding(20.dp),
                tint = levelColors.text
            )
            // Gives the image its measured bounds: the full width less 20 dp on each side, and 60%
            // of the height left after system bar padding.
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .fillMaxHeight(0.6f)
                    .clip(RoundedCornerShape(20.dp))
                    .background(levelColors.surface, RectangleShape)
                    .align(Alignment.Center)
            ) {
                // The image is loaded at exactly the box's maxWidth and maxHeight, and its own
                // onClick does nothing.
                imageUrl.loadImageForThisUrl(
                    imageHeight = maxHeight,
                    imageWidth = maxWidth,
                    onClick = {},
                )
            }
        }
    }
}
