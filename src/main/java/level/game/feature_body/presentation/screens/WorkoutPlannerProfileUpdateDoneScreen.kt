/*
 * Shows a full-screen success confirmation after a workout planner profile edit: a one-shot tick
 * animation, a bold heading and a subtitle, centered on the theme background. On first composition
 * it logs a page visit tagged with the caller's origin. After the animation asset loads, one
 * effect waits a second and sets a local flag. A second effect reacts to that flag, waits another
 * second and calls onAnimationCompleted, so the callback fires about two seconds after loading.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.SmallSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.headlineMedium

@Composable
fun WorkoutPlannerProfileUpdateDoneScreen(
    onAnimationCompleted: () -> Unit,
    eventHelper: EventHelper,
    imFrom: String,
    typography: Typography = MaterialTheme.typography,
    modifier: Modifier = Modifier
) {

    val colors = LevelTheme.colors
    // Only the composition effect below sets this flag, and it gates the completion callback.
    val showlottie = remember { mutableStateOf(false) }

    // Keyed on Unit, so the visit event fires once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(key1 = Unit) {
        eventHelper.pageVisitEvent("Workout Planner Edit Success",imFrom)
    }

    // Restarts whenever the flag changes. While the flag is false it does nothing, so
    // onAnimationCompleted runs only one second after the flag turns true.
    LaunchedEffect(key1 = showlottie.value) {
        if (showlottie.value) {
            delay(1000L)
            onAnimationCompleted()
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colors.background, RectangleShape)
            .padding(horizontal = 20.dp, vertical = 80.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Success Animation
        val lottieComposition by rememberLottieComposition(spec = LottieCompositionSpec.Asset("tick_completion.json"))
        // With iterations set to 1, the tick plays once instead of looping.
        LottieAnimation(
            composition = lottieComposition, modifier = Modifier
                .size(222.dp),
            iterations = 1
        )
        // The composition is null while the asset is loading, so the let body is skipped until it
        // is non-null. The effect relaunches whenever the composition value changes.
        LaunchedEffect(key1 = lottieComposition) {
            lottieComposition?.let {
                delay(1000L)
                showlottie.value = true
            }
        }
        SmallSpacer()

        Text(
            "Details Updated",
            color = colors.textPrimary,
            style = headlineMedium.copy(
                fontWeight = FontWeight.Bold,
                fontSize = 24.sp
            ),
            textAlign = TextAlign.Center
        )

        MediumSpacer()

        Text(
            text = "Ready to crush your new targets?",
            modifier = Modifier
                .padding(horizontal = 20.dp),
            color = colors.textSecondary,
            style = bodySmall.copy(
                fontSize = 14.sp
            ),
            textAlign = TextAlign.Center
        )
    }

}
