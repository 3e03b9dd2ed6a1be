package level.game.feature_body.presentation.components

import android.webkit.WebView
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlin.jvm.internal.Ref

/**
 * Kind 0 starts a fresh velocity measurement in the reference;
 * other kinds store the given web view in it.
 */
class RefSetterLambda(
    private val hasWebView: Ref.ObjectRef<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // The incoming value is ignored. A new tracker discards samples from any earlier drag.
            0 -> hasWebView.element = VelocityTracker()
            else -> hasWebView.element = value as WebView
        }
    }
}
