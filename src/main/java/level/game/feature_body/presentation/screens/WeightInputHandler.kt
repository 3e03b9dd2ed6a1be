/*
 * Packs three weight-screen callbacks into one (Any) -> Any? type, whose constructor fixes the
 * roles of holder, target and flag. A save sends the event, clears flag and then launches
 * navigation in the given scope. The effect body registers an observer and returns the handle that
 * unregisters it. Text filtering mirrors accepted text into the input state and reports a clamped
 * number. Every path returns Unit except mode 1.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel

/**
 * Each constructor fixes the branch and the meaning of holder and target. Case 0 saves the
 * weight, case 1 is a disposable-effect body, and case 2 filters typed weight text.
 */
class WeightInputHandler : (Any) -> Any? {
    private val mode: Int
    private val target: Any
    private val holder: Any
    /**
     * Shared by all three modes: it is cleared after a save, handed to the observer in mode 1, and
     * set true on every keystroke in mode 2.
     */
    private val flag: MutableState<Boolean>

    constructor(mutableState: MutableState<Boolean>, input: MutableState<String>, callback: (Float) -> Unit) {
        mode = 2
        flag = mutableState
        holder = input
        target = callback
    }

    constructor(lifecycleOwner: LifecycleOwner, viewModel: BodySectionViewModel, mutableState: MutableState<Boolean>) {
        mode = 1
        flag = mutableState
        holder = lifecycleOwner
        target = viewModel
    }

    constructor(viewModel: BodySectionViewModel, scope: CoroutineScope, mutableState: MutableState<Boolean>) {
        mode = 0
        flag = mutableState
        holder = scope
        target = viewModel
    }

    override fun invoke(arg: Any): Any? {
        when (mode) {
            0 -> {
                (target as BodySectionViewModel).onEvent(BodySectionEvents.WorkoutPlannerUpdateAndSaveWeight(arg as Double))
                // The flag is cleared before the coroutine is launched, so it already reads false
                // when the navigation step is started.
                flag.value = false
                (holder as CoroutineScope).launch {
                    bodyNavigationCoroutine(target)
                }
                return Unit
            }
            1 -> {
                val observer = FavoriteRefreshObserver(target as BodySectionViewModel, flag)
                (holder as LifecycleOwner).lifecycle.addObserver(observer)
                // Returning the onDispose result means each disposal removes the exact observer
                // instance this call added.
                return (arg as DisposableEffectScope).onDispose {
                    (holder as LifecycleOwner).lifecycle.removeObserver(observer)
                }
            }
            else -> {
                val callback = target as (Float) -> Unit
                val input = id as MutableState<String>
                val value = arg as String
                // Set true before any pattern check, so even text that matches no pattern, such as
                // "7a", still flips it.
                flag.value = true
                if (value.isEmpty()) {
                    input.value = ""
                    return Unit
                } else if (value.matches(Regex("^[0-9]$"))) {
                    input.value = value
                    val f = value.toFloatOrNull()
                    if (f != null) {
                        // Reported values are clamped to 30..99, so typing "5" shows "5" but
                        // reports 30f.
                        callback(f.coerceIn(if ("kg" == "kg") 30f else 66f, 99f))
                    }
                    return Unit
                } else if (value.matches(Regex("^[0-9]{2}$"))) {
                    // A two-digit entry gets a trailing "." appended unless the point was just
                    // deleted. For example, "72" shows "72." but reports 72.
                    input.value = if (input.value == "$value.") value else "$value."
                    val f = value.toFloatOrNull()
                    if (f != null) {
                        callback(f.coerceIn(if ("kg" == "kg") 30f else 66f, 99f))
                    }
                    return Unit
                } else if (value.matches(Regex("^[0-9]\\.$"))) {
                    input.value = value
                    return Unit
                } else if (value.matches(Regex("^[0-9]{2}\\.$"))) {
                    input.value = value
                    return Unit
                } else if (value.matches(Regex("^[0-9]\\.[0-9]$"))) {
                    input.value = value
                    val f = value.toFloatOrNull()
                    if (f != null) {
                        callback(f.coerceIn(if ("kg" == "kg") 30f else 66f, 99f))
                    }
                    return Unit
                } else if (value.matches(Regex("^[0-9]{2}\\.[0-9]$"))) {
                    input.value = value
                    val f = value.toFloatOrNull()
                    if (f != null) {
                        callback(f.coerceIn(if ("kg" == "kg") 30f else 66f, 99f))
                    }
                    return Unit
                } else {
                    return Unit
                }
            }
        }
    }
}
