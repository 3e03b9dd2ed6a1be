package level.game.feature_mind.presentation.screens

import androidx.compose.runtime.internal.composableLambdaInstance
import level.game.feature_mantra_meditation.presentation.MantraMeditationSlotLambda

// Cached composable lambda instances of the newly added screen.
val newlyAddedContent1 = composableLambdaInstance(1993581672, false, MantraMeditationSlotLambda(24), )

/**
 * As a top-level val, this one instance is shared by every caller.
 */
val newlyAddedContent2 = composableLambdaInstance(208178410, false, MantraMeditationSlotLambda(25), )
