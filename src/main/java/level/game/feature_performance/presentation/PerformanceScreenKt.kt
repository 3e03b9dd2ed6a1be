/*
 * Renders a performance insights overlay in Compose. showInsights stacks a dimmed backdrop, a lazy
 * list of sections with a sticky streak summary, and a one-shot Lottie celebration that appears
 * once a counter reaches five. The counter lives in a remembered MutableState that starts at 1. A
 * snapshotFlow over five persistent tooltip states raises it whenever it sees any of them visible,
 * and the same state is also handed to the presentation section. showStreakSummary is fed through
 * readStreak, so the header recomposes as the counter changes, and onComplete fires after the
 * animation has played once.
 */
package level.game.feature_performance.presentation

import android.os.Build
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import io.github.aakira.napier.Napier
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import level.game.feature_performance.events.PerformanceState
import level.game.level_core.components.VerticalSpace
import level.game.level_core.ui.Color_BluishPurple
import level.game.level_core.ui.Color_DarkerPurpleGrey
import level.game.level_resources.theme.titleTextStyle
import unnamed.localSpaceConfig

/**
 * Draws a translucent rounded card with two equal-weight columns split by a divider. The row
 * height is IntrinsicSize.Min, so the divider spans exactly the height of the taller column rather
 * than filling the screen.
 */
@Composable
internal fun showStreakSummary(
    streak: String,
    currentStreak: String,
    typography: Typography = MaterialTheme.typography,
    monthlyCount: Int
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp)
            .clip(RoundedCornerShape(15))
            .background(
                shape = RoundedCornerShape(20.dp),
                color = Color_DarkerPurpleGrey
                    .copy(.3f)
            )
            .border(
                width = 1.5.dp,
                color = Color_BluishPurple
                    .copy(.3f),
                shape = RoundedCornerShape(20.dp),
            )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The caller passes the same counter as both streak and monthlyCount, so a count of 3
            // shows "3\nthis month" above "3".
            HowItWorksPageContent(
                modifier = Modifier.weight(1f),
                typography = typography,
                title = "$streak\nthis month",
                description = monthlyCount.toString(),
            )
            VerticalDivider(
                thickness = 2.dp,
                color = Color_BluishPurple
                    .copy(.8f)
            )
            // The streak column is only shown when a streak value is present
            if (currentStreak.isNotEmpty()) {
                // A non-empty currentStreak must be a plain decimal integer, since
                // Integer.parseInt is applied to it; "1" picks the singular "Day\nStreak", while
                // "4" picks "Days\nStreak".
                HowItWorksPageContent(
                    modifier = Modifier.weight(1f),
                    typography = typography,
                    title = if (Integer.parseInt(currentStreak) == 1) "Day\nStreak" else "Days\nStreak",
                    description = currentStreak,
                )
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun showInsights(
    balloonId: Long?,
    typography: Typography = MaterialTheme.typography,
    state: PerformanceState,
    currentStreak: String,
    scrollBy: (Float) -> Unit,
    onComplete: () -> Unit,
    itemSpacingDp: Dp
) {
    val context = (LocalContext.current)
    val levelContext = localSpaceConfig.current
    val bannerHeight = levelContext.maxBannerHeight
    // Counter starting at 1 that goes up once per true emission of the tooltip flow below; it
    // feeds the sticky header, the celebration threshold and the presentation section.
    val streak = remember {
        mutableStateOf(1)
    }

    // Persistent tooltips stay open until dismissed instead of timing out; together, the
    // visibility of these five drives the counter.
    val goodTile = rememberTooltipState(
        isPersistent = true
    )
    val improvementTile = rememberTooltipState(
        isPersistent = true
    )
    val goodTime = rememberTooltipState(
        isPersistent = true
    )
    val improvementTime = rememberTooltipState(
        isPersistent = true
    )
    val consistencyLevel = rememberTooltipState(
        isPersistent = true
    )
    val congratulation = remember { mutableStateOf<Boolean>(false) }
    // Picks the GIF decoder by API level: ImageDecoderDecoder needs Android P (API 28) or newer,
    // and older devices fall back to GifDecoder. The resulting loader is used only by
    // areaOfProgress.
    val imageLoader = ImageLoader.Builder(context)
        .components {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()

    // Keyed on the OR of all five visibilities, so the effect restarts whenever the overall state
    // flips between none open and at least one open, and the new snapshotFlow begins from the
    // current value.
    LaunchedEffect(
        key1 = goodTile.isVisible
                || improvementTile.isVisible
                || goodTime.isVisible
                || improvementTime.isVisible
                || consistencyLevel.isVisible
    ) {
        // snapshotFlow emits only when the combined boolean changes. catch logs an upstream error
        // and ends the flow rather than letting it escape the effect, and collectLatest cancels an
        // unfinished handler when a newer value arrives.
        snapshotFlow {
            listOf(
                goodTile.isVisible,
                improvementTile.isVisible,
                goodTime.isVisible,
                improvementTime.isVisible,
                consistencyLevel.isVisible
            ).any { it }
        }.catch { e ->
            Napier.e { "snapshotFlow got and error: ${e.message}" }
        }.collectLatest { isPerformanceTitleToolTipVisible ->
            if (isPerformanceTitleToolTipVisible) {
                // Only true emissions count; a tooltip closing produces false and leaves the
                // counter as it is.
                streak.value = streak.value.inc()

            }
        }

    }

    val listState = rememberLazyListState()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color_DarkerPurpleGrey.copy(alpha = .8f))
            // Swallows clicks on the backdrop
            .clickable { }
    ) {
        LazyColumn(
            state = listState
        ) {
            // The maxBannerHeight from localSpaceConfig is converted to dp for the banner, while
            // presentation below receives the same raw number.
            bannerSection(
                context = context,
                state = state,
                maxBannerHeight = bannerHeight.dp
            )
            areaOfProgress(
                goodTile = goodTile,
                improvementTile = improvementTile,
                goodTime = goodTime,
                improvementTime = improvementTime,
                consistencyLevel = consistencyLevel,
                imageLoader = imageLoader
            )
            futureTip(
                performanceTileToolTipState = state.performanceTitleToolTip,
                performanceDescriptionToolTopState = state.performanceDescriptionToolTip,
                iconName = Icon.HOWI
            )
            presentation(
                streak = streak,
                bannerHeight = bannerHeight,
                scrollBy = scrollBy,
                listState = listState,
                goodTile = goodTile
            )
            // Stays pinned at the top once scrolled to. readStreak runs inside this composable
            // lambda, so the header recomposes whenever the counter changes.
            stickyHeader {
                showStreakSummary(
                    streak = "${readStreak(streak)}",
                    currentStreak = currentStreak,
                    monthlyCount = readStreak(streak)
                )
            }
        }

        // The counter starts at 1, so four counted true emissions are needed to reach 5. Because
        // this block comes after the LazyColumn in the Box, the message and animation draw on top
        // of the list.
        if (readStreak(streak) >= 5) {
            val compositionResult = rememberLottieComposition(
                spec = LottieCompositionSpec.Asset("journey_rating_success.json"),
            )
            val animation = animateLottieCompositionAsState(
                composition = compositionResult.value,
                iterations = 1
            )
            // Progress stays at 0 while the composition loads and reaches 1f only at the end of
            // the single iteration. The LaunchedEffect keyed on finished therefore calls
            // onComplete when it turns true, and its false run does nothing.
            val finished = animation.progress == 1f
            LaunchedEffect(finished) { if (finished) onComplete() }

            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Text(
                    text = "That's all! Keep going!",
                    color = Color.White,
                    style = titleTextStyle,
                )
                VerticalSpace()
                LottieAnimation(
                    composition = compositionResult.value,
                    progress = { animation.progress },
                    modifier = Modifier.size(300.dp),
                    contentScale = ContentScale.FillHeight
                )
            }


        }
    }

}

/**
 * Plain getter over the state; calling it during composition still registers a snapshot read, so
 * the calling composable recomposes when the value changes.
 */
fun readStreak(state: MutableState<Int>): Int = state.value
