/*
 * Composables for an astrology report screen, all fed by parameters and holding no state of their
 * own. BottomSheet lays out one Report top to bottom in a single scrolling column: close icon,
 * image, optional coloured tag, title, subtitle, then each card with its rows. Button draws a
 * round, translucent close control with no ripple. Section walks the sections of the state's
 * report detail and passes each one that has no image URL to SubsectionDetails.
 */
package level.game.feature_astro.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.feature_astro.domain.Report
import level.game.feature_astro.domain.Subsection
import level.game.feature_astro.events.AstroState
import level.game.level_core.components.CardSpacer
import level.game.level_core.components.ItemSpacer
import level.game.level_core.components.SectionSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.AccentColor
import level.game.level_core.ui.CardBackgroundColor
import level.game.level_core.ui.SecondaryTextColor
import level.game.level_resources.theme.BodyStyle
import level.game.level_resources.theme.HeadingStyle
import level.game.level_resources.theme.LabelStyle

/**
 * When report is null, title and subtitle show as empty text, and the image, tag and cards are
 * skipped. onDismiss is called only from the close icon.
 */
@Composable
fun BottomSheet(
    paddingValues: PaddingValues,
    report: Report?,
    onDismiss: () -> Unit
) {

    // paddingValues is applied before verticalScroll, so the insets stay outside the scrolling
    // area. The 20dp horizontal padding is applied after it, so it becomes part of the scrolled
    // content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues = paddingValues)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
        ) {

            // Sits at the end of a full-width box, which pins it to the right edge. A tap calls
            // onDismiss.
            Icon(
                imageVector = Icons.Default.Clear,
                contentDescription = "close",
                tint = Color.White,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(24.dp)
                    .bounceClick { onDismiss() })
        }

        Spacer(modifier = Modifier.height(24.dp))
        // The safe-call chain skips the image when report or imageUrl is null. The spacers on both
        // sides still render, leaving a 48dp gap.
        report?.imageUrl?.loadImageForThisUrl(width = 100.dp, height = 100.dp, contentScale = ContentScale.Fit)
        Spacer(modifier = Modifier.height(24.dp))

        // The tag renders only for a non-null, non-empty topText. The null check lets
        // report.topText be used directly inside the block.
        if (report?.topText != null && report.topText.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(
                        color = (try {
                            // topTextClr gets a "#" prefix and goes to Android's parseColor, so
                            // "FF8800" becomes #FF8800. Any value parseColor rejects throws, and
                            // the colour falls back to AccentColor. The background uses that
                            // colour at 20% alpha.
                            Color(android.graphics.Color.parseColor("#" + report.topTextClr))
                        } catch (e: Exception) {
                            AccentColor
                        }).copy(alpha = 0.2f)
                    )
                    .padding(horizontal = 12.dp, vertical = 8.dp)
            ) {
                Text(
                    text = report.topText.uppercase(),
                    fontSize = 8.sp,
                    style = LabelStyle.copy(
                        color = try {
                            // The same parse runs again at full alpha, so the tag text and its
                            // tinted background share one hue.
                            Color(android.graphics.Color.parseColor("#" + report.topTextClr))
                        } catch (e: Exception) {
                            AccentColor
                        },
                        fontWeight = FontWeight.Bold
                    )
                )
            }
            ItemSpacer()
        }

        Text(
            text = report?.title ?: "",
            color = Color.White,
            fontSize = 22.sp,
            textAlign = TextAlign.Center,
            style = HeadingStyle
        )
        // The title and subtitle render even when empty, so the spacing below the header stays the
        // same for every report.
        ItemSpacer()

        Text(
            text = report?.subtitle ?: "",
            color = SecondaryTextColor.copy(alpha = 0.7f),
            fontSize = 11.sp,
            style = BodyStyle
        )
        SectionSpacer()

        // Cards render in list order, each as an uppercased heading followed by a rounded panel
        // holding its rows.
        report?.cards?.forEach {reportCard ->
            Text(
                text = reportCard.title.uppercase(),
                color = AccentColor,
                fontSize = 10.sp,
                style = BodyStyle.copy(
                    letterSpacing = 1.sp,
                    fontWeight = FontWeight.Normal
                )
            )
            CardSpacer()
            // The row gap is 24dp for cards titled "WHY" in any letter case and 16dp for all
            // others. The same comparison below also picks the row composable.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(CardBackgroundColor)
                    .padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(if (reportCard.title.equals("WHY", true)) 24.dp else 16.dp)
            ) {
                reportCard.data.forEachIndexed { index, reportCardData ->
                    // "WHY" cards show icon, title and subtitle rows; other cards show compact rows
                    if (reportCard.title.equals("WHY" , true)) {
                        // The last argument is true only for the final row. With three rows, only
                        // index 2 passes true.
                        ReportSummaryCard(
                            reportCardData.iconUrl,
                            reportCardData.title,
                            reportCardData.subTitle,
                            index == reportCard.data.size - 1
                        )
                    } else {
                        // Only the icon URL and title are passed here; subTitle is not shown for
                        // these rows.
                        InfoRowWithIcon(
                            reportCardData.iconUrl,
                            reportCardData.title
                        )
                    }
                }
            }
            CardSpacer()
        }
    }
}

/**
 * A 36dp circle, since RoundedCornerShape(50) rounds by 50 percent, with a half-transparent black
 * fill. Only the 20dp icon handles clicks, not the whole circle. indication = null removes the
 * visual press feedback, while the caller's interactionSource still receives the press
 * interactions.
 */
@Composable
fun AnimatedVisibilityScope.Button(
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .size(36.dp)
            .background(
                color = Color.Black.copy(alpha = 0.5f),
                shape = RoundedCornerShape(50)
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Default.Clear,
            contentDescription = "Close",
            tint = Color.White,
            modifier = Modifier
                .size(20.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick
                )
        )
    }
}

@Composable
fun LazyItemScope.Section(
    state: AstroState,
    eventHelper: EventHelper
) {
    // A null detail or a null section list renders nothing. Sections with a non-empty imageUrl are
    // skipped here entirely.
    state.astroReportDetail?.sections?.forEach { section ->
        if (section.imageUrl.isEmpty()) {
            // Only the first subsection is passed. When there are none, a Subsection titled "Key
            // Traits" with an empty list is passed in its place, so SubsectionDetails always
            // receives a value.
            SubsectionDetails(
                section.title,
                section.description,
                section.subsection.firstOrNull() ?: Subsection(
                    "Key Traits",
                    listOf()
                ),
                section.dropdown,
                eventHelper
            )
        }
    }
}
