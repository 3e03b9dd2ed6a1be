/*
 * Keeps six composable lambdas in a singleton object, so each is built once when the object is
 * first used and then shared by every reader; composableLambdaInstance wraps each block under its
 * own integer key, and the false flag turns tracking off.
 */
package level.game.utils.old_user_onboarding

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import level.game.level_core.screens.referral.ReferralComposableLambda
import level.game.level_core.screens.referral.ReferralScreenLambda

// Shared composable lambda instances for the journey screen.
object `ComposableSingletons$MyJourneyScreenKt` {

        /**
         * Only this field wraps a ReferralComposableLambda; the other five wrap
         * ReferralScreenLambda, with arguments 9 to 13.
         */
        val `lambda-1`: ComposableLambda = composableLambdaInstance(-1812148866, false, ReferralComposableLambda(11))

        val `lambda-2`: ComposableLambda = composableLambdaInstance(-53915161, false, ReferralScreenLambda(9))

        val `lambda-3`: ComposableLambda = composableLambdaInstance(-572122224, false, ReferralScreenLambda(10))

        val `lambda-4`: ComposableLambda = composableLambdaInstance(930030174, false, ReferralScreenLambda(11))

        val `lambda-5`: ComposableLambda = composableLambdaInstance(1021888405, false, ReferralScreenLambda(12))

        val `lambda-6`: ComposableLambda =
                composableLambdaInstance(-1233711697, false, ReferralScreenLambda(13))
}
