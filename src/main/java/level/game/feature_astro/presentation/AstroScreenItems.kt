/*
 * Builds the items of a lazy astro screen list: one call to astroScreenItem adds a single list
 * item whose content is picked by an integer kind. Kinds 0 and 1 preview up to six locked or
 * purchased reports from state.allReports in a three-column grid. Kind 3 shows every report with
 * locked == 1 in the same grid, and kinds 2, 4 and any other value hand off to detail, profile or
 * chart composables. All taps go through one callback, onReportClick, which gets either a report
 * item or a plain string key. That is "locked" or "purchased" from a "See All" label.
 */
package level.game.feature_astro.presentation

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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import level.game.feature_astro.events.AstroState
import level.game.level_core.components.HeaderSpacer
import level.game.level_core.components.SectionSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.PrimaryTextColor
import level.game.level_core.ui.SectionBackgroundColor
import level.game.level_resources.theme.CaptionTextStyle
import level.game.level_resources.theme.HeadingTextStyle
import level.game.level_resources.theme.LabelTextStyle
import level.game.level_resources.theme.TitleTextStyle
import unnamed.LocalLevelContext

/**
 * Adds exactly one item to the LazyListScope per call, so a screen makes one call per section, in
 * the order the sections should appear. The onReportClick callback and eventHelper are passed
 * unchanged to the child composables in kinds 2, 4 and the default branch.
 */
fun LazyListScope.astroScreenItem(
    kind: Int,
    state: AstroState,
    onReportClick: (Any) -> Unit,
    eventHelper: EventHelper,
) {
    // Kinds 0, 1 and 3 draw grids from state.allReports. Kind 2 reads state.astrologicalReport,
    // kind 4 reads state.astroResponse, and any value outside 0 to 4 falls to the else branch.
    when (kind) {

        // Locked reports preview
        0 -> item {
            // The section background fills the full width behind the header, the grid and the
            // bottom spacer. It is drawn even when nothing inside the Column is shown.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(SectionBackgroundColor, RectangleShape)
            ) {
                Column {
                    // The let lambda ends in an if statement, so it returns Unit rather than null,
                    // and the elvis Spacer is reached only when allReports itself is null. When
                    // allReports exists but has no locked reports, nothing is drawn inside the
                    // background.
                    state.allReports?.let { allReports ->
                        var lockedReports = allReports.data?.filter { it.locked == 1 } ?: emptyList()
                        // The count is taken before the list is cut to six, so the "See All" check
                        // below still sees the full number. For example, 8 locked reports give
                        // lockedCount 8, a preview of 6 and a visible "See All".
                        val lockedCount = lockedReports.size
                        // At most six reports are previewed; "See All" shows when there are more
                        if (lockedCount > 6) {
                            lockedReports = lockedReports.take(6)
                        }

                        // The heading, grid and bottom spacer appear only together, so an empty
                        // locked list leaves no empty header behind.
                        if (lockedReports.isNotEmpty()) {
                            // SpaceBetween pins the heading to the left edge and the optional "See
                            // All" label to the right edge of the padded row.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 20.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = "Reports",
                                    color = PrimaryTextColor,
                                    style = HeadingTextStyle
                                )
                                if (lockedCount > 6) {
                                    Text(
                                        text = "See All",
                                        modifier = Modifier.clickable {
                                            // A string key is sent here instead of a report
                                            // object, so whatever handles onReportClick must check
                                            // the argument's type to tell a "See All" tap from a
                                            // tap on a single report.
                                            onReportClick("locked")
                                        },
                                        color = PrimaryTextColor.copy(alpha = 0.6f),
                                        style = LabelTextStyle.copy(fontSize = 12.sp)
                                    )
                                }
                            }
                            // HeaderSpacer separates the heading row from the first row of the
                            // grid.
                            HeaderSpacer()

                            var lastClickTime = 0L
                            // Reads the screen width from LocalLevelContext, which only works
                            // inside composable scope such as this item lambda. On a 360dp wide
                            // screen, (360 - 60) / 3 gives an itemWidth of 100dp.
                            val itemWidth = (LocalLevelContext.current.screenWidth - 60.dp) / 3

                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 20.dp),
                                verticalArrangement = Arrangement.spacedBy(20.dp)
                            ) {
                                // Show 3 reports per row
                                lockedReports.chunked(3).forEach { rowItems ->
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.spacedBy(15.dp)
                                    ) {
                                        // Every cell takes weight 1f, so the cells in a row share
                                        // the width left over after the 15dp gaps equally,
                                        // whatever itemWidth is.
                                        rowItems.forEach { item ->
                                            Box(
                                                modifier = Modifier
                                                    .weight(1f)
                                                    .clickable {
                                                        lastClickTime = System.currentTimeMillis()
                                                        // The tapped report itself goes to the callback, as
                                                        // opposed to the string key that the "See All" label
                                                        // sends.
                                                        onReportClick(item)
                                                    }
                                            ) {
                                                Column(
                                                    modifier = Modifier.fillMaxWidth(),
                                                    horizontalAlignment = Alignment.CenterHorizontally
                                                ) {
                                                    // The image box is 80% of itemWidth, for example 0.8
                                                    // × 100dp = 80dp, and it is square because the same
                                                    // size is used for both sides.
                                                    val imageSize = 0.8f * itemWidth
                                                    Box(
                                                        modifier = Modifier.size(imageSize),
                                                        contentAlignment = Alignment.Center
                                                    ) {
                                                        // ContentScale.Fit scales the whole image to fit
                                                        // inside the square without cropping. A non-square
                                                        // image leaves empty bands, and those stay centred
                                                        // by the Box.
                                                        item.imageUrl.loadImageForThisUrl(
                                                            modifier      = Modifier,
                                                            width         = imageSize,
                                                            height        = imageSize,
                                                            contentScale  = ContentScale.Fit,
                                                        )
                                                    }
                                                    Spacer(Modifier.height(8.dp))
                                                    // The title may wrap to two lines, so cells in one
                                                    // row can differ in height when titles differ in
                                                    // length.
                                                    Text(
                                                        text = item.title,
                                                        modifier = Modifier.fillMaxWidth(),
                                                        color = PrimaryTextColor,
                                                        textAlign = TextAlign.Center,
                                                        maxLines = 2,
                                                        style = TitleTextStyle.copy(fontSize = 15.sp)
                                                    )
                                                    Spacer(Modifier.height(5.dp))
                                                    // The subtitle is held to one line, drawn at half
                                                    // opacity in a small caption style beneath the
                                                    // title.
                                                    Text(
                                                        text = item.subtitle,
                                                        modifier = Modifier.fillMaxWidth(),
                                                        color = PrimaryTextColor.copy(alpha = 0.5f),
                                                        textAlign = TextAlign.Center,
                                                        maxLines = 1,
                                                        style = CaptionTextStyle.copy(fontSize = 9.sp)
                                                    )
                                                }
                                            }
                                        }

                                        // If row has fewer than 3 items, fill remaining space
                                        repeat(3 - rowItems.size) {
                                            // The empty weighted spacers keep real cells at
                                            // one-third width in a short last row. Five reports,
                                            // for example, chunk into rows of 3 and 2, and the
                                            // second row gets one spacer so its two cells do not
                                            // stretch to fill half the width each.
                                            Spacer(Modifier.weight(1f))
                                        }
                                    }
                                }
                            }
                            // 30dp of bottom padding inside the background, used only when the
                            // section shows at least one report.
                            Spacer(Modifier.height(30.dp))
                        }
                    } ?: Spacer(Modifier.height(30.dp))
                }
            }
        }

        // Purchased reports preview
        1    ->    item {
            // This mirrors kind 0 except for four things: it keeps reports with locked == 0, uses
            // a different heading, sends the "purchased" key, and ends with two SectionSpacers.
            // Unlike kind 0, a null allReports adds no spacer here, so only the empty background
            // Box is drawn.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(SectionBackgroundColor, RectangleShape)
            ) {
                Column {
                    state.allReports?.let { allReports ->
                        var purchasedReports = allReports.data?.filter { it.locked == 0 } ?: emptyList()
                        val purchasedCount = purchasedReports.size
                        // Cut to six after the full count is stored, the same as the locked
                        // preview. Seven purchased reports show six cells and a "See All" label.
                        if (purchasedCount > 6) {
                            purchasedReports = purchasedReports.take(6)
                        }

                        if (purchasedReports.isNotEmpty()) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 20.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = "Your Purchased Reports",
                                    color = PrimaryTextColor,
                                    style = HeadingTextStyle
                                )
                                if (purchasedCount > 6) {
                                    Text(
                                        text = "See All",
                                        modifier = Modifier.clickable {
                                            // Sends the "purchased" key, which lets the callback
                                            // tell this section's "See All" apart from the locked
                                            // section's.
                                            onReportClick("purchased")
                                        },
                                        color = PrimaryTextColor.copy(alpha = 0.6f),
                                        style = LabelTextStyle.copy(fontSize = 12.sp)
                                    )
                                }
                            }
                            HeaderSpacer()

                            var lastClickTime = 0L
                            // The same width formula as the locked grid, so cells in both preview
                            // sections match in size on one screen.
                            val itemWidth = (LocalLevelContext.current.screenWidth - 60.dp) / 3

                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 20.dp),
                                verticalArrangement = Arrangement.spacedBy(20.dp)
                            ) {
                                // Show 3 reports per row
                                purchasedReports.chunked(3).forEach { rowItems ->
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.spacedBy(15.dp)
                                    ) {
                                        rowItems.forEach { item ->
                                            Box(
                                                modifier = Modifier
                                                    .weight(1f)
                                                    .clickable {
                                                        lastClickTime = System.currentTimeMillis()
                                                        // Passes the purchased report object itself to the
                                                        // shared callback.
                                                        onReportClick(item)
                                                    }
                                            ) {
                                                Column(
                                                    modifier = Modifier.fillMaxWidth(),
                                                    horizontalAlignment = Alignment.CenterHorizontally
                                                ) {
                                                    val imageSize = 0.8f * itemWidth
                                                    Box(
                                                        modifier = Modifier.size(imageSize),
                                                        contentAlignment = Alignment.Center
                                                    ) {
                                                        item.imageUrl.loadImageForThisUrl(
                                                            modifier      = Modifier,
                                                            width         = imageSize,
                                                            height        = imageSize,
                                                            contentScale  = ContentScale.Fit,
                                                        )
                                                    }
                                                    Spacer(Modifier.height(8.dp))
                                                    Text(
                                                        text = item.title,
                                                        modifier = Modifier.fillMaxWidth(),
                                                        color = PrimaryTextColor,
                                                        textAlign = TextAlign.Center,
                                                        maxLines = 2,
                                                        style = TitleTextStyle.copy(fontSize = 15.sp)
                                                    )
                                                    Spacer(Modifier.height(5.dp))
                                                    Text(
                                                        text = item.subtitle,
                                                        modifier = Modifier.fillMaxWidth(),
                                                        color = PrimaryTextColor.copy(alpha = 0.5f),
                                                        textAlign = TextAlign.Center,
                                                        maxLines = 1,
                                                        style = CaptionTextStyle.copy(fontSize = 9.sp)
                                                    )
                                                }
                                            }
                                        }

                                        // If row has fewer than 3 items, fill remaining space
                                        repeat(3 - rowItems.size) {
                                            // Fills out a short last row so purchased cells keep
                                            // the same one-third width as those in full rows.
                                            Spacer(Modifier.weight(1f))
                                        }
                                    }
                                }
                            }
                            // Two SectionSpacers close this section instead of the fixed 30dp used
                            // by the locked preview.
                            SectionSpacer()
                            SectionSpacer()
                        }
                    }
                }
            }
        }

        2    ->    item {
            // state.astrologicalReport may be null, in which case a null userObject is passed and
            // AstroReportDetail decides what to show. The spacer after it is always added.
            AstroReportDetail(state.astrologicalReport?.userObject, onReportClick = onReportClick, eventHelper = eventHelper)
            SectionSpacer()
        }

        // Full grid of reports of one type
        3    ->    item {
            // The full grid has no background Box and no cap of six. A null allReports leaves this
            // list item with no content at all.
            state.allReports?.let { allReports ->
                val reportType = "locked"
                // With reportType set to "locked", the else branch runs and reports with locked ==
                // 1 are listed. A null data list gives an empty grid, and only the 50dp spacer
                // below is drawn.
                val reports = if (reportType == "purchased") {
                    allReports.data?.filter { it.locked == 0 } ?: emptyList()
                } else {
                    allReports.data?.filter { it.locked == 1 } ?: emptyList()
                }

                // Here the click time is held in a remembered state object tied to this item, not
                // in a plain local variable as in the preview sections.
                val lastClickTime = remember { mutableLongStateOf(0L) }
                // The same width formula as the previews, so tapping "See All" leads to cells of
                // the same size.
                val itemWidth = (LocalLevelContext.current.screenWidth - 60.dp) / 3

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp)
                ) {
                    // Show 3 reports per row
                    reports.chunked(3).forEach { rowItems ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(15.dp)
                        ) {
                            // A row can hold one to three cells, because chunked(3) puts the
                            // remainder in the last row.
                            rowItems.forEach { item ->
                                Box(
                                    modifier = Modifier
                                        .weight(1f)
                                        .clickable {
                                            lastClickTime.longValue = System.currentTimeMillis()
                                            // Records the tap time, then passes the tapped report
                                            // to the callback.
                                            onReportClick(item)
                                        }
                                ) {
                                    Column(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        val imageSize = 0.8f * itemWidth
                                        Box(
                                            modifier = Modifier.size(imageSize),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            item.imageUrl.loadImageForThisUrl(
                                                modifier      = Modifier,
                                                width         = imageSize,
                                                height        = imageSize,
                                                contentScale  = ContentScale.Fit,
                                            )
                                        }
                                        Spacer(Modifier.height(8.dp))
                                        Text(
                                            text = item.title,
                                            modifier = Modifier.fillMaxWidth(),
                                            color = PrimaryTextColor,
                                            textAlign = TextAlign.Center,
                                            maxLines = 2,
                                            style = TitleTextStyle.copy(fontSize = 15.sp)
                                        )
                                        Spacer(Modifier.height(5.dp))
                                        Text(
                                            text = item.subtitle,
                                            modifier = Modifier.fillMaxWidth(),
                                            color = PrimaryTextColor.copy(alpha = 0.5f),
                                            textAlign = TextAlign.Center,
                                            maxLines = 1,
                                            style = CaptionTextStyle.copy(fontSize = 9.sp)
                                        )
                                    }
                                }
                            }

                            // If row has fewer than 3 items, fill remaining space
                            repeat(3 - rowItems.size) {
                                // Padding the row to three weight units keeps the last row aligned
                                // with the columns above it.
                                Spacer(Modifier.weight(1f))
                            }
                        }
                    }
                }
                // A 50dp gap at the end, added only when allReports is not null.
                Spacer(Modifier.height(50.dp))
            }
        }

        4                                               -> item {
            // Gets the whole state along with astroResponse's userData on its own, and userData is
            // null whenever astroResponse is null.
            AstroUserProfileScreen(
                state = state,
                eventHelper = eventHelper,
                astroUserData = state.astroResponse?.userData,
                onReportClick = onReportClick
            )
            SectionSpacer()
        }

        else -> item {
            // The default branch for any kind not matched above. It passes the chart image and
            // summary from astroResponse, and both become null when astroResponse is null.
            AstroDetailedPage(
                profileImageUrl = state.astroResponse?.chartImage,
                summary = state.astroResponse?.summary,
                onReportClick = onReportClick,
                eventHelper = eventHelper,
            )
            SectionSpacer()
        }
    }
}
