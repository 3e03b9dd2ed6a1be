package level.game.ui

import level.game.level_core.data.Deeplink
import level.game.level_core.domain.User

internal fun HomeViewModel.deeplinkDeferredCheck(user: User) {
    // Handle deferred deeplinks that point to a page
    if (levelContext.deeplink.value is Deeplink.Deferred) {
        // The value of levelContext.deeplink cannot be smart-cast, so each read casts again.
        val deferredDeeplink =
            (levelContext.deeplink.value as Deeplink.Deferred).deeplinkType

        if (deferredDeeplink is Deeplink.Page) {
            // Only process if the user's UUID is not empty
            val userId = user.uuid
            if (!userId.isNullOrEmpty()) {
                try {
                    val id =
                        ((levelContext.deeplink.value as Deeplink.Deferred).deeplinkType as Deeplink.Page).id
                    // Takes the second underscore-separated part, e.g. "page_42" gives "42", or
                    // null without an underscore.
                    val courseId = id.split("_").getOrNull(1)
                } catch (e: Exception) {

                }
            }
        }
    }
}
