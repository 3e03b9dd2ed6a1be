package level.game.utils.old_user_onboarding

import androidx.compose.runtime.internal.ComposableLambdaImpl
import level.game.level_core.screens.referral.ReferralScreenLambda

// Shared composable lambda instances for the old user questions screen.
object `ComposableSingletons$OldUserQuestionsKt` {

        /**
         * Indices 14 to 16 continue after the 9 to 13 used by the journey screen singletons.
         */
        val `lambda-1` = ComposableLambdaImpl(ReferralScreenLambda(14), 846553133, false)

        val `lambda-2` = ComposableLambdaImpl(ReferralScreenLambda(15), 1197815190, false)

        val `lambda-3` = ComposableLambdaImpl(ReferralScreenLambda(16), 690634587, false)
}
