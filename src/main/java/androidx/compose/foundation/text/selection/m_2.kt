/*
 * Implements SelectionAdjustment with strategies picked by a, each turning a SelectionLayout into
 * a Selection. Variants 0 and 1 call helper a with the word and paragraph boundary objects.
 * Variant 2 recomputes only the anchor on the side the layout reports as moving and keeps the
 * other. Variant 3 and every higher value build both anchors directly from the layout's l() and
 * k() info, and the higher values also pass the result through helper e.
 */
package androidx.compose.foundation.text.selection

class m_2(@JvmField val a: Int) : SelectionAdjustment {
    override fun a(layout: SelectionLayout): Selection {
        when (a) {
            0 -> return androidx.compose.foundation.text.selection.a(
                layout,
                `SelectionAdjustment$Companion$Word$1$1`.a
            )
            1 -> return androidx.compose.foundation.text.selection.a(
                layout,
                `SelectionAdjustment$Companion$Paragraph$1$1`.a
            )
            // Without a previous selection, where h() is null, this falls back to the same word
            // adjustment as variant 0.
            2 -> {
                val selection = layout.h()
                    ?: return androidx.compose.foundation.text.selection.a(
                        layout,
                        `SelectionAdjustment$Companion$Word$1$1`.a
                    )
                var previousAnchor = selection.b_2
                var start = selection.a_3
                val newAnchor: Selection.AnchorInfo
                val end: Selection.AnchorInfo
                // When layout.b() holds, the start is recomputed from l() and the old end is kept;
                // otherwise the end is recomputed from k(). previousAnchor is reassigned to the
                // old value of the moved side so the check below compares matching anchors.
                if (layout.b()) {
                    newAnchor = androidx.compose.foundation.text.selection.b(layout, layout.l(), start)
                    end = previousAnchor
                    previousAnchor = start
                    start = newAnchor
                } else {
                    end = androidx.compose.foundation.text.selection.b(layout, layout.k(), previousAnchor)
                    newAnchor = end
                }
                // Only rebuild the selection when the moved anchor actually changed
                if (newAnchor != previousAnchor) {
                    // crossed is true when the layout reports CROSSED, or when it reports
                    // COLLAPSED and start.b_2 exceeds end.b_2; for example, COLLAPSED with 7 and 3
                    // gives true.
                    val crossed = layout.f() == CrossStatus.CROSSED ||
                        layout.f() == CrossStatus.COLLAPSED && start.b_2 > end.b_2
                    return androidx.compose.foundation.text.selection.e(Selection(start, end, crossed), layout)
                }
                // An unchanged anchor returns the previous Selection instance itself, without a
                // pass through helper e.
                return selection
            }
            // Unlike the else branch, variant 3 skips helper e and returns the Selection as built.
            3 -> return Selection(
                layout.l().a(layout.l().c),
                layout.k().a(layout.k().d),
                layout.f() == CrossStatus.CROSSED
            )
            else -> return androidx.compose.foundation.text.selection.e(
                Selection(
                    layout.l().a(layout.l().c),
                    layout.k().a(layout.k().d),
                    layout.f() == CrossStatus.CROSSED
                ),
                layout
            )
        }
    }
}
