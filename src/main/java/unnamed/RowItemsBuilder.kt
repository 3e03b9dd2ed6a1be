/*
 * Adds one lazy-list item per element of items to the LazyListScope it is called with. Mode 0 uses
 * the recommend-section item builders and any other mode uses the special-festival ones. Both
 * paths give the item content the same itemContent, the two paddings and the title.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl

class RowItemsBuilder(val leadingPadding: Float, val trailingPadding: Float, val mode: Int, val title: String, val items: List<*>, val itemContent: Function1<*, *>) : (Any?) -> Any? {
  override operator fun invoke(p1: Any?): Any? {
    val scope = p1 as LazyListScope
    when (mode) {
      0 -> run {
        // The item count is taken from the list size, so an empty list adds no items.
        val count = items.size
        val contentType = `TodayScreenKt$RecommendSection_BMayB_o$lambda$0$1$0$$inlined$items$default$3`(items)
        val content = `TodayScreenKt$RecommendSection_BMayB_o$lambda$0$1$0$$inlined$items$default$4`(items,
          itemContent, leadingPadding, trailingPadding, title)
        // Both branches register their content under the same composable key.
        scope.a(count, null, contentType, ComposableLambdaImpl(content, 802480018, true))
      }
      else -> run {
        val count = items.size
        val contentType = `TodayScreenKt$SpecialFestivalSection_9Qj1bIk$lambda$0$1$0$$inlined$items$default$3`(items)
        val content = `TodayScreenKt$SpecialFestivalSection_9Qj1bIk$lambda$0$1$0$$inlined$items$default$4`(items,
          itemContent, leadingPadding, trailingPadding, title)
        scope.a(count, null, contentType, ComposableLambdaImpl(content, 802480018, true))
      }
    }
    return Unit
  }
}
