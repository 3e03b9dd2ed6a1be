/*
 * Fills a LazyRow with one item per testimonial. invoke registers testimonials.size items on the
 * given LazyListScope. Keys are built with PaymentLambda kind 3, the content type comes from the
 * list, and the composable item content carries the typography, paddings, click callback and
 * flags. An empty list registers no items.
 */
package level.game.feature_payments.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.internal.ComposableLambdaImpl
import level.game.level_core.data.PaymentVoiceOfLevelItems
import kotlin.jvm.functions.Function1

/**
 * Content of the testimonials LazyRow.
 */
class TestimonialsLazyRowContent(
    @JvmField val testimonials: List<PaymentVoiceOfLevelItems>,
    @JvmField val typography: androidx.compose.material3.Typography,
    @JvmField val startPadding: Float,
    @JvmField val endPadding: Float,
    @JvmField val onItemClick: Function1<*, *>,
    @JvmField val flags: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val receiver = p1 as androidx.compose.foundation.lazy.LazyListScope
        // The same list feeds count, key, content type and item content, so every index the row
        // asks for lies inside it.
        receiver.items(
            count = testimonials.size,
            key = TestimonialsItemsDefault2(PaymentLambda(3), testimonials),
            contentType = TestimonialsItemsDefault3(testimonials),
            itemContent = ComposableLambdaImpl(
                TestimonialsItemsDefault4(
                    testimonials,
                    typography,
                    startPadding,
                    endPadding,
                    onItemClick,
                    testimonials,
                    flags,
                ),
                802480018,
                true,
            ),
        )
        return Unit
    }
}
