/*
 * Holds four shared ComposableLambdaImpl instances as object fields, so each wrapped content
 * lambda is built once, when the object loads, rather than on every composition.
 */
package level.game.feature_journey.presentation

import androidx.compose.runtime.internal.ComposableLambdaImpl
import level.game.feature_body.presentation.screens.ScreenContentLambda
import level.game.feature_favourites.presentation.FavouritesItemContent

// Cached composable lambdas used by the journey path screen.
object `ComposableSingletons$JourneyPathScreenKt` {
    @JvmField
    val lambda1: ComposableLambdaImpl = ComposableLambdaImpl(ScreenContentLambda(21), -902818479, false)

    @JvmField
    val lambda2: ComposableLambdaImpl = ComposableLambdaImpl(ScreenContentLambda(22), -948831794, false)

    @JvmField
    val lambda3: ComposableLambdaImpl = ComposableLambdaImpl(ScreenContentLambda(23), -371610575, false)

    @JvmField
    val lambda4: ComposableLambdaImpl = ComposableLambdaImpl(FavouritesItemContent(7), -1124306168, false)
}
