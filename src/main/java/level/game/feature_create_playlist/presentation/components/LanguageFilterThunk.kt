/*
 * Defers an operation on a list until invoked. Kind 0 filters playlists by language, and any other
 * kind returns g applied to the language and list.
 */
package level.game.feature_create_playlist.presentation.components

import com.moengage.campaigns.personalize.internal.g
import level.game.feature_create_playlist.dto.SetPlaylistData

class LanguageFilterThunk(val kind: Int, val language: String, val value: List<*>) : Function0<Any?> {
    override operator fun invoke(): Any? = when (kind) {
        /**
         * Filter playlist list by given language
         *
         * For an empty language, return full list
         */
        0 -> {
            var result: List<*> = value
            // An empty language skips filtering and returns the same list instance.
            if (language.length > 0) {
                // Keeps a playlist if any activity in any group matches the language string
                // exactly.
                result = value.filter { playlistData ->
                    (playlistData as SetPlaylistData).category.any { group ->
                        group.category.any { activity -> activity.language.toString() == language }
                    }
                }
            }
            result
        }
        else -> g(language, value)
    }
}
