/*
 * Packs three small callbacks into one function object, chosen by kind. Kind 0 is a focus handler
 * that scrolls a view into sight. Kind 1 is a lifecycle effect that adds an observer and removes
 * it on dispose. Any other kind forwards a fixed string to a callback. Subject, argument and event
 * are cast to the types the chosen kind expects.
 */
package level.game.feature_my_subscription.presentation

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.focus.FocusState
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubscriptionEffectLambda(
    val kind: Int,
    val subject: Any?,
    val argument: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: Any?): Any? {
        when (kind) {
            // bringIntoView suspends, so it is launched in the given scope; losing focus does
            // nothing.
            0 -> {
                val scope = subject as CoroutineScope
                val requester = argument as BringIntoViewRequester
                val focusState = event as FocusState
                if (focusState.isFocused) {
                    scope.launch {
                        requester.bringIntoView()
                    }
                }
                return Unit
            }
            1 -> {
                val lifecycleOwner = subject as LifecycleOwner
                val onResume = argument as () -> Unit
                val disposableEffectScope = event as DisposableEffectScope
                // The dispose block removes this same observer instance, so it stays registered
                // only while the effect is in composition.
                val observer = ResumeObserver(0, onResume)
                lifecycleOwner.lifecycle.addObserver(observer)
                return disposableEffectScope.onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }
            else -> {
                val callback = subject as (String) -> Unit
                val reason = argument as String
                // The flag value is not used; the callback runs on every change
                event as Boolean
                callback.invoke(reason)
                return Unit
            }
        }
    }
}
