/*
 * Holds thirteen composable lambdas that are created together when the object is first accessed
 * and then returned as the same instances on every read. Nine take their block from
 * MindScreenItemContent2 with the arguments 21 through 29, and four take it from
 * OnboardingContentLambda with the arguments 0 through 3.
 */
package level.game.feature_onboarding.presentation

import androidx.compose.runtime.internal.composableLambdaInstance
import level.game.feature_mind.presentation.screens.MindScreenItemContent2

object ComposableSingletonsOnboardingUserDetailsScreen {
    val `lambda-1` = composableLambdaInstance(
        key = -1891828955,
        tracked = false,
        block = MindScreenItemContent2(21)
    )
    val `lambda-2` = composableLambdaInstance(
        key = 631815068,
        tracked = false,
        block = MindScreenItemContent2(24)
    )
    val `lambda-3` = composableLambdaInstance(
        key = -1128986461,
        tracked = false,
        block = MindScreenItemContent2(25)
    )
    val `lambda-4` = composableLambdaInstance(
        key = 1747558874,
        tracked = false,
        block = MindScreenItemContent2(26)
    )
    val `lambda-5` = composableLambdaInstance(
        key = -52041037,
        tracked = false,
        block = MindScreenItemContent2(27)
    )
    val `lambda-6` = composableLambdaInstance(
        key = 1874310364,
        tracked = false,
        block = MindScreenItemContent2(28)
    )
    val `lambda-7` = composableLambdaInstance(
        key = -1534872838,
        tracked = false,
        block = MindScreenItemContent2(29)
    )
    /**
     * The argument does not follow the property number: lambda-8 passes 22 and lambda-10 passes
     * 23, while lambda-2 through lambda-7 pass 24 to 29.
     */
    val `lambda-8` = composableLambdaInstance(
        key = 983353841,
        tracked = false,
        block = MindScreenItemContent2(22)
    )
    /**
     * lambda-9 is the first of four lambdas built from OnboardingContentLambda; lambda-11,
     * lambda-12 and lambda-13 pass 1, 2 and 3.
     */
    val `lambda-9` = composableLambdaInstance(
        key = -1044838652,
        tracked = false,
        block = OnboardingContentLambda(0)
    )
    val `lambda-10` = composableLambdaInstance(
        key = -166210827,
        tracked = false,
        block = MindScreenItemContent2(23)
    )
    val `lambda-11` = composableLambdaInstance(
        key = 305228383,
        tracked = false,
        block = OnboardingContentLambda(1)
    )
    val `lambda-12` = composableLambdaInstance(
        key = -1696180608,
        tracked = false,
        block = OnboardingContentLambda(2)
    )
    val `lambda-13` = composableLambdaInstance(
        key = 722514232,
        tracked = false,
        block = OnboardingContentLambda(3)
    )
}
