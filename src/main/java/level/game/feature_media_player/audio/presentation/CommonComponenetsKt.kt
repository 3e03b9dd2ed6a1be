/*
 * Builds the Compose pieces of an audio activity screen: a coach section, an expandable HTML
 * description, one row per activity, and a modal bottom sheet of actions (favourite, share,
 * download or delete). Two paths lead into the same ActivityActionsSheet. ActivityRow opens it
 * from its own showMenu state. ActivitySheetWithContent instead exposes an ActivitySheetController
 * to its content through LocalActivitySheetController, and ActivityActionsSheetHost shows the
 * sheet whenever the controller's pendingAction holds an activity. In each path the sheet closes
 * only when showMenu or pendingAction is cleared, and TitleRowWithIcon draws every entry of the
 * sheet.
 */
@file:JvmName("CommonComponenetsKt")

package level.game.feature_media_player.audio.presentation

import android.content.Context
import android.text.Html
import android.widget.TextView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import level.game.level_core.components.ActivitySheetController
import level.game.level_core.components.HorizontalSpacer
import level.game.level_core.components.LevelButton
import level.game.level_core.components.LevelUserType
import level.game.level_core.components.LocalActivitySheetController
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.LoadImageForUrlOrDefaultImage
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.extensions.toAnnotatedString
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.completedColor
import level.game.level_core.ui.highlightColor
import level.game.level_core.ui.textColor
import level.game.level_resources.R
import level.game.level_resources.theme.bodyTextStyle
import level.game.level_resources.theme.headingTextStyle
import level.game.level_resources.theme.labelTextStyle
import level.game.level_resources.theme.linkTextStyle
import unnamed.LocalLevelContext

/**
 * Shows the sheet for the controller's pending activity and emits nothing while pendingAction is
 * null, so writing an activity there opens the sheet and writing null closes it. The sheet calls
 * onDismiss(false) after every entry tap, and the Boolean is ignored below, so onCancel runs and
 * pendingAction is cleared after favourite, share, download and delete as well as after a swipe or
 * outside tap.
 */
@Composable
fun ActivityActionsSheetHost(
    controller: ActivitySheetController,
    isFavorite: (ActivityResponse) -> Boolean,
    downloadProgress: (ActivityResponse) -> DownloadProgress,
    onSheetAction: (ActivityResponse, String, String) -> Unit,
    onCancel: () -> Unit,
    onFavoriteClicked: (ActivityResponse) -> Unit,
    onShareClicked: (ActivityResponse) -> Unit,
    onDownloadClicked: (ActivityResponse) -> Unit,
    onDeleteClicked: (ActivityResponse) -> Unit
) {
    // The return comes before LaunchedEffect, so the effect only exists while an activity is
    // pending. When pendingAction goes null and is later set again, even with the same id, the
    // effect starts again and onSheetAction fires once more.
    val activity = controller.pendingAction.value ?: return

    // Runs again whenever a different activity is shown in the sheet
    LaunchedEffect(activity.id) {
        // Title and message are read when the effect starts, so later changes to them for the same
        // activity id do not call onSheetAction again.
        onSheetAction(
            activity,
            controller.title.value,
            controller.message.value
        )
    }

    // A null seriesId counts as 0, so only a positive id marks a series member; for example null
    // gives false and 7 gives true.
    val isInSeries = (activity.seriesId ?: 0) > 0
    // Only activityType values 24, 4 and 26 match here; a null activityType matches none of them
    // and counts as not special.
    val isSpecialType = activity.activityType == 24 || activity.activityType == 4 || activity.activityType == 26

    // Download and Delete are offered only when neither check holds; for example seriesId 3 with
    // activityType 2 gives isDownloadable false, so the sheet shows only favourite and share.
    ActivityActionsSheet(
        activity = activity,
        isFavorite = isFavorite(activity),
        downloadProgress = downloadProgress(activity),
        onDismiss = { _ ->
            onCancel()
            controller.pendingAction.value = null
        },
        onFavoriteClicked = { onFavoriteClicked(it) },
        onShareClicked = {
            onShareClicked(it)
            controller.pendingAction.value = null
        },
        onDownloadClicked = { onDownloadClicked(it) },
        onDeleteClicked = { onDeleteClicked(it) },
        isDownloadable = !isInSeries && !isSpecialType
    )
}


/**
 * Draws the coach section: a separator, a label, a row of image, name and info icon, a description
 * clipped at six lines, and a follow button outside challenges. The image, the name and the icon
 * all call openBottomSheet, so any of the three opens the same sheet.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CoachCard(
    isChallenge: Boolean,
    coachImage: String,
    coachDescription: String,
    coachName: String,
    typography: Typography,
    isFollowingCoach: Boolean,
    toggleFollowingCoach: (Context) -> Unit,
    openBottomSheet: () -> Unit
) {
    val context = LocalContext.current
    // The HTML is parsed on every recomposition and later turned into an AnnotatedString through
    // toAnnotatedString, so the Compose Text can show its spans.
    val htmlText = Html.fromHtml(coachDescription,  Html.FROM_HTML_MODE_COMPACT)

    // drawBehind comes before padding in the chain, so the 1dp line is drawn at y = 0 of the whole
    // column, above the 36dp top padding rather than inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .drawBehind {
                // Separator line above the section
                drawLine(
                    color = Color.White.copy(alpha = 0.1f),
                    start = Offset(0f, 0f),
                    end = Offset(size.width, 0f),
                    strokeWidth = 1.dp.toPx()
                )
            }
            .padding(vertical = 36.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            "MEET YOUR COACH",
            color = textColor.copy(alpha = 0.6f),
            fontSize = 12.sp,
            letterSpacing = (-0.24).sp,
            style = labelTextStyle
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            loadImageForThisUrl(
                coachImage,
                Modifier
                    .size(50.dp)
                    .clip(CircleShape)
                    .bounceClick {
                        openBottomSheet()
                    },
                50.dp,
                50.dp
            )
            HorizontalSpacer()
            // weight(1f) gives the name the width left between the 50dp image and the 20dp icon,
            // and basicMarquee scrolls the single line sideways only when it is wider than that
            // space.
            Text(
                text = coachName,
                modifier = Modifier
                    .weight(1f, fill = true)
                    .basicMarquee()
                    .bounceClick {
                        openBottomSheet()
                    },
                color = Color.White,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                style = headingTextStyle,
            )

            Icon(
                painterResource(id = R.drawable.ic_info_circle),
                contentDescription = "view_coach",
                modifier = Modifier
                    .size(20.dp)
                    .bounceClick {
                        openBottomSheet()
                    },
                tint = Color.White
            )
        }
        // The description is capped at six lines with an ellipsis; unlike MeditationDescription,
        // there is no toggle to expand it here.
        Text(
            htmlText.toAnnotatedString(),
            modifier = Modifier.fillMaxWidth(),
            color = textColor.copy(alpha = 0.6f),
            fontSize = 15.sp,
            letterSpacing = 0.0025.sp,
            lineHeight = 22.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 6,
            style = bodyTextStyle,
        )
        // The label and the check icon both come from isFollowingCoach. The click only calls
        // toggleFollowingCoach with the Context, so the caller must pass a new isFollowingCoach
        // for "Follow" to become "Following".
        if (isChallenge.not()) {
            val textStyles = TextStyle()
            val text = if (isFollowingCoach) "Following" else "Follow"
            LevelButton(
                Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                RoundedCornerShape(30),
                {
                    toggleFollowingCoach(context)
                },
                Color(0xFF151515),
                0.dp,
                text,
                Color(0xFFF7F7F7),
                false,
                textStyles,
                BorderStroke(2.dp, Color(0xB36826EA)),
                null,
                null,
                {
                    // The trailing lambda draws a check only while following, so the not-followed
                    // button shows only its text.
                    if (isFollowingCoach) {
                        Icon(Icons.Filled.Check, contentDescription = null, tint = Color(0xFFF7F7F7))
                    }
                }
            )
        }
    }
}

/**
 * Renders HTML in a platform TextView inside AndroidView, because the see more / see less decision
 * reads TextView.lineCount. The text starts collapsed at five lines, and the link appears only
 * after a layout pass reports more than five.
 */
@Composable
fun MeditationDescription(
    description: String,
    typography: Typography,
    title: String = "About the meditation"
) {
    val htmlText = Html.fromHtml(description,  Html.FROM_HTML_MODE_COMPACT)
    // maxLines switches between 5 (collapsed) and Int.MAX_VALUE (expanded), and lineCount is
    // written only by the layout listener in the factory.
    val maxLines = remember { mutableIntStateOf(5) }
    val lineCount = remember { mutableIntStateOf(0) }
    // This is read during composition, so it is false on the first pass while lineCount is 0. It
    // becomes true only after the TextView's layout writes a count. For example, a description
    // that lays out to 8 lines sets lineCount to 8, and since 8 > 5 the link appears on the next
    // recomposition.
    val isLongText = lineCount.intValue > 5
    Box(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Text(title, color = Color.White, style = headingTextStyle)
            // factory runs once per view, while update runs on the first composition and again
            // whenever state it reads changes; because update reads maxLines.intValue, a tap on
            // the link pushes the new limit into the TextView.
            AndroidView(
                factory = { context ->
                    TextView(context).apply {
                        setTextColor(android.graphics.Color.WHITE)
                        // this. is needed because the local state is also named maxLines and would
                        // otherwise win over the TextView property; the right side reads the
                        // remembered state.
                        this.maxLines = maxLines.intValue
                        // Keep the full line count so the see more / see less toggle knows when it is needed
                        addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
                            lineCount.intValue = (view as TextView).lineCount
                        }
                    }
                },
                modifier = Modifier,
                update = { textView ->
                    textView.text = htmlText
                    textView.maxLines = maxLines.intValue
                }
            )
            // The link text follows the current limit: at 5 it offers "..see more", and any other
            // value offers "..see less".
            if (isLongText) {
                Text(
                    text = if (maxLines.intValue == 5) "..see more" else "..see less",
                    modifier = Modifier
                        .bounceClick {
                            // Each tap flips the limit, from 5 to Int.MAX_VALUE and back to 5. The
                            // link stays visible in both states because lineCount keeps the full
                            // count.
                            maxLines.intValue = if (maxLines.intValue == 5) Int.MAX_VALUE else 5
                        },
                    color = Color.White,
                    style = linkTextStyle
                )
            }
        }
    }
}

/**
 * Draws one activity row. It shows a 62dp thumbnail with a status icon and, for the current
 * activity, a progress band, then the name with duration and XP, then a menu button. The menu
 * button opens ActivityActionsSheet from local showMenu state, so this path does not go through
 * ActivitySheetController.
 */
@Composable
fun ActivityRow(
    eventHelper: EventHelper,
    isFavourite: Boolean,
    modifier: Modifier = Modifier,
    horizontalPaddings: Float,
    truePaddings: Float,
    onActivityClicked: () -> Unit,
    activity: ActivityResponse,
    primaryColor: Long,
    typography: Typography,
    downloadProgress: DownloadProgress,
    isCurrent: Boolean,
    onDownloadClicked: (ActivityResponse) -> Unit,
    onDelete: (ActivityResponse) -> Unit,
    onFavouritesClicked: (ActivityResponse) -> Unit,
    onShareClicked: (ActivityResponse) -> Unit,
    isPlaying: Boolean,
    checkFavourite: () -> Unit,
    fractionWidth: Float,
) {
    val levelContext = LocalLevelContext.current
    // Computed only when the row first enters composition, since remember has no keys: a free user
    // on an activity with isPaid 1 gets the lock icon. Later changes to userType or to the
    // activity in this slot leave the value as it was.
    val isFreeLockModeSaved = remember {
        mutableStateOf(levelContext.userType.value == LevelUserType.FREE && activity.isPaid == 1)
    }
    // completed is nullable; only true counts, so null is treated as not completed.
    val isCompleted = activity.completed == true
    val showMenu = remember { mutableStateOf(false) }
    // Keyed on isFavourite, so a new value from the caller resets the local copy. The local flip
    // on a favourite tap makes the next opening of the sheet show the other label even before the
    // caller passes the new value.
    val isFavouriteState = remember(isFavourite) { mutableStateOf(isFavourite) }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 62.dp)
            .alpha(if (isCompleted) 0.6f else 1f)
            .clickable {
                onActivityClicked()
            },
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.size(62.dp)) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(9))
            ) {
                // activityType falls back to 2 when null, and the image gets onActivityClicked so
                // tapping it acts like tapping the row.
                LoadImageForUrlOrDefaultImage(
                    activity.thumbnailSmUrl,
                    62.dp,
                    62.dp,
                    Modifier,
                    onActivityClicked,
                    activity.activityType ?: 2
                )
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = if (isCompleted) 0.4f else 0.2f))
                )
                // The branches are checked in order, so lock wins over completed, completed over
                // pause, and pause over play; for example a completed activity that is current and
                // playing shows the check, not the pause icon.
                when {
                    isFreeLockModeSaved.value -> {
                        Box(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(30.dp)
                                .clip(CircleShape)
                                .background(Color.Black.copy(alpha = 0.6f))
                        ) {
                            Icon(
                                painterResource(id = 2131231981),
                                contentDescription = "premium",
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .size(20.dp),
                                tint = Color.White
                            )
                        }
                    }
                    isCompleted -> {
                        Icon(
                            Icons.Filled.Check,
                            contentDescription = "completed",
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(28.dp),
                            tint = completedColor
                        )
                    }
                    isCurrent && isPlaying -> {
                        Icon(
                            painterResource(id = 2131231965),
                            contentDescription = "pause",
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(28.dp),
                            tint = Color.White
                        )
                    }
                    else -> {
                        Icon(
                            painterResource(id = 2131231966),
                            contentDescription = "play",
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(28.dp),
                            tint = Color.White
                        )
                    }
                }
            }
            // Only the current row draws the band, whose width is fractionWidth times the box
            // width; for example 0.25 on the 62dp box gives a 15.5dp band. matchParentSize sizes
            // the Canvas to the box without changing how the box measures.
            if (isCurrent) {
                Canvas(modifier = Modifier.matchParentSize()) {
                    // Playback progress overlay on the thumbnail
                    drawRect(
                        color = Color.White.copy(alpha = 0.3f),
                        size = Size(size.width * fractionWidth, size.height)
                    )
                }
            }
        }
        Column(
            modifier = Modifier
                .weight(1f, fill = true),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                activity.name ?: "",
                color = if (isCurrent) highlightColor else Color(0xFFF7F7F7),
                lineHeight = 24.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = labelTextStyle.copy(fontSize = 16.sp)
            )
            // Integer division truncates, so 150 seconds gives 2 and "2 mins", 90 seconds gives 1
            // and "1 min", and 59 seconds or a null time gives 0 and "0 min", since 0 > 1 is
            // false.
            val minutes = (activity.timeInSeconds ?: 0) / 60
            Text(
                "$minutes ${if (minutes > 1) "mins" else "min"} | ${activity.xp ?: 0} XP",
                color = Color(0xFFF7F7F7).copy(alpha = 0.6f),
                letterSpacing = 0.12.sp,
                lineHeight = 16.sp,
                style = labelTextStyle.copy(fontSize = 12.sp)
            )
        }
        // This Box has its own clickable, so a tap here opens the menu without also firing the
        // row's onActivityClicked. checkFavourite is called first so the caller can refresh
        // isFavourite before the sheet reads it.
        Box(
            modifier = Modifier
                .size(30.dp)
                .clip(CircleShape)
                .background(Color.White.copy(alpha = 0.1f))
                .clickable {
                    checkFavourite()
                    showMenu.value = true
                },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                Icons.Filled.MoreVert,
                contentDescription = "menu",
                modifier = Modifier.size(16.dp),
                tint = Color.White
            )
        }
    }
    // isDownloadable is left at its default of true here, so Download or Delete is always offered
    // from a row. onDismiss ignores its Boolean and only hides the sheet.
    if (showMenu.value) {
        ActivityActionsSheet(
            activity = activity,
            isFavorite = isFavouriteState.value,
            downloadProgress = downloadProgress,
            onDismiss = { showMenu.value = false },
            onFavoriteClicked = {
                onFavouritesClicked(activity)
                isFavouriteState.value = !isFavouriteState.value
            },
            onShareClicked = { onShareClicked(activity) },
            onDownloadClicked = { onDownloadClicked(activity) },
            onDeleteClicked = { onDelete(activity) }
        )
    }
}


/**
 * Puts controller into LocalActivitySheetController so any descendant of content can open the
 * sheet by setting pendingAction. The host is composed next to content, outside the provider, and
 * receives the controller directly instead of through the local.
 */
@Composable
fun ActivitySheetWithContent(
    controller: ActivitySheetController,
    isFavorite: (ActivityResponse) -> Boolean,
    downloadProgress: (ActivityResponse) -> DownloadProgress,
    onSheetAction: (ActivityResponse, String, String) -> Unit,
    onCancel: () -> Unit,
    onFavoriteClicked: (ActivityResponse) -> Unit,
    onShareClicked: (ActivityResponse) -> Unit,
    onDownloadClicked: (ActivityResponse) -> Unit,
    onDeleteClicked: (ActivityResponse) -> Unit,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(LocalActivitySheetController provides controller) {
        content()
    }
    ActivityActionsSheetHost(
        controller = controller,
        isFavorite = isFavorite,
        downloadProgress = downloadProgress,
        onSheetAction = onSheetAction,
        onCancel = onCancel,
        onFavoriteClicked = onFavoriteClicked,
        onShareClicked = onShareClicked,
        onDownloadClicked = onDownloadClicked,
        onDeleteClicked = onDeleteClicked
    )
}


/**
 * Lists the actions for one activity in a ModalBottomSheet with no drag handle. A swipe or outside
 * tap calls onDismiss(true), while every entry calls its own callback first and then
 * onDismiss(false), so callers can tell the two apart. Favourite and Share are always present. The
 * download entry appears only when isDownloadable is set, and it becomes Delete once the download
 * has finished.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActivityActionsSheet(
    activity: ActivityResponse,
    isFavorite: Boolean,
    downloadProgress: DownloadProgress,
    onDismiss: (Boolean) -> Unit,
    onFavoriteClicked: (ActivityResponse) -> Unit,
    onShareClicked: (ActivityResponse) -> Unit,
    onDownloadClicked: (ActivityResponse) -> Unit,
    onDeleteClicked: (ActivityResponse) -> Unit,
    isDownloadable: Boolean = true,
) {
    // Any DownloadProgress other than these two values counts as neither finished nor running, so
    // the entry reads "Download".
    val isDownloaded = downloadProgress == DownloadProgress.DownloadFinished
    val isDownloading = downloadProgress == DownloadProgress.IsDownloading
    val shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
    ModalBottomSheet(
        onDismissRequest = { onDismiss(true) },
        shape = shape,
        containerColor = LevelTheme.colors.surface,
        dragHandle = null
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            TitleRowWithIcon(
                text = if (isFavorite) "Remove from favourites" else "Add to favourites",
                icon = {
                    Icon(
                        if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = LevelTheme.colors.onSurface
                    )
                },
                onClick = {
                    onFavoriteClicked(activity)
                    onDismiss(false)
                }
            )
            TitleRowWithIcon(
                text = "Share",
                icon = {
                    Icon(
                        Icons.Filled.Share,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = LevelTheme.colors.onSurface
                    )
                },
                onClick = {
                    onShareClicked(activity)
                    onDismiss(false)
                }
            )
            if (isDownloadable) {
                if (isDownloaded) {
                    TitleRowWithIcon(
                        text = "Delete",
                        icon = {
                            Icon(
                                Icons.Filled.Delete,
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = LevelTheme.colors.onSurface
                            )
                        },
                        onClick = {
                            onDeleteClicked(activity)
                            onDismiss(false)
                        }
                    )
                } else {
                    TitleRowWithIcon(
                        text = if (isDownloading) "Downloading" else "Download",
                        icon = {
                            Icon(
                                Icons.Filled.KeyboardArrowDown,
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = LevelTheme.colors.onSurface
                            )
                        },
                        onClick = {
                            if (!isDownloading) {
                                onDownloadClicked(activity)
                            }
                            onDismiss(false)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Draws one sheet entry: the whole row is clickable, with a 33dp circular icon badge and the label
 * beside it, spaced 20dp apart.
 */
@Composable
fun TitleRowWithIcon(text: String, icon: @Composable () -> Unit, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClick()
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // clip(CircleShape) comes before the background, so the rectangle fill is cut to the
        // circle.
        Box(
            modifier = Modifier
                .size(33.dp)
                .clip(CircleShape)
                .background(LevelTheme.colors.onSurface.copy(alpha = 0.05f), RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            icon()
        }
        Text(
            text,
            color = LevelTheme.colors.onSurface,
            letterSpacing = (-0.32).sp,
            style = labelTextStyle.copy(fontSize = 16.sp),
        )
    }
}
