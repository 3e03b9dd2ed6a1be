package level.game.level_core.components

import androidx.compose.runtime.ProduceStateScope
import level.game.level_core.extensions.doWhileNextOrPrevious

// Walks the placeholder texts back and forth, publishing each one to the produced state.
suspend fun cyclePlaceHolderTexts(iterator: ListIterator<String>, scope: ProduceStateScope<String>) {
    // Each text overwrites the previous one, so the state holds only the latest.
    iterator.doWhileNextOrPrevious {
        produceText(it, scope)
    }
}
