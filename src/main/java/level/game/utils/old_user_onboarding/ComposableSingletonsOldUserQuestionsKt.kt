/*
 * Keeps three composable lambdas in a singleton object, each built once on first use and then
 * shared; each wraps a ReferralScreenLambda, with arguments 14 to 16, under its own key with
 * tracking off.
 */
package level.game.utils.old_user_onboarding

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import level.game.level_core.screens.referral.ReferralScreenLambda

// Shared composable lambda instances for the old user questions screen.
object `ComposableSingletons$OldUserQuestionsKt` {

        val `lambda-1`: ComposableLambda = composableLambdaInstance(846553133, false, ReferralScreenLambda(14))

        val `lambda-2`: ComposableLambda = composableLambdaInstance(1197815190, false, ReferralScreenLambda(15))

        val `lambda-3`: ComposableLambda = composableLambdaInstance(690634587, false, ReferralScreenLambda(16))
}
