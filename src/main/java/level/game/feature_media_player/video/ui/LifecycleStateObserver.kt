/*
 * Copies every lifecycle event it receives into a Compose MutableState, so any composable reading
 * that state recomposes on each lifecycle change.
 */
package level.game.feature_media_player.video.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleStateObserver(private val state: MutableState<Lifecycle.Event>) :

    LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

        state.value = event

    }

}
