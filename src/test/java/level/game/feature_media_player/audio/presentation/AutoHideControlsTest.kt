package level.game.feature_media_player.audio.presentation

import androidx.compose.runtime.MutableState
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Runnable
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class AutoHideControlsTest {
    /** Runs at once, and ends every delay at once. */
    @OptIn(InternalCoroutinesApi::class)
    private object NoWait : CoroutineDispatcher(), Delay {
        override fun dispatch(context: CoroutineContext, block: Runnable) = block.run()
        override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) = continuation.resume(Unit)
    }

    private class Flag(override var value: Boolean) : MutableState<Boolean> {
        override fun component1() = value
        override fun component2(): (Boolean) -> Unit = { value = it }
    }

    @Test
    fun theControlsShownWhilePlayingHideAfterTheWaitAndNoMenuOpens() {
        val controls = Flag(true)
        val snoozeMenu = Flag(false)
        runBlocking(NoWait) { autoHideControls(AudioPlayerStates(isPlaying = true), controls, snoozeMenu, Flag(false)) }
        assertEquals(false to false, controls.value to snoozeMenu.value)
    }
}
