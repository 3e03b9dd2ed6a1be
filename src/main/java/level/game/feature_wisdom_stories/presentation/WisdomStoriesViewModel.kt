/*
 * Holds wisdom story screen state as a read-only flow backed by a private mutable one. It also
 * exposes a search query and a story list that callers may write directly.
 */
package level.game.feature_wisdom_stories.presentation

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import level.game.feature_wisdom_stories.domain.WisdomStoriesRepo
import level.game.level_core.data.JwtBuilder

class WisdomStoriesViewModel (jwtBuilder: JwtBuilder, private val wisdomStoriesRepo:WisdomStoriesRepo):ViewModel(){
    private val _state = MutableStateFlow(WisdomStoryState())
    /**
     * Only this class can replace the state; observers get the read-only view.
     */
    val state = _state.asStateFlow()
     val searchQuery = MutableStateFlow("")
     val wisdomStories = MutableStateFlow<List<WisdomStoryData>>(emptyList())

}
