/*
 * Starts audio state collection on the IO dispatcher in the activity's lifecycleScope and returns
 * at once, ignoring the scope it is given.
 */
package level.game

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AudioStateLauncher(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.lifecycleScope.launch(Dispatchers.IO, block = AudioStateCollectionJob(activity))
    }
}
