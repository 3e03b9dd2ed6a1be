/*
 * Ten composable lambdas are built once, on first access of the object, and reused on every
 * composition instead of being recreated. Six wrap LambdaSwitch2 with first argument 0, three wrap
 * LevelScreenContent and one wraps ComposableContentLambda.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances of the Today screen, each with its own key.
object TodayScreen {

    /**
     * Passing false marks each instance untracked. Among the six LambdaSwitch2 instances only the
     * second argument differs, 0 through 5.
     */
    val todayScreenLambda0: ComposableLambda = composableLambdaInstance(1919851758, false, LambdaSwitch2(0, 0))

    val todayScreenLambda1: ComposableLambda = composableLambdaInstance(-1154496645, false, LambdaSwitch2(0, 1))

    /**
     * The three LevelScreenContent instances differ only by argument: 0, 1, 2.
     */
    val todayScreenLambda2: ComposableLambda = composableLambdaInstance(-596393986, false, LevelScreenContent(0))

    val todayScreenLambda3: ComposableLambda = composableLambdaInstance(1916544810, false, LevelScreenContent(1))

    val todayScreenLambda4: ComposableLambda = composableLambdaInstance(-2015607317, false, LevelScreenContent(2))

    val todayScreenLambda5: ComposableLambda =
        composableLambdaInstance(-1852727477, false, ComposableContentLambda(0))

    val todayScreenLambda6: ComposableLambda = composableLambdaInstance(-747747096, false, LambdaSwitch2(0, 2))

    val todayScreenLambda7: ComposableLambda = composableLambdaInstance(1761646869, false, LambdaSwitch2(0, 3))

    val todayScreenLambda8: ComposableLambda = composableLambdaInstance(82695098, false, LambdaSwitch2(0, 4))

    val todayScreenLambda9: ComposableLambda = composableLambdaInstance(1838146954, false, LambdaSwitch2(0, 5))
}
