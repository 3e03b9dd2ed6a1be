package level.game

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * bannerClicked of LevelNavGraph: a banner hands over its link, which opens in the app that
 * handles it (GUESS from the name and the one captured value, the context).
 */
class ContextCallback(private val context: Context, private val kind: Int) : (String) -> Unit {
    override fun invoke(link: String) {
        if (link.isBlank()) return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            // No app handles the link
        }
    }
}
