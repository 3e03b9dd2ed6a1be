/*
 * A back-press action callable as a plain function: while no page is loading and the WebView has
 * history it steps back in the page, otherwise it leaves through onBack.
 */
package level.game.level_core.screens

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class BackNavigationHandler(
    private val onBack: () -> Unit,
    private val webViewRef: Ref.ObjectRef<WebView?>,
    private val isLoading: MutableState<Boolean>,
    private val canGoBack: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {

        if (!isLoading.value) {
            if (canGoBack.value) {
                webViewRef.element?.goBack()
            } else {
                onBack()
            }
        } else {
            onBack()
        }
    }
}
