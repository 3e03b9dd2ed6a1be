/*
 * Bundles three composable bodies that all read one captured LevelContext, and kind picks which
 * one runs. Kind 0 adds a spacer to a lazy list, and the other kinds show a dialog inside
 * AnimatedVisibility. Both dialog branches follow the same steps: check for change, keep a dismiss
 * action in the composer's remembered slot, then open the dialog with content bound to the same
 * context. They differ only in the action and content kinds they build.
 */
package level.game.feature_payments.presentation

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.AndroidDialog_androidKt
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3
import level.game.ComposeOutlines
import level.game.feature_astro.presentation.LevelContextAction
import level.game.level_core.components.LevelContext
import level.game.ui.DialogDismissAction
import level.game.ui.LevelDialogContent

/**
 * Merged three-argument composable lambdas that use a [LevelContext]; [kind] selects which body runs.
 */
class PaymentDialogLambda(
    @JvmField val context: level.game.level_core.components.LevelContext,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNUSED_VARIABLE") val item = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // The spacer is emitted unless changed masked with 0x11 equals exactly 16, e.g.
                // changed = 16 skips and changed = 17 runs.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The height is one tenth of screenHeight(), read as dp, so a value of 800
                    // gives an 80 dp spacer.
                    val height = context.screenHeight() * 0.1f
                    SpacerKt.a(composer, Modifier.height(height.dp))
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val scope = p1 as androidx.compose.animation.AnimatedVisibilityScope
                val composer = p2 as Composer
                // Unlike kind 0, the flags are cast to a nullable Int, so a null third argument
                // passes the cast.
                val params = p3 as Int?

                val ctx = context
                val changed = ComposeOutlines.checkAndChanged(params, scope, "\$this\$AnimatedVisibility", composer, ctx)
                var dismissAction = composer.rememberedValue()
                // The stored action is replaced only when checkAndChanged reports a change or the
                // slot holds Composer.Empty. Otherwise the same Function0 instance is reused
                // across recompositions.
                if (changed || dismissAction == Composer.Empty) {
                    dismissAction = LevelContextAction(ctx, 18)
                    composer.updateRememberedValue(dismissAction)
                }
                // The dialog gets the remembered action, so a new dismiss callback reaches it only
                // after the slot is replaced above; its content is built from LevelDialogContent
                // kind 0.
                AndroidDialog_androidKt.a(
                    dismissAction as Function0<*>, null,
                    ComposableLambdaKt.c(-222068696, composer, LevelDialogContent(ctx, 0)), composer, 384, 2,
                )
            }
            else -> {
                val scope = p1 as androidx.compose.animation.AnimatedVisibilityScope
                val composer = p2 as Composer
                val params = p3 as Int?

                val ctx = context
                val changed = ComposeOutlines.checkAndChanged(params, scope, "\$this\$AnimatedVisibility", composer, ctx)
                var dismissAction = composer.rememberedValue()
                // Same remember rule as kind 1, but the stored action is a DialogDismissAction of
                // kind 17, and the content below uses LevelDialogContent kind 1.
                if (changed || dismissAction == Composer.Empty) {
                    dismissAction = DialogDismissAction(ctx, 17)
                    composer.updateRememberedValue(dismissAction)
                }
                AndroidDialog_androidKt.a(
                    dismissAction as Function0<*>, null,
                    ComposableLambdaKt.c(-1841560793, composer, LevelDialogContent(ctx, 1)), composer, 384, 2,
                )
            }
        }
        return Unit
    }
}
