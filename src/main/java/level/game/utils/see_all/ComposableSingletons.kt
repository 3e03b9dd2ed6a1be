package level.game.utils.see_all

import androidx.compose.runtime.internal.ComposableLambdaImpl
import level.game.level_core.screens.referral.ReferralScreenLambda

/**
 * One shared instance; the fixed key identifies this lambda's composition group.
 */
val composableLambda = ComposableLambdaImpl(
    key = -574375036,
    tracked = false,
    block = ReferralScreenLambda(17)
)
