/*
 * Supplies Function1 bodies chosen by a, each using the captured b. They store a selection into a
 * MutableState, forward pointer changes to a MouseSelectionObserver, clear a flag when a
 * selectable has text, place every Placeable at the origin, and compute a rectangle around a text
 * field's selection. That last body reads the handle positions and the line tops at the
 * selection's two ends. It spans a Rect across them and maps the Rect from the field's layout
 * coordinates into the coordinates passed in.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable

import kotlin.jvm.internal.Ref

/**
 * Several lambda bodies merged into one class; [a] picks the body that runs.
 */
class p(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function1<Any?, Any?> {
    /**
     * The suppression covers the unchecked MutableState<Selection?> cast in variant 0; arg is cast
     * separately in each branch, like b.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (a) {
            0 -> {
                (b as MutableState<Selection?>).value = arg as Selection?
                return Unit
            }
            1 -> {
                val observer = b as MouseSelectionObserver
                val change = arg as PointerInputChange
                // The change gets a() only when observer.c returns true for its c; unlike the
                // pointer body in j0, no flag is recorded.
                if (observer.c(change.c)) {
                    change.a()
                }
                return Unit
            }
            2 -> {
                val ref = b as Ref.BooleanRef
                // The flag is only ever cleared here, so if every selectable passed in has empty
                // text, it keeps whatever value the caller set.
                if ((arg as SelectableInfo).f.a_3.a_3.b_2.length > 0) {
                    ref.element = false
                }
                return Unit
            }
            3 -> {
                val list = b as ArrayList<*>
                val scope = arg as Placeable.PlacementScope
                val size = list.size
                for (i in 0 until size) {
                    // Each placeable goes at offset 0, 0, so all children stack at the parent's
                    // top-left corner.
                    Placeable.PlacementScope.i(scope, list[i] as Placeable, 0, 0)
                }
                return Unit
            }
            else -> {
                // Bounds of the current selection, used to place the text toolbar
                val manager = b as TextFieldSelectionManager
                val coordinates = arg as LayoutCoordinates
                // A state whose p is true is treated as absent, which leads to the Rect.e fallback
                // below.
                val state = manager.d?.let { if (it.p) null else it }
                val rect = if (state != null) {
                    val offsetMapping = manager.b
                    val selection = manager.q().b_2
                    // The packed range holds the start in the high 32 bits and the end in the low
                    // 32 bits, and each is mapped through offsetMapping.b; for example, (3 shl 32)
                    // or 8 gives a raw start of 3 and an end of 8.
                    val startOffset = offsetMapping.b((selection shr 32).toInt())
                    val endOffset = manager.b.b((manager.q().b_2 and 0xffffffffL).toInt())
                    // U returns a packed position with x float bits in the high half and y in the
                    // low half; with no layout the value is 0L, which is the point (0, 0).
                    val startHandle = manager.d?.c()?.U(manager.o(true)) ?: 0L
                    val endHandle = manager.d?.c()?.U(manager.o(false)) ?: 0L
                    val startCoordinates = manager.d?.c()
                    val startTop = if (startCoordinates != null) {
                        val proxy = state.d()
                        val top = if (proxy != null) proxy.a.c(startOffset).b_2 else 0.0f
                        // Packs a point with x 0 and the line top as y, maps it through U, and
                        // keeps only the low 32 bits, which hold the mapped y.
                        Float.fromBits(
                            (startCoordinates.U(
                                (top.toRawBits().toLong() and 0xffffffffL) or (0.0f.toRawBits().toLong() shl 32)
                            ) and 0xffffffffL).toInt()
                        )
                    } else {
                        0.0f
                    }
                    val endCoordinates = manager.d?.c()
                    val endTop = if (endCoordinates != null) {
                        val proxy = state.d()
                        val top = if (proxy != null) proxy.a.c(endOffset).b_2 else 0.0f
                        // This mirrors the start case for endOffset; the operands are packed in
                        // the other order but produce the same bits.
                        Float.fromBits(
                            (endCoordinates.U(
                                (0.0f.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                            ) and 0xffffffffL).toInt()
                        )
                    } else {
                        0.0f
                    }
                    // left and right take the smaller and larger handle x; handles at x 40 and 12
                    // give left 12 and right 40.
                    val startX = (startHandle shr 32).toInt()
                    val endX = (endHandle shr 32).toInt()
                    val left = Math.min(Float.fromBits(startX), Float.fromBits(endX))
                    val right = Math.max(Float.fromBits(startX), Float.fromBits(endX))
                    // The top comes from the line tops while the bottom comes from the handles' y
                    // values, so the rect spans from the higher line top down to the lower handle.
                    val top = Math.min(startTop, endTop)
                    val bottom = Math.max(
                        Float.fromBits((startHandle and 0xffffffffL).toInt()),
                        Float.fromBits((endHandle and 0xffffffffL).toInt())
                    )
                    // The bottom edge is pushed down by 25 times the density read from state.a.g.
                    Rect(left, top, right, state.a.g.density * 25 + bottom)
                } else {
                    Rect.e
                }
                // Without layout coordinates the result is null rather than a Rect.
                val layoutCoordinates = manager.d?.c()
                if (layoutCoordinates != null) {
                    return androidx.compose.foundation.text.contextmenu.modifier.b(rect, layoutCoordinates, coordinates)
                }
                return null
            }
        }
    }
}
