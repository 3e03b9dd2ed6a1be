/*
 * Builds a read-only, scrollable introduction screen with Jetpack Compose. introScreen stacks a
 * header, illustrations, dividers and two lists. The five rows from bottomNavigation are each
 * drawn by navigationItem, and the three cards from featureList are each drawn by featureCard.
 * LevelFooter closes the screen. Within this file the only click handler is the back icon, which
 * calls the caller's onClose. No state is kept here except the remembered scroll position. Colors
 * come from shared theme values; text comes partly from string resources and partly from inline
 * literals.
 */
@file:JvmName("IntroPageKt")

package level.game.utils

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import level.game.R
import level.game.level_core.components.LevelFooter
import level.game.level_core.components.LevelContext
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.ShapeRow
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.TallSpacer
import level.game.level_core.components.TinySpacer
import level.game.level_core.components.VerticalSpacer
import level.game.level_core.extensions.coloredShadow
import level.game.level_core.ui.AffirmationsAccent
import level.game.level_core.ui.CaptionText
import level.game.level_core.ui.DiaryAccent
import level.game.level_core.ui.IconCircleBackground
import level.game.level_core.ui.MusicAccent
import level.game.level_core.ui.MusicIconTint
import level.game.level_core.ui.ScreenBackground
import level.game.level_core.ui.SecondaryText
import level.game.level_core.ui.SurfaceBackground
import level.game.level_resources.theme.bodyLarge
import level.game.level_resources.theme.displayLarge
import level.game.level_resources.theme.labelLarge
import level.game.level_resources.theme.labelSmall
import unnamed.LocalLevelContext

/**
 * Draws one feature row with two side-by-side columns. On the left, an icon badge sits above a
 * large heading. On the right, a title sits above a subtitle. The background color does double
 * duty: it fills the badge and also colors the heading, so both match. The tint is used only for
 * the icon.
 */
@Composable
public fun featureCard(
    typography: Typography = MaterialTheme.typography,
    iconRes: Int,
    heading: String,
    title: String,
    subtitle: String,
    background: Color,
    tint: Color
) {
    Row {
        Column(
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The modifier order matters here. The box is sized and clipped to a 95dp circle
            // first, and the 8dp padding comes before the background. So the grey disc is inset:
            // 95 − 2×8 = 79dp across. That leaves a ring of the parent's background around it.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .size(95.dp)
                    .clip(CircleShape)
                    .padding(8.dp)
                    .background(
                        color = IconCircleBackground, shape = CircleShape
                    )

            ) {
                // This is the 45dp rounded square that holds the icon. The shadow takes the same
                // color as the fill, and its 15dp border radius matches the 15dp corner shape, so
                // the glow follows the square's outline. If either radius is changed, the other
                // should be changed to match.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .size(45.dp)
                        .background(
                            color = background, shape = RoundedCornerShape(size = 15.dp)
                        )
                        .coloredShadow(
                            color = background,
                            borderRadius = 15.dp,
                            blurRadius = 5.dp,
                            spread = 3f,
                            alpha = 0.3f
                        )
                ) {
                    // The icon is 20dp inside the 45dp square. Alignment.Center on the box leaves
                    // 12.5dp on every side.
                    Icon(
                        painter = painterResource(id = iconRes),
                        contentDescription = "Today",
                        tint = tint,
                        modifier = Modifier.size(20.dp)
                    )
                }
            }
            // The heading is drawn in the card's accent color rather than white. This ties it
            // visually to the badge above it.
            Text(
                text = heading,
                color = background,
                lineHeight = 20.sp,
                style = displayLarge.copy(fontSize = 45.sp)
            )
            TinySpacer()
        }
        // The 15dp top padding pushes the title down so it sits nearer the badge's middle than its
        // top edge. The Row itself uses its default top alignment.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(top = 15.dp)
        ) {
            // The title is white and uses the shared labelLarge style. The subtitle below is drawn
            // in the secondary text color.
            Text(text = title, color = Color.White, style = labelLarge)
            MediumSpacer()
            Text(text = subtitle, color = SecondaryText, lineHeight = 19.sp, style = bodyLarge)
        }
    }
}

/**
 * Shows the three feature cards in a fixed order: Diary, Music, Affirmations. They are spaced 20dp
 * apart and inset 10dp on each side. Each card gets its own drawable, a string-resource title and
 * subtitle, and an accent color. Two icon tints are inline literals; the Music tint comes from the
 * theme.
 */
@Composable
public fun featureList() {
    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(horizontal = 10.dp)
    ) {
        featureCard(
            typography = MaterialTheme.typography,
            iconRes = R.drawable.ic_book_open,
            heading = "Diary",
            title = stringResource(R.string.title_trace_track_gamify),
            subtitle = stringResource(R.string.trace_track_spark),
            background = DiaryAccent,
            tint = Color(0xFF93039B)
        )
        featureCard(
            typography = MaterialTheme.typography,
            iconRes = R.drawable.ic_headphones,
            heading = "Music",
            title = stringResource(R.string.heal_hypnotherapy),
            subtitle = stringResource(R.string.heal_hypnotherapy_subtitle),
            background = MusicAccent,
            tint = MusicIconTint
        )
        featureCard(
            typography = MaterialTheme.typography,
            iconRes = R.drawable.ic_brain,
            heading = "Affirmations",
            title = stringResource(R.string.cultivate_affirmations),
            subtitle = stringResource(R.string.cultivate_subtitle),
            background = AffirmationsAccent,
            tint = Color(0xFF07039B)
        )
    }
}

/**
 * Composes the whole scrollable intro page. typography is read once here so it can be handed to
 * LevelFooter at the end.
 */
@Composable
public fun introScreen(
    modifier: Modifier = Modifier,
    onClose: () -> Unit
) {
    val levelContext: LevelContext = LocalLevelContext.current
    val typography = MaterialTheme.typography

    // The outer box fills the screen and paints the background behind the scrolling column. Any
    // area the column's content does not cover still shows the screen color.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = ScreenBackground,
                shape = RectangleShape
            )

    ) {
        // verticalScroll comes first in the chain, so the modifiers after it apply to the scrolled
        // content. The navigation-bar inset and the 20dp bottom padding are therefore added after
        // the last item. They only show once the user scrolls to the end.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .verticalScroll(
                    state = rememberScrollState(), enabled = true
                )
                .fillMaxSize()
                .navigationBarsPadding()
                .padding(bottom = 20.dp)
                .background(
                    color = ScreenBackground,
                    shape = RectangleShape
                )
        ) {

            // The header band spans the full width and has the surface color. That sets it apart
            // from the screen background below.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxHeight(0.4f)
                    .fillMaxWidth()
                    .background(
                        color = SurfaceBackground,
                        shape = RectangleShape
                    )

            ) {
                // The 20dp start and 30dp end padding come before statusBarsPadding. The
                // status-bar inset is then added inside them, which keeps the back icon below the
                // system bar.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .padding(start = 20.dp, end = 30.dp)
                        .statusBarsPadding()
                ) {
                    // Tapping this icon is the only way this screen calls onClose. clickable comes
                    // after padding(top = 50.dp) and size(18.dp), so the touch target is just the
                    // 18dp icon. The 50dp gap above it does not respond to taps.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_back),
                        contentDescription = "Back",
                        tint = Color.White,
                        modifier = Modifier
                            .padding(top = 50.dp)
                            .size(18.dp)
                            .clickable(onClick = {
                                onClose()
                            })
                    )
                    // SmallSpacer2, ShapeRow at 30dp width and SmallSpacer2 again put a decorative
                    // row between the back icon and the title.
                    SmallSpacer2()
                    ShapeRow(width = 30.dp)
                    SmallSpacer2()
                    // The title uses displayLarge at its theme size. The subtitle below it sets
                    // its own 20dp line height.
                    Text(
                        text = stringResource(R.string.intro_title),
                        color = Color.White,
                        style = displayLarge
                    )
                    VerticalSpacer()
                    Text(
                        text = stringResource(R.string.intro_sub_title),
                        color = SecondaryText,
                        lineHeight = 20.sp,
                        style = bodyLarge
                    )
                    SmallSpacer2()
                }
            }
            // A TallSpacer goes between every section from here to the footer. This keeps the
            // vertical rhythm even.
            TallSpacer()
            Row {
                // The image gets the full width minus 20dp on each side and a fixed 250dp height.
                // ContentScale.Fit scales the picture to lie wholly inside that box, keeping its
                // aspect ratio, so it may leave empty bands at the sides or top and bottom.
                Image(
                    painter = painterResource(id = R.drawable.onboarding_img1),
                    contentDescription = "app_intro_img1",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .height(250.dp),
                    contentScale = ContentScale.Fit
                )
            }
            TallSpacer()
            // Adds the five tab explanations built by bottomNavigation.
            bottomNavigation()
            TallSpacer()
            // This divider stretches a drawable to the full width at 2dp height. FillBounds
            // ignores the drawable's aspect ratio. The 10dp padding above and below gives 22dp of
            // vertical space in all. The same divider appears three times on the page.
            Image(
                painter = painterResource(id = R.drawable.line_divider),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp)
                    .height(2.dp),
                contentScale = ContentScale.FillBounds
            )
            TallSpacer()
            // Here padding comes before fillMaxWidth. The mobile3 and mobile1 images below use the
            // reverse order. Both orders give the same result: an image 40dp narrower than the
            // column, centered by the equal side padding.
            Image(
                painter = painterResource(id = R.drawable.onboarding_mobile2),
                contentDescription = "modile_image",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .height(260.dp),
                contentScale = ContentScale.Fit
            )
            TallSpacer()
            // Adds the three feature cards.
            featureList()
            TallSpacer()
            Image(
                painter = painterResource(id = R.drawable.line_divider),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp)
                    .height(2.dp),
                contentScale = ContentScale.FillBounds
            )
            TallSpacer()
            Image(
                painter = painterResource(id = R.drawable.onboarding_mobile3),
                contentDescription = "modile_image",
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .height(260.dp),
                contentScale = ContentScale.Fit
            )
            TallSpacer()
            Image(
                painter = painterResource(id = R.drawable.line_divider),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp)
                    .height(2.dp),
                contentScale = ContentScale.FillBounds
            )
            TallSpacer()
            Image(
                painter = painterResource(id = R.drawable.onboarding_mobile1),
                contentDescription = "modile_image",
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .height(260.dp),
                contentScale = ContentScale.Fit
            )
            TallSpacer()
            // The two images share the padded row width by weight, 0.8 to 1. For example, a 320dp
            // row gives about 320 × 0.8 / 1.8 ≈ 142dp to the first image and ≈ 178dp to the
            // second. The first image's 10dp start padding comes out of its own share.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            ) {
                // The scale and offset only change where this image is drawn, not how much space
                // it takes. It is drawn 1.25× wider and 1.34× taller, then shifted down and right,
                // so it can spill past its 80dp slot. The taller 200dp neighbour sets the row's
                // height.
                Image(
                    painter = painterResource(id = R.drawable.onboarding_img2),
                    contentDescription = "app_intro_img4",
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .weight(0.8f, fill = true)
                        .scale(scaleX = 1.25f, scaleY = 1.34f)
                        .height(80.dp)
                        .offset(x = 5.dp, y = 15.dp),
                    contentScale = ContentScale.Fit
                )
                Image(
                    painter = painterResource(id = R.drawable.onboarding_img3),
                    contentDescription = "app_intro_img4",
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .height(200.dp)
                )
            }
            TallSpacer()
            // A half-width image sits beside a column of text, spaced 10dp apart and centered
            // vertically in the row.
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            ) {
                // fillMaxWidth(0.5f) takes half of the width left in the padded row. zIndex(2f)
                // draws this image above the text column wherever the two overlap.
                Image(
                    painter = painterResource(id = R.drawable.onboarding_img4),
                    contentDescription = "app_intro_img4",
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .height(200.dp)
                        .zIndex(2f)
                )
                Column {
                    // Both the heading and the caption are fixed literals. The streak count is not
                    // read from any state, so this block always shows the same text.
                    Text(
                        text = "Streak",
                        color = Color.White,
                        style = displayLarge.copy(fontSize = 45.sp)
                    )
                    MediumSpacer()
                    Text(
                        text = "You have 2 out of 2 streak freeze left",
                        color = CaptionText,
                        lineHeight = 15.sp,
                        style = labelSmall.copy(fontSize = 11.sp)
                    )
                }
            }
            TallSpacer()
            // The footer gets the typography captured at the top of introScreen, not a fresh
            // lookup.
            LevelFooter(typography = typography)

        }
    }
}

/**
 * Draws one tab explanation. On the left is a 75dp circle holding the icon above a short title. On
 * the right, the longer label sits vertically centered in the row. The title also serves as the
 * icon's content description.
 */
@Composable
public fun navigationItem(
    iconRes: Int,
    label: String,
    typography: Typography = MaterialTheme.typography,
    title: String
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth(fraction = 1f)
    ) {
        // clip(CircleShape) comes before the background. So even though the background uses
        // RectangleShape, it is cut to a circle. Removing the clip would paint a square.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(75.dp)
                .clip(CircleShape)
                .background(
                    color = SurfaceBackground,
                    shape = RectangleShape
                )
        ) {
            // Both the icon and the title align themselves to the horizontal center. This
            // overrides the column's Start alignment and centers the pair inside the circle.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = title,
                    tint = Color.White,
                    modifier = Modifier
                        .size(27.dp)
                        .align(Alignment.CenterHorizontally)
                )
                MediumSpacer()
                Text(
                    text = title,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = Color.White,
                    style = displayLarge.copy(fontSize = 45.sp)
                )
            }
        }
        // The label is the only flexible part of the row. It starts 20dp after the 75dp circle and
        // takes the rest of the full-width row.
        Text(
            text = label,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = SecondaryText,
            lineHeight = 20.sp,
            style = bodyLarge
        )
    }
}

/**
 * Lists five tab explanations top to bottom, in the order Today, Sleep, Body, Mind, Insights. They
 * are spaced 27dp apart and inset 20dp on each side. The short titles are literals and the longer
 * labels come from string resources. Named arguments are used because navigationItem places label
 * before title. Each row leaves typography at its default.
 */
@Composable
public fun bottomNavigation() {
    Column(
        verticalArrangement = Arrangement.spacedBy(27.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(horizontal = 20.dp)
    ) {
        navigationItem(
            iconRes = R.drawable.ic_navigation1,
            title = "Today",
            label = stringResource(R.string.navigation_today)
        )
        navigationItem(
            iconRes = R.drawable.ic_navigation2,
            title = "Sleep",
            label = stringResource(R.string.navigation_sleep)
        )
        navigationItem(
            iconRes = R.drawable.ic_navigation3,
            title = "Body",
            label = stringResource(R.string.navigation_body)
        )
        navigationItem(
            iconRes = R.drawable.ic_navigation4,
            title = "Mind",
            label = stringResource(R.string.navigation_mind)
        )
        navigationItem(
            iconRes = R.drawable.ic_navigation5,
            title = "Insights",
            label = stringResource(R.string.navigation_insights)
        )
    }
}
