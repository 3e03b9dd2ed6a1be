package level.game.level_core.use_cases

import android.content.Context

import kotlinx.coroutines.CoroutineScope

/**
 * Holds only the scope and context passed in and declares no members.
 */
class DominantColorUseCase(
    val scope: CoroutineScope,
    val context: Context
)
