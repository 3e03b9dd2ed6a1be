/*
 * Renders the referral cash back history: a scaffold with a header spacer, a list or empty state,
 * an invite button bar and a loading overlay. ReferralPaymentHistoryScreen reads
 * ReferralScreenState and sends an empty paymentList to ReferralEmptyState and a non-empty one to
 * ReferralHistoryList. ReferralHistoryList turns each ReferralHistoryUser into a
 * ReferralHistoryCard. For each card it works out the status text, subtitle, dot colour and
 * progress from isHalted, isProcessed and the days since createdAt. The single isLoading flag
 * drives both the overlay and the button's own loading state.
 */
@file:JvmName("ReferralPaymentHistoryScreenKt")

package level.game.level_core.screens.referral

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.components.CardBottomSpacer
import level.game.level_core.components.CardRowSpacer
import level.game.level_core.components.CustomLinearProgressIndicator
import level.game.level_core.components.DotTextSpacer
import level.game.level_core.components.ImageTextSpacer
import level.game.level_core.components.LevelButton
import level.game.level_core.components.LevelScreenScaffold
import level.game.level_core.components.LoadingOverlay
import level.game.level_core.components.TitleImageSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.data.ReferralHistoryUser
import level.game.level_core.domain.User
import level.game.level_core.extensions.getDateAsYouWant
import level.game.level_core.extensions.getDifferenceBetweenDates
import level.game.level_core.extensions.getHeaderHeight
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.AccentColor
import level.game.level_core.ui.AppBackground
import level.game.level_core.ui.CardBackground
import level.game.level_core.ui.ErrorColor
import level.game.level_core.ui.HighlightColor
import level.game.level_core.ui.PendingColor
import level.game.level_core.ui.SecondaryTextColor
import level.game.level_core.ui.SuccessColor
import level.game.level_resources.R
import level.game.level_resources.theme.BodyStyle
import level.game.level_resources.theme.CaptionStyle
import level.game.level_resources.theme.HeadingStyle
import level.game.level_resources.theme.LabelStyle
import unnamed.LocalLevelContext

/**
 * Shown instead of the list when paymentList is empty. The offset moves the drawn column 50dp down
 * without changing the space it takes in the list, and the bottom padding adds 100dp of room under
 * the text.
 */
@Composable
fun ReferralEmptyState(typography: Typography) =
    Column(
        modifier =
            Modifier
                .background(color = AppBackground)
                .offset(y = 50.dp)
                .padding(bottom = 100.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The explicit newline forces the break after "cash back" whatever the screen width is.
        Text(
            "You have no cash back\nrewards yet.",
            modifier = Modifier.padding(horizontal = 30.dp),
            color = Color.White,
            lineHeight = 20.sp,
            textAlign = TextAlign.Center,
            style = HeadingStyle
        )
        TitleImageSpacer()
        Image(
            painter = painterResource(id = R.drawable.group_1218),
            "",
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            contentScale = ContentScale.FillWidth
        )
        ImageTextSpacer()
        // Built from five spans that share the same size and font and differ only in colour, so
        // "₹50" and "5%" stand out in HighlightColor against white text.
        val annotatedStringREASON =
            buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = Color.White, fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.inter_regular))
                    )
                ) {
                    append("Get ")
                }
                withStyle(
                    SpanStyle(
                        color = HighlightColor, fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.inter_regular))
                    )
                ) {
                    append("₹50 ")
                }
                withStyle(
                    SpanStyle(
                        color = Color.White, fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.inter_regular))
                    )
                ) {
                    append("and ")
                }

                withStyle(
                    SpanStyle(
                        color = HighlightColor, fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.inter_regular))
                    )
                ) {
                    append("5% ")
                }
                withStyle(
                    SpanStyle(
                        color = Color.White, fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.inter_regular))
                    )
                ) {
                    // The embedded newline breaks the line after "recurring amount".
                    append("recurring amount \nevery time your friend pays.")
                }
            }

        // Values set in the spans take precedence over BodyStyle, so BodyStyle only supplies
        // attributes the spans leave unset.
        Text(
            annotatedStringREASON, textAlign = TextAlign.Center,
            style = BodyStyle
        )
    }

/**
 * Entry point of the screen. referralShared is passed only to the share button, and eventHelper
 * goes both to the button and to each card's support action.
 */
@Composable
fun ReferralPaymentHistoryScreen(
    onBack: () -> Unit,
    state: ReferralScreenState,
    referralShared: (String) -> Unit,
    eventHelper: EventHelper
) {
    // The header height is derived from the status bar height. It becomes the first list item's
    // height because topPadding is 0dp, so without that spacer the first card would start under
    // the header, which is drawn at 90% opacity.
    val composableHeight = getHeaderHeight(LocalLevelContext.current.statusBarHeight)
    val typography = MaterialTheme.typography
    val user: User = state.userData
    val context = LocalContext.current
    Box(
        modifier = Modifier
    ) {
        LevelScreenScaffold(
            backgroundColor = AppBackground,
            title = { Text("Cash Back Status") },
            contentColor = Color.White,
            headerColor = AppBackground.copy(alpha = 0.9f),
            onBackClicked = onBack,
            headerAction = {},
            content = {
                // Leaves room for the header above the history
                item {
                    Spacer(modifier = Modifier.height(composableHeight))
                }
                item {
                    // The empty state or the whole history goes into one lazy item, so every card
                    // is composed at once inside a plain Column rather than item by item.
                    if (state.paymentList.isEmpty()) {
                        ReferralEmptyState(typography)
                    } else {
                        ReferralHistoryList(state.paymentList, typography, user, eventHelper)
                    }
                }
            },
            listState = rememberLazyListState(),
            topPadding = 0.dp,
            bottomBar = {
                ReferralShareButton(state, eventHelper, user, context, referralShared)
            }
        )
        // Placed after the scaffold in the same Box, so the overlay draws on top of both the list
        // and the bottom bar while loading.
        if (state.isLoading) {
            LoadingOverlay()
        }
    }
}

/**
 * The bottom bar of the cash back history: logs "Invite Friend" on "Rewards History" and shares
 * the user's invite (an empty friend name selects the sign-up invite with the referral code).
 */
@Composable
fun ReferralShareButton(
    state: ReferralScreenState,
    eventHelper: EventHelper,
    user: User,
    context: Context,
    referralShared: (String) -> Unit
) {
    // The background is applied before navigationBarsPadding, so the system navigation bar area is
    // painted AppBackground and the button sits above it. The action is built with referralShared
    // wrapped to pass an empty string.
    LevelButton(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppBackground)
            .navigationBarsPadding()
            .padding(horizontal = 20.dp, vertical = 10.dp),
        shape = RoundedCornerShape(25.dp),
        onClick = InviteFriendAction(eventHelper, { referralShared("") }, 0),
        text = "Invite Friend",
        isLoading = state.isLoading,
        textStyle = BodyStyle,
        border = BorderStroke(0.dp, Color.Transparent)
    )
}

/**
 * One card per referral payment. When status is 1, the right-hand subtitle is replaced by a
 * Contact Support button that calls onCardClicked.
 */
@Composable
@JvmName("ReferralHistoryCard")
fun ReferralHistoryCard(
    index: Int,
    topText: String,
    onCardClicked: () -> Unit,
    typography: Typography,
    name: String,
    imgUrl: String,
    date: String,
    subtitle: String,
    backgroundColor: Color,
    topTextColor: Color,
    progress: Float,
    status: Int
) {
    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(20.dp))
                    .background(color = CardBackground, RoundedCornerShape(15.dp))
                    .padding(vertical = 12.5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 15.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(15.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // These are fallback avatars used only when no image URL is given.
                    val imageList = listOf(
                        R.drawable.boy1,
                        R.drawable.girl1,
                        R.drawable.cartoon2
                    )

                    // The avatar cycles by position: index 0 gives boy1, 1 gives girl1, 2 gives
                    // cartoon2 and 3 gives boy1 again. The index comes from forEachIndexed, so it
                    // is never negative and the modulo stays in 0..2.
                    val selectedImage = imageList[index % imageList.size]

                    // A non-empty URL is loaded at 40×40dp and clipped to a circle, since
                    // RoundedCornerShape(50) means 50 percent corners. Otherwise the local avatar
                    // is drawn at the same size.
                    if (imgUrl.isNotEmpty()) {
                        imgUrl.loadImageForThisUrl(
                            Modifier.clip(
                                RoundedCornerShape(50)
                            ),
                            40.dp,
                            40.dp
                        )
                    } else
                        Image(
                            painter = painterResource(id = selectedImage),
                            contentDescription = "Signed Up Avatar",
                            Modifier.size(40.dp)
                        )

                    // The name column is capped at 30% of the row width, and the marquee scrolls
                    // any name longer than that single line.
                    Column(
                        modifier =
                            Modifier.fillMaxWidth(0.3f)
                    ) {
                        // First name followed by the initial of the rest of the name
                        val lastName = name.substringAfter(" ", "")
                        // For example, "Ann Lee Ross" gives lastName "Lee Ross" and shows "Ann
                        // L.". A single word such as "Ann" has no space, so substringBefore
                        // returns the whole name, lastName is empty, and the text is "Ann " with
                        // no dot.
                        Text(
                            "${name.substringBefore(" ", name)} ${lastName.take(1)}" +
                                if (lastName.isNotEmpty()) "." else "",
                            modifier = Modifier.basicMarquee(),
                            color = Color.White,
                            maxLines = 1,
                            style = LabelStyle.copy(fontSize = 16.sp)
                        )
                        // The date is already dd/MM/yyyy, or an empty string when the timestamp
                        // could not be parsed.
                        Text(date, style = CaptionStyle, color = SecondaryTextColor)
                    }
                }
                // This column is right-aligned against the 20dp end padding and holds the status
                // dot with its label, then either the support button or the subtitle.
                Column(
                    modifier = Modifier.padding(end = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A 10dp circle filled with the colour chosen in ReferralHistoryList,
                        // using the same halted/processed/age order as the label.
                        Box(
                            modifier =
                                Modifier
                                    .size(10.dp)
                                    .background(
                                        color = backgroundColor,
                                        shape = RoundedCornerShape(50)
                                    )
                        )
                        DotTextSpacer()
                        Text(
                            topText,
                            style = LabelStyle.copy(fontSize = 12.sp),
                            color = topTextColor
                        )
                    }
                    // The caller passes isHalted here, so only halted entries get the support
                    // button.
                    if (status == 1) {
                        LevelButton(
                            onClick = { onCardClicked() },
                            backgroundColor = AppBackground,
                            text = "Contact Support",
                            textColor = AccentColor,
                            textStyle = BodyStyle,
                            borderStroke = BorderStroke(0.dp, Color.Blue)
                        )
                    } else Text(subtitle, style = CaptionStyle, color = SecondaryTextColor)
                }
            }
            CardRowSpacer()
            Box(modifier = Modifier.padding(horizontal = 15.dp)) {
                // The progress is passed as a lambda, and the list supplies either 0.5 or 1.
                CustomLinearProgressIndicator(progress = { progress })
            }
            CardBottomSpacer()
        }
    }
}

/**
 * Lays out every card in a non-lazy Column, 20dp apart, with 200dp of padding below the last card.
 */
@Composable
fun ReferralHistoryList(
    users: List<ReferralHistoryUser>,
    typography: Typography,
    currentUser: User,
    eventHelper: EventHelper
) {
    val context = LocalContext.current
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(bottom = 200.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both timestamps are converted from the UTC pattern with milliseconds to dd/MM/yyyy. A
        // null result becomes an empty string, so the card shows no date rather than failing.
        users.forEachIndexed { index, user ->
            val requestedAt =
                user.createdAt.getDateAsYouWant(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "dd/MM/yyyy"
                ) ?: ""
            // processedAt is only read by the subtitle, and only when isProcessed is 1.
            val processedAt = user.processedAt.getDateAsYouWant(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "dd/MM/yyyy"
            ) ?: ""

            // Measured from requestedAt to today, both as dd/MM/yyyy strings. If requestedAt could
            // not be parsed it is passed as "", and the branches below rely on whatever
            // getDifferenceBetweenDates returns then.
            val differenceFromRefer =
                getDifferenceBetweenDates(requestedAt, getTodaysDate("dd/MM/yyyy"))

            // The checks run in priority order: halted, then processed, then age. For example,
            // isHalted 0 and isProcessed 0 give "Cash back initiated" when the referral is 3 days
            // old and "Cash back in progress" at 10 days. An entry with isHalted 1 shows the error
            // even if isProcessed is also 1.
            val topText: String = if (user.isHalted == 1) {
                "Cash back error"
            } else if (user.isProcessed == 1) {
                "Cash back processed"
            } else if (differenceFromRefer < 7) {
                "Cash back initiated"
            } else {
                "Cash back in progress"
            }


            // This does not check isHalted, because a halted card shows the Contact Support button
            // in place of the subtitle, so this text is never displayed for it.
            val subTitle = if (user.isProcessed == 1) {
                "Completed on $processedAt"
            } else if (differenceFromRefer < 7) {
                "Will reflect in 2-14 days"
            } else {
                "will reflect in 5-7 days"
            }

            // Follows the same branch order as topText, so each label always pairs with the same
            // dot colour.
            val topBarColor = if (user.isHalted == 1) {
                ErrorColor
            } else if (user.isProcessed == 1) {
                SuccessColor
            } else if (differenceFromRefer < 7) {
                AccentColor
            } else {
                PendingColor
            }


            // Only halted entries change the label colour; every other state keeps white text.
            val topTextColor = if (user.isHalted == 1) {
                ErrorColor
            } else {
                Color.White
            }

            // On each click the card builds a SupportEmailAction from eventHelper, currentUser and
            // context and invokes it. Progress is 0.5 only when isProcessed is exactly 0, and any
            // other value fills the bar.
            ReferralHistoryCard(
                index = index,
                topText = topText,
                onCardClicked = { SupportEmailAction(eventHelper, currentUser, context, 0).invoke() },
                typography = typography,
                name = user.name,
                imgUrl = user.imgUrl,
                date = requestedAt,
                subtitle = subTitle,
                backgroundColor = topBarColor,
                topTextColor = topTextColor,
                progress = if (user.isProcessed == 0) 0.5f else 1f,
                status = user.isHalted
            )
        }
    }
}
