/*
 * Three top-level composable lambda instances, created once with fixed integer keys and tracking
 * off, wrapping ReferralScreenLambda index 8 and ReferralComposableLambda indices 3 and 4.
 */
package level.game.ui

import androidx.compose.runtime.internal.composableLambdaInstance
import level.game.level_core.screens.referral.ReferralScreenLambda
import level.game.level_core.screens.referral.ReferralComposableLambda

val whatsNewContent = composableLambdaInstance(-977042338, false, ReferralScreenLambda(8))

val whatsNewContentSecond = composableLambdaInstance(396195637, false, ReferralComposableLambda(3))

val whatsNewContentThird = composableLambdaInstance(1840556093, false, ReferralComposableLambda(4))
