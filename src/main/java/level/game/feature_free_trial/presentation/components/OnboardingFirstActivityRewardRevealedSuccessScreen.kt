/*
 * Shows the opened onboarding gift: a full-screen gradient image, the same centred 160 dp logo as
 * the reveal screen on top of it, and a bottom button that passes its tap to onClaim. The system
 * back press is swallowed, and the screen holds no state, so the button is the only exit.
 */
package level.game.feature_free_trial.presentation.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import level.game.feature_free_trial.R
import level.game.level_core.components.LevelButton
import level.game.level_core.ui.LevelTheme

/**
 * The opened onboarding gift. "Claim My Gift" runs onClaim (the navigation action that logs the
 * tap and opens the payment page). Back does nothing here, so the gift is left through the button.
 */
@Composable
fun OnboardingFirstActivityRewardRevealedSuccessScreen(onClaim: () -> Unit) {
    // The empty handler stops back from returning to the wrapped gift, so this step is left only
    // through onClaim.
    BackHandler { }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LevelTheme.colors.background)
    ) {
        // This image is the first child of the Box, so it is drawn behind the logo and the button.
        // ContentScale.Crop fills the whole screen at any aspect ratio by cutting off the
        // overflowing edges instead of leaving bars.
        Image(
            painter = painterResource(id = R.drawable.premium_gradient),
            contentDescription = "background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.logo),
                contentDescription = "gift",
                modifier = Modifier.size(160.dp)
            )
        }
        // This uses the same modifier chain as the reveal screen's button, so the button stays in
        // the same spot across the two steps.
        LevelButton(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(horizontal = 20.dp, vertical = 20.dp),
            onClick = onClaim,
            text = "Claim My Gift"
        )
    }
}
