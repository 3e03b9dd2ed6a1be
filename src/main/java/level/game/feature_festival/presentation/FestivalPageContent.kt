/*
 * Draws a festival page and one thumbnail of a self meditation pager. FestivalPageContent
 * cross-fades between festivals when the selected one changes. It turns an activity click into a
 * navigate call carrying the latest screen state. SelfMeditationPagerPage scales and lifts its
 * thumbnail by how far it is from the current pager position, then leaves the drawing to
 * SelfMeditationPageContent.
 */
package level.game.feature_festival.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlinx.coroutines.CoroutineScope
import level.game.feature_festival.data.FestivalData
import level.game.feature_festival.data.FestivalDataResponse
import level.game.feature_festival.events.FestivalState
import level.game.feature_self_meditation.domain.SelfMeditationData
import level.game.feature_self_meditation.presentation.SelfMeditationPageContent
import level.game.level_core.domain.ActivityResponse
import kotlin.math.abs

@Composable
internal fun FestivalPageContent(
    selectedFestival: FestivalData,
    navigate: (ActivityResponse, FestivalDataResponse?, Int) -> Unit,
    festivalState: State<FestivalState>,
    festivalDataResponse: FestivalDataResponse
) {
    // The content lambda receives the festival being drawn, which during a transition can be
    // either the outgoing or the incoming one, so the children read festival rather than
    // selectedFestival.
    AnimatedContent(
        targetState = selectedFestival,
        label = ""
    ) { festival ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FestivalHeader(festival)
            Spacer(modifier = Modifier.height(40.dp))
            // The click handler is remembered per navigate and festivalState, and it reads
            // festivalState.value only when clicked. It therefore passes the response and subGoal
            // current at click time, not those from composition.
            FestivalDetails(
                festival = festival,
                onActivityClick = remember(navigate, festivalState) {
                    { activity: ActivityResponse ->
                        navigate(
                            activity,
                            festivalState.value.festivalDataResponse,
                            festivalState.value.subGoal
                        )
                    }
                }
            )
            // This check uses the festivalDataResponse argument, not the animated festival; the
            // extra bottom gap appears only when there are no reviews.
            if (festivalDataResponse.reviews.isEmpty()) {
                Spacer(modifier = Modifier.height(40.dp))
            }
        }
    }
}

@Composable
internal fun SelfMeditationPagerPage(
    pagerState: PagerState,
    steps: List<*>,
    scope: CoroutineScope,
    page: Int
) {
    // Distance of this page from the currently settled page, including the drag fraction
    val pageOffset = (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction
    // With the page settled (offset 0), scale is 2.0 and offsetY is 0. Half a page away it is
    // smaller: page 3 with currentPage 2 and fraction 0.5 gives offset -0.5, so scale is 1.4 and
    // offsetY rounds to 15.
    val scale = lerp(0.8f, 2.0f, 1f - abs(pageOffset))
    val offsetY = lerp(30, 0, 1f - abs(pageOffset))
    Box(
        modifier = Modifier
            .size(120.dp)
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
            },
        contentAlignment = Alignment.Center
    ) {
        AnimatedContent(
            targetState = page,
            modifier = Modifier
                .align(Alignment.Center)
                .offset(y = offsetY.dp),
            label = ""
        ) { targetPage ->
            // The page content is a class whose invoke draws the thumbnail for the target page.
            @Suppress("UNCHECKED_CAST")
            SelfMeditationPageContent(steps as List<SelfMeditationData>, page, pagerState, scope).invoke(this, targetPage)
        }
    }
}
