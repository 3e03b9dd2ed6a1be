/*
 * Runs one of three text-field semantics actions on the shared node, picked by the action code
 * fixed at construction: autofill, reading the current layout result into the caller's list, or
 * replacing the text. The autofill and set-text branches both pass the new string, with node.C and
 * node.D, to the same static helper N1 and report true.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.autofill.FillableData
import androidx.compose.ui.text.AnnotatedString

/** Semantics callbacks of a [CoreTextFieldSemanticsModifierNode], selected by [action]. */
class f(
    @JvmField val node: CoreTextFieldSemanticsModifierNode,
    @JvmField val action: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (action) {
            0 -> {
                // Autofill
                val data = p1 as FillableData

                // Autofill raises both boolean states on node.C before the requested string is
                // handed to N1.
                node.C.t.value = true
                node.C.s.value = true

                val requestData = data.a() as String
                CoreTextFieldSemanticsModifierNode.N1(node.C, requestData, node.D)
                true
            }
            1 -> {
                // GetTextLayoutResult
                val list = p1 as MutableList<Any?>

                // With no layout result the list is left unchanged and false is returned.
                if (node.C.d() != null) {
                    val textLayoutResult = node.C.d()!!
                    list.add(textLayoutResult.a)
                    true
                } else {
                    false
                }
            }
            else -> {
                // SetText
                val updatedText = p1 as AnnotatedString
                CoreTextFieldSemanticsModifierNode.N1(node.C, updatedText.text, node.D)
                true
            }
        }
    }
}
