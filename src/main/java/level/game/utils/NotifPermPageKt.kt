/*
 * Builds a notification-permission screen in Jetpack Compose. NotifPermissionScreen lays out a
 * back arrow, a tilted header image, two action buttons and four NotifPreviewCard samples. Each
 * card draws a dashed frame with a caption beside a LockScreenMockup, which shows one notification
 * on a lock screen. Whether notifications are allowed is held in a remembered enabled state: it is
 * seeded from the API level and a POST_NOTIFICATIONS check, and later changed only by the
 * permission helper's grant callback. Both buttons re-check the permission when clicked, then
 * either start the helper's request flow, send an iBack event or open the app settings.
 */
package level.game.utils

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import level.game.level_core.components.LargeSpacer
import level.game.level_core.components.LevelButton
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.RowSpacer
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.TinySpacer
import level.game.level_core.components.WideRowSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.data.rememberPermissionHelper
import level.game.level_core.extensions.fadingEdge
import level.game.level_core.ui.backgroundColor
import level.game.level_core.ui.buttonColor
import level.game.level_core.ui.levelCyanColor
import level.game.level_core.ui.notificationCardColor
import level.game.level_core.ui.timestampColor
import level.game.level_resources.R
import level.game.level_resources.theme.bodyTextStyle
import level.game.level_resources.theme.buttonTextStyle
import level.game.level_resources.theme.captionTextStyle
import level.game.level_resources.theme.displayTextStyle
import level.game.level_resources.theme.labelTextStyle
import level.game.level_resources.theme.titleTextStyle
import unnamed.LocalLevelContext

/**
 * One sample notification: a 150dp dashed frame along the bottom, a title on one side of it, and a
 * lock-screen mockup aligned to the other side. Every call in this file pairs a BottomEnd mockup
 * with a CenterStart title, or a BottomStart mockup with a CenterEnd title, so the two never sit
 * on the same side. The mockup takes 67% of the width and the title 30%, which leaves a small gap
 * between them. borderMargin is applied as the title's textAlign, so the text hugs the outer edge
 * of the frame.
 */
@Composable
fun NotifPreviewCard(
    imageRes: Int,
    title: String,
    bodyWidth: Dp,
    bodyHeight: Dp,
    contentAlignment: Alignment,
    descAlignment: Alignment,
    modifier: Modifier = Modifier,
    borderMargin: TextAlign,
    typo: Typography,
    text1: String,
    text2: String,
    timeTextToday: String
) {
    // Dashed outline for the frame, 2 pixels wide, drawn as 10-pixel dashes with 10-pixel gaps,
    // starting at phase 0. The values are in pixels, not dp, so the dashes look finer on denser
    // screens.
    val border = Stroke(
        width = 2f,
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
    )

    // Both children are aligned to the bottom of this Box, which takes the height of its taller
    // child. A mockup taller than 150dp therefore rises above the dashed frame.
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {

        // drawBehind paints the dashed rectangle under the Box content, so the title text is drawn
        // on top of the outline.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(150.dp)
                .drawBehind { drawRect(color = Color.White, style = border) }
        ) {

            // Padding is applied in order. A CenterEnd title gets 10dp end padding first and then
            // 3dp more, so 13dp in total on the end side, plus 18dp at the start. A CenterStart
            // title gets only 3dp at the end. fillMaxWidth(0.3f) is measured after that padding.
            Text(
                text = title,
                modifier = (if (descAlignment == Alignment.CenterEnd) Modifier.padding(end = 10.dp) else Modifier)
                    .padding(start = 18.dp, end = 3.dp)
                    .fillMaxWidth(0.3f)
                    .align(descAlignment),
                color = Color.White,
                style = bodyTextStyle,
                textAlign = borderMargin
            )
        }

        //Body

        // The mockup is nudged sideways towards the side it is aligned to
        val bodyModifier = (
            if (contentAlignment == Alignment.BottomEnd) modifier.then(Modifier.offset(x = 5.dp))
            else modifier.then(Modifier.offset(x = (-5).dp))
            )
            .offset(y = 1.dp)
            .align(contentAlignment)
            .fillMaxWidth(0.67f)

        // Heights under 100dp are replaced by 200dp. The caller passes 23% of the screen height: a
        // value of 800 gives 184dp, which is kept, while 400 gives 92dp, which becomes 200dp.
        val displayWidth = if (bodyWidth < 100.dp) 200.dp else bodyWidth

        // Argument order matters. timeTextToday fills the mockup's header slot, shown as the large
        // clock text, and the fixed date string fills the smaller time slot shown under it. The
        // NotifPreviewCard title is not passed on; the mockup shows text1 and text2 instead.
        LockScreenMockup(bodyModifier, imageRes, timeTextToday, "Tuesday, 23 June", text1, text2, maxWidth = displayWidth)
    }
}


/**
 * Draws a phone lock screen: a cyan panel with rounded top corners and square bottom corners. At
 * the top is a row with a torch button, a large header with a caption, and a camera button. Below
 * it is a notification card with an image, a title, a message and a "now" timestamp. maxWidth sets
 * the panel's height, not its width; the width comes from the modifier the caller passes.
 */
@Composable
fun LockScreenMockup(
    modifier : Modifier,
    brainyEmoji: Int,
    header: String,
    time: String,
    title: String,
    message: String,
    typo: Typography = MaterialTheme.typography,
    maxWidth: Dp,
) {


    // background draws the rounded cyan shape, and the clip that follows it cuts the children to
    // the same top corners. Removing the clip would let content poke out past those corners.
    Box(
        modifier = modifier
            .height(maxWidth)
            .background(
                color = levelCyanColor,
                shape = RoundedCornerShape(
                    topStart = 20.dp,
                    topEnd = 20.dp,
                )
            )
            .clip(
                RoundedCornerShape(
                    topStart = 20.dp,
                    topEnd = 20.dp,
                )
            )
    ) {
        // Column 1
        Column(
            modifier = Modifier
                .padding(vertical = 20.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {


            // Three items spaced 20dp apart: round icon, header column, round icon.
            Row(
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Translucent black circle behind the torch icon. The icon's 10dp padding around a
                // 15dp glyph makes the circle 35dp across.
                Box(
                    modifier = Modifier
                        .background(Color.Black.copy(alpha = 0.5f), CircleShape)
                        .clip(CircleShape)
                ) {
                    Icon(
                        modifier = Modifier
                            .padding(10.dp)
                            .size(15.dp),
                        painter = painterResource(R.drawable.ic_torch),
                        contentDescription = "torch icon",
                        tint = Color.White
                    )
                }


                // The large header text is drawn above the small caption, both centred under each
                // other.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = header,
                        color = Color.White,
                        style = displayTextStyle.copy(
                            fontSize = 40.sp
                        )
                    )

                    Text(
                        text = time,
                        color = Color.White,
                        style = captionTextStyle.copy(
                            fontSize = 10.sp
                        )
                    )
                }

                Box(
                    modifier = Modifier
                        .background(Color.Black.copy(alpha = 0.5f), CircleShape)
                        .clip(CircleShape)

                ) {
                    Icon(
                        modifier = Modifier
                            .padding(10.dp)
                            .size(15.dp),
                        painter = painterResource(R.drawable.ic_camera_filled),
                        contentDescription = "camera icon",
                        tint = Color.White
                    )
                }

            }

            // Notification card, 100dp tall. The 10dp horizontal padding is applied before the
            // clip, so the rounded 15dp shape and its fill sit inset from the panel edges.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .padding(horizontal = 10.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .background(color = notificationCardColor)
            ) {
                // fillMaxSize with 10dp padding leaves an 80dp tall area, in which the 50dp image
                // is centred vertically.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 10.dp, vertical = 10.dp)
                ) {
                    Image(
                        painter = painterResource(brainyEmoji),
                        contentDescription = "brainy emoji",
                        modifier = Modifier.size(50.dp)
                    )

                    RowSpacer()

                    Column {
                        // Title and message both use 10sp text; the title has a tighter 10sp line
                        // height and its own font, while the message uses 11sp line height.
                        Text(
                            text = title,
                            color = Color(0xFF222222),
                            style = bodyTextStyle.copy(
                                fontSize = 10.sp,
                                fontFamily = FontFamily(Font(2131296257)),
                                lineHeight = 10.sp
                            )
                        )

                        TinySpacer()

                        Text(
                            text = message,
                            color = Color(0xFF3F3F3F),
                            style = bodyTextStyle.copy(
                                fontSize = 10.sp,
                                lineHeight = 11.sp
                            )
                        )
                    }
                }

                // Aligned to the top end of the card Box, so it overlaps the Row instead of taking
                // space in it; long titles can run underneath it.
                Text(
                    "now",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 7.dp, end = 10.dp),
                    style = labelTextStyle.copy(
                        fontSize = 10.sp,
                        fontFamily = FontFamily(Font(2131296272)),
                        lineHeight = 11.sp
                    ),
                    color = timestampColor
                )
            }

        }
    }

}



/**
 * Full notification-permission page. permissionGranted comes from the caller, while enabled is
 * this screen's own record of the system permission. The first button uses both to decide what to
 * do. eventHelper receives LiveEvents.iBack after a grant, or when the first button is tapped
 * while the permission is already held and permissionGranted is true.
 */
@Composable
fun NotifPermissionScreen(
    permissionGranted: Boolean,
    onNavigateBack: () -> Unit,
    eventHelper: EventHelper
) {
    val levelContext = LocalLevelContext.current
    val typo = MaterialTheme.typography

    // Both sizes scale with levelContext.screenHeight(): a value of 800 gives 184dp for the mockup
    // height passed to every preview card, and 168dp for the header image.
    val screenHeightDp = (levelContext.screenHeight() * 0.23f).dp
    val drawableHeightDp = (levelContext.screenHeight() * 0.21f).dp

    // Vertical gradient, solid red down to the halfway point and then fading to transparent at the
    // bottom; it is handed to fadingEdge for the header image.
    val brush = Brush.verticalGradient(
        0.50f to Color.Red,
        1.00f to Color.Transparent
    )

    val ctx = LocalContext.current

    // Below Android 13 the first condition already yields true, because POST_NOTIFICATIONS is only
    // a runtime permission from that level, so the check is skipped. remember has no keys, so this
    // is computed once when the screen first enters composition. After that only
    // onPermissionsGranted updates it; a grant made elsewhere is not picked up until the screen is
    // recreated.
    val enabled = remember {
        mutableStateOf(
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(
                ctx,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        )
    }

    // Empty below Android 13, so the helper has nothing to request there and onSettingsOpen does
    // nothing.
    val permissions = remember {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            emptyList()
        }
    }

    // On a grant, enabled is recomputed from a live check of every requested permission, and iBack
    // is sent. The iBack is sent even if the recheck comes out false. onSettingsOpen calls
    // startAppSettingScreen only when the list is non-empty. A cancelled dialog changes nothing.
    val helper = rememberPermissionHelper(
        permissions,
        onPermissionsGranted = {
            enabled.value = permissions.all {
                // all returns true for an empty list, but this callback is only reached through
                // helper requests.
                ContextCompat.checkSelfPermission(ctx, it) == PackageManager.PERMISSION_GRANTED
            }
            eventHelper.handleEvent(LiveEvents.iBack)
        },
        onSettingsOpen = {
            if (permissions.isNotEmpty()) startAppSettingScreen(ctx)
        },
        onDialogCancel = {},
    )

    Box(modifier = Modifier
        .fillMaxSize()
        .background(backgroundColor)) {

        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxSize()
                .navigationBarsPadding()
                .statusBarsPadding()
                .padding(top = 50.dp, start = 20.dp, end = 20.dp, bottom = 30.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The arrow is pulled to the start edge, overriding the column's centre alignment;
            // tapping it only calls onNavigateBack.
            Icon(
                painter = painterResource(R.drawable.ic_back_arrow_white),
                modifier = Modifier
                    .size(18.dp)
                    .align(Alignment.Start)
                    .clickable {
                        onNavigateBack()
                    },
                contentDescription = "back arrow",
                tint = Color.White
            )

            Row(
                Modifier
                    .fillMaxWidth()
            ) {
                // The image takes 64% of the row width, and the title text gets what is left after
                // WideRowSpacer.
                Image(
                    modifier = Modifier
                        .graphicsLayer {
                            // graphicsLayer translation is in pixels and the rotations are in
                            // degrees. The layer is shifted 40 pixels left and tilted about the X
                            // and Y axes. These changes affect drawing only, not layout, so the
                            // row still measures the image at its untransformed size.
                            translationX = -40f
                            rotationX = 20f
                            rotationY = -30f
                            rotationZ = 0f
                        }
                        .fadingEdge(brush)
                        .height(drawableHeightDp)
                        .fillMaxWidth(0.64f),
                    painter = painterResource(R.drawable.headerimage),
                    contentDescription = "header image",
                    contentScale = ContentScale.FillBounds
                )

                WideRowSpacer()

                Text(
                    modifier = Modifier.padding(top = 20.dp),
                    text = stringResource(R.string.ticker_default),
                    style = titleTextStyle,
                    color = Color.White
                )
            }


            MediumSpacer()

            SmallSpacer()

            Text(
                modifier = Modifier.padding(horizontal = 25.dp),
                text = stringResource(R.string.action_get_notifications),
                style = bodyTextStyle,
                fontSize = 18.sp,
                color = Color.White,
                textAlign = TextAlign.Center
            )

            // The click re-reads the system permission instead of trusting enabled. Not granted:
            // start the helper's permission flow. Granted and permissionGranted true: send iBack.
            // Granted but permissionGranted false: call startAppSettingScreen. The button is
            // disabled while enabled is true, so these branches run only when enabled was false.
            LevelButton(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth(),
                onClick = {
                    val granted = ContextCompat.checkSelfPermission(
                        ctx,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED

                    if (!granted) {
                        helper.launchPermissionSettings()
                    } else if (permissionGranted) {
                        eventHelper.handleEvent(LiveEvents.iBack)
                    } else {
                        startAppSettingScreen(ctx)
                    }
                },
                backgroundColor = buttonColor,
                text = when (enabled.value) {
                    // When enabled is true, the label switches to the disable-notification text
                    // while the button itself is turned off by enabled = !enabled.value.
                    true -> stringResource(R.string.button_disable_notification)
                    else -> stringResource(R.string.button_enable_notification)
                },
                enabled = !enabled.value,
                textStyle = buttonTextStyle,
                border = BorderStroke(
                    0.dp,
                    Color.Transparent
                )
            )

            LargeSpacer()

            Text(
                modifier = Modifier.padding(horizontal = 50.dp),
                text = stringResource(R.string.phrase_screenshot_sharing),
                style = displayTextStyle.copy(fontSize = 20.sp),
                textAlign = TextAlign.Center,
                color = Color.White
            )

            LargeSpacer()

            // The four cards alternate sides: the mockup is on the right with a left title for the
            // first and third, and on the left with a right title for the second and fourth. Each
            // passes screenHeightDp as bodyWidth, and the card turns it into the mockup height.
            NotifPreviewCard(
                modifier = Modifier
                    .padding(top = 20.dp),
                contentAlignment = Alignment.BottomEnd,
                descAlignment = Alignment.CenterStart,
                imageRes = R.drawable.app_preview_notif_green,
                bodyWidth = screenHeightDp,
                bodyHeight = 100.dp,
                borderMargin = TextAlign.Start,
                title = stringResource(R.string.daily_streak),
                typo = MaterialTheme.typography,
                text1 = stringResource(R.string.ticker_streak_allright),
                text2 = stringResource(R.string.body_streak_allright),
                timeTextToday = "09:41"
            )
            MediumSpacer()

            NotifPreviewCard(
                modifier = Modifier
                    .padding(top = 20.dp),
                contentAlignment = Alignment.BottomStart,
                descAlignment = Alignment.CenterEnd,
                imageRes = R.drawable.app_preview_hero,
                bodyWidth = screenHeightDp,
                bodyHeight = 100.dp,
                borderMargin = TextAlign.End,
                title = stringResource(R.string.milestone_achieved),
                typo = MaterialTheme.typography,
                text1 = stringResource(R.string.ticker_pace_change),
                text2 = stringResource(R.string.body_new_skill_level),
                timeTextToday = "09:45"
            )

            MediumSpacer()

            NotifPreviewCard(
                modifier = Modifier
                    .padding(top = 20.dp),
                contentAlignment = Alignment.BottomEnd,
                descAlignment = Alignment.CenterStart,
                imageRes = R.drawable.app_preview_daily,
                bodyWidth = screenHeightDp,
                bodyHeight = 100.dp,
                borderMargin = TextAlign.Start,
                title = stringResource(R.string.daily_sharp_reminder),
                typo = MaterialTheme.typography,
                text1 = stringResource(R.string.ticker_daily_sharp),
                text2 = stringResource(R.string.body_daily_sharp),
                timeTextToday = "02:30"
            )

            MediumSpacer()

            NotifPreviewCard(
                modifier = Modifier
                    .padding(top = 20.dp),
                contentAlignment = Alignment.BottomStart,
                descAlignment = Alignment.CenterEnd,
                imageRes = R.drawable.app_preview_evening,
                bodyWidth = screenHeightDp,
                bodyHeight = 100.dp,
                borderMargin = TextAlign.End,
                title = stringResource(R.string.evening_reminder),
                typo = MaterialTheme.typography,
                text1 = stringResource(R.string.ticker_evening_reminder),
                text2 = stringResource(R.string.body_evening_reminder),
                timeTextToday = "22:30"
            )

            MediumSpacer()

            // Same label and enabled rules as the first button, but when the permission is held
            // and permissionGranted is true, a click does nothing; there is no iBack branch here.
            LevelButton(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth(),
                onClick = {
                    val granted = ContextCompat.checkSelfPermission(
                        ctx,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED

                    if (!granted) {
                        // Reached whenever the live check fails, whatever permissionGranted is.
                        helper.launchPermissionSettings()
                    } else if (!permissionGranted) {
                        // Reached only when the system reports the permission held but the caller
                        // passed permissionGranted false.
                        startAppSettingScreen(ctx)
                    }
                },
                backgroundColor = buttonColor,
                text = when (enabled.value) {
                    true -> stringResource(R.string.button_disable_notification)
                    else -> stringResource(R.string.button_enable_notification)
                },
                enabled = !enabled.value,
                textStyle = buttonTextStyle,
                border = BorderStroke(
                    0.dp,
                    Color.Transparent
                )
            )
        }
    }
}
