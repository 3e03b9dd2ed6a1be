/*
 * A Jetpack Compose screen that shows one support issue: a top bar with the issue icon and id,
 * then a lazy list with a status progress bar, the description, attachments, the submission date,
 * reminders and a mark-as-resolved row. IssueDetailContent keeps no issue data of its own. Every
 * value arrives as a parameter, and every tap is handed back through a callback lambda, so the
 * caller owns and updates the state. Its only local state is a Boolean that slides a rating sheet
 * up from the bottom after the mark-as-resolved row is tapped, and hides it again when the sheet
 * calls onDismiss.
 */
package level.game.feature_support.presentation

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.feature_support.events.SupportState
import level.game.level_core.components.LevelLazyScaffold
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.formatDateWithMonthName
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.progressFill
import level.game.level_resources.R
import level.game.level_resources.theme.bodyMedium
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.titleLarge
import level.game.level_resources.theme.titleMedium

@Composable
fun AttachmentsSection(
    imageUrl: List<String>,
    showImage: () -> Unit,
    expanded: Boolean
) {
    // Animates between 0 and 180 degrees over 300 ms, so the unfold arrow turns over whenever
    // expanded changes instead of jumping.
    val rotation by animateFloatAsState(if (expanded) 180f else 0f, tween(300))

    val context = LocalContext.current

    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // With no URLs the tap shows a short toast and never calls showImage, so the
                    // caller is never asked to expand an empty section.
                    if (imageUrl.isEmpty()) {
                        Toast.makeText(
                            context,
                            "No attachments found!",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        showImage()
                    }
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "View Attachments",
                color = LevelBrand.heading,
                style = titleLarge
            )
            // The weighted spacer takes all leftover width, pushing the arrow to the far right
            // edge.
            Spacer(Modifier.weight(1f))
            Image(
                painter = painterResource(R.drawable.img_unfold),
                contentDescription = "",
                modifier = Modifier
                    .wrapContentSize()
                    .rotate(rotation)
            )
        }

        // Thumbnails are composed only while expanded is true and appear or vanish at once, even
        // though the arrow animates; expanding therefore depends on the caller flipping
        // state.showAttachments after showImage.
        if (expanded) {
            Column {
                SmallSpacer2()
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Each URL becomes a fixed 100 by 140 dp image with 12 dp gaps, and duplicate
                    // URLs are shown twice.
                    items(imageUrl) { url ->
                        url.loadImageForThisUrl(
                            width = 100.dp, height = 140.dp
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun DescriptionSection(description: String, typography: Typography) {
    Column(modifier = Modifier.padding(vertical = 8.dp)) {
        Text(
            "Description",
            color = LevelBrand.heading,
            style = titleLarge
        )

        SmallSpacer()

        // The description is shown as given, with slightly wider letter spacing and a fixed 19 sp
        // line height so long text wraps evenly.
        Text(
            text = description,
            color = LevelTheme.colors.bodyText,
            letterSpacing = 0.7.sp,
            lineHeight = 19.sp,
            style = bodyMedium
        )
    }
}

/**
 * Lays the sections out in a fixed order inside LevelLazyScaffold and overlays the rating sheet in
 * the same Box, aligned to the bottom, so the sheet draws on top of the list.
 */
@Composable
fun IssueDetailContent(
    eventHelper: EventHelper,
    state: SupportState,
    onBack: () -> Unit,
    issueId: String,
    description: String,
    status: String,
    issueIcon: Int,
    imageUrl: List<String>,
    createdAt: String,
    reminderCount: Int,
    currentStatusVisible: Boolean,
    onMarkAsResolved: (Boolean) -> Unit,
    onSendReminder: () -> Unit,
    showImage: () -> Unit,
    resetState: () -> Unit,
    mutableCurrentStatus: String,
    resolvedThisMonth: Int,
    markAsResolved: Boolean,
    submitDesignRating: (Int, String) -> Unit
) {
    val typography = MaterialTheme.typography
    val colors = LevelTheme.colors
    // Controls only whether the rating sheet is visible. It uses plain remember, so the sheet is
    // closed again if the composition is recreated.
    val showIssueId = remember { mutableStateOf(false) }

    Box {
        LevelLazyScaffold(
            backgroundColor = colors.background,
            topBar = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(issueIcon),
                        contentDescription = null
                    )
                    Text(
                        text = issueId,
                        color = colors.bodyText,
                        style = titleLarge
                    )
                }
            },
            contentColor = colors.bodyText,
            topBarColor = colors.background,
            onBack = { onBack() },
            actions = { Text(text = status) },
            content = { _ ->
                item { StatusProgressBar(status = status) }
                item { DescriptionSection(description, typography) }
                item { AttachmentsSection(imageUrl, showImage = showImage, state.showAttachments) }
                item { SubmissionDate(createdAt, typography) }
                item { ReminderSection(reminderCount, onSendReminder, typography) }
                item {
                    // The lambda calls onMarkAsResolved before setting the flag, so every tap
                    // opens the rating sheet, whether or not the issue was already resolved.
                    MarkAsResolvedButton(
                        markAsResolved,
                        resolvedThisMonth,
                        {
                            onMarkAsResolved(it)
                            showIssueId.value = true
                        },
                        status,
                        mutableCurrentStatus,
                        typography
                    )
                }
            },
            listState = rememberLazyListState(),
            horizontalPadding = 0.dp,
            showBackButton = true
        )

        // Rating sheet slides in from the bottom once it is requested
        AnimatedVisibility(
            visible = showIssueId.value,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(animationSpec = tween(1000)) { it }
        ) {
            // onSubmit is passed straight through, while hiding the sheet happens only through
            // onDismiss resetting the flag.
            DesignRatingSheet(
                eventHelper = eventHelper,
                onSubmit = submitDesignRating,
                onDismiss = { showIssueId.value = false }
            )
        }
    }
}
/**
 * A tap sends back the markAsResolved value exactly as received; toggling it is left to the
 * caller. Because clickable comes before the top padding, the 16 dp gap above the surface also
 * responds to taps.
 */
@Composable
fun MarkAsResolvedButton(
    markAsResolved: Boolean,
    resolvedThisMonth: Int,
    onMarkAsResolved: (Boolean) -> Unit,
    currentStatus: String,
    mutableCurrentStatus: String,
    typography: Typography
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onMarkAsResolved(markAsResolved) }
            .padding(top = 16.dp)
            .background(LevelTheme.colors.surface, RoundedCornerShape(12.dp))
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                "Mark Issue As Resolved",
                color = LevelBrand.heading,
                style = titleLarge
            )
            Spacer(Modifier.weight(1f))
            Box {
                // The check icon needs both strings to equal "Resolved". If the passed status says
                // Resolved but mutableCurrentStatus still holds, for example, "In Progress", the
                // other icon is shown.
                if (currentStatus == "Resolved" && mutableCurrentStatus == "Resolved") {
                    Image(
                        painter = painterResource(R.drawable.img_rated),
                        contentDescription = "Resolved",
                        modifier = Modifier.size(25.dp)
                    )
                } else {
                    // resolvedThisMonth goes to painterResource, so it must be a drawable resource
                    // id, not a count.
                    Image(
                        painter = painterResource(resolvedThisMonth),
                        contentDescription = "Not Resolved",
                        modifier = Modifier.size(25.dp)
                    )
                }
            }
        }
    }
}

@Composable
fun StatusProgressBar(status: String) {
    val colors = LevelTheme.colors
    // The order of this list sets both the progress fraction and which labels are highlighted.
    val statuses = listOf("Submitted", "Awaiting Review", "In Progress", "Resolved")
    // indexOf gives -1 for any status not in the list, and then no label meets index <=
    // currentIndex.
    val currentIndex = statuses.indexOf(status)

    Box(modifier = Modifier.fillMaxWidth()) {
        // Both lines share the same padding inside one Box, so the filled line overlays the grey
        // track starting from the same left edge.
        Box {
            // Background line
            Box(
                modifier = Modifier
                    .padding(start = 20.dp, top = 10.dp, end = 20.dp)
                    .height(3.dp)
                    .fillMaxWidth()
                    .background(colors.surface, RoundedCornerShape(20.dp))
            )

            // Foreground progress line
            Box(
                modifier = Modifier
                    .padding(start = 20.dp, top = 10.dp, end = 20.dp)
                    .height(3.dp)
                    .fillMaxWidth(fraction = currentIndex / (statuses.size - 1).toFloat())
                    .background(progressFill, RoundedCornerShape(20.dp))
            )
        }

        // SpaceBetween spreads the four labels across the full width, and the Box draws them over
        // the track.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Labels up to and including the current step use progressFill: with "Awaiting Review"
            // (index 1), "Submitted" and "Awaiting Review" are colored, and the other two stay
            // bodyText.
            itemsIndexed(statuses) { index, label ->
                Text(
                    text = label,
                    color = if (index <= currentIndex) progressFill else colors.bodyText,
                    style = bodySmall
                )
            }
        }
    }
}

/**
 * Shows the count exactly as passed in. Tapping only calls onSendReminder, so the text changes
 * only when the caller passes a new reminderCount.
 */
@Composable
fun ReminderSection(
    reminderCount: Int,
    onSendReminder: () -> Unit,
    typography: Typography
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center
    ) {
        Row {
            Text(
                text = "Reminder",
                color = LevelBrand.heading,
                fontSize = 20.sp,
                style = titleMedium
            )
            Spacer(Modifier.weight(1f))
            // clickable follows the background, and the padding sits on the inner Text, so the
            // whole rounded pill responds to taps.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .background(LevelBrand.accent, RoundedCornerShape(15.dp))
                    .clickable { onSendReminder() },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "Send Reminder",
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                    color = Color.White,
                    style = titleLarge.copy(
                        fontSize = 12.sp
                    )
                )
            }
        }

        // A count of 2 reads "Reminder 2 Sent"; zero still renders, as "Reminder 0 Sent".
        Text(
            text = "Reminder $reminderCount Sent",
            color = LevelTheme.colors.bodyText,
            style = titleLarge
        )
    }
}

@Composable
fun SubmissionDate(
    createdAt: String,
    typography: Typography
) {
    Column(modifier = Modifier.padding(vertical = 8.dp)) {
        Text(
            text = "Submission Date",
            color = LevelBrand.heading,
            style = titleLarge
        )

        Spacer(modifier = Modifier.height(15.dp))

        // The raw createdAt string is reformatted by formatDateWithMonthName before display.
        Text(
            text = createdAt.formatDateWithMonthName(),
            color = LevelTheme.colors.bodyText,
            style = titleLarge
        )
    }
}
