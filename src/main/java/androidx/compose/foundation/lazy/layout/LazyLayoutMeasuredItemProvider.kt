package androidx.compose.foundation.lazy.layout

import androidx.collection.MutableIntObjectMap

/** Item provider which measures and caches the result of measuring list items. */
abstract class LazyLayoutMeasuredItemProvider<T : LazyLayoutMeasuredItem>() {
    /**
     * Measured results keyed by item index. Once an index is stored, later calls return that same
     * list.
     */
    @JvmField val a = MutableIntObjectMap<List<Any?>>()

    /** Creates a new [LazyLayoutMeasuredItem]. */
    abstract fun a(
        index: Int,
        key: Int,
        childConstraints: Long,
        minMainAxisSize: Int,
    ): LazyLayoutMeasuredItem

    /**
     * Returns the measured result for the given index. If there was a cached value, it will return
     * it. Otherwise it measures the measurables that [measureScope] composes for the index and
     * caches the result.
     *
     * @param index child index.
     * @param childConstraints constraints for items composables.
     */
    fun b(
        measureScope: LazyLayoutMeasureScopeImpl,
        index: Int,
        childConstraints: Long,
    ): List<Any?> {
        // A cached index returns its earlier list even when childConstraints differ from the ones
        // it was measured with.
        return a[index]
            ?: run {
                val measurables = measureScope.c(index)
                val size = measurables.size
                val items = ArrayList<Any?>(size)
                var i = 0
                while (i < size) {
                    // The loop advances only to the index j.d returns. That value must be greater
                    // than i, or the loop does not end.
                    i = j.d(measurables[i], childConstraints, items, i, 1)
                }
                items.also {
                    // The list is stored even when there were no measurables, so that index is not
                    // composed again.
                    a.i(index, it)
                }
            }
    }
}
