/*
 * Shows the still-wrapped onboarding gift: a centred 160 dp logo over the theme background, with a
 * full-width button pinned to the bottom edge. The button hands its tap straight to onReveal. The
 * screen keeps no state of its own, and the button is its only way forward.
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import level.game.feature_free_trial.R
import level.game.level_core.components.LevelButton
import level.game.level_core.ui.LevelTheme

/**
 * The onboarding gift, still wrapped: one tap on "Tap To Reveal" runs onReveal (the navigation
 * action that logs the tap and opens the revealed-success screen). Back does nothing here, so the
 * gift is opened through the button.
 */
@Composable
fun OnboardingFirstActivityRewardRevealScreen(onReveal: () -> Unit) {
    // The empty handler consumes the system back press while this screen is composed. Back then
    // neither pops the screen nor finishes anything, so the button is the only way on.
    BackHandler { }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LevelTheme.colors.background)
    ) {
        // The column fills only its content, so Alignment.Center in the Box places the logo in the
        // middle of the whole screen and not under the button.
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
        // navigationBarsPadding comes before the 20 dp padding. The button first clears the system
        // navigation bar and then keeps its own margin above it.
        LevelButton(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(horizontal = 20.dp, vertical = 20.dp),
            onClick = onReveal,
            text = "Tap To Reveal"
        )
    }
}
