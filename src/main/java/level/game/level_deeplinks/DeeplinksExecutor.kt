/*
 * Contract for one kind of deeplink. DeeplinkHandler calls execute only after matches returns true
 * for the same key.
 */
package level.game.level_deeplinks

import level.game.level_core.data.Deeplink

interface DeeplinksExecutor {

    fun matches(deeplink: String): Boolean

    fun execute(deeplink: String): Deeplink
}
