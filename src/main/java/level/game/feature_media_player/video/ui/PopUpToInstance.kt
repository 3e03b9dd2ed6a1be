/*
 * Singleton popUpTo configuration that also pops the target destination, since inclusive is set.
 */
package level.game.feature_media_player.video.ui

import androidx.navigation.PopUpToBuilder

object PopUpToInstance : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) { builder.inclusive = true }
}
