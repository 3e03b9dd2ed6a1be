/*
 * Builds the Compose screen that shows a user's subscription. It is a scaffold with a
 * back-navigation top bar, and its lazy list holds a gradient plan summary card, a details card
 * that works out the days remaining, and a list of premium benefits. SubscriptionScreen owns the
 * list state and a remembered item lambda, and it passes the user, the optional SubsDetail and the
 * user type read from LocalLevelContext down to each section. The bottom bar offers either an
 * upgrade action or a cancel action, chosen by whether the user type is FREE, and both actions
 * receive the account creation date string.
 */
@file:JvmName("MySubscriptionScreenKt")

package level.game.feature_payments.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import level.game.level_core.components.LevelScaffold
import level.game.level_core.components.LevelUserType
import level.game.level_core.components.RepeatedDotRow
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.SmallSpacer3
import level.game.level_core.components.TallSpacer
import level.game.level_core.components.VerticalSpacer
import level.game.level_core.data.SubsDetail
import level.game.level_core.domain.User
import level.game.level_core.extensions.getDateAsYouWant
import level.game.level_core.extensions.getDifferenceBetweenDates
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.ui.GradientEnd
import level.game.level_core.ui.GradientStart
import level.game.level_core.ui.IconTint
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.R
import level.game.level_resources.theme.amountStyle
import level.game.level_resources.theme.labelStyle
import level.game.level_resources.theme.planTitleStyle
import level.game.level_resources.theme.sectionTitleStyle
import unnamed.LocalLevelContext

/**
 * Draws the premium benefits block: a row of dots that overlaps the block, a section title, then
 * one PremiumBenefitItem per entry in premiumBenefits, spaced 10 dp apart.
 */
@Composable
fun BenefitsSection(
  typography: Typography
) {
  val colors = LevelTheme.colors
  // Dot spacing is one eighth of maxBannerHeight, so a value of 400 gives a spacing of 50.
  val spacing = LocalLevelContext.current.maxBannerHeight / 8
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .background(colors.background)
  ) {
    Column(
      modifier = Modifier
        .padding(bottom = 20.dp)
    ) {
      // Dot row overlaps the section below it
      RepeatedDotRow(
        spacing = spacing,
        modifier = Modifier
          .offset(y = 20.dp)
          .zIndex(10f)
      )
      // This surface column is drawn after the dot row, so without the row's zIndex its background
      // would paint over the dots. The y offset moves only where the row is drawn, not where it is
      // measured, so this column still starts directly below the row's unshifted bounds.
      Column(
        modifier = Modifier
          .background(colors.surface)
      ) {
        TallSpacer()
        Text(
          text = "Benefits of premium subscription",
          modifier = Modifier.padding(start = 20.dp),
          color = colors.text,
          style = sectionTitleStyle
        )
        SmallSpacer2()
        Column(
          modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp),
          verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
          // Each benefit supplies its titleID and imageId, and the list order is the order shown
          // on screen.
          premiumBenefits.forEach { benefit ->
            PremiumBenefitItem(
              title = benefit.titleID,
              icon = benefit.imageId,
              typography = typography
            )
          }
        }
      }
    }
  }
}

/**
 * Top-level subscription screen. It hands the item content to LevelScaffold as a LazyColumn and
 * picks the bottom button from the current user type.
 */
@Composable
fun SubscriptionScreen(
  onCancelSubscription: (String?) -> Unit,
  onBack: () -> Unit,
  currentUser: User,
  navigateToPaymentPage: (String?) -> Unit,
  detail: SubsDetail?,
  isFreeMember: Boolean
) {
  // Keyed on created_at, so a new creation date replaces the value. The value may be null, and it
  // is passed unchanged to whichever bottom-bar callback fires.
  val accountCreatedAt = remember(currentUser.created_at) {
    derivedStateOf {
      currentUser.created_at
    }
  }
  val context = LocalLevelContext.current
  // Smaller plan icon on compact-width screens
  val star = if (context.windowSizeClass?.widthSizeClass == WindowWidthSizeClass.Compact) 40f else 65f
  val typography = MaterialTheme.typography
  val listState = rememberLazyListState()

  // The item lambda is rebuilt only when one of these keys changes. Its PaddingValues argument is
  // ignored because the LazyColumn below already applies the scaffold padding. Items appear in the
  // order summary, details, benefits.
  val content: LazyListScope.(PaddingValues) -> Unit =
    remember(typography, star, currentUser, detail, context, isFreeMember) {
      { _ ->
        item {
          PlanSummary(typography, star, currentUser, detail)
        }
        item {
          // A null premium_till is passed on as an empty string rather than null, so
          // SubscriptionDetailsSection always receives a non-null expiry.
          SubscriptionDetailsSection(
            typography,
            context.userType.value,
            currentUser.premium_till ?: "",
            isFreeMember
          )
        }
        item {
          BenefitsSection(typography)
        }
      }
    }

  // The same listState goes to both the LazyColumn and LevelScaffold, so the scaffold reads the
  // scroll position of the list it hosts.
  LevelScaffold(
    modifier = Modifier.statusBarsPadding(),
    backgroundColor = LevelTheme.colors.background,
    title = {
      Text(text = "My Subscription")
    },
    titleColor = LevelTheme.colors.text,
    topBarColor = LevelTheme.colors.background,
    onBack = onBack,
    content = { padding -> LazyColumn(state = listState, contentPadding = padding) { content(padding) } },
    listState = listState,
    contentPadding = 0.dp,
    bottomBar = {
      if (context.userType.value == LevelUserType.FREE) {
        // Only FREE users see Upgrade. Every other type, including TRIAL, gets Cancel
        // Subscription.
        Button(onClick = { navigateToPaymentPage(accountCreatedAt.value) }) {
          Text(text = "Upgrade")
        }
      } else {
        Button(onClick = { onCancelSubscription(accountCreatedAt.value) }) {
          Text(text = "Cancel Subscription")
        }
      }
    }
  )
}

/**
 * Card showing the current plan and its end date. The title line and the footer line are each
 * chosen from type and isFreeMember.
 */
@Composable
fun SubscriptionDetailsSection(
  typography: Typography,
  type: LevelUserType,
  expiryDate: String,
  isFreeMember: Boolean
) {
  val colors = LevelTheme.colors
  Column {
    Text(
      text = "Subscription Details",
      modifier = Modifier.padding(start = 18.dp),
      color = colors.text,
      style = sectionTitleStyle
    )
    SmallSpacer2()
    // Background is drawn with the rounded shape itself, and clip then keeps the card's children
    // inside the same corners.
    Box(
      modifier = Modifier
        .padding(horizontal = 15.dp)
        .fillMaxWidth()
        .background(colors.cardBackground, RoundedCornerShape(20.dp))
        .clip(RoundedCornerShape(20.dp))
    ) {
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(18.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
      ) {
        // Days from today until the expiry date
        val daysLeft = remember(expiryDate) {
          // Computed once per expiryDate value. If the screen stays composed past midnight, the
          // count is not refreshed until expiryDate changes.
          mutableIntStateOf(
            getDifferenceBetweenDates(
              startDate = getTodaysDate("yyyy/MM/dd"),
              endDate = expiryDate
            )
          )
        }
        val endDate = remember(expiryDate) {
          derivedStateOf { expiryDate }
        }
        Column(
          modifier = Modifier.offset(y = 5.dp)
        ) {
          Text(
            text = "Current Plan:",
            color = colors.text,
            style = labelStyle
          )
          Spacer(modifier = Modifier.height(9.dp))
          // For TRIAL, a daysLeft of 3 shows "3" followed by the days string resource, while 0 or
          // a negative count shows the ends-today text. When type is not TRIAL, isFreeMember shows
          // the free membership string, and otherwise no plan title is drawn.
          if (type == LevelUserType.TRIAL) {
            if (daysLeft.intValue > 0) {
              Text(
                text = "${daysLeft.intValue} ${stringResource(R.string.days)}",
                color = colors.text,
                style = planTitleStyle
              )
            } else {
              Text(
                text = "Free trial ends today",
                color = colors.text,
                style = planTitleStyle
              )
            }
          } else if (isFreeMember) {
            Text(
              text = stringResource(R.string.free_membership),
              color = colors.text,
              style = planTitleStyle
            )
          }
          SmallSpacer3()
          // Footer cases: FREE with isFreeMember shows the free label, and TRIAL shows "Ends on".
          // Anything else, including FREE with isFreeMember false, shows "Ended on" with the same
          // date.
          if (type == LevelUserType.FREE && isFreeMember) {
            Text(
              text = "Lumora Free Membership",
              color = colors.text,
              style = labelStyle
            )
          } else if (type == LevelUserType.TRIAL) {
            Text(
              text = "Ends on: ${endDate.value}",
              modifier = Modifier.offset(y = (-1).dp),
              color = colors.text,
              style = labelStyle
            )
          } else {
            Text(
              text = "Ended on: ${endDate.value}",
              modifier = Modifier.offset(y = (-3).dp),
              color = colors.text,
              style = labelStyle
            )
          }
        }
        // The check icon is decorative, so its content description is empty.
        Icon(
          painter = painterResource(R.drawable.check_circle_24px),
          tint = IconTint,
          modifier = Modifier.size(40.dp),
          contentDescription = "",
        )
      }
    }
  }
}

/**
 * Gradient summary card with the plan name, the premium end date and, when known, the amount paid
 * per billing period. iconSize arrives from SubscriptionScreen as 40 or 65 and is used as dp.
 */
@Composable
fun PlanSummary(
  typography: Typography,
  iconSize: Float,
  user: User,
  detail: SubsDetail?
) {
  // Maps planType case-insensitively to a period word, so "Month" and "MONTH" both give "month"
  // and "half" gives "six months". A null detail or an unmatched planType leaves the period empty,
  // and the mapping is remembered per detail instance.
  val update = remember(detail) {
    var sa = ""
    if (detail != null) {
      when {
        detail.planType.equals("month", ignoreCase = true) -> {
          sa = "month"
        }

        detail.planType.equals("year", ignoreCase = true) -> {
          sa = "year"
        }

        detail.planType.equals("half", ignoreCase = true) -> {
          sa = "six months"
        }

        else -> {
          sa
        }
      }
    }
    mutableStateOf(sa)
  }
  val context = LocalLevelContext.current
  Column {
    Text(
      text = "Subscription Details",
      modifier = Modifier.padding(start = 20.dp),
      color = LevelTheme.colors.text,
      style = sectionTitleStyle
    )
    SmallSpacer2()
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 15.dp)
        .clip(RoundedCornerShape(20.dp))
        .background(Brush.verticalGradient(
          listOf(GradientStart, GradientEnd)
        )),
    ) {
      Row(
        modifier = Modifier
          .fillMaxWidth(),
      ) {
        Column(
          modifier = Modifier.padding(20.dp)
        ) {
          Text(
            text = "Current Plan:",
            color = Color.White,
            style = labelStyle
          )
          SmallSpacer3()
          // The label follows the user type from LocalLevelContext, not the user parameter, and
          // any type other than FREE, TRIAL included, reads as premium.
          Text(
            text = if (context.userType.value != LevelUserType.FREE) "Lumora Premium Membership" else "Lumora Free Membership",
            color = Color.White,
            style = planTitleStyle.copy(fontSize = 14.sp)
          )
          SmallSpacer2()
          // A null premium_till falls back to a fixed default string. That string is then
          // converted from the first pattern to the second by getDateAsYouWant.
          Text(
            text = "Premium Till: ${
              getDateAsYouWant(
                user.premium_till ?: "2024/01/01",
                "yyyy/mm/dd",
                "dd/mm/yyyy"
              )
            }",
            color = Color.White,
            style = labelStyle
          )
          VerticalSpacer()
          // Shown only when both detail and its amount are non-null. For example, an amount of 99
          // with planType "year" reads "You Paid: 99/year", and an unmatched planType leaves
          // nothing after the slash.
          if (detail?.amount != null) {
            Text(
              text = "You Paid: ${detail.amount}/${update.value}",
              color = Color.White,
              style = amountStyle
            )
          }
        }
        // This box fills the width left beside the text column, which lets the icon align to the
        // card's top-end corner.
        Box(
          modifier = Modifier.fillMaxWidth()
        ) {
          Icon(
            painter = painterResource(R.drawable.ray_start_end),
            tint = IconTint,
            modifier = Modifier
              .align(Alignment.TopEnd)
              .padding(top = 15.dp, end = 15.dp)
              .size(iconSize.dp),
            contentDescription = "",
          )
        }
      }
    }
  }
}
