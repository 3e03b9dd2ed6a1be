package level.game.feature_mind.presentation.screens

import androidx.compose.runtime.internal.composableLambdaInstance
import level.game.feature_mantra_meditation.presentation.MantraMeditationSlotLambda

// Cached composable lambda instances of the meditation main screen.
val meditationMainContent1 = composableLambdaInstance(1213709174, false, MantraMeditationSlotLambda(22), )

/**
 * A changed key makes Compose treat this as a new group, discarding its remembered state.
 */
val meditationMainContent2 = composableLambdaInstance(-880930211, false, MantraMeditationSlotLambda(23), )
