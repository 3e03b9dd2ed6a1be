/*
 * Two top-level composable lambda instances, each created once with a fixed integer key and
 * tracking off: ReferralScreenLambda index 7 and ReferralComposableLambda index 2.
 */
package level.game.ui

import androidx.compose.runtime.internal.composableLambdaInstance
import level.game.level_core.screens.referral.ReferralScreenLambda
import level.game.level_core.screens.referral.ReferralComposableLambda

val whatsAppContent = composableLambdaInstance(-2086267339, false, ReferralScreenLambda(7))

val whatsAppContentSecond = composableLambdaInstance(-1067360629, false, ReferralComposableLambda(2))
