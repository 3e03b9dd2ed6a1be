/*
 * Holds one composable lambda instance, created untracked under a fixed key, whose body is a
 * ReferralScreenLambda.
 */
package level.game.utils.see_all

import androidx.compose.runtime.internal.composableLambdaInstance
import level.game.level_core.screens.referral.ReferralScreenLambda

val composableLambda = composableLambdaInstance(
    key = -574375036,
    tracked = false,
    block = ReferralScreenLambda(17)
)
