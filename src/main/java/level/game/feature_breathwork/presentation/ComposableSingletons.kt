/*
 * Keeps two composable lambda instances as JvmField statics, so each is built once and reused.
 * Each one wraps a lambda object created with a fixed integer argument, together with a fixed key
 * and a false flag.
 */
package level.game.feature_breathwork.presentation

import androidx.compose.runtime.internal.ComposableLambdaImpl
import level.game.feature_body.presentation.screens.ScreenContentLambda
import level.game.feature_body.presentation.screens.ScreenSectionLambda

@Suppress("ObjectName")
object ComposableSingletons {
    @Suppress("LocalVariableName")
    object BreathWorksListScreenKt {

        @JvmField
        val `lambda-1`: ComposableLambdaImpl =
            ComposableLambdaImpl(ScreenContentLambda(4), -1896628598, false)

        @JvmField
        val `lambda-2`: ComposableLambdaImpl =
            ComposableLambdaImpl(ScreenSectionLambda(10), 821298270, false)
    }
}
