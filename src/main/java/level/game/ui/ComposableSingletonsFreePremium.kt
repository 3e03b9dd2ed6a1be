/*
 * Two top-level composable lambda instances, each created once with a fixed integer key and
 * tracking off, wrapping ReferralScreenLambda at indices 5 and 6.
 */
package level.game.ui

import androidx.compose.runtime.internal.composableLambdaInstance
import level.game.level_core.screens.referral.ReferralScreenLambda

val freePremiumContent = composableLambdaInstance(96563093, false, ReferralScreenLambda(5))

val freePremiumContentSecond = composableLambdaInstance(-2034787629, false, ReferralScreenLambda(6))
