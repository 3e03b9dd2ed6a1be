/*
 * Creates three composable lambdas once at initialization, each with its own group key and tracked
 * set to false.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.runtime.internal.composableLambdaInstance
import level.game.feature_mantra_meditation.presentation.MantraMeditationComposables

// Cached composable lambda instances of the technique list screen.
val techniqueListContent1 = composableLambdaInstance(115766713, false, MantraMeditationComposables(20), )

/**
 * Takes up MindScreenItemContent2 at argument 2, after the technique filter screen's 0 and 1.
 */
val techniqueListContent2 = composableLambdaInstance(-1489055671, false, MindScreenItemContent2(2), )

val techniqueListContent3 = composableLambdaInstance(1188471175, false, MindScreenItemContent2(3), )
