/*
 * Provides six composable lambdas with fixed group keys and tracked set to false. Four wrap
 * MantraMeditationSlotLambda with arguments 26 to 29, and two wrap MindScreenItemContent2 with
 * arguments 0 and 1.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.runtime.internal.composableLambdaInstance
import level.game.feature_mantra_meditation.presentation.MantraMeditationSlotLambda

// Cached composable lambda instances of the technique filter screen.
val techniqueFilterContent1 = composableLambdaInstance(-259231168, false, MantraMeditationSlotLambda(26), )

val techniqueFilterContent2 = composableLambdaInstance(631843454, false, MantraMeditationSlotLambda(27), )

val techniqueFilterContent3 = composableLambdaInstance(1522918076, false, MantraMeditationSlotLambda(28), )

val techniqueFilterContent4 = composableLambdaInstance(1050079462, false, MantraMeditationSlotLambda(29), )

/**
 * MindScreenItemContent2 starts at argument 0 here, and the technique list screen uses 2 and 3.
 */
val techniqueFilterContent5 = composableLambdaInstance(814805924, false, MindScreenItemContent2(0), )

val techniqueFilterContent6 = composableLambdaInstance(-1880974598, false, MindScreenItemContent2(1), )
