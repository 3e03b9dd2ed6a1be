package level.game.level_core.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import level.game.level_core.components.LevelContext
import level.game.level_core.data.Deeplink

/**
 * Opens a link given by the server (a "Try it Now" deep link) as the app opens any incoming link:
 * the previous stored deeplink is cleared so the new one is taken, and the link is sent to this
 * app as a VIEW intent (to any app that handles it when this one does not).
 */
suspend fun handleDeepLink(levelContext: LevelContext, deepLink: String, context: Context) {
    if (deepLink.isBlank()) return
    withContext(Dispatchers.Main) {
        levelContext.deeplink.value = Deeplink.None
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).setPackage(context.packageName)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            try {
                context.startActivity(intent.setPackage(null))
            } catch (ignored: ActivityNotFoundException) {
            }
        }
    }
}
