/*
 * Builds the astro onboarding screen as a two-page horizontal pager that draws each page's
 * background image at full screen size and places its text and button at the bottom. The outer
 * composable owns the pager state and a one-shot navigation flag, and it passes each page a
 * callback that leads to the birthday screen. A LaunchedEffect keyed on the current page waits
 * three seconds and then scrolls forward one page, stopping once the last page is reached. The
 * first page shows a fixed "INTRODUCING Vedic Chart" heading, and the other page shows the title
 * from its data entry.
 */
@file:JvmName("AstroOnboardingKt")

package level.game.feature_astro.presentation

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import level.game.feature_astro.data.AstroOnboardingOnb
import level.game.feature_astro.events.AstroState
import level.game.level_core.components.PrimaryButton
import level.game.level_core.components.Spacer_12
import level.game.level_core.components.Spacer_8
import level.game.level_core.components.TitleSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.ButtonBackgroundColor
import level.game.level_core.ui.GradientEndColor
import level.game.level_core.ui.GradientStartColor
import level.game.level_core.ui.IntroGradientColor
import level.game.level_core.ui.PrimaryTextColor
import level.game.level_core.ui.ScreenBackgroundColor
import level.game.level_resources.theme.BodyTextStyle
import level.game.level_resources.theme.ButtonTextStyle
import level.game.level_resources.theme.HeadingTextStyle
import level.game.level_resources.theme.LabelTextStyle
import unnamed.LocalLevelContext

/**
 * Two-page onboarding pager that auto-advances and sends the user to the birthday screen from
 * either page's button. state.astroOnboardingPage must hold at least two entries, because each
 * page index reads from it directly.
 */
@Composable
fun AstroOnboarding(
    eventHelper: EventHelper,
    state: AstroState,
    navigateToBirthdayScreen: () -> Unit
) {
    // The scroll runs in this scope, not in the effect's coroutine, because that coroutine is
    // cancelled and restarted each time currentPage changes, which can happen while the scroll is
    // still moving.
    val scope = rememberCoroutineScope()
    // Guard that lets navigation fire only once: it is set and never cleared here, so repeated
    // taps while this composable stays on screen do nothing more.
    var animatePage by remember { mutableStateOf(false) }

    // The page count is fixed at 2 and does not follow the size of astroOnboardingPage.
    val pagerState = rememberPagerState { 2 }
    // Reading currentPage here and using it as the effect key restarts the three-second timer each
    // time the pager settles on a new page.
    val currentPage = pagerState.currentPage
    // Advance to the next page automatically after a few seconds on the current one
    LaunchedEffect(key1 = currentPage) {
        delay(3000)
        // With pageCount 2, page 0 gives 0 < 1, so it scrolls to page 1; on page 1, 1 < 1 is
        // false, so auto-advance stops there. It is also skipped while the user is dragging.
        if (!pagerState.isScrollInProgress && pagerState.currentPage < pagerState.pageCount - 1) {
            // The scroll animation lasts 500 ms with a fast-out, slow-in curve.
            val duration = 500
            scope.launch {
                pagerState.animateScrollToPage(
                    pagerState.currentPage + 1,
                    animationSpec = tween(duration, easing = FastOutSlowInEasing)
                )
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ScreenBackgroundColor, RectangleShape)
    ) {
        // The page index chooses both the data entry and the layout: index 0 shows the intro
        // block.
        HorizontalPager(
            state = pagerState,
        ) { page ->
            AstroOnboardingPage(
                showIntro = page == 0,
                astroOnboardingOnj = state.astroOnboardingPage[page],
                nextPage = {
                    if (!animatePage) {
                        // The flag is set before navigating, so a second tap arriving during
                        // navigation is already blocked.
                        animatePage = true
                        navigateToBirthdayScreen()
                    }
                },
            )
        }
    }
}

@Composable
fun AstroOnboardingPage(
    showIntro: Boolean,
    astroOnboardingOnj: AstroOnboardingOnb,
    modifier: Modifier = Modifier,
    nextPage: () -> Unit
) {
    // The screen size comes from the level context rather than from layout measurement.
    val context = LocalLevelContext.current
    // A keyless remember keeps the first width and height for as long as this page stays composed,
    // so later size changes are not picked up.
    val width = remember { context.screenWidth }
    val height = remember { context.screenHeight }

    Box(modifier = modifier.fillMaxSize()) {
        // The background image is emitted first, so the Column below draws on top of it.
        astroOnboardingOnj.backgroundUrl.loadImageForThisUrl(
            width = width,
            height = height
        )
        // Bottom-centre alignment pins the text and button to the lower part of the image,
        // whatever the height of the image.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(horizontal = 20F.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (showIntro) {
                // The heading is two spans at 32 sp: "Vedic " in solid primary colour and "Chart"
                // filled with a start-to-end gradient brush.
                val introText = buildAnnotatedString {
                    withStyle(
                        style = HeadingTextStyle.toSpanStyle().copy(
                            color = PrimaryTextColor,
                            fontSize = 32.sp,
                        )
                    ) {
                        append("Vedic ")
                    }
                    withStyle(
                        style = HeadingTextStyle.toSpanStyle().copy(
                            brush = Brush.linearGradient(
                                listOf(
                                    GradientStartColor,
                                    GradientEndColor
                                )
                            ),
                            fontSize = 32.sp
                        )
                    ) {
                        append("Chart")
                    }
                }
                Spacer_8()
                // A small 12 sp label with wide letter spacing, shaded by a gradient from white to
                // the intro colour.
                Text(
                    text = "INTRODUCING",
                    modifier = Modifier.padding(bottom = 15F.dp),
                    letterSpacing = 2.sp,
                    style = LabelTextStyle.copy(
                        brush = Brush.linearGradient(listOf(Color.White, IntroGradientColor)),
                        fontSize = 12.sp
                    )
                )
                Spacer_8()
                Text(
                    text = introText,
                    modifier = Modifier.padding(bottom = 15F.dp),
                    textAlign = TextAlign.Center,
                    style = BodyTextStyle
                )
                Spacer_8()
            } else {
                // On the non-intro page, the data entry's title replaces the fixed intro heading.
                TitleSpacer()
                Text(
                    text = astroOnboardingOnj.title,
                    modifier = Modifier.padding(bottom = 20F.dp),
                    textAlign = TextAlign.Center,
                    lineHeight = 33F.sp,
                    style = HeadingTextStyle.copy(
                        color = PrimaryTextColor,
                        fontSize = 26F.sp
                    )
                )
                Spacer_12()
            }
            // Both pages show the description, drawn in white at 60% alpha so it reads as
            // secondary text.
            Text(
                text = astroOnboardingOnj.description,
                modifier = Modifier.padding(bottom = 10F.dp),
                color = Color.White.copy(alpha = 0.6f),
                textAlign = TextAlign.Center,
                lineHeight = 20F.sp,
                style = BodyTextStyle
            )
            Spacer_12()
            // safeDrawingPadding keeps the button clear of system bars and insets, and the extra
            // 30 dp of bottom padding is added inside that.
            PrimaryButton(
                modifier = Modifier
                    .safeDrawingPadding()
                    .padding(bottom = 30F.dp)
                    .fillMaxWidth(1f),
                onClick = { nextPage() },
                backgroundColor = ButtonBackgroundColor,
                title = "Let's Go",
                textStyle = ButtonTextStyle.copy(fontSize = 14.sp),
                borderStroke = BorderStroke(0.dp, Color.Transparent)
            )
        }
    }
}
