/*
 * Holds six top-level ComposableLambdaImpl values for the favourites screen, each built once when
 * the file's class loads and then reused. The first four wrap ScreenContentLambda or
 * ScreenSectionLambda from feature_body, each with a different integer argument. The last two wrap
 * FavouritesItemContent with 0 and 1, and all six pass false as the final argument.
 */
package level.game.feature_favourites.presentation

import androidx.compose.runtime.internal.ComposableLambdaImpl
import level.game.feature_body.presentation.screens.ScreenContentLambda
import level.game.feature_body.presentation.screens.ScreenSectionLambda

val favoriteScreenLambda1: ComposableLambdaImpl =
    ComposableLambdaImpl(ScreenContentLambda(15), -1283231200, false)

val favoriteScreenLambda2: ComposableLambdaImpl =
    ComposableLambdaImpl(ScreenSectionLambda(28), -578685175, false)

val favoriteScreenLambda3: ComposableLambdaImpl =
    ComposableLambdaImpl(ScreenSectionLambda(29), -415672988, false)

val favoriteScreenLambda4: ComposableLambdaImpl =
    ComposableLambdaImpl(ScreenContentLambda(16), 1649928826, false)

val favoriteScreenLambda5: ComposableLambdaImpl =
    ComposableLambdaImpl(FavouritesItemContent(0), 914685183, false)

val favoriteScreenLambda6: ComposableLambdaImpl =
    ComposableLambdaImpl(FavouritesItemContent(1), -213539474, false)
