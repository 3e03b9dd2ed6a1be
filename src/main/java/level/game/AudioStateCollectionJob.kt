/*
 * Collects the activity's audio state flow into an AudioStateCollector and suspends for as long as
 * that collection runs.
 */
package level.game

import kotlinx.coroutines.CoroutineScope

internal class AudioStateCollectionJob(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.levelPlayerListener.audioState.collect(AudioStateCollector(activity))
    }
}
