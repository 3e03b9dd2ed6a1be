/*
 * Stateless Compose building blocks for the workout planner screens, drawn with LevelTheme.colors
 * and LevelBrand colors. None of them keeps selection state: the caller passes the current choice
 * in as an index, a flag or a list of days, and gets each tap back through a callback. OptionList
 * builds one OptionCard per item, and OptionCard wraps OptionCardContent in a pulsing glow when it
 * is selected. DaySelector builds one DayToggle chip per day in the same way. Most pieces use the
 * same 20dp side margins, so they line up when stacked on one screen.
 */
package level.game.feature_body.presentation.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import level.game.feature_body.data.Days
import level.game.feature_body.data.OnboardingPageDataItem
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.GlowBackdrop
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.VerticalSpacer
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyStyle
import level.game.level_resources.theme.headlineStyle
import level.game.level_resources.theme.labelStyle
import level.game.level_resources.theme.titleLarge
import level.game.level_resources.theme.titleStyle

// Reusable components for Workout Planner
@Composable
fun ContinueButton(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Fixed layout of full width with 20dp side margins, matching the horizontal padding of the
    // other components here.
    val defaultModifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)

    // The enabled flag drops fill and text to half alpha. onClick runs only while enabled is
    // true.
    BorderedButton(
        modifier = defaultModifier,
        shape = RoundedCornerShape(25.dp),
        onClick = { if (enabled) onClick() },
        color = if (enabled) LevelBrand.primary else LevelBrand.primary.copy(
            alpha = 0.5f
        ),
        elevation = 10.dp,
        text = "Continue",
        textColor = if (enabled) Color.White else Color.White.copy(
            alpha = 0.5f
        ),
        typography = titleLarge,
        borderStroke = BorderStroke(
            0.dp,
            Color.Transparent
        )
    )
}

/**
 * Draws one segment per item. A segment is highlighted only when its position equals
 * selectedIndex, so a value outside 0 until items.size, such as -1, highlights nothing. A tap only
 * reports the index; the highlight moves only after the caller stores that index and passes it
 * back as selectedIndex.
 */
@Composable
fun SegmentedControl(
    items: List<String>,
    selectedIndex: Int,
    onSegmentSelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = LevelTheme.colors
    // The 24dp clip gives the track its pill shape and also cuts the rectangular background to
    // that shape.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(30.dp)
            .clip(RoundedCornerShape(24.dp))
            .background(colors.surface, RectangleShape),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives every segment an equal share of the width, so with three items each
        // takes a third.
        items.forEachIndexed { index, item ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .height(30.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(if (index == selectedIndex) colors.textPrimary else Color.Transparent)
                    .clickable { onSegmentSelected(index) },
                contentAlignment = Alignment.Center
            ) {
                // The selected segment inverts the colors, with background-colored text on a
                // textPrimary fill, so its label stays readable on that fill.
                Text(
                    text = item,
                    style = labelStyle.copy(fontSize = 16.sp),
                    color = if (index == selectedIndex) colors.background else colors.textSecondary
                )
            }
        }
    }
}

/**
 * Pill chip showing day.displayName. Selection comes only from isSelected and shows as a 1dp
 * primary border with brighter text. onToggle just reports the tap.
 */
@Composable
fun DayToggle(
    day: Days,
    isSelected: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = LevelTheme.colors
    // The clip comes before clickable, so the ripple stays inside the rounded shape. The padding
    // comes after clickable, so the padded area also responds to taps.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .border(
                width = if (isSelected) 1.dp else 0.dp,
                color = if (isSelected) LevelBrand.primary else Color.Transparent,
                shape = RoundedCornerShape(20.dp)
            )
            .background(colors.surface, RoundedCornerShape(20.dp))
            .clickable { onToggle() }
            .padding(vertical = 8.dp, horizontal = 20.dp)
    ) {
        Text(
            text = day.displayName,
            style = bodyStyle.copy(fontSize = 14.sp),
            color = if (isSelected) colors.textPrimary else colors.textSecondary
        )
    }
}

/**
 * Places one DayToggle per entry in days and wraps onto a new row when the width runs out, with
 * 10dp gaps both ways. A day counts as selected when selectedDays contains an equal entry, so
 * duplicates in selectedDays change nothing. The tapped day is passed up, and the caller decides
 * whether to add it or remove it.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DaySelector(
    days: List<Days>,
    selectedDays: List<Days>,
    onDayToggled: (Days) -> Unit,
    modifier: Modifier = Modifier
) {
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Each lambda captures its own day, so the callback names the chip that was tapped.
        days.forEach { day ->
            DayToggle(
                day = day,
                isSelected = selectedDays.contains(day),
                onToggle = { onDayToggled(day) }
            )
        }
    }
}

/**
 * Centered message box. darkMode only switches the border between LevelBrand.accent and the theme
 * outline; the fill and the text color always come from the theme.
 */
@Composable
fun InfoCard(
    text: String, darkMode: Boolean,
    modifier: Modifier = Modifier
) {
    val colors = LevelTheme.colors
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .clip(RoundedCornerShape(20.dp))
            .border(
                width = 1.dp,
                color = if (darkMode) LevelBrand.accent else colors.outline,
                shape = RoundedCornerShape(20.dp)
            )
            .background(colors.surface, RoundedCornerShape(20.dp))
            .padding(16.dp)
    ) {
        Text(
            text = text,
            style = titleStyle.copy(fontSize = 18.sp),
            color = colors.textPrimary,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Selected cards are wrapped in a GlowBackdrop whose alpha pulses; unselected cards draw the
 * content plainly. The caller's modifier goes to the GlowBackdrop in the first case and to the
 * content row in the second.
 */
@Composable
fun OptionCard(
    title: String,
    image: String,
    subtitle: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    typography: Typography,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    // glowAlpha runs linearly from 0 to 1 over 1500ms and then back, so one full pulse takes
    // 3000ms. It is created whether or not the card is selected but is read only in the selected
    // branch.
    val transition = rememberInfiniteTransition(label = "glowTransition")
    val glowAlpha by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1500, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "glowAlphaAnimation"
    )

    if (isSelected) {
        GlowBackdrop(
            color = LevelBrand.primary,
            modifier = modifier.fillMaxWidth(),
            cornerRadius = 15.dp,
            glowRadius = 12.dp,
            content = {
                OptionCardContent(
                    title = title,
                    imageUrl = image,
                    description = subtitle,
                    isSelected = isSelected,
                    onClick = onClick,
                    typography = typography,
                    context = context
                )
            },
            alpha = glowAlpha
        )
    } else {
        // With no glow, the caller's modifier is applied directly to the content row.
        OptionCardContent(
            title = title,
            imageUrl = image,
            description = subtitle,
            isSelected = isSelected,
            onClick = onClick,
            typography = typography,
            context = context,
            modifier = modifier,
        )
    }
}

/**
 * A row whose text column takes the remaining width through weight(1f). It shows an optional
 * tinted icon beside the title, and the description only when the card is selected and the
 * description is non-empty. Unselected cards therefore stay one line tall.
 */
@Composable
fun OptionCardContent(
    title: String,
    imageUrl: String,
    description: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    typography: Typography,
    context: android.content.Context,
    modifier: Modifier = Modifier
) {
    val colors = LevelTheme.colors

    // The selected state uses a 2dp primary border, and unselected cards use a 1dp outline. The
    // border is drawn after the background, so it sits on top of the fill.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(15.dp))
            .background(colors.surface, RoundedCornerShape(15.dp))
            .border(
                width = if (isSelected) 2.dp else 1.dp,
                color = if (isSelected) LevelBrand.primary else colors.outline,
                shape = RoundedCornerShape(15.dp)
            )
            .clickable { onClick() }
            .padding(vertical = 20.dp, horizontal = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.weight(1f)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // An empty URL skips both the image and its spacer, so the title starts at the
                // left edge. OptionList turns null URLs into empty strings, so they take this path
                // too.
                if (imageUrl.isNotEmpty()) {
                    // Coil loads the URL asynchronously and fades the result in. The same drawable
                    // is shown while loading and again if loading fails. The tint recolors
                    // whatever is shown to textPrimary.
                    Image(
                        painter = rememberAsyncImagePainter(
                            model = ImageRequest.Builder(context)
                                .data(imageUrl)
                                .crossfade(true)
                                .build(),
                            placeholder = painterResource(id = 2131230970),
                            error = painterResource(id = 2131230970)
                        ),
                        contentDescription = "Option image",
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(colors.textPrimary)
                    )
                    VerticalSpacer()
                }
                Text(
                    text = title,
                    style = labelStyle.copy(fontSize = 16.sp),
                    color = colors.textPrimary
                )
            }

            if (description.isNotEmpty() && isSelected) {
                SmallSpacer()
                // The gap above the description is whatever SmallSpacer gives plus a further 4dp.
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = description,
                    style = bodyStyle.copy(fontSize = 14.sp),
                    color = colors.textSecondary,
                    lineHeight = 20.sp
                )
            }
        }
    }
}


/**
 * Vertical list of OptionCards spaced 12dp apart. Only the card whose position equals
 * selectedIndex gets the glow and the description, so -1 selects none. A tap reports the position
 * rather than the item, so the caller indexes back into options.
 */
@Composable
fun OptionList(
    options: List<OnboardingPageDataItem>,
    selectedIndex: Int,
    onOptionSelected: (Int) -> Unit,
    typography: Typography,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // A null titleText, imageUrl or descText becomes an empty string. An empty image hides the
        // icon, and an empty description is never shown, even when that card is selected.
        options.forEachIndexed { index, option ->
            OptionCard(
                title = option.titleText ?: "",
                image = option.imageUrl ?: "",
                subtitle = option.descText ?: "",
                isSelected = index == selectedIndex,
                onClick = { onOptionSelected(index) },
                typography = typography
            )
        }
    }
}

/**
 * Left-aligned headline over a secondary-colored description inside 20dp margins. The description
 * gets a 20sp line height for text that wraps.
 */
@Composable
fun SectionHeader(
    title: String,
    description: String,
    typography: Typography,
    modifier: Modifier = Modifier
) {
    val colors = LevelTheme.colors
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = colors.textPrimary,
            style = headlineStyle.copy(fontSize = 24.sp),
            textAlign = TextAlign.Start
        )
        SmallSpacer()
        Text(
            text = description,
            color = colors.textSecondary,
            style = bodyStyle.copy(fontSize = 14.sp),
            textAlign = TextAlign.Start,
            lineHeight = 20.sp
        )
    }
}
