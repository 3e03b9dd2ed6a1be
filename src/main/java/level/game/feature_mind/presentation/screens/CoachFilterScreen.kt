/*
 * Holds five composable lambdas as top-level values, each built once with its own group key and
 * tracked set to false, then shared by every caller.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.runtime.internal.composableLambdaInstance
import level.game.feature_mantra_meditation.presentation.MantraMeditationSlotLambda
import unnamed.ComposableContentLambda

// Cached composable lambda instances of the coach filter screen.
val coachFilterContent1 = composableLambdaInstance(-99148512, false, MantraMeditationSlotLambda(12), )

val coachFilterContent2 = composableLambdaInstance(-1412978398, false, MantraMeditationSlotLambda(13), )

val coachFilterContent3 = composableLambdaInstance(1744897831, false, MantraMeditationSlotLambda(14), )

/**
 * From here the content comes from ComposableContentLambda with arguments 2 and 3, not from
 * MantraMeditationSlotLambda.
 */
val coachFilterContent4 = composableLambdaInstance(1022426699, false, ComposableContentLambda(2), )

val coachFilterContent5 = composableLambdaInstance(-1865707340, false, ComposableContentLambda(3), )
