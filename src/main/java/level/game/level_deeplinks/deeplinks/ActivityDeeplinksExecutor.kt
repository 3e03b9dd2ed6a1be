package level.game.level_deeplinks.deeplinks

import javax.inject.Singleton

import level.game.level_core.data.Deeplink
import level.game.level_deeplinks.DeeplinksExecutor

@Singleton
class ActivityDeeplinksExecutor: DeeplinksExecutor {

    override fun execute(deeplink: String): Deeplink {
        // The id is the text before the first "-", e.g. "42-activity" gives "42"; without a dash,
        // the whole string is used.
        val id = deeplink.split("-").first()

        return Deeplink.Activity(id)
    }

    override fun matches(deeplink: String): Boolean {
        return deeplink.contains("activity")
    }
}
