/*
 * Shows PaymentFailedContent with the Alignment.TopCenter modifier and two remembered callbacks
 * built from onSelect and onDone. Each callback is read from the slot table and replaced only when
 * one of its inputs changes or the slot is still empty. The two remembered values occupy
 * consecutive slots, so they must be read in this same order on every pass.
 */
package level.game.feature_gift_a_subscription.presenation.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import unnamed.EventLambda

class GiftInfoAnimatedContent(
    val onSelect: Function1<*, *>,
    val onDone: () -> Unit,
    val typography: Typography,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        AnimatedVisibility: AnimatedVisibilityScope,
        composer: Composer,
        index: Int,
    ) {
        // onRedirect captures both callbacks. It is rebuilt when either one changes, or when the
        // slot still equals Composer.Empty on the first pass.
        val callbacksChanged = composer.changed(onSelect) or composer.changed(onDone)
        var onRedirect = composer.rememberedValue()
        val empty = Composer.Empty
        if (callbacksChanged || onRedirect === empty) {
            onRedirect = GiftInfoLambda(onSelect, onDone, 0)
            composer.updateRememberedValue(onRedirect)
        }
        val modifier = BoxScopeInstance.a.e(Modifier, Alignment.TopCenter)
        // onCancelClick depends only on onSelect, so a change in onDone alone keeps the existing
        // instance.
        val selectChanged = composer.changed(onSelect)
        var onCancelClick = composer.rememberedValue()
        if (selectChanged || onCancelClick === empty) {
            onCancelClick = EventLambda(25, onSelect)
            composer.updateRememberedValue(onCancelClick)
        }
        // Both wrappers are passed as Function0, so PaymentFailedContent calls them with no
        // arguments and reaches onSelect and onDone only through these wrappers.
        GiftInfoTemplatesKt.PaymentFailedContent(
            onRedirect as Function0<*>,
            modifier,
            onCancelClick as Function0<*>,
            typography,
            composer,
            0
        )
    }
}
