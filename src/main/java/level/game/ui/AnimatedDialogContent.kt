/*
 * Dispatches on a fixed variant number to one of eight dialog setups, run inside an
 * AnimatedVisibility content block. Each branch remembers a dismiss callback in the composer's
 * slot table and builds a LevelDialogContent from the shared typography and a number specific to
 * that branch. It then passes both to AndroidDialog_androidKt.a. Branches 0 to 6 rebuild the
 * callback whenever UiHelpers.changedWithScope reports a change. The fallback branch creates its
 * callback only once and also supplies DialogProperties.
 */
package level.game.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.window.AndroidDialog_androidKt
import androidx.compose.ui.window.DialogProperties
import level.game.UiHelpers
import level.game.feature_astro.presentation.LevelContextAction
import level.game.level_core.components.LevelContext
import level.game.level_core.extensions.DefaultValueSupplier

/**
 * Holds the inputs for one dialog. variant is fixed at construction and picks the branch invoke
 * runs on every call; any value outside 0 to 6 lands in the else branch.
 */
class AnimatedDialogContent(
    val levelContext: LevelContext,
    val typography: Typography,
    val variant: Int
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * anim and i are not used directly except in branches 0 to 6, which pass both unchanged to
     * UiHelpers.changedWithScope together with the composer and levelContext.
     */
    override fun invoke(
        anim: AnimatedVisibilityScope,
        composer: Composer,
        i: Int
    ) {
        // Branches differ only in the callback class and the two numbers. For example, variant 3
        // remembers LevelDismissAction(levelContext, 7) and builds
        // LevelDialogContent(levelContext, typography, 24). Variant 5 uses
        // LevelContextAction(levelContext, 22) with content number 2.
        when (variant) {
            0 -> {
                val levelContext1 = levelContext
                // When UiHelpers.changedWithScope returns true, the remembered callback below is
                // replaced rather than reused, so a new levelContext reaches the dismiss action.
                val changed = UiHelpers.changedWithScope(i, anim, "\$this\$AnimatedVisibility", composer, levelContext1)
                var onDismiss = composer.rememberedValue()
                // Composer.Empty marks a slot that has never been written, so the first
                // composition always creates the callback. Later passes reuse the stored instance
                // unless changed is true, which keeps the lambda identity stable across
                // recompositions.
                if (changed || onDismiss == Composer.Empty) {
                    onDismiss = DialogDismissAction(levelContext1, 20)
                    composer.updateRememberedValue(onDismiss)
                }
                // The cast to () -> Unit relies on the remembered slot holding the action stored
                // above. The content is handed to ComposableLambdaKt.c with a constant integer
                // that differs in every branch.
                AndroidDialog_androidKt.a(
                    onDismiss as () -> Unit, null,
                    ComposableLambdaKt.c(-1107580594, composer, LevelDialogContent(levelContext1, typography, 14)),
                    composer, 384, 2
                )
            }
            1 -> {
                val levelContext1 = levelContext
                val changed = UiHelpers.changedWithScope(i, anim, "\$this\$AnimatedVisibility", composer, levelContext1)
                var onDismiss = composer.rememberedValue()
                if (changed || onDismiss == Composer.Empty) {
                    onDismiss = LevelDismissAction(levelContext1, 1)
                    composer.updateRememberedValue(onDismiss)
                }
                AndroidDialog_androidKt.a(
                    onDismiss as () -> Unit, null,
                    ComposableLambdaKt.c(14698605, composer, LevelDialogContent(levelContext1, typography, 20)),
                    composer, 384, 2
                )
            }
            2 -> {
                val levelContext1 = levelContext
                val changed = UiHelpers.changedWithScope(i, anim, "\$this\$AnimatedVisibility", composer, levelContext1)
                var onDismiss = composer.rememberedValue()
                if (changed || onDismiss == Composer.Empty) {
                    onDismiss = DialogDismissAction(levelContext1, 13)
                    composer.updateRememberedValue(onDismiss)
                }
                AndroidDialog_androidKt.a(
                    onDismiss as () -> Unit, null,
                    ComposableLambdaKt.c(1136977804, composer, LevelDialogContent(levelContext1, typography, 10)),
                    composer, 384, 2
                )
            }
            3 -> {
                val levelContext1 = levelContext
                val changed = UiHelpers.changedWithScope(i, anim, "\$this\$AnimatedVisibility", composer, levelContext1)
                var onDismiss = composer.rememberedValue()
                if (changed || onDismiss == Composer.Empty) {
                    onDismiss = LevelDismissAction(levelContext1, 7)
                    composer.updateRememberedValue(onDismiss)
                }
                AndroidDialog_androidKt.a(
                    onDismiss as () -> Unit, null,
                    ComposableLambdaKt.c(-2035710293, composer, LevelDialogContent(levelContext1, typography, 24)),
                    composer, 384, 2
                )
            }
            4 -> {
                val levelContext1 = levelContext
                val changed = UiHelpers.changedWithScope(i, anim, "\$this\$AnimatedVisibility", composer, levelContext1)
                var onDismiss = composer.rememberedValue()
                if (changed || onDismiss == Composer.Empty) {
                    onDismiss = LevelDismissAction(levelContext1, 4)
                    composer.updateRememberedValue(onDismiss)
                }
                AndroidDialog_androidKt.a(
                    onDismiss as () -> Unit, null,
                    ComposableLambdaKt.c(-913431094, composer, LevelDialogContent(levelContext1, typography, 21)),
                    composer, 384, 2
                )
            }
            5 -> {
                val levelContext1 = levelContext
                val changed = UiHelpers.changedWithScope(i, anim, "\$this\$AnimatedVisibility", composer, levelContext1)
                var onDismiss = composer.rememberedValue()
                if (changed || onDismiss == Composer.Empty) {
                    // This is the only branch using LevelContextAction, from the feature_astro
                    // presentation package, instead of DialogDismissAction or LevelDismissAction.
                    onDismiss = LevelContextAction(levelContext1, 22)
                    composer.updateRememberedValue(onDismiss)
                }
                AndroidDialog_androidKt.a(
                    onDismiss as () -> Unit, null,
                    ComposableLambdaKt.c(208848105, composer, LevelDialogContent(levelContext1, typography, 2)),
                    composer, 384, 2
                )
            }
            6 -> {
                val levelContext1 = levelContext
                val changed = UiHelpers.changedWithScope(i, anim, "\$this\$AnimatedVisibility", composer, levelContext1)
                var onDismiss = composer.rememberedValue()
                if (changed || onDismiss == Composer.Empty) {
                    onDismiss = DialogDismissAction(levelContext1, 18)
                    composer.updateRememberedValue(onDismiss)
                }
                AndroidDialog_androidKt.a(
                    onDismiss as () -> Unit, null,
                    ComposableLambdaKt.c(1331127304, composer, LevelDialogContent(levelContext1, typography, 12)),
                    composer, 384, 2
                )
            }
            else -> {
                // The fallback differs from the numbered branches: it builds DialogProperties(4)
                // on each call and passes it, where the others pass null.
                val properties = DialogProperties(4)
                var onDismiss = composer.rememberedValue()
                // There is no change check here, so DefaultValueSupplier(19) is created only when
                // the slot is empty and is kept afterwards whatever levelContext holds.
                if (onDismiss == Composer.Empty) {
                    onDismiss = DefaultValueSupplier(19)
                    composer.updateRememberedValue(onDismiss)
                }
                AndroidDialog_androidKt.a(
                    onDismiss as () -> Unit, properties,
                    ComposableLambdaKt.c(-1686619662, composer, LevelDialogContent(levelContext, typography, 1)),
                    composer, 438, 0
                )
            }
        }
    }
}
