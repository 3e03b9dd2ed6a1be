/*
 * A zero-argument callback whose result depends on the action code. Action 1 looks up the platform
 * input method service from the stored context, and action 2 builds a BaseInputConnection over the
 * request's view. Action 0 returns null when the coordinates are absent or their c() check is
 * false. The secondary constructor fixes the action to 3 and does not keep the IntRef.
 */
package androidx.compose.foundation.text.input.internal

import android.content.Context
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import kotlin.jvm.internal.Ref

/** Input related factories and callbacks, selected by [action]. */
class h_2(@JvmField val target: Any?, @JvmField val action: Int) : () -> Any? {

    constructor(node: TextFieldCoreModifierNode, ref: Ref.IntRef) : this(node, 3)

    override fun invoke(): Any? {
        return when (action) {
            0 -> {
                val controller = target as CursorAnchorInfoController
                val coordinates = controller.a.c()

                // Attached coordinates are not supported here.
                if (coordinates != null && coordinates.takeIf { it.c() } != null) {
                    throw NullPointerException()
                }
                null
            }
            1 -> {
                val inputMethodManager = target as InputMethodManagerImpl
                inputMethodManager.a.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            }
            2 -> {
                val request = target as LegacyTextInputMethodRequest
                // The false argument creates the connection with fullEditor off.
                BaseInputConnection(request.a, false)
            }
            else -> {
                val node = target as TextFieldCoreModifierNode
                // This path always fails.
                throw NullPointerException()
            }
        }
    }
}
