/*
 * Builds the page lambda for a HorizontalPager. Each page is a full-size box padded 200dp from the
 * bottom, with its content aligned bottom-center. The page index picks which slide AnimatedContent
 * shows.
 */
package level.game.feature_onboarding.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Page content for the onboarding HorizontalPager; the first page is lifted slightly.
fun onboardingContent(typography: Typography): @Composable PagerScope.(Int) -> Unit = { page ->
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 200.dp)
            .offset(y = if (page == 0) (-20).dp else 0.dp),
        contentAlignment = Alignment.BottomCenter,
    ) {
        AnimatedContent(targetState = page) { targetState ->
            when (targetState) {
                0 -> {
                    // Pages 0 to 3 map to the information screen and then the three feature slides
                    // in order.
                    OnboardingInformationScreen(typography = typography)
                }

                1 -> {
                    FirstFeatureSlide(typography = typography)
                }

                2 -> {
                    SecondFeatureSlide(typography = typography)
                }

                3 -> {
                    ThirdFeatureSlide(typography = typography)
                }

                else -> {
                    // Any other index, such as 4 or -1, falls back to the information screen, so a
                    // pager with more than four pages repeats it.
                    OnboardingInformationScreen(typography = typography)
                }
            }
        }
    }
}
