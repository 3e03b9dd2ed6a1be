/*
 * Compose UI for a performance area: a row of two outlined action buttons, and a paged "how it
 * works" sheet built from the top-level howItWorksInfos list. HowItWorksSheet feeds a
 * HorizontalPager whose page count comes from that list, draws each entry through
 * HowItWorksPageContent, and shows a row of dots that follows the pager's current page. Apart from
 * the remembered pager state, the screen keeps no state of its own, and every user action goes out
 * through caller-supplied lambdas. The file-level annotations put these functions in a multifile
 * facade class named PerformanceScreenKt.
 */
@file:JvmMultifileClass
@file:JvmName("PerformanceScreenKt")

package level.game.feature_performance.presentation

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.SpacerBlock
import level.game.level_core.domain.HowItWorksInfo
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.bodyTextColor
import level.game.level_core.ui.buttonBorderColor
import level.game.level_core.ui.headingTextColor
import level.game.level_core.ui.indicatorColor
import level.game.level_resources.R
import level.game.level_resources.theme.bodyTextStyle
import level.game.level_resources.theme.buttonTextStyle
import level.game.level_resources.theme.headingTextStyle

/**
 * Both callbacks default to no-ops, which lets the preview call this with no arguments; the
 * buttons only forward clicks and hold no state.
 */
@Composable
fun PerformanceScreen(
    onViewActivityHistory: () -> Unit={},
    onSetReminders:(Int)->Unit={},
    typography: Typography = MaterialTheme.typography
) {
    Row(
        modifier=Modifier
            .fillMaxWidth()
            .padding(20.dp),
        horizontalArrangement=Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ){
        // Giving both buttons weight(1f) splits the width left after padding and the 20dp gap into
        // two equal halves.
        BorderedButton(
            modifier=Modifier.weight(1f).fillMaxWidth(),
            shape= RoundedCornerShape(20.dp),
            onClick = onViewActivityHistory,
            text = "View Activity History",
            textStyle=buttonTextStyle,
            color=Color.Transparent,
            elevation=5.dp,
            borderStroke = BorderStroke(1.dp, buttonBorderColor),
            icon = {}
        )
        // The reminders button always passes 0 to onSetReminders, so any other value has to come
        // from elsewhere.
        BorderedButton(
            modifier=Modifier.weight(1f).fillMaxWidth(),
            shape= RoundedCornerShape(20.dp),
            onClick = {onSetReminders(0)},
            text = "Set reminders",
            textStyle=buttonTextStyle,
            color=Color.Transparent,
            elevation=5.dp,
            borderStroke = BorderStroke(1.dp, buttonBorderColor),
            icon = {}
        )
    }


}
/**
 * pageHeight is used as a dp count and added to a fixed 70dp of bottom padding, so a pageHeight of
 * 300f gives 370dp of space under the sheet.
 */
@Composable
fun HowItWorksSheet(pageHeight:Float,typography: Typography,closeTheSheet:()->Unit) {
    // The page count is read through a lambda on the list size, so the three entries give three
    // pages; an empty list would give no pages and no dots.
    val pagerState = rememberPagerState(pageCount = { howItWorksInfos.size })
    Box(modifier=Modifier
        .fillMaxWidth()
        .padding(bottom = pageHeight.dp + 70.dp), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top
        ) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                // The close icon sits at the top-right corner of a full-width box and runs
                // closeTheSheet through bounceClick; it does not touch the pager.
                Icon(imageVector = Icons.Default.Close, contentDescription = "", modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(20.dp)
                    .size(35.dp)
                    .bounceClick { closeTheSheet() }, tint = Color.White)
            }
            // With PageSize.Fill and 20dp horizontal content padding, each page spans the pager
            // width minus 40dp, and neighbouring pages are 10dp apart.
            HorizontalPager(state = pagerState, contentPadding = PaddingValues(horizontal = 20.dp), pageSize = PageSize.Fill, pageSpacing = 10.dp, verticalAlignment = Alignment.CenterVertically) {
                // The entry's description goes in as subtitle, which HowItWorksPageContent shows in
                // heading style, and the title goes in as body text.
                HowItWorksPageContent(title = howItWorksInfos[it].title,
                    modifier = Modifier.wrapContentHeight(),
                    typography = MaterialTheme.typography,
                    subtitle = howItWorksInfos[it].description
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            Row(modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                // Draws one dot per page, and the repeat index is compared with currentPage, so
                // the dots stay in step with swipes.
                repeat(pagerState.pageCount){
                    // The fill animates between indicatorColor and transparent, so it fades when
                    // the page changes instead of switching at once.
                    val color by animateColorAsState(if (pagerState.currentPage==it)indicatorColor else Color.Transparent,label = "Selected icon fill color")
                    // Page dot: filled when selected, always outlined
                    Box(modifier = Modifier
                        .padding(2.dp)
                        .clip(CircleShape)
                        .background(color, shape = RectangleShape)
                        .border(2.dp, indicatorColor, CircleShape)
                        .size(10.dp))
                }
            }
        }
    }
}
/**
 * Shows subtitle first in heading colour and style, then title as centred body text at 11sp with a
 * 15sp line height.
 */
@Composable
fun HowItWorksPageContent(typography:Typography,modifier: Modifier,title:String,subtitle:String){
    Column(modifier=modifier,verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(subtitle.toString(), color=headingTextColor, style = headingTextStyle)
        SpacerBlock()
        Text(title,color=bodyTextColor, textAlign = TextAlign.Center, lineHeight =15.sp, style = bodyTextStyle.copy(fontSize = 11.sp))


    }
}

/**
 * Renders only the button row on a Pixel 7 frame, using the default no-op callbacks.
 */
@Preview(device = Devices.PIXEL_7)
@Composable
fun PreviewPerformanceScreen(){


    PerformanceScreen()

}
/**
 * The list order sets both the page order and the dot order, and the pager and dots read its size,
 * so adding an entry adds a page and a dot with no other change.
 */
val howItWorksInfos=listOf(
    HowItWorksInfo(R.drawable.ic_freeze, "What is Streak Freeze?",
        description = "It is a feature that ensures your streak is unbroken even if you miss a day."),
    HowItWorksInfo(R.drawable.ic_streak,"How it works?",
        description = "Click on the Frozen icon on the Streaks bar. When you ‘freeze’ a missed day, that day will count as part of your streak!"),
    HowItWorksInfo(R.drawable.ic_modules,"How often can you use it?",
        description = "You get 2 free Streak Freezes a month. Upgrade to premium to enjoy 5 a month. ")
)
