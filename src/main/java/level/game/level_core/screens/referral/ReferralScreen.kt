/*
 * Builds the Compose UI for a referral feature: a layered main screen with a background image and
 * fade, a toolbar, a headline and a scrolling tab bar, plus overlays for a loader, a
 * referral-applied success page and a modal bottom sheet for typing a code. ReferralScreen reads
 * what it shows from ReferralScreenState and from the user type in LocalLevelContext, and passes
 * user actions out through callbacks, often after logging an event through EventHelper. The only
 * state kept here is remembered scroll, focus, animation and sheet state. Being premium or on a
 * subscribed free trial changes the headline text, its vertical position and whether the
 * code-entry button appears. The smaller composables (cards, ticket, step rows, benefit rows, user
 * rows) depend only on their parameters and show fixed fallback texts when server data is null.
 */
package level.game.level_core.screens.referral

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import level.game.level_core.R
import level.game.level_core.components.FullScreenLoader
import level.game.level_core.components.HorizontalSpacerSmall
import level.game.level_core.components.LevelButton
import level.game.level_core.components.LevelUserType
import level.game.level_core.components.SpacerExtraLarge
import level.game.level_core.components.SpacerExtraSmall
import level.game.level_core.components.SpacerHuge
import level.game.level_core.components.SpacerLarge
import level.game.level_core.components.SpacerMedium
import level.game.level_core.components.SpacerSmall
import level.game.level_core.data.EventHelper
import level.game.level_core.data.ReferralHowItem
import level.game.level_core.data.ReferralStatsResponse
import level.game.level_core.data.ReferralTopView
import level.game.level_core.data.ReferralUser
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.PremiumBadge
import level.game.level_core.ui.ReferralAccent
import level.game.level_core.ui.ReferralAppliedGlow
import level.game.level_core.ui.ReferralGradient
import level.game.level_core.ui.YouGetTitle
import level.game.level_resources.theme.BodyStyle
import level.game.level_resources.theme.ButtonLabelStyle
import level.game.level_resources.theme.CaptionStyle
import level.game.level_resources.theme.DisplayStyle
import level.game.level_resources.theme.HeadingStyle
import level.game.level_resources.theme.LabelStyle
import level.game.level_resources.theme.OverlineStyle
import level.game.level_resources.theme.SubtitleStyle
import level.game.level_resources.theme.TitleStyle
import unnamed.LocalLevelContext

/**
 * Shows the empty referral list: a looping Lottie animation loaded from the app's assets, a short
 * message and an invite button. The button's click is passed straight to onInviteClick.
 */
@Composable
fun InviteEmptyState(onInviteClick: () -> Unit) {
    // The composition loads asynchronously and stays null until the asset is parsed, so the 180dp
    // animation area is empty at first and the animation starts once loading finishes.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("referral_empty.json"))
    // IterateForever makes progress loop from 0 to 1 again and again. The animation receives
    // progress inside a lambda, so each frame is read when drawing rather than recomposing the
    // whole column.
    val progress by animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)
    Box(
        modifier = Modifier.fillMaxWidth()
            .background(LevelTheme.colors.background)
            .padding(40.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SpacerLarge()
            // fillMaxWidth(0.6f) makes the animation 60% of the column's width, which is itself
            // inside 40dp padding on every side.
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier.fillMaxWidth(0.6f).height(180.dp)
            )
            SpacerLarge()
            Text(
                text = "No referrals yet",
                color = LevelTheme.colors.textPrimary,
                style = TitleStyle.copy(fontSize = 20.sp)
            )
            SpacerSmall()
            Text(
                text = "Invite your friends and unlock free premium days when they join.",
                color = LevelTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
                style = BodyStyle
            )
            SpacerExtraLarge()
            LevelButton(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(25.dp),
                onClick = onInviteClick,
                containerColor = LevelBrand.primary,
                text = "Invite Now",
                contentColor = Color.White,
                textStyle = BodyStyle,
                border = BorderStroke(0.dp, Color.Transparent),
                icon = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_share),
                        contentDescription = null,
                        tint = Color.White
                    )
                },
            )
            // navigationBarsPadding comes before height, so the spacer is the bottom system-bar
            // inset plus 40dp, keeping the button clear of gesture or navigation bars.
            Spacer(modifier = Modifier.navigationBarsPadding().height(40.dp))
        }
    }
}

// ── Bottom-sheet content ─────────────────────────────────────────────────────
@Composable
fun EnterReferralCodeBottomSheet(
    enteredCode: String,
    onCodeChanged: (String) -> Unit,
    onSubmit: () -> Unit,
    isLoading: Boolean,
) {
    // The focus requester is attached to the text field below. LaunchedEffect keyed on Unit runs
    // once each time this sheet content enters composition, so the field is focused as soon as the
    // sheet opens and the user can type without tapping it first.
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(top = 40.dp, bottom = 32.dp)
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Heading
        Text(
            text = "Enter the referral code you received",
            color = LevelTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            lineHeight = 30.sp,
            style = HeadingStyle.copy(fontSize = 22.sp),
        )
        SpacerHuge()
        Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
            // This is a controlled field. It always shows enteredCode, and every edit only goes to
            // onCodeChanged, so the text changes on screen only after the caller stores the new
            // value and passes it back. Characters capitalization only asks the soft keyboard for
            // capitals and does not uppercase the value itself. No keyboard actions are set, so
            // the code is submitted only through the button. The decoration box just draws the
            // inner field, with no placeholder or underline.
            BasicTextField(
                value = enteredCode,
                onValueChange = { onCodeChanged(it) },
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                textStyle = TextStyle(
                    color = LevelTheme.colors.textPrimary,
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(2131296272)),
                    letterSpacing = 2.sp,
                    textAlign = TextAlign.Center
                ),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Characters,
                    imeAction = ImeAction.Done
                ),
                singleLine = true,
                cursorBrush = SolidColor(LevelTheme.colors.textPrimary),
                decorationBox = { innerTextField -> innerTextField() }
            )
        }
        SpacerHuge()
        // Submitting needs at least one character and no request in flight. For example, "" gives
        // false, "AB12" with isLoading true gives false, and "AB12" with isLoading false gives
        // true.
        val submitEnabled = enteredCode.isNotEmpty() && !isLoading
        // The button colours are the only visual sign of the disabled state: brand colour with
        // white text when enabled, and a muted purple with half-transparent text otherwise.
        val btnColor = if (submitEnabled) LevelBrand.primary else Color(0xFF5A4A7A)
        val btnTextColor = if (submitEnabled) Color.White else Color.White.copy(alpha = 0.5f)

        // The button is always tappable. The click lambda checks submitEnabled and silently
        // ignores taps when it is false, so onSubmit never fires for an empty code or while
        // loading.
        LevelButton(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(30.dp),
            onClick = { if (submitEnabled) onSubmit() },
            containerColor = btnColor,
            text = "Submit",
            contentColor = btnTextColor,
            textStyle = SubtitleStyle,
            border = BorderStroke(0.dp, Color.Transparent),
        )
        SpacerLarge()
    }
}

/**
 * Card describing what the invited friend receives. Each text falls back to a default ("Your
 * Friend Gets", "7 Days", "of Premium") when view, view.friend or that field is null. The caller's
 * modifier sets the card's size, for example the weight and fillMaxHeight from ReferralTopRow.
 */
@Composable
fun ReferralTopCard(
    modifier: Modifier,
    view: ReferralTopView?
) {
    val colors = LevelTheme.colors
    // Clipping comes before background, so the surface fill gets the same rounded 16dp corners as
    // the border. Padding comes last, so the content sits 16dp inside the border.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(colors.surface)
            .border(1.dp, colors.border, RoundedCornerShape(16.dp))
            .padding(16.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            Box {
                // The title is uppercased after the fallback is chosen, so both server text and
                // the default appear in capitals, for example "YOUR FRIEND GETS".
                Text(
                    text = (view?.friend?.title ?: "Your Friend Gets").uppercase(),
                    color = LevelBrand.secondary,
                    style = CaptionStyle.copy(fontSize = 12.sp),
                    letterSpacing = 0.5.sp
                )
            }

            SpacerSmall()

            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only a null URL skips the icon. Any non-null string, including an empty one, is
                // passed to loadImageForThisUrl at a 24dp size.
                view?.friend?.imgUrl?.let {
                    loadImageForThisUrl(it, Modifier.size(24.dp), 24.dp, 24.dp)
                }

                Column(
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = view?.friend?.middleText ?: "7 Days",
                        color = colors.textPrimary,
                        style = DisplayStyle.copy(fontSize = 20.sp)
                    )
                    SpacerExtraSmall()
                    Text(
                        text = view?.friend?.bottomText ?: "of Premium",
                        color = colors.textSecondary,
                        style = BodyStyle.copy(fontSize = 14.sp)
                    )
                }
            }
        }
    }
}

/**
 * One step of a vertical "how it works" timeline. On the left is a column with a 20dp connector, a
 * 44dp circular icon and another 20dp connector. On the right are the title and description. The
 * connectors are always laid out and only turn transparent when hidden, so every row has the same
 * left column height and the icons of neighbouring rows stay aligned.
 */
@Composable
fun HowItemRow(
    imgUrl: String?,
    title: String,
    description: String,
    showTopLine: Boolean,
    showBottomLine: Boolean,
) {
    val colors = LevelTheme.colors
    // The row is centred vertically, so the text column lines up against the middle of the 84dp
    // connector-and-icon column.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Connector line + icon box
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Top connector
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(20.dp)
                    .background(
                        if (showTopLine) ReferralAccent else Color.Transparent,
                        RectangleShape
                    )
            )
            // Icon
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .border(1.dp, colors.border, CircleShape)
                    .padding(2.dp)
                    .background(colors.background, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The image is drawn only for a non-null, non-empty URL; otherwise the circle
                // stays empty. Padding sits between the border and background modifiers, so the
                // fill is inset 2dp inside the border ring.
                if (!imgUrl.isNullOrEmpty()) {
                    loadImageForThisUrl(imgUrl, Modifier.size(24.dp).clip(CircleShape), 24.dp, 24.dp)
                }
            }
            // Bottom connector
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(20.dp)
                    .background(
                        if (showBottomLine) ReferralAccent else Color.Transparent,
                        RectangleShape
                    )
            )
        }

        // weight(1f) gives the text all the width left after the 44dp icon column and the 16dp
        // gap, so long descriptions wrap instead of pushing the icon aside.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = colors.textPrimary,
                style = LabelStyle.copy(fontSize = 15.sp)
            )
            SpacerExtraSmall()
            Text(
                text = description,
                color = colors.textSecondary,
                style = CaptionStyle.copy(fontSize = 13.sp),
                lineHeight = 18.sp
            )
        }
    }
}

/**
 * Draws the steps in list order and works out the connectors from each index: every row except the
 * first gets a top line, and every row except the last gets a bottom line. With three items this
 * gives (no top, bottom), (top, bottom), (top, no bottom). A single item shows no lines, and an
 * empty list draws an empty column.
 */
@Composable
fun HowItemsList(howList: List<ReferralHowItem>) {
    Column(horizontalAlignment = Alignment.Start) {
        howList.forEachIndexed { index, item ->
            HowItemRow(
                imgUrl = item.imgUrl,
                title = item.title,
                description = item.description,
                showTopLine = index > 0,
                showBottomLine = index < howList.size - 1,
            )
        }
    }
}

/**
 * A row in the premium benefits list. icon is a drawable resource id, and the image is tinted with
 * LevelBrand.accent whatever its own colours are. The text takes the remaining width and wraps.
 */
@Composable
fun BenefitRow(icon: Int, text: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 44dp box draws a circular border but fills its background as a square, so the
        // background colour also covers the corners outside the ring.
        Box(
            modifier = Modifier
                .size(44.dp)
                .border(1.dp, LevelTheme.colors.textPrimary.copy(alpha = 0.3f), CircleShape)
                .background(LevelTheme.colors.background, RectangleShape)
        ) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(LevelBrand.accent),
                modifier = Modifier.size(20.dp).align(Alignment.Center),
                contentScale = ContentScale.Fit
            )
        }
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = LevelTheme.colors.textPrimary,
            style = BodyStyle.copy(fontSize = 15.sp),
            lineHeight = 22.sp
        )
    }
}

/**
 * Draws the ticket graphic with the referral code and day count, and a share strip beneath it. The
 * clipboard manager and Android context are read from composition locals and passed, together with
 * the code, to onCopyClick, so the actual copy is done by the caller. In dark theme it uses the
 * dark drawables and adds 5dp of padding around the ticket.
 */
@Composable
fun ReferralTicket(referralCode: String, days: Int, onShareClick: () -> Unit, onCopyClick: (ClipboardManager, String, Context) -> Unit) {
        val context = LocalContext.current
        val clipboardManager = LocalClipboardManager.current
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            // The padding is applied only in dark theme, so the light ticket drawable spans the
            // full width while the dark one is inset 5dp on each side.
            Box(
                modifier = Modifier.fillMaxWidth().then(
                    if (LevelTheme.colors.isDark) Modifier.padding(horizontal = 5.dp, vertical = 5.dp) else Modifier
                )
            ) {
                // FillWidth scales the drawable to the full width and takes its height from the
                // image's aspect ratio. The Column that follows is in the same Box, so it is drawn
                // on top of the image rather than below it.
                Image(
                        painter = painterResource(
                            if (LevelTheme.colors.isDark) R.drawable.bg_referral_ticket_dark else R.drawable.bg_referral_ticket
                        ),
                    contentDescription = "Ticket Background",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )

                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(top = 15.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // ── Logo ──
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                                Image(
                                    painter = painterResource(
                                        if (LevelTheme.colors.isDark) R.drawable.logo_horizontal_dark else R.drawable.logo_horizontal
                                    ),
                                    contentDescription = "Serenio Logo",
                                    modifier = Modifier.width(100.dp).height(30.dp)
                                )
                        }

                        // ── Days badge ──
                        Column(
                            modifier = Modifier.padding(top = 5.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.End
                        ) {
                            // "%02d" pads the count to at least two digits: 7 becomes "07", 30
                            // stays "30" and 120 stays "120".
                            Text(
                                text = "%02d".format(days),
                                color = LevelTheme.colors.textPrimary,
                                style = SubtitleStyle.copy(fontSize = 25.sp),
                            )
                            Text(
                                text = "DAY ACCESS",
                                color = LevelTheme.colors.textPrimary,
                                letterSpacing = 0.5.sp,
                                style = OverlineStyle
                            )
                        }
                    }
                    SpacerMedium()

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // ── Code letters ──
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Each character of the uppercased code gets its own Text with a 10dp
                            // gap, so "ab12" appears as the spaced letters A B 1 2.
                            referralCode.uppercase().forEach { char ->
                                Text(
                                    text = char.toString(),
                                    color = LevelTheme.colors.textSecondary,
                                    style = DisplayStyle.copy(fontSize = 22.sp)
                                )
                            }
                        }
                        // ── Copy row ──
                        Row(
                            modifier = Modifier
                                .bounceClick {
                                    // The raw referralCode is passed on as received, not the
                                    // uppercased form shown on the ticket, so whatever onCopyClick
                                    // copies keeps the original letter case.
                                    onCopyClick(clipboardManager, referralCode, context)
                                }
                                .padding(horizontal = 12.dp, vertical = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_copy),
                                contentDescription = "Copy",
                                modifier = Modifier.size(16.dp),
                                tint = LevelTheme.colors.textPrimary
                            )
                            Text(
                                text = "COPY",
                                color = LevelTheme.colors.textPrimary,
                                style = CaptionStyle.copy(fontSize = 13.sp)
                            )
                        }
                    }
                }
            }

            // offset moves the strip up 12dp so it tucks under the bottom edge of the ticket
            // image. Because offset only shifts drawing, the Column still reserves the strip's
            // full height below the ticket. The 9dp horizontal padding makes the strip slightly
            // narrower than the ticket.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = (-12).dp)
                    .padding(horizontal = 9.dp)
            ) {
                // Only the bottom corners are rounded, so the strip meets the ticket with a flat
                // top edge. bounceClick comes before the 10dp vertical padding, so the padding is
                // part of the tap area that calls onShareClick.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = LevelBrand.primary,
                            shape = RoundedCornerShape(
                                topStart = 0.dp, topEnd = 0.dp,
                                bottomEnd = 12.dp, bottomStart = 12.dp
                            )
                        )
                        .bounceClick { onShareClick() }
                        .padding(vertical = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Share Your Referral Code",
                            color = Color.White,
                            style = ButtonLabelStyle.copy(fontSize = 14.sp),
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Icon(
                            painter = painterResource(id = R.drawable.ic_share),
                            contentDescription = "Share",
                            modifier = Modifier.size(18.dp),
                            tint = Color.White
                        )
                    }
                }
            }
        }
}

/**
 * The main referral screen. Inside the root Box it layers the background image and fade, the
 * toolbar, a headline placed at a fraction of the screen height, and a LazyColumn whose content
 * starts at 45% of the screen height, followed by the loader and success overlays. The code-entry
 * bottom sheet is shown outside that Box whenever state.showGotReferralCodeDialog is true. Draw
 * order comes from declaration order together with zIndex: the list uses 1, the toolbar 0 or 2,
 * and the success overlay 10.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReferralScreen(
    referralStats: ReferralStatsResponse,
    claimRewardClicked: (Int) -> Unit,
    sendReminder: (ReferralUser) -> Unit,
    withdrawClicked: () -> Unit,
    eventHelper: EventHelper,
    onBack: () -> Unit,
    onReferralShared: (String) -> Unit,
    state: ReferralScreenState,
    onTabChange: (Int) -> Unit,
    referralCodeChanged: (String) -> Unit,
    referredByAdded: (String) -> Unit,
    rewardDialogVisibility: (Boolean) -> Unit,
    navigateToReferralHistory: () -> Unit,
    onOpenHelp: () -> Unit,
    onRefresh: (String) -> Unit,
    onSelectTab: () -> Unit,
    onDismiss: () -> Unit,
    onShare: () -> Unit,
){
    val context = LocalLevelContext.current
    val typography = MaterialTheme.typography
    val colors = LevelTheme.colors
    // Users who are PREMIUM or FREE_TRIAL_SUBSCRIBED count as premium, and every other user type
    // does not. This flag decides the headline text, the headline's top offset and whether the
    // toolbar shows the code-entry button.
    val isPremium = context.userType.value == LevelUserType.PREMIUM || context.userType.value ==
            LevelUserType.FREE_TRIAL_SUBSCRIBED
    // The screen height in dp is the base for the layout fractions. On an 800dp screen, the list
    // content starts at 360dp, and the headline starts at 200dp for premium users or 240dp for
    // others.
    val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat()
    val lazyListState = rememberLazyListState()
    // derivedStateOf re-evaluates when the scroll values it reads change, but only triggers
    // recomposition when the boolean itself flips. It becomes true once the first item has
    // scrolled away or its scroll offset passes 45% of the screen height.
    val isScrolled by remember {
        derivedStateOf {
            lazyListState.firstVisibleItemIndex > 0 ||
                    lazyListState.firstVisibleItemScrollOffset > screenHeight * 0.45f
        }
    }
    // Toolbar drops below the list once it has been scrolled
    val appbarelevation = if (isScrolled) {
        // 0 is below the list's zIndex of 1, and 2 is above it.
        0f
    } else {
        2f
    }
    // System back follows the same rule as the toolbar's back button, so both ways of going back
    // behave the same.
    BackHandler {
        // A secondary tab returns to the first one before the screen is left
        if (state.selectedTab != 0) onTabChange(0) else onBack()
    }
    // Children without zIndex are drawn in declaration order. The background gradient's endY is in
    // pixels, and beyond it the default clamp tiling keeps the last, fully opaque colour. On a
    // density-3 device, the 450dp box is 1350px tall, so its bottom 150px are solid
    // ReferralGradient.
    Box(modifier = Modifier.fillMaxSize()) {
        // Background image
        Image(
            painter = painterResource(id = R.drawable.bg_referral),
            contentDescription = "Referral Background",
            modifier = Modifier
                .fillMaxWidth()
                .height(450.dp)
                .align(Alignment.TopCenter),
            contentScale = ContentScale.Crop
        )

        // Background fade
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(450.dp)
                .align(Alignment.TopCenter)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            ReferralGradient.copy(alpha = 0.3f),
                            ReferralGradient.copy(alpha = 0.5f),
                            ReferralGradient.copy(alpha = 0.8f),
                            ReferralGradient
                        ),
                        endY = 1200.0f
                    )
                )
        )

        // The toolbar's code button first logs a "Enter Referral Code" click for the "Referral
        // Information" screen and then calls onOpenHelp. Its back button uses the same
        // tab-or-leave rule as BackHandler.
        Column(
            modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter).zIndex(appbarelevation),
            horizontalAlignment = Alignment.Start
        ) {
            // statusBarsPadding comes before height, so the spacer is the status-bar inset plus
            // 10dp and the toolbar sits clear of the status bar.
            Spacer(modifier = Modifier.statusBarsPadding().height(10.dp))

            // ── Toolbar ───────────────────────────────────────────────────────────────
            ReferralTopBar(
                onBack = {
                    if (state.selectedTab != 0) onTabChange(0) else onBack()
                },
                onGotReferralCodeClick = {
                    eventHelper.buttonClickedEvent("Enter Referral Code", "Referral Information")
                    onOpenHelp()
                },
                isPremium = isPremium,
                isReferred = state.referralStats.referralUsed
            )
        }

        // The headline is outside the LazyColumn, so it does not scroll. The list, at zIndex 1, is
        // drawn over it as its content moves up.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(top = (screenHeight * (if (isPremium) 0.25f else 0.3f)).dp)
        ) {
            ReferralHeadline(days = state.referralStats.days, isPremium = isPremium)
        }

        // The top content padding scrolls with the items, so the first item starts 45% of the
        // screen height down and can be scrolled up over the headline and background.
        LazyColumn(
            modifier = Modifier.fillMaxSize().zIndex(1f),
            state = lazyListState,
            contentPadding = PaddingValues(top = (screenHeight * 0.45f).dp)
        ) {
            // The list's only item is the tab bar. selectedTab and tab taps pass straight through
            // to ReferralTabs.
            item {
                ReferralTabs(selectedTab = state.selectedTab, onTabChange = onTabChange)
            }
        }

        // ── FullscreenLoader overlay ───────────────────────────────────────────────
        if (state.isLoading) {
            // Shown while state.isLoading is true. The same flag also disables the Submit button
            // in the code sheet.
            FullScreenLoader()
        }

        // ── ReferralApplied full-screen overlay ───────────────────────────────────
        if (state.showReferralSuccessScreen) {
            // Keyed on Unit, this logs once each time the overlay enters composition. If
            // showReferralSuccessScreen turns false and then true again, the visit is logged
            // again.
            LaunchedEffect(Unit) {
                logReferralSuccessVisit(eventHelper)
            }
            // ReferralAppliedScreen sets zIndex 10 on itself, so it covers the list and toolbar.
            // Continue logs its click and then calls onShare.
            ReferralAppliedScreen(
                onContinue = {
                    eventHelper.buttonClickedEvent("Continue", "Referral Success")
                    onShare()
                },
                days = state.referralStats.days
            )
        }
    }

    // ── Bottom sheet host ─────────────────────────────────────────────────────
    if (state.showGotReferralCodeDialog) {
        // The sheet state is created only while the dialog flag is true, so each opening starts
        // fresh. skipPartiallyExpanded makes the sheet open fully rather than half-way.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )
        // Logs the code-entry visit once for each time the sheet is shown.
        LaunchedEffect(Unit) { logEnterCodeVisit(eventHelper) }

        // Swiping the sheet down or tapping outside only calls onDismiss. The sheet stays in
        // composition until the caller sets showGotReferralCodeDialog to false.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
            containerColor = colors.surface
        ) {
            // Each edit to the code goes to onRefresh. A valid Submit tap logs a "Submit Referral
            // Code" click and then calls onSelectTab.
            EnterReferralCodeBottomSheet(
                enteredCode = state.enteredReferralCode,
                onCodeChanged = onRefresh,
                onSubmit = {
                    eventHelper.buttonClickedEvent("Submit Referral Code", "Enter Referral Code")
                    onSelectTab()
                },
                isLoading = state.isLoading,
            )
        }
    }
}

/**
 * Lays out the reward cards in one of two arrangements. For a referred user, the friend card and,
 * when days > 0, a total card share one row. Otherwise, the you and friend cards share a row, and
 * when days > 0 a full-width total card follows. days is passed to TotalReferralsCard as its
 * people count. IntrinsicSize.Min height with fillMaxHeight on each card makes both cards in a row
 * as tall as the taller one.
 */
@Composable
fun ReferralTopRow(
    view: ReferralTopView?,
    isReferred: Boolean,
    days: Int
) {
    if (isReferred) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.Top
        ) {
            // ── Referred user: only show friend card + total ──────────────────────
            ReferralTopCard(
                Modifier.weight(1f).fillMaxHeight(),
                view = view
            )
            // With days 0 the friend card is the row's only weighted child, so it takes the full
            // width. With days 3 the two cards split the width minus the 15dp gap.
            if (days > 0) {
                TotalReferralsCard(people = days, modifier = Modifier.weight(1f).fillMaxHeight())
            }
        }
    } else {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.Top
        ) {
            ReferralYouCard(
                Modifier.weight(1f).fillMaxHeight(),
                view = view
            )
            ReferralTopCard(
                Modifier.weight(1f).fillMaxHeight(),
                view = view,
            )
        }
        // The spacer and total card are emitted after the Row, straight into the caller's layout
        // rather than inside this function's own container, so it is the caller's parent that
        // stacks them below the row.
        if (days > 0) {
            SpacerSmall()
            TotalReferralsCard(people = days, modifier = Modifier.fillMaxWidth())
        }
    }
}

// ── Reusable pieces ───────────────────────────────────────────────────────────

@Composable
fun ReferralAppliedScreen(
    onContinue: () -> Unit,
    days: Int
) {
    // Fills the screen with the opaque theme background at zIndex 10, so placed in
    // ReferralScreen's root Box it hides everything drawn there.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LevelTheme.colors.background)
            .zIndex(10f),
    ) {
        // Horizontal padding plus the status- and navigation-bar insets keep the content clear of
        // the system bars. fillMaxSize gives the weighted spacer below room to push the button
        // down.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp)
                .statusBarsPadding()
                .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SpacerHuge()
            SpacerLarge()

            // Illustration
            Box(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.Center
            ) {
                // A 230dp radial glow that fades from ReferralAppliedGlow to transparent. The
                // invite image is declared after it in the same centred Box, so the image is drawn
                // on top of the glow.
                Box(
                    modifier = Modifier
                        .size(230.dp)
                        .background(
                            Brush.radialGradient(
                                listOf(
                                    ReferralAppliedGlow,
                                    ReferralAppliedGlow.copy(alpha = 0.6f),
                                    Color.Transparent
                                )
                            )
                        )
                        .scale(scaleX = 1.3f, scaleY = 1.0f)
                )
                Image(painterResource(R.drawable.img_invite), "", Modifier.fillMaxWidth()
                    .height(180.dp),contentScale = ContentScale.FillWidth)
            }
            SpacerExtraLarge()
            // Success headline

            Text(
                text = "Referral Applied Successfully",
                color = LevelTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = HeadingStyle
            )

            SpacerMedium()

            // days is inserted as it is, for example 7 gives "Enjoy 7 days of Premium access, for
            // referring your friend!".
            Text(
                text = "Enjoy $days days of Premium access, for referring your friend!",
                color = LevelTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp,
                style = SubtitleStyle
            )

            SpacerHuge()
            // Header row: ⭐ PREMIUM BENEFITS ⭐
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                // The same hourglass drawable appears on both sides of the label to frame it
                // symmetrically.
                Image(
                    painter = painterResource(R.drawable.ic_hourglass),
                    contentDescription = "Star",
                    modifier = Modifier.size(14.dp),
                    contentScale = ContentScale.Fit
                )
                HorizontalSpacerSmall()
                Text(
                    "PREMIUM BENEFITS",
                    color = LevelTheme.colors.textPrimary,
                    letterSpacing = 1.sp,
                    style = LabelStyle
                )
                HorizontalSpacerSmall()
                Image(
                    painter = painterResource(R.drawable.ic_hourglass),
                    contentDescription = "Star",
                    modifier = Modifier.size(14.dp),
                    contentScale = ContentScale.Fit
                )
            }

            SpacerExtraLarge()
            // ── Premium benefits rows ─────────────────────────────────────────────────
            BenefitRow(
                icon = R.drawable.ic_secure,
                text = "Access to 700+ meditations and courses tailored to your needs"
            )
            SpacerLarge()
            BenefitRow(
                icon = R.drawable.ic_data,
                text = "Sleep stories designed for deeper relaxation"
            )
            SpacerLarge()
            BenefitRow(
                icon = R.drawable.ic_profile,
                text = "25+ world-class expert coaches helping you in your self-care journey"
            )

            // The weighted spacer takes whatever height is left in the full-screen Column, pushing
            // the Continue button to the bottom. When the content already fills the height, it
            // shrinks to zero.
            Spacer(modifier = Modifier.weight(1f))

            // ── Continue button ───────────────────────────────────────────────────────
            LevelButton(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(30.dp),
                onClick = onContinue,
                containerColor = LevelBrand.primary,
                text = "Continue",
                contentColor = Color.White,
                textStyle = SubtitleStyle,
                border = BorderStroke(0.dp, Color.Transparent),
            )
            SpacerLarge()
        }
    }
}


/**
 * Tab bar with two fixed titles. The index sent to onTabChange is the title's position: 0 for
 * "Invite Friends" and 1 for "My Referrals", and ReferralScreen's back handling treats 0 as the
 * home tab. Below the titles is a 2dp strip with a centred 1dp divider and one 2dp indicator
 * segment per tab; only the selected tab's segment is filled. A selectedTab outside 0..1
 * highlights no title and no segment.
 */
@Composable
fun ReferralTabs(selectedTab: Int, onTabChange: (Int) -> Unit) {
    val tabs = listOf("Invite Friends", "My Referrals")
    val colors = LevelTheme.colors
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Each tab box has weight 1f, so the tabs get equal widths. The indicator segments use
            // the same weights, so each underline sits exactly under its title.
            tabs.forEachIndexed { index, title ->
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .bounceClick { onTabChange(index) }
                        .padding(vertical = 12.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = title,
                        color = if (selectedTab == index) colors.textPrimary else colors.textSecondary,
                        style = LabelStyle.copy(fontSize = 15.sp)
                    )
                }
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp),
            contentAlignment = Alignment.Center
        ) {
            // contentAlignment centres this 1dp divider vertically in the 2dp strip, so the
            // selected 2dp segment drawn over it sticks out by half a dp above and below.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colors.border, RectangleShape)
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                tabs.forEachIndexed { index, _ ->
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(2.dp)
                            .background(
                                if (selectedTab == index) colors.textPrimary else Color.Transparent,
                                RectangleShape
                            )
                    )
                }
            }
        }
    }
}


/**
 * Builds a two-colour headline and a subtitle that depend on isPremium. Premium users see "Share
 * the Gift of" and, on a new line, "Wellness". Other users see "Get " in white followed by the
 * accent-coloured "$days Days Free!", so days 7 gives "Get 7 Days Free!". The subtitle text also
 * changes with isPremium, and both texts are white for use over the dark background.
 */
@Composable
fun ReferralHeadline(days: Int, isPremium: Boolean) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Main headline
        val headlineText = buildAnnotatedString {
            // The span sets colour, size and font family for its text, overriding those parts of
            // BodyStyle; BodyStyle only supplies what the spans leave unset.
            withStyle(SpanStyle(color = Color.White, fontSize = 30.sp, fontFamily = FontFamily(Font(2131296257)))) {
                append(
                    if (isPremium) {
                        "Share the Gift of\n"
                    } else {
                        "Get "
                    }
                )
            }
            withStyle(SpanStyle(color = ReferralAccent, fontSize = 30.sp, fontFamily = FontFamily(Font(2131296257)))) {
                append(
                    if (isPremium) {
                        "Wellness"
                    } else {
                        "$days Days Free!"
                    }
                )
            }
        }

        // The 36sp line height leaves room between the two lines of the premium headline, whose
        // 30sp spans are split by the newline.
        Text(
            text = headlineText,
            textAlign = TextAlign.Center,
            lineHeight = 36.sp,
            style = BodyStyle
        )

        SpacerMedium()

        // Subtitle text
        Text(
            text = if (isPremium) {
                "You're already on your journey. Help someone you care about start theirs."
            } else {
                "Share Serenio with friends. When they join,\nyou both get premium access"
            },
            color = Color.White,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
            style = BodyStyle
        )
    }
}

// ── Top bar ───────────────────────────────────────────────────────────────────

@Composable
fun ReferralTopBar(
    onBack: () -> Unit,
    onGotReferralCodeClick: () -> Unit,
    isPremium: Boolean,
    isReferred: Boolean
) {
    // SpaceBetween keeps the back button at the start and the code button at the end. When the
    // code button is hidden, the back button stays at the start.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Back button
        Box(
            modifier = Modifier
                .background(
                    Color.Black.copy(alpha = 0.6f),
                    CircleShape
                )
                .bounceClick { onBack() }
                .padding(10.dp)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_back),
                contentDescription = "Back",
                modifier = Modifier.size(18.dp),
                tint = Color.White
            )
        }
        // The button is shown only to users who are neither premium nor already referred, so
        // anyone who has used a code or is subscribed never sees it.
        if (!isPremium && !isReferred) {
            Box(
                modifier = Modifier
                    .background(
                        LevelBrand.primary,
                        RoundedCornerShape(25.dp)
                    )
                    .bounceClick { onGotReferralCodeClick() }
                    .padding(horizontal = 20.dp, vertical = 5.dp)
            ) {
                Text(
                    text = "Got a Referral Code?",
                    color = Color.White,
                    style = CaptionStyle
                )
            }
        }
    }
}

/**
 * Card for one referred user: an avatar, a shortened name, an install line and a status column on
 * the right. isPremium picks between a "Premium User" badge and "Signed Up", followed by an
 * earned-days line when days > 0.
 */
@Composable
fun ReferralUserRow(
    user: ReferralUser,
    isPremium: Boolean,
    days: Int,
    onSendReminder: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(LevelTheme.colors.background, RectangleShape)
            .padding(horizontal = 20.dp, vertical = 8.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(LevelTheme.colors.surface, RectangleShape)
                .padding(16.dp)
        ) {
            // First word of the name followed by the initial of the second word
            val nameParts = user.name.trim().split(" ")
            // The name is trimmed and split on single spaces. "first second" becomes "first S". "a
            // b", with two spaces, splits into ["a", "", "b"] and shows just "a". An empty name
            // gives [""] and shows an empty string.
            val displayName = if (nameParts.size > 1 && nameParts[1].isNotEmpty()) {
                nameParts[0] + " " + nameParts[1].first().toString().uppercase()
            } else {
                nameParts[0]
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .size(45.dp)
                            .background(LevelBrand.primary, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        // Copied to a local so that after the null-or-empty check the compiler can
                        // treat it as a non-null String for the image call.
                        val imgUrl = user.imgUrl
                        if (!imgUrl.isNullOrEmpty()) {
                            loadImageForThisUrl(imgUrl, Modifier.clip(CircleShape), 45.dp, 45.dp)
                        } else {
                            // When there is no image, the avatar shows the uppercased first
                            // character of the untrimmed name, or "?" when the name is empty.
                            Text(
                                text = user.name.firstOrNull()?.toString()?.uppercase() ?: "?",
                                color = Color.White,
                                style = TitleStyle.copy(fontSize = 18.sp)
                            )
                        }
                    }
                    Column(
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = displayName,
                            color = LevelTheme.colors.textPrimary,
                            style = SubtitleStyle.copy(fontSize = 16.sp),
                            maxLines = 1
                        )
                        SpacerExtraSmall()
                        val installedText = user.installedText
                        // An empty installedText falls back to "Signed up"; otherwise the server
                        // text is shown on a single line.
                        Text(
                            text = if (installedText.isEmpty()) "Signed up" else installedText,
                            color = LevelTheme.colors.textSecondary,
                            style = BodyStyle.copy(fontSize = 14.sp),
                            maxLines = 1
                        )
                    }
                }

                Spacer(modifier = Modifier.width(12.dp))

                // Right: subscription status
                Column(
                    modifier = Modifier.widthIn(min = 110.dp),
                    horizontalAlignment = Alignment.End
                ) {
                    if (isPremium) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(5.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_menu_upgrade),
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp),
                                    tint = PremiumBadge
                                )
                                Text(
                                    text = "Premium User",
                                    color = PremiumBadge,
                                    style = LabelStyle.copy(fontSize = 14.sp)
                                )
                            }

                    } else {
                        Text(
                            text = "Signed Up",
                            color = LevelTheme.colors.textPrimary,
                            style = LabelStyle.copy(fontSize = 14.sp)
                        )

                        // Only positive values show the line, for example days 7 gives "+7 days
                        // earned". A value of 0 or less hides it.
                        if (days > 0) {
                            SpacerExtraSmall()
                            Text(
                                text = "+$days days earned",
                                color = LevelTheme.colors.textSecondary,
                                style = BodyStyle.copy(fontSize = 14.sp)
                            )
                        }
                    }
                }
            }
        }
    }
}

// ── Total referrals card ──────────────────────────────────────────────────────

@Composable
fun TotalReferralsCard(people: Int, modifier: Modifier) {
    val colors = LevelTheme.colors
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(colors.surface,RectangleShape)
            .border(
                width = 1.dp,
                color = colors.border,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(16.dp)
    ) {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "YOUR TOTAL REFERRALS", color = colors.textSecondary,
                style = CaptionStyle.copy(fontSize = 12.sp),
                letterSpacing = 0.5.sp
            )
            SpacerSmall()
            Text(
                text = "$people" + if (people == 1) " person" else " people",
                color = colors.textPrimary,
                style = HeadingStyle.copy(fontSize = 20.sp)
            )
        }
    }
}

/**
 * Counterpart of ReferralTopCard for the referrer's own reward, reading view.you and titled in
 * YouGetTitle. It falls back to "You Get", "7 Days" and "of Premium" when view, view.you or that
 * field is null.
 */
@Composable
fun ReferralYouCard(modifier: Modifier, view: ReferralTopView?) {
    val colors = LevelTheme.colors
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(colors.surface, RectangleShape)
            .border(1.dp, colors.border, RoundedCornerShape(16.dp))
            .padding(16.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            Box {
                Text(
                    text = (view?.you?.title ?: "You Get").uppercase(),
                    color = YouGetTitle,
                    style = CaptionStyle.copy(fontSize = 12.sp),
                    letterSpacing = 0.5.sp
                )
            }

            SpacerSmall()

            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only a null URL skips the icon. An empty string is still passed to
                // loadImageForThisUrl, as in the friend card.
                view?.you?.imgUrl?.let {
                    loadImageForThisUrl(it, Modifier.size(24.dp), 24.dp, 24.dp)
                }

                Column(
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = view?.you?.middleText ?: "7 Days",
                        color = colors.textPrimary,
                        style = DisplayStyle.copy(fontSize = 20.sp)
                    )
                    SpacerExtraSmall()
                    Text(
                        text = view?.you?.bottomText ?: "of Premium",
                        color = colors.textSecondary,
                        style = BodyStyle.copy(fontSize = 14.sp)
                    )
                }
            }
        }
    }
}
