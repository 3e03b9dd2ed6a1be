package level.game.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import level.game.R
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.LevelTheme

/**
 * The start route (Screens.SplashScreen): the logo on the theme background. Where the app goes
 * next is decided by the caller's onAnimationCompleted.
 */
@Composable
fun SplashScreen(eventHelper: EventHelper, onAnimationCompleted: () -> Unit) {
    SplashContent(onAnimationCompleted)
}

/**
 * The logo fades in once; onAnimationCompleted runs when the fade ends, once per entry into
 * composition.
 */
@Composable
fun SplashContent(onAnimationCompleted: () -> Unit) {
    val logoAlpha = remember { Animatable(0f) }
    LaunchedEffect(Unit) {
        logoAlpha.animateTo(1f, tween(durationMillis = 800))
        onAnimationCompleted()
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LevelTheme.colors.background),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.level_logo),
            contentDescription = null,
            modifier = Modifier
                .size(120.dp)
                .alpha(logoAlpha.value)
        )
    }
}

/**
 * The logo with a progress indicator while start-up work is still running; onShown runs once the
 * content first composes.
 */
@Composable
fun SplashLoadingContent(onShown: () -> Unit) {
    LaunchedEffect(Unit) {
        onShown()
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LevelTheme.colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.level_logo),
            contentDescription = null,
            modifier = Modifier.size(120.dp)
        )
        CircularProgressIndicator(modifier = Modifier.padding(top = 24.dp))
    }
}
