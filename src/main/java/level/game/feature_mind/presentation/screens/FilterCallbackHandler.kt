/*
 * Acts as one function object whose behaviour is chosen by kind. Each branch casts the two stored
 * values to the types it needs and, except in the lifecycle branch, returns Unit. Kind 0 stores
 * the incoming string in one state and sets a flag state to true. Kind 1 registers a lifecycle
 * observer and returns a dispose handle. Kind 2 passes the stored string to a callback and ignores
 * the argument. Any other kind logs a Mind filter click and then forwards the value.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import level.game.feature_mantra_meditation.presentation.CallbackWrapper
import level.game.level_core.data.EventHelper

class FilterCallbackHandler(
    private val kind: Int,
    private val selector: Any,
    private val first: Any
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val state: MutableState<String?> = selector as MutableState<String?>
                val mutableState: MutableState<Boolean> = first as MutableState<Boolean>
                val item: String = value as String
                state.value = item
                mutableState.value = true
                return Unit
            }
            1 -> {
                val lifecycleOwner: LifecycleOwner = selector as LifecycleOwner
                val currentFilterState = first as Function1<*, *>
                val observer = androidx.compose.ui.platform.g(currentFilterState, 5)
                lifecycleOwner.lifecycle.addObserver(observer)
                // The returned handle removes the same observer instance when the effect leaves
                // composition, so each add is paired with exactly one remove.
                return (value as DisposableEffectScope).onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }
            2 -> {
                val onSearch = selector as CallbackWrapper
                val item: String = first as String
                onSearch.invoke(item)
                return Unit
            }
            else -> {
                val eventHelper: EventHelper = selector as EventHelper
                val onFilterSelected = first as CallbackWrapper
                val it: String = value as String
                eventHelper.buttonClickedEvent("Filter", "Mind", it)
                onFilterSelected.invoke(it)
                return Unit
            }
        }
    }
}
