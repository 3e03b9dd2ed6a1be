/*
 * Wraps seven MantraMeditationSlotLambda instances as composable lambdas, each with a fixed group
 * key and tracked set to false. Each is created once, when the file's top-level values are
 * initialized, and is then reused.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.runtime.internal.composableLambdaInstance
import level.game.feature_mantra_meditation.presentation.MantraMeditationSlotLambda

// Cached composable lambda instances of the filter screen.
val filterContent1 = composableLambdaInstance(-2047303675, false, MantraMeditationSlotLambda(15), )

/**
 * Slot lambda arguments rise by one per value, from 15 to 21, after the coach filter screen's 12
 * to 14.
 */
val filterContent2 = composableLambdaInstance(-1451297403, false, MantraMeditationSlotLambda(16), )

val filterContent3 = composableLambdaInstance(372672864, false, MantraMeditationSlotLambda(17), )

val filterContent4 = composableLambdaInstance(-1321432825, false, MantraMeditationSlotLambda(18), )

val filterContent5 = composableLambdaInstance(2143760471, false, MantraMeditationSlotLambda(19), )

val filterContent6 = composableLambdaInstance(793350361, false, MantraMeditationSlotLambda(20), )

/**
 * The last argument here is 21, and the meditation main screen goes on from 22.
 */
val filterContent7 = composableLambdaInstance(-1686883615, false, MantraMeditationSlotLambda(21), )
