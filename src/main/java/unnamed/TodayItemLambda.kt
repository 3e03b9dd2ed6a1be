/*
 * Supplies two composable bodies behind one Function3, so one class can act as either a lazy-list
 * item or an animated-visibility content block. The secondary constructor chosen fixes kind to 0
 * or 1. invoke then casts its three untyped arguments to the scope, the Composer and an int of
 * change flags. Both bodies cache their callback lambdas in the composer's remembered slots, so
 * recomposing with the same onAction or heightState hands children the same instance. Kind 0 draws
 * a WrappedCard sized from heightState, and kind 1 draws a CategoryMenu.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import level.game.feature_mantra_meditation.presentation.CallbackForwardLambda
import level.game.feature_payments.presentation.StateLambda
import level.game.level_core.components.LevelComposablesKt

/** Composable content lambdas sharing one class; [kind] selects the body. */
class TodayItemLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val heightState: MutableState<Dp>,
    @JvmField val onAction: (Int) -> Unit,
    @JvmField val typography: Typography,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Selects kind 0, the lazy-item body; its parameter order differs from the other constructor,
     * which is what keeps the two overloads distinct while both take the same three types.
     */
    constructor(typography: Typography, onAction: (Int) -> Unit, heightState: MutableState<Dp>) :
        this(0, heightState, onAction, typography)

    /**
     * Selects kind 1, the animated-visibility body.
     */
    constructor(heightState: MutableState<Dp>, onAction: (Int) -> Unit, typography: Typography) :
        this(1, heightState, onAction, typography)

    /**
     * The arguments arrive untyped, so passing the wrong scope or composer for the selected kind
     * fails with ClassCastException at the first cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val itemInfo = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int

                // When shouldExecute returns false, none of the body runs and the composer jumps
                // to the end of the current group.
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // Reading heightState.value inside composition makes this body recompose
                    // whenever the stored Dp changes; only its raw float is passed on.
                    val height = heightState.value.value
                    val isChanged = composer.changed(onAction)
                    var nextValue = composer.rememberedValue()
                    // A new CallbackLambda is built only when M reports true for onAction or the
                    // stored value equals Composer.Empty. Otherwise the earlier instance is
                    // reused.
                    if (isChanged || nextValue == Composer.Empty) {
                        nextValue = CallbackLambda(1, onAction)
                        composer.updateRememberedValue(nextValue)
                    }
                    TodayScreenKt.WrappedCard(
                        height,
                        0,
                        typography,
                        composer,
                        nextValue as () -> Unit,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val animatedScope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                p3 as Int
                // The toggle lambda is keyed on the heightState object, so a different state
                // object yields a new StateLambda while the same one reuses the cached lambda.
                val isChanged = composer.changed(heightState)
                var nextValue = composer.rememberedValue()
                if (isChanged || nextValue == Composer.Empty) {
                    nextValue = StateLambda(heightState, 12)
                    composer.updateRememberedValue(nextValue)
                }

                val onToggle = nextValue as () -> Unit
                // This is the second remembered slot, read after the first; the two
                // rememberedValue reads must keep this order because slots are matched by
                // position.
                val isChanged2 = composer.changed(onAction)
                var nextValue2 = composer.rememberedValue()
                if (isChanged2 || nextValue2 == Composer.Empty) {
                    nextValue2 = CallbackForwardLambda(29, onAction)
                    composer.updateRememberedValue(nextValue2)
                }
                // An empty list is passed here, so the menu gets no entries from this lambda.
                LevelComposablesKt.CategoryMenu(
                    onToggle,
                    nextValue2 as (Int) -> Unit,
                    emptyList<Any?>(),
                    typography,
                    composer,
                    384
                )
            }
        }
    }
}
