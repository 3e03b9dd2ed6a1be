/*
 * Runs one of three player callbacks, selected by kind. Kind 0 flips a Boolean state and then
 * passes the stored ActivityResponse to a callback. Kind 1 turns a tap offset into a seek
 * percentage, sends it as a SeekTo event and clears a pressed flag. Any other kind is a disposable
 * effect. It pauses the player whenever the lifecycle owner stops, and on dispose it removes that
 * observer and releases the player once playback has ended. Every field is typed Any and cast
 * inside invoke, so a constructor's values must match the types its kind expects.
 */
package level.game.feature_media_player.audio.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.BackgroundAudioPlayer

/**
 * Shared callback class; [kind] selects which of the three callbacks runs.
 */
class PlayerEffectLambda : (Any?) -> Any? {
    /**
     * The first constructor always sets 1. The second takes any value, and anything other than 0
     * or 1 falls into the lifecycle branch.
     */
    val kind: Int
    val subject: Any
    val callback: Any
    val state: Any

    constructor(subject: PointerInputScope, callback: Function1<*, *>, state: MutableState<*>) {
        kind = 1
        this.subject = subject
        this.callback = callback
        this.state = state
    }

    /**
     * A kind with mismatched field types fails with a ClassCastException only when invoke runs.
     */
    constructor(callback: Any, kind: Int, subject: Any, state: Any) {
        this.kind = kind
        this.callback = callback
        this.subject = subject
        this.state = state
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val function = callback as (ActivityResponse) -> Any?
                val response = subject as ActivityResponse
                val toggle = state as MutableState<Boolean>
                // The state is flipped before the callback runs, so the callback already sees the
                // new value.
                toggle.value = !toggle.value
                function.invoke(response)
                Unit
            }
            1 -> {
                val scope = subject as PointerInputScope
                val function = callback as (Any?) -> Any?
                val pressed = state as MutableState<Boolean>
                // Tap position as a fraction of the bar's width
                val fraction = (Float.fromBits(((arg as Offset).packedValue shr 32).toInt()) /
                    scope.size.width).coerceIn(0.0f, 1.0f)
                // Example: a tap at x = 150 on a bar 300 wide gives 0.5 and SeekTo(50.0). A tap
                // left of the bar gives a negative x, which is clamped to 0.
                function.invoke(UIEvents.SeekTo(fraction * 100.0f))
                ScreenPadding
                pressed.value = false
                Unit
            }
            else -> {
                // This branch returns the result of onDispose, which a DisposableEffect needs. The
                // other branches return Unit.
                val owner = callback as LifecycleOwner
                val player = subject as BackgroundAudioPlayer
                val states = state as AudioPlayerStates
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_STOP) player.pauseAudio()
                }
                owner.lifecycle.addObserver(observer)
                (arg as DisposableEffectScope).onDispose {
                    owner.lifecycle.removeObserver(observer)
                    // The player is released only when states.ended is set. Otherwise it stays
                    // alive after the effect leaves the composition.
                    if (states.ended) {
                        player.pauseAudio()
                        player.release()
                    }
                }
            }
        }
    }
}
