package androidx.compose.foundation.text.selection

import level.game.feature_downloads.presentation.DownloadScreenEvents
import level.game.level_core.data.EventHelper

/**
 * Several lambda bodies merged into one class; [kind] picks the body that runs.
 */
class CategoryOrSeeAllClick : Function0<Any?> {
    /**
     * kind is fixed by the constructor used: 1 for the category form and 2 for the Function4 form.
     * (R8 also merged foundation's text-selection word-boundary lambda in here as form 0; the
     * library keeps its own, so that form is not carried.)
     */
    @JvmField val kind: Int
    @JvmField val firstInt: Int
    @JvmField val secondInt: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(firstInt: Int, secondInt: Int, first: EventHelper?, second: String?, third: Function1<*, *>?) {
        this.kind = 1
        this.firstInt = firstInt
        this.secondInt = secondInt
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(first: Function4<*, *, *, *, *>?, second: String?, third: List<*>?, firstInt: Int, secondInt: Int) {
        this.kind = 2
        this.first = first
        this.second = second
        this.third = third
        this.firstInt = firstInt
        this.secondInt = secondInt
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            1 -> {
                // An unchanged index (firstInt equal to secondInt) skips both the logged event and the callback.
                if (firstInt != secondInt) {
                    val helper = first as EventHelper
                    val category = second as String
                    val onEvent = third as Function1<Any?, Any?>
                    // The event is logged before onEvent runs.
                    helper.buttonClickedEvent("Category", "My Download", category)
                    onEvent.invoke(DownloadScreenEvents.SelectCategory(category))
                }
                return Unit
            }
            else -> {
                (first as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(second as String, third as List<*>, firstInt, secondInt)
                return Unit
            }
        }
    }
}
