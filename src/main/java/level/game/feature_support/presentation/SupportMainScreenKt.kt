/*
 * Renders the support screen: four fixed request categories, followed by the user's earlier
 * issues, all in one scrolling list. SupportMainUI builds the categories and puts them into a
 * LazyColumn. That LazyColumn shares its list state with LevelScaffold. Tapping a category card
 * first runs that category's event callback, then navigates to a post-issue screen built from the
 * category's fields. Tapping an issue row passes that issue to onIssueClicked. Each issue row
 * takes its heading from issueTypeLabel and its badge colour from statusColor.
 */
package level.game.feature_support.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.game.feature_support.data.IssueData
import level.game.level_core.components.LevelScaffold
import level.game.level_core.components.VerticalSpacer
import level.game.level_core.constants.Screens
import level.game.level_core.constants.SupportItem
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.formatDateWithMonthName
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.secondaryTextColor
import level.game.level_resources.R
import level.game.level_resources.theme.bodyTextStyle
import level.game.level_resources.theme.titleTextStyle

/**
 * Draws one submitted issue as a bordered card, and the whole card reports the issue to
 * onItemClicked when tapped. The border and the background image use the same 20dp corner radius,
 * so the image stays inside the outline.
 */
@Composable
fun IssueItem(
    issue: IssueData,
    typography: Typography,
    onItemClicked: (issue: IssueData) -> Unit
) {
    val colors = LevelTheme.colors
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(20.dp, 10.dp)
        .border(
            1.dp, colors.borderColor, RoundedCornerShape(20.dp)
        ).clickable {
            onItemClicked.invoke(issue)
        }
    ) {
        // matchParentSize sizes the image to the Box, whose size comes from the Column. The image
        // therefore fills behind the text without making the card any larger.
        Image(
            painter = painterResource(id = R.drawable.bg4),
            contentDescription = "Background Image",
            modifier = Modifier.matchParentSize().clip(RoundedCornerShape(20.dp)),
            contentScale = ContentScale.Crop,
        )

        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp)) {
            // Both children have weight 1f, so the heading and the status badge each get half of
            // the row width. The badge sits at the right end of its half.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The label is followed by the raw id. For example, type 2 becomes "Suggestion "
                // followed by the id.
                Text(
                    text = "${issueTypeLabel(issue.type)} ${issue.id}",
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 5.dp),
                    color = Color.White,
                    letterSpacing = 0.7.sp,
                    style = titleTextStyle
                )
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // The badge background comes from statusColor. With maxLines = 1 and
                    // basicMarquee, a long status scrolls sideways instead of wrapping.
                    Box(modifier = Modifier.background(
                        statusColor(issue.currentStatus),
                        RoundedCornerShape(6.dp)
                    ).padding(horizontal = 10.dp, vertical = 8.dp)) {
                        Text(
                            text = issue.currentStatus, modifier = Modifier.basicMarquee(),
                            color = Color.Black,
                            maxLines = 1,
                            style = bodyTextStyle.copy(fontSize = 12.sp)
                        )
                    }
                }
            }
            VerticalSpacer()

            // createdAt is passed to formatDateWithMonthName as it is, with no parsing done here.
            Text(
                text = "Submitted on ${formatDateWithMonthName(issue.createdAt)}",
                color = secondaryTextColor,
                fontSize = 14.sp,
                style = bodyTextStyle
            )
        }
    }
}

/**
 * Lays out the support screen: category cards first, then one IssueItem per entry in issues.
 */
@Composable
fun SupportMainUI(
    eventHelper: EventHelper,
    navigateToIssueReport: () -> Unit,
    onBack: () -> Unit,
    supportItem: List<SupportItem>,
    issues: List<IssueData>,
    onIssueClicked: (issue: IssueData) -> Unit,
    navigateTo: (Any) -> Unit
) {
    val typography = MaterialTheme.typography
    LocalContext.current
    // The menu is rebuilt on every recomposition because it is not remembered. Its ticketType
    // values 1 to 3 match the named cases in issueTypeLabel. Value 4 falls to that function's else
    // branch, which gives "App Bug". Each item's action sends its argument to eventHelper with the
    // "Support" tag.
    val menu = listOf(
        SupportItem(
            title = "Report a bug",
            description = "Let us know with details and optional images or videos for faster assistance",
            ticketType = 4,
            textFieldHint = "Let us know what's going wrong...",
            textFieldTitle = "Describe the issue"
        ) {
            eventHelper.buttonClickedEvent(it, "Support")
        },
        SupportItem(
            title = "Payment Help",
            description = "Having trouble with payments? Describe the issue here, and attach any relevant files to help us resolve it quickly.",
            ticketType = 1,
            textFieldHint = "Let us know what's going wrong...",
            textFieldTitle = "Describe the issue"
        ) {
            eventHelper.buttonClickedEvent(it, "Support")
        },
        SupportItem(
            title = "Share a Suggestion",
            description = "Got an idea? We’d love to hear it! Share your suggestions with us.",
            ticketType = 2,
            textFieldHint = "What would you like to see in the app.",
            textFieldTitle = "Share your idea"
        ) {
            eventHelper.buttonClickedEvent(it, "Support")
        },
        SupportItem(
            title = "Content Feedback",
            description = "Your feedback helps us improve and bring you the best experience.",
            ticketType = 3,
            textFieldHint = "What would you like to see in the app.",
            textFieldTitle = "Share your idea"
        ) {
            eventHelper.buttonClickedEvent(it, "Support")
        }
    )
    // The same list state goes to both LevelScaffold and the LazyColumn, so the scaffold sees the
    // list's scroll position.
    val state = rememberLazyListState()
    val colors = LevelTheme.colors
    LevelScaffold(
        backgroundColor = colors.background,
        contentColor = colors.textColor,
        topBarColor = colors.background,
        onBack = onBack,
        listState = state,
        content = { padding ->
            LazyColumn(state = state, contentPadding = padding) {
            // The cards come from the local menu. Because the issue rows follow the cards in the
            // same list, an empty issues list shows only the four cards.
            items(menu) { item ->
                SupportItemCard(
                    item,
                    { data ->
                        item.onMenuItemAction.invoke(data.title)
                        // The item's onMenuItemAction callback runs first, so eventHelper records the
                        // action before navigation leaves this screen. The screen receives the
                        // item's own fields, so the type chosen here is the one later shown by
                        // issueTypeLabel.
                        navigateTo.invoke(
                            Screens.PostSupportIssueScreen(
                                title = data.title,
                                description = data.description,
                                ticketType = data.ticketType,
                                textFieldHint = data.textFieldHint,
                                textFieldTitle = data.textFieldTitle
                            )
                        )
                    },
                    typography
                )
            }
            // Each row forwards the tapped issue to onIssueClicked unchanged.
            items(issues) { issue ->
                IssueItem(
                    issue,
                    typography,
                    { onIssueClicked.invoke(it) }
                )
            }
            }
        }
    )

}

/**
 * Shows one category as a tappable card, and a tap passes the card's own SupportItem to
 * onMenuItemAction. Card content is laid out as a column, so the title appears above the
 * description.
 */
@Composable
fun SupportItemCard(
    supportItem: SupportItem,
    onMenuItemAction: (SupportItem) -> Unit,
    typography: Typography,
) {
    val colors = LevelTheme.colors

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, top = 20.dp)
            .clickable { onMenuItemAction.invoke(supportItem) },
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = colors.surface,
        )
    ) {

        Text(
            text = supportItem.title,
            color = colors.textColor
        )
        Text(
            text = supportItem.description,
            color = colors.textColor
        )
    }
}

/**
 * Maps a numeric ticket type to the heading shown on an issue row. Only 1, 2 and 3 have their own
 * labels. Any other value, including 4, 0 or a negative number, reads "App Bug".
 */
fun issueTypeLabel(type: Int): String {
    return when (type) {
        1 -> "Payment Issue"
        2 -> "Suggestion"
        3 -> "Content Feedback"
        else -> "App Bug"
    }
}

/**
 * Picks the badge colour by exact, case-sensitive string match against three known statuses. Any
 * other string, including an empty one or a different capitalisation, gets the final fallback
 * colour.
 */
fun statusColor(status: String): Color {
    return when (status) {
        "Resolved" -> Color(0xFF8FCECD)
        "In Progress" -> Color(0xFF6A6CFA)
        "Awaiting Review" -> Color(0xFFF7D766)
        else -> Color(0xFFDC3545)
    }
}
