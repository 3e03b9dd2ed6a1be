package androidx.compose.foundation.text.selection

import level.game.feature_downloads.presentation.DownloadScreenEvents
import level.game.level_core.data.EventHelper

/**
 * Several lambda bodies merged into one class; [a] picks the body that runs.
 */
class o : Function0<Any?> {
    /**
     * a is fixed by the constructor used: 1 for the category form and 2 for the Function4 form.
     * (R8 also merged foundation's text-selection word-boundary lambda in here as form 0; the
     * library keeps its own, so that form is not carried.)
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
