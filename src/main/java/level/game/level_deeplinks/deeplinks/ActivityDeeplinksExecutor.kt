package level.game.level_deeplinks.deeplinks

import javax.inject.Singleton

import level.game.level_core.data.Deeplink
import level.game.level_deeplinks.DeeplinksExecutor

@Singleton
class ActivityDeeplinksExecutor: DeeplinksExecutor {

    override fun execute(deeplink: String): Deeplink {
        // The id is the text after the last "-", e.g. "activity-Mind_101" gives "Mind_101"; without a dash,
        // the whole string is used.
        val id = deeplink.split("-").last()

        return Deeplink.Activity(id)
    }

    override fun matches(deeplink: String): Boolean {
        return deeplink.contains("activity")
    }
}
