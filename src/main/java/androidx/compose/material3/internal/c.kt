/*
 * Holds a captured value and an integer that picks one of several small lambda bodies behind a
 * single Function1. Each call to invoke casts the captured value, and the argument where a body
 * uses it, to the types that branch expects.
 */
package androidx.compose.material3.internal

import androidx.compose.material3.TooltipState
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.DelegatableNodeKt
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Runs one of several lambda bodies, picked by [kind], on the [captured] value. */
class c(captured: Any?, kind: Int) : Function1<Any?, Any?> {
  /**
   * Picks the branch in invoke. Any value other than 0, 1 or 2 falls to the last branch.
   */
  @JvmField val kind: Int = kind
  @JvmField val captured: Any? = captured

  /**
   * Keeps only the measure scope and fixes kind to 2. The anchorsNode and placeable arguments are
   * not stored.
   */
  constructor(
      captured: MeasureScope,
      anchorsNode: DraggableAnchorsNodeV2,
      placeable: Placeable
  ) : this(captured, 2)

  override operator fun invoke(p: Any?): Any? =
      when (kind) {
        0 ->
            `BasicTooltipKt$BasicTooltipBox$lambda$4$lambda$3$$inlined$onDispose$1`(
                captured as TooltipState)

        // Casts the argument to ParentSemanticsNode, so any other node type throws
        // ClassCastException. It sets z, runs y with the captured receiver, calls W on the result
        // of g, and returns false.
        1 -> {
          val semanticsPropertyReceiver = captured as SemanticsPropertyReceiver
          val node = p as TraversableNode
          val parentSemanticsNode = node as ParentSemanticsNode
          parentSemanticsNode.z = true
          parentSemanticsNode.y.invoke(semanticsPropertyReceiver)
          DelegatableNodeKt.g(parentSemanticsNode).W()
          false
        }

        2 -> {
          val measureScope: IntrinsicMeasureScope = captured as MeasureScope
          if (measureScope.k0()) {
            throw NullPointerException()
          }
          throw NullPointerException()
        }

        else -> {
          // Places the captured placeable at offset (0, 0) in the scope passed as the argument and
          // returns Unit.
          val placeable = captured as Placeable
          val placementScope = p as Placeable.PlacementScope
          TextFieldImplKt.a
          Placeable.PlacementScope.i(placementScope, placeable, 0, 0)
          Unit
        }
      }
}
