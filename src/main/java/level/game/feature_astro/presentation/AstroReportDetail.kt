/*
 * Builds the Jetpack Compose screen that shows an astrology report, plus the pieces such a report
 * is drawn from: a header, a birth-details table, a subsection with key traits, and collapsible
 * text cards. AstroReportScreen is the entry point. It shows a loader until the first report
 * detail exists, and after that it puts AstroReportContent inside a ScreenScaffold, passing it the
 * state, the action callback and the event helper unchanged. The other composables are stateless
 * renderers driven only by their parameters. The one exception is ExpandableSection, which keeps
 * its own open or closed flag per instance. Null report or user objects never crash the UI: every
 * displayed field falls back to an empty string.
 */
package level.game.feature_astro.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.feature_astro.R
import level.game.feature_astro.domain.AstrologicalReport
import level.game.feature_astro.domain.DropdownItem
import level.game.feature_astro.domain.Subsection
import level.game.feature_astro.domain.UserObject
import level.game.feature_astro.events.AstroEvents
import level.game.feature_astro.events.AstroState
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.ScreenScaffold
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.TallSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getDateAsYouWant
import level.game.level_core.extensions.parseAndFormatTime
import level.game.level_core.ui.AppBackground
import level.game.level_core.ui.CardBackground
import level.game.level_core.ui.InfoCardBackground
import level.game.level_core.ui.TextPrimary
import level.game.level_resources.theme.bodyLarge
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.displayLarge
import level.game.level_resources.theme.headlineMedium
import level.game.level_resources.theme.labelLarge
import level.game.level_resources.theme.titleLarge
import level.game.level_resources.theme.titleMedium
import level.game.level_resources.theme.titleSmall
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Top-level screen that decides between the loading view and the report content, using AstroState
 * as its only source of data.
 */
@Composable
fun AstroReportScreen(
    eventHelper: EventHelper,
    onAction: (AstroEvents) -> Unit,
    state: AstroState,
    onClose: () -> Unit = {},
    onBack: () -> Unit,
    imFrom: String = ""
) {
    // Registered before the branch so that system back calls onBack both while the loader is
    // showing and while the report is showing.
    BackHandler(onBack = onBack)

    // The loader appears only when a load is running and no detail has arrived yet. With isLoading
    // true and a detail already present, as on a refresh, the old report stays visible instead of
    // flashing back to the loader.
    if (state.isLoading && state.astroReportDetail == null) {
        AstroBackgroundLoader(state, onBack)
    } else {
        // The top bar is left empty, so any title or navigation controls have to come from the
        // content itself.
        ScreenScaffold(
            backgroundColor = AppBackground,
            topBar = {},
            contentColor = Color.White,
            topBarColor = AppBackground,
            onBack = onBack,
            content = {
                AstroReportContent(
                    state,
                    onAction,
                    eventHelper
                )
            }
        )
    }
}

/**
 * Draws the report title, subtitle, a fixed zodiac image and two side-by-side info cards.
 * createdAt and validity are printed exactly as passed, so the caller must format them.
 */
@Composable
fun AstroReportHeader(
    report: AstrologicalReport?,
    createdAt: String,
    validity: String,
    userName: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null report gives empty title and subtitle texts rather than skipping the Text, so the
        // header keeps the same layout height.
        val title = report?.title ?: ""

        Text(
            text = "$title",
            color = Color.White,
            style = displayLarge.copy(fontSize = 22.sp)
        )
        SmallSpacer()

        val subtitle = report?.subtitle ?: ""

        Text(
            text = "$subtitle",
            color = Color.White.copy(alpha = 0.6f),
            style = labelLarge
        )
        MediumSpacer()

        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(R.drawable.zodiac),
                contentDescription = "",
                modifier = Modifier
                    .size(120.dp)
            )
        }
        MediumSpacer()
        // The two cards share the row equally. Each Box has weight 1f, and the 20.dp gap comes out
        // of the width first, so on a 360.dp-wide content area each card gets (360 - 20) / 2 =
        // 170.dp.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // Background is applied before padding, so the rounded 15.dp card colour fills the
                // whole box and the 10.dp padding sits inside it.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(InfoCardBackground, shape = RoundedCornerShape(15.dp))
                        .padding(10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "Created on",
                        color = TextPrimary.copy(alpha = 0.6f),
                        style = titleMedium.copy(fontSize = 12.sp)
                    )
                    SmallSpacer2()
                    Text(
                        text = "$createdAt",
                        color = TextPrimary,
                        style = headlineMedium.copy(fontSize = 14.sp)
                    )
                }
            }

            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(InfoCardBackground, shape = RoundedCornerShape(15.dp))
                        .padding(10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "Valid For",
                        color = TextPrimary.copy(alpha = 0.6f),
                        style = titleMedium.copy(fontSize = 12.sp)
                    )
                    SmallSpacer2()
                    Text(
                        text = "$validity",
                        color = TextPrimary,
                        style = headlineMedium.copy(fontSize = 14.sp)
                    )
                }
            }
        }
    }
}

/**
 * Collapsible card: a title row with an arrow, and below it the description lines, shown only
 * while expanded. Each instance starts collapsed.
 */
@Composable
fun ExpandableSection(
    title: String,
    description: List<String>,
    eventHelper: EventHelper
) {
    // Held with remember, so the flag is kept across recompositions but resets to collapsed when
    // this card leaves the composition, for example when scrolled out of a lazy list or after a
    // configuration change.
    var expanded by remember { mutableStateOf(false) }

    // clip comes before clickable so the touch ripple stays inside the rounded corners. The click
    // area is the whole card, so tapping the opened text collapses it again.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(15.dp))
            .fillMaxWidth()
            .clickable { expanded = !expanded }
            .background(CardBackground, shape = RoundedCornerShape(15.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title takes 75% of the row width. The following Box fills what is left, and
                // the icon is pinned to that Box's end edge, so long titles wrap instead of
                // pushing the arrow off screen.
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth(0.75f),
                    color = Color.White,
                    style = titleSmall
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Icon(
                        imageVector = if (!expanded) Icons.Default.KeyboardArrowDown else Icons.Default.KeyboardArrowUp,
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .size(30.dp),
                        tint = Color.White
                    )
                }
            }
            // Inside the card's Column, so showing or hiding the lines is animated and the card
            // grows or shrinks smoothly instead of jumping.
            AnimatedVisibility(visible = expanded) {
                // One line per description entry
                Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp)) {
                    // An empty description list still expands, but it only shows the padded empty
                    // area.
                    description.forEach { line ->
                        Text(
                            text = line,
                            color = TextPrimary.copy(alpha = 0.8f),
                            style = bodySmall,
                            lineHeight = 18.sp
                        )
                        // Each line is followed by a spacer, including the last one, which adds a
                        // small gap above the card's bottom padding.
                        SmallSpacer()
                    }
                }
            }
        }
    }
}

/**
 * Renders one report subsection: title, summary, an optional bulleted key-traits block, then one
 * ExpandableSection per planetary item. It ends with a tall spacer.
 */
@Composable
fun SubsectionDetails(
    title: String,
    summary: String,
    keyTraits: Subsection,
    planetaryData: List<DropdownItem>,
    eventHelper: EventHelper
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "$title",
            color = TextPrimary,
            style = bodyLarge
        )
        SmallSpacer2()
        Text(
            text = "$summary",
            color = TextPrimary.copy(alpha = 0.8f),
            style = bodySmall,
            lineHeight = 18.sp
        )
        SmallSpacer2()
        // The key-traits heading and bullets are drawn only when keyTraits.data has entries. With
        // an empty list, even keyTraits.title is hidden and the planetary cards follow the summary
        // directly.
        if (keyTraits.data.isNotEmpty()) {
            Text(
                text = "${keyTraits.title}",
                color = TextPrimary.copy(alpha = 0.8f),
                style = bodySmall
            )
            SmallSpacer()
            keyTraits.data.forEach { data ->
                Text(
                    text = "\u2022 ${data.trait} - ${data.description}",
                    color = TextPrimary.copy(alpha = 0.8f),
                    style = bodySmall,
                    lineHeight = 18.sp
                )
                SmallSpacer()
            }
            // Two spacers after the last bullet give a larger gap before the expandable cards than
            // between the bullets.
            SmallSpacer()
            SmallSpacer2()
        }

        // Every DropdownItem gets its own ExpandableSection, so each card opens and closes on its
        // own. The list order is the display order.
        planetaryData.forEach { item ->
            ExpandableSection(
                item.title,
                item.description,
                eventHelper
            )
            SmallSpacer2()
        }

        TallSpacer()
    }
}

/**
 * Shows the user's name, then label/value rows for birth date, place and time, a divider, the sun,
 * moon and ascendant signs, and a closing divider. A null user shows the labels with empty values.
 */
@Composable
fun UserBirthDetails(
    user: UserObject?,
    onEvent: (AstroEvents) -> Unit,
    eventHelper: EventHelper,
    imFrom: String = ""
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val name = user?.name ?: ""

        Text(
            text = "$name",
            color = TextPrimary,
            style = titleLarge
        )
        SmallSpacer2()

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Label and value each have weight 1f, so each takes half of the row. The value is
            // right-aligned, which keeps the values lined up on the right edge.
            Text(
                text = "Date of Birth",
                modifier = Modifier
                    .weight(1f),
                color = TextPrimary.copy(alpha = 0.8f),
                style = bodySmall
            )
            val dateOfBirth = user?.dateOfBirth ?: ""

            // Only reformat the date when it strictly matches yyyy/MM/dd
            val isValidDate = try {
                val inputFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                inputFormat.isLenient = false
                inputFormat.parse(dateOfBirth)
                true
            } catch (e: Exception) {
                false
            }
            // A date that passes the check is converted from the yyyy/MM/dd pattern to the
            // dd/MM/yyyy pattern. A null from the conversion shows as empty. A value in any other
            // shape, such as "14-07-1995", is shown exactly as stored.
            val dateOfBirth1 = if (isValidDate) {
                getDateAsYouWant(
                    user?.dateOfBirth ?: "",
                    "yyyy/MM/dd",
                    "dd/MM/yyyy"
                ) ?: ""
            } else {
                user?.dateOfBirth ?: ""
            }
            Text(
                text = "$dateOfBirth1",
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                color = TextPrimary,
                style = headlineMedium.copy(fontSize = 14.sp),
                textAlign = TextAlign.End
            )
        }
        SmallSpacer2()
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "Place of Birth",
                modifier = Modifier
                    .weight(1f),
                color = TextPrimary.copy(alpha = 0.8f),
                style = bodySmall
            )
            val placeOfBirth = user?.placeOfBirth ?: ""
            // A line height is set here because the place name is the value most likely to wrap
            // within its half-width column.
            Text(
                text = "$placeOfBirth",
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                color = TextPrimary,
                style = headlineMedium.copy(fontSize = 14.sp),
                textAlign = TextAlign.End,
                lineHeight = 18.sp
            )
        }

        SmallSpacer2()
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "Time of Birth",
                modifier = Modifier
                    .weight(1f),
                color = TextPrimary.copy(alpha = 0.8f),
                style = bodySmall
            )
            val timeOfBirth = user?.timeOfBirth ?: ""
            // The raw stored time goes straight to parseAndFormatTime with no validity check like
            // the one used for the date. An empty string is passed when the user is null.
            val formattedTime = parseAndFormatTime(timeOfBirth)
            Text(
                text = "$formattedTime",
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                color = TextPrimary,
                style = headlineMedium.copy(fontSize = 14.sp),
                textAlign = TextAlign.End
            )
        }
        SmallSpacer2()
        // The thin 20%-alpha divider separates the birth data rows from the sign rows.
        Divider(
            modifier = Modifier
                .fillMaxWidth(),
            thickness = 1.dp,
            color = TextPrimary.copy(alpha = 0.2f)
        )
        SmallSpacer2()
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "Sun Sign",
                modifier = Modifier
                    .weight(1f),
                color = TextPrimary.copy(alpha = 0.8f),
                style = bodySmall
            )
            val sunSign = user?.sunSign ?: ""
            Text(
                text = "$sunSign",
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                color = TextPrimary,
                style = headlineMedium.copy(fontSize = 14.sp),
                textAlign = TextAlign.End
            )
        }
        SmallSpacer2()
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "Moon Sign",
                modifier = Modifier
                    .weight(1f),
                color = TextPrimary.copy(alpha = 0.8f),
                style = bodySmall
            )
            val moonSign = user?.moonSign ?: ""
            Text(
                text = "$moonSign",
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                color = TextPrimary,
                style = headlineMedium.copy(fontSize = 14.sp),
                textAlign = TextAlign.End
            )
        }
        SmallSpacer2()
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "Ascendant",
                modifier = Modifier
                    .weight(1f),
                color = TextPrimary.copy(alpha = 0.8f),
                style = bodySmall
            )
            val ascendantSign = user?.ascendantSign ?: ""
            Text(
                text = "$ascendantSign",
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                color = TextPrimary,
                style = headlineMedium.copy(fontSize = 14.sp),
                textAlign = TextAlign.End
            )
        }
        SmallSpacer2()
        // The closing divider marks the bottom of the block. No spacer follows it inside this
        // Column, so the caller controls the gap below.
        Divider(
            modifier = Modifier
                .fillMaxWidth(),
            thickness = 1.dp,
            color = TextPrimary.copy(alpha = 0.2f)
        )
    }
}
