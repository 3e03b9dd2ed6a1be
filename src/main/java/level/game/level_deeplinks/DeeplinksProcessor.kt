/*
 * Maps a combined deeplink key to a Deeplink. DeeplinkHandler implements it and returns
 * Deeplink.None for unknown keys.
 */
package level.game.level_deeplinks

import level.game.level_core.data.Deeplink

interface DeeplinksProcessor {
    fun handleDeeplinkParam(deeplinkParam: String): Deeplink
}
