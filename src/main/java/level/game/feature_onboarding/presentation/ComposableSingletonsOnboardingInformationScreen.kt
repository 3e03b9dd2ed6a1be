/*
 * Holds one composable lambda, created once when the object is first accessed, whose block comes
 * from MindScreenItemContent2(20).
 */
package level.game.feature_onboarding.presentation

import androidx.compose.runtime.internal.composableLambdaInstance
import level.game.feature_mind.presentation.screens.MindScreenItemContent2

object ComposableSingletonsOnboardingInformationScreen {
    val `lambda-1` = composableLambdaInstance(
        key = -78852583,
        tracked = false,
        block = MindScreenItemContent2(20)
    )
}
