/*
 * Draws two profile-screen pieces in Compose: a rounded card row pairing an avatar with a subtitle
 * and a scrolling name, and a header row with the user's picture, name, a subscription status line
 * and a settings icon with a tooltip. Each time the header's body runs, it scores how complete the
 * profile is from the name, e-mail and phone, and writes that score into remembered float state.
 * Taps on the picture, the name column and the settings icon all call onProfileClick with an empty
 * string. Dismissing the tooltip calls onBack and then onEdit.
 */
package level.game.feature_profile.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.feature_profile.R
import level.game.level_core.components.AvatarSpacer
import level.game.level_core.components.CustomTooltip
import level.game.level_core.components.HeaderSpacer
import level.game.level_core.components.LevelUserType
import level.game.level_core.domain.User
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.getDifferenceBetweenDates
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyTextStyle
import level.game.level_resources.theme.captionTextStyle
import level.game.level_resources.theme.labelTextStyle
import level.game.level_resources.theme.titleTextStyle
import unnamed.LocalLevelContext

/**
 * Lays out a card row with the avatar, an AvatarSpacer, a weighted text column and a trailing 30
 * dp icon. The background and the clip use the same 15 dp rounded shape, so the content is cut to
 * the same corners the background paints.
 */
@Composable
fun ProfileAvatarRow(
    typography: Typography,
    modifier: Modifier,
    imageUrl: String? = null,
    avatarRes: Int?,
    name: String,
    subtitle: String

) {
    androidx.compose.foundation.layout.Box(
        modifier = modifier
            .background(
                LevelTheme.colors.cardBackground,
                RoundedCornerShape(15.dp)
            )
            .clip(
                shape = RoundedCornerShape(15.dp)
            ), content = {
            androidx.compose.foundation.layout.Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 10.dp, vertical = 13.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A non-empty URL takes priority over avatarRes. If imageUrl is null or "" and
                // avatarRes is null, no image is drawn and the row starts with the spacer.
                if (!imageUrl.isNullOrEmpty()) {
                    imageUrl.loadImageForThisUrl(
                        height = 35.dp,
                        width = 35.dp,
                        contentScale = ContentScale.Fit
                    )
                } else if (avatarRes != null) {
                    // ContentScale.Inside only shrinks a drawable larger than 35 dp and never
                    // enlarges a smaller one.
                    Image(
                        painter = painterResource(avatarRes),
                        contentDescription = "",
                        modifier = Modifier.size(35.dp),
                        contentScale = ContentScale.Inside
                    )
                }

                AvatarSpacer()

                // weight(1f) gives this column all the width left after the image, spacer and
                // icon, which keeps the icon pinned to the right edge.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.spacedBy(5.dp)
                ) {
                    // An empty subtitle is left out, so only the name line remains. When shown,
                    // the subtitle sits above the name, separated by the 5 dp spacing plus its own
                    // 5 dp top padding.
                    if (subtitle.length > 0) {
                        androidx.compose.material3.Text(
                            text = subtitle,
                            modifier = Modifier.padding(top = 5.dp),
                            color = LevelTheme.colors.primaryText,
                            style = bodyTextStyle.copy(fontSize = 14.sp)
                        )
                    }

                    // With maxLines 1 and basicMarquee, a long name scrolls sideways instead of
                    // wrapping.
                    androidx.compose.material3.Text(
                        text = name,
                        modifier = Modifier.basicMarquee(),
                        color = LevelTheme.colors.secondaryText,
                        maxLines = 1,
                        style = captionTextStyle.copy(fontSize = 12.sp)
                    )
                }

                // Tinted with the same secondary text color as the name line.
                Icon(
                    painter = painterResource(2131231303),
                    contentDescription = "",
                    modifier = Modifier.size(30.dp),
                    tint = LevelTheme.colors.secondaryText
                )
            }
        })
}


/**
 * size is the side of the profile picture in dp and also the height of the name column and the
 * settings box, so all three line up in the row. The tooltip is shown only when mode is 1.
 */
@Composable
fun UserProfileHeader(
    mode: Int,
    onEdit: () -> Unit,
    typography: Typography,
    size: Float,
    user: User,
    onProfileClick:(String)->Unit, onBack: () -> Unit
) {

    val fontContext = LocalLevelContext.current
    // remember keeps this state across recompositions, but every run of the body below overwrites
    // it with a freshly computed score.
    var profileCompletionProgress = remember {
        mutableFloatStateOf(0F)
    }
    // Points add up to at most 30: the name gives 10, and the e-mail and phone each give 5 when
    // present or 10 when verified.
    var count = 0

    if (!user.name
            .isNullOrEmpty()
    ) count += 10

    // A verified e-mail or phone number counts 10, an unverified one 5
    if (!user.email
            .isNullOrEmpty()
    ) {
        // email_checked is compared with the string "true", so any other value, null included,
        // gives 5.
        count += if (user.email_checked == "true") 10 else 5
    }

    if (!user.contact_number
            .isNullOrEmpty()
    ) {
        // Only a phone_verified value of exactly 1 earns the full 10.
        count += if (user.phone_verified == 1) 10 else 5
    }

    // Dividing by 30f keeps the result a float between 0 and 1. For example, a name plus an
    // unverified e-mail and no phone gives 15 / 30 = 0.5.
    profileCompletionProgress.floatValue = count / 30f
    androidx.compose.foundation.layout.Row(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Profile Image
        Box(
            modifier = Modifier
                .size(size.dp)
                .alignByBaseline()
                .clickable { onProfileClick("") }
        ) {
            // Read into a local val so the isNullOrEmpty check can smart-cast it to non-null for
            // loadImageForThisUrl.
            val profileImageUrl = user.image_url
            if (profileImageUrl.isNullOrEmpty()) {
                // The fallback image has its own click handler inside the clickable Box, and both
                // call onProfileClick("").
                Image(
                    painter = painterResource(R.drawable.no_user_icon),
                    contentDescription = "",
                    modifier = Modifier.size(size.dp).clickable {
                        onProfileClick("")
                    }
                )
            } else {
                // The width is 1.5 dp less than the height, so a size of 60 draws a 58.5 by 60 dp
                // image clipped to a circle.
                profileImageUrl.loadImageForThisUrl(
                    modifier = Modifier.clip(CircleShape),
                    height = size.dp,
                    width = (size - 1.5f).dp,
                    onClick = { onProfileClick("") }
                )
            }
        }
        HeaderSpacer()
        Column(
            modifier = Modifier
                .height(size.dp)
                .weight(1f)
                .fillMaxWidth()
                .bounceClick { onProfileClick("") },
            verticalArrangement = Arrangement.Center
        ) {
            // A null name shows "User Name", while an empty name shows as blank.
            androidx.compose.material3.Text(
                text = user.name ?: "User Name",
                modifier = Modifier.padding(end = 20.dp).basicMarquee(),
                color = LevelTheme.colors.primaryText,
                lineHeight = 14.sp,
                maxLines = 1,
                style = titleTextStyle
            )

            Spacer(Modifier.height(8.dp))
            Row {
                // Keyed on premium_till, so the day difference is recomputed only when that value
                // changes. A null premium_till is passed as "".
                val daysLeftInSubscription = remember(user.premium_till) {
                    val todaysDate = getTodaysDate("yyyy/MM/dd")
                    getDifferenceBetweenDates(
                        startDate = todaysDate,
                        endDate = user.premium_till ?: ""
                    )
                }
                val subscriptionType =
                    user.google_subscription?.subscription_type
                // True for any of the three listed plan names or for any non-empty
                // rzp_customer_id. It only affects the text shown to FREE users.
                val hasSubscription = subscriptionType == "monthly" ||
                        subscriptionType == "yearly" ||
                        subscriptionType == "half yearly" ||
                        !user.rzp_customer_id.isNullOrEmpty()
                val currentUserType =
                    fontContext.userType.value

                // TRIAL and FREE_TRIAL_SUBSCRIBED users see the trial line: 3 days left gives
                // "3-Day Free Trial", and 0 or fewer gives the ends-today text. FREE users see the
                // renew text or the upgrade text depending on hasSubscription. Every other user
                // type falls through to the premium-member text.
                androidx.compose.material3.Text(
                    text = if (currentUserType == LevelUserType.TRIAL || currentUserType == LevelUserType.FREE_TRIAL_SUBSCRIBED) {
                        if (daysLeftInSubscription > 0) "${daysLeftInSubscription}-Day Free Trial" else "Free trial ends today"
                    } else {
                        when (currentUserType) {
                            LevelUserType.FREE -> {
                                if (hasSubscription)
                                    "Renew your subscription"
                                else "Free Trial Ended, Upgrade Now"
                            }

                            else -> "Swa:aha Premium Member"
                        }

                    },
                    color = LevelBrand.primary,
                    style = labelTextStyle
                )
            }
        }
        // Making this Box size dp tall lets the tooltip's TopEnd alignment place the icon level
        // with the top of the picture.
        Box(modifier = Modifier.height(size.dp)) {
            // The first argument turns the tooltip on only when mode is 1. On dismiss, onBack runs
            // before onEdit.
            CustomTooltip(
                mode == 1,
                text = "Manage your settings from here.",
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_settings),
                        contentDescription = "",
                        modifier = Modifier.clickable { onProfileClick("") }
                    )
                },
                onDismiss = {
                    onBack()
                    onEdit()
                },
                contentAlignment = Alignment.TopEnd as BiasAlignment
            )
        }

    }
}
