package level.game.utils.old_user_onboarding

import androidx.compose.runtime.internal.ComposableLambdaImpl
import level.game.level_core.screens.referral.ReferralComposableLambda
import level.game.level_core.screens.referral.ReferralScreenLambda

// Shared composable lambda instances for the journey screen.
object `ComposableSingletons$MyJourneyScreenKt` {

        /**
         * Each property is initialised once with its object, so every reader gets the same
         * instance. This one wraps ReferralComposableLambda(11), a different class from
         * ReferralScreenLambda(11) below.
         */
        val `lambda-1` = ComposableLambdaImpl(ReferralComposableLambda(11), -1812148866, false)

        /**
         * The ReferralScreenLambda indices 9 to 13 run in order across these properties.
         */
        val `lambda-2` = ComposableLambdaImpl(ReferralScreenLambda(9), -53915161, false)

        val `lambda-3` = ComposableLambdaImpl(ReferralScreenLambda(10), -572122224, false)

        val `lambda-4` = ComposableLambdaImpl(ReferralScreenLambda(11), 930030174, false)

        val `lambda-5` = ComposableLambdaImpl(ReferralScreenLambda(12), 1021888405, false)

        val `lambda-6` =
                ComposableLambdaImpl(ReferralScreenLambda(13), -1233711697, false)
}
