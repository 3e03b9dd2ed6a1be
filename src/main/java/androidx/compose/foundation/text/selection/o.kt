package androidx.compose.foundation.text.selection

import level.game.feature_downloads.presentation.DownloadScreenEvents
import level.game.level_core.data.EventHelper

/**
 * Several lambda bodies merged into one class; [a] picks the body that runs.
 */
class o : Function0<Any?> {
    /**
     * a is fixed by the constructor used: 0 for the selection form, 1 for the category form and 2
     * for the Function4 form.
     */
    @JvmField val a: Int
    @JvmField val b: Int
    @JvmField val c: Int
    @JvmField val d: Any?
    @JvmField val e: Any?
    @JvmField val f: Any?

    constructor(b: Int, c: Int, d: EventHelper?, e: String?, f: Function1<*, *>?) {
        this.a = 1
        this.b = b
        this.c = c
        this.d = d
        this.e = e
        this.f = f
    }

    constructor(d: SelectableInfo?, b: Int, c: Int, e: SelectionLayout?, f: Lazy<*>?) {
        this.a = 0
        this.d = d
        this.b = b
        this.c = c
        this.e = e
        this.f = f
    }

    constructor(d: Function4<*, *, *, *, *>?, e: String?, f: List<*>?, b: Int, c: Int) {
        this.a = 2
        this.d = d
        this.e = e
        this.f = f
        this.b = b
        this.c = c
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (a) {
            0 -> {
                val info = d as SelectableInfo
                val layout = e as SelectionLayout
                val line = ((f as Lazy<*>).value as Number).toInt()
                val isStartHandle = layout.b()
                val crossed = layout.f() == CrossStatus.CROSSED
                // l(b) packs the word's start in the high 32 bits and its end in the low 32 bits.
                // For example, start 4 and end 9 give (4 shl 32) or 9.
                val wordBoundary = info.f.l(b)
                val layoutResult = info.f
                val paragraph = layoutResult.b_2
                // Clamp both ends of the word to the given line
                var start = (wordBoundary shr 32).toInt()
                val lineCount = paragraph.f
                // A word start on another line is moved to that line's start. A line at or past
                // lineCount uses the last line.
                if (paragraph.d(start) != line) {
                    start = if (line >= lineCount) layoutResult.i(lineCount - 1) else layoutResult.i(line)
                }
                var end = (wordBoundary and 0xffffffffL).toInt()
                // A word end on another line is moved to that line's end, which is read with
                // c(line, false).
                if (paragraph.d(end) != line) {
                    end = if (line >= lineCount) paragraph.c(lineCount - 1, false) else paragraph.c(line, false)
                }
                // When one end of the word equals c, the other end is returned, so the result
                // never lands on c through these two branches.
                return if (start == c) {
                    info.a(end)
                } else if (end == c) {
                    info.a(start)
                } else {
                    // For example, with start 4, end 9 and b 6, when isStartHandle xor crossed is
                    // false, b >= start holds and the result is end 9.
                    info.a(if (if (isStartHandle xor crossed) b > end else b >= start) end else start)
                }
            }
            1 -> {
                // An unchanged index (b equal to c) skips both the logged event and the callback.
                if (b != c) {
                    val helper = d as EventHelper
                    val category = e as String
                    val onEvent = f as Function1<Any?, Any?>
                    // The event is logged before onEvent runs.
                    helper.buttonClickedEvent("Category", "My Download", category)
                    onEvent.invoke(DownloadScreenEvents.SelectCategory(category))
                }
                return Unit
            }
            else -> {
                (d as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(e as String, f as List<*>, b, c)
                return Unit
            }
        }
    }
}
