/*
 * Click handler for a changelog's Try Now button. It logs a click event labelled Content or
 * Feature by changelog.type and sets levelContext.showThanosSaveDialog. It then launches a
 * coroutine in scope and starts an ACTION_VIEW activity on changelog.deep_link.
 */
package level.game.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.UpdateChangelog

class TryNowClickAction(val eventHelper: EventHelper, val changelog: UpdateChangelog, val levelContext: LevelContext, val scope: CoroutineScope, val context: Context) : () -> Unit {
    override fun invoke() {
        eventHelper.buttonClickedEvent(
            "Try Now",
            "Whats New",
            (if (changelog.type == "content") "Content" else "Feature")
        )
        levelContext.showThanosSaveDialog.value = true
        val block = `WhatsNewScreenKt$FeatureSection$1$3$1$1`(levelContext, null)
        scope.launch(block = block as suspend CoroutineScope.() -> Unit)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(changelog.deep_link)
        }
        context.startActivity(intent)
    }
}
