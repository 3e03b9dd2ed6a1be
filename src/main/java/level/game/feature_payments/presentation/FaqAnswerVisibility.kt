package level.game.feature_payments.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnitKt
import kotlin.jvm.functions.Function3
import level.game.feature_payments.data.PaymentFAQsListItem
import level.game.level_core.ui.ColorsKt
import level.game.level_resources.theme.TypeKt

/**
 * AnimatedVisibility content that shows an FAQ answer; [kind] selects the text style.
 */
class FaqAnswerVisibility(
    @JvmField val item: level.game.feature_payments.data.PaymentFAQsListItem,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The receiver and p3 are never read. p3 is still cast, so a non-Int argument throws.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val receiver = p1 as androidx.compose.animation.AnimatedVisibilityScope
        val composer = p2 as Composer
        p3 as Int

        val text = item.answer
        val modifier = PaddingKt.j(Modifier, 0f, 20f, 0f, 0f, 13)
        val color = ColorsKt.answerTextColor

        // Kind 0 uses paymentAnswerStyle and every other value uses faqAnswerStyle. Text, padding,
        // colour and the remaining arguments are identical in both calls.
        when (kind) {
            0 -> androidx.compose.material3.TextKt.c(
                text, modifier, color, 0L, null, null, null, 0L, null, null, TextUnitKt.c(19), 0, false, 0,
                0, null, TypeKt.paymentAnswerStyle, composer, 48, 48, 129016,
            )
            else -> androidx.compose.material3.TextKt.c(
                text, modifier, color, 0L, null, null, null, 0L, null, null, TextUnitKt.c(19), 0, false, 0,
                0, null, TypeKt.faqAnswerStyle, composer, 48, 48, 129016,
            )
        }

        return Unit
    }
}
