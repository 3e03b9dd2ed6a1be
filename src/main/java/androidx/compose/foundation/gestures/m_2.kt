/*
 * A no-argument callback over a ScrollableNode: tag 0 returns the node's x field, and any other
 * tag tries a focus operation through the node's focus target. The second path returns null when a
 * check fails.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.DelegatableNodeKt

class m_2(
    val b: ScrollableNode,
    val a: Int,
) : () -> Any? {
    operator override fun invoke(): Any? {
        when (a) {
            0 -> {
                return b.x
            }
            else -> {
                val focusTargetModifierNode = b.Z
                // Both this check and the two state checks below must pass, or the result is null.
                if (focusTargetModifierNode.d().x) {
                    val focusState = focusTargetModifierNode.S() as FocusStateImpl
                    if (focusState.b()) {
                        if (focusState.a()) {
                            // This cast requires the focus target to be a FocusTargetNode, and it
                            // calls N1 with null on that node itself.
                            return (focusTargetModifierNode as FocusTargetNode).N1(null)
                        }
                        // Otherwise the focus owner supplies another node, and N1 runs on it with
                        // a value derived from this node; if the owner supplies none, the result
                        // is null.
                        val f: FocusTargetNode? = DelegatableNodeKt.h(focusTargetModifierNode).focusOwner.f()
                        if (f != null) {
                            return f.N1(DelegatableNodeKt.f(focusTargetModifierNode))
                        }
                    }
                }
                return null
            }
        }
    }
}
