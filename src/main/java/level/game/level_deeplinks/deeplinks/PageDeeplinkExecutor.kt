/*
 * Maps any deeplink containing "page" to Deeplink.Page, keeping the text after the first dash.
 */
package level.game.level_deeplinks.deeplinks

import javax.inject.Singleton

import level.game.level_core.data.Deeplink
import level.game.level_deeplinks.DeeplinksExecutor

@Singleton
class PageDeeplinkExecutor: DeeplinksExecutor {

    override fun execute(deeplink: String): Deeplink {
        // "page-a-b" gives "a-b"; with no dash, the whole string is kept.
        return Deeplink.Page(deeplink.substringAfter("-", deeplink))
    }

    override fun matches(deeplink: String): Boolean {
        return deeplink.contains("page")
    }
}
