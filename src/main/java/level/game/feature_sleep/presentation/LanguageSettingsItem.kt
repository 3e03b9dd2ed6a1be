/*
 * Composes one lazy-list item: a column whose modifier combines the value 1.0f, the theme
 * background color and a rectangle shape. The column holds a small spacer, a tooltip with fixed
 * help text and a tall spacer. The tooltip's body is a composable lambda wrapping
 * ScreenContentLambda4 with the sleep state, position, events, dialog state, options and selection
 * callback. Its click action is a ComponentCallbackRunner around onClick, kept in a composer slot.
 * All of this runs only when the flags check passes; otherwise only composer.F() is called.
 */
package level.game.feature_sleep.presentation

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import level.game.feature_personal_coach.ui.components.ComponentCallbackRunner
import level.game.level_core.components.CustomTooltip
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.TallSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.LevelTheme
import unnamed.ScreenContentLambda4
import unnamed.MutableIntSetterLambda

/**
 * Only enabled and onClick feed the tooltip directly; uiState, position, events, dialogState,
 * options and onSelect are passed untouched into ScreenContentLambda4.
 */
class LanguageSettingsItem(
    val enabled: Boolean,
    val onClick: () -> Unit,
    val uiState: SleepUiState,
    val position: Int,
    val events: EventHelper,
    val dialogState: ScreenContentLambda2,
    val options: MutableIntSetterLambda,
    val onSelect: Function1<EventHelper, Unit>,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        receiver: LazyItemScope,
        composer: Composer,
        flags: Int,
    ): Unit {
        // The first argument is bit 0 of flags, and the second is false only when bits 0 and 4
        // read exactly 0b10000. For example, flags 16 gives (0, false), flags 17 gives (1, true)
        // and flags 0 gives (0, true).
        if (composer.q(flags and 1, (flags and 0b10001) != 0b10000)) {
            val modifier = BackgroundKt.b(
                SizeKt.g(
                    Modifier.Companion.a,
                    1.0f,
                ),
                LevelTheme.colors(composer).backgroundColor,
                RectangleShapeKt.a,
            )
            val column = ColumnKt.a(
                Arrangement.c,
                Alignment.Companion.m,
                composer,
                0,
            )
            // The hash, node and composed modifier are read before the node is set up, then handed
            // to the Updater calls below in that order.
            val hash = composer.m().hashCode()
            val node = composer.o()
            val composed = ComposedModifierKt.c(composer, modifier)
            val constructor = ComposeUiNode.Companion.b
            // When composer.j() returns null, ComposablesKt.b() runs and a NullPointerException is
            // thrown, so none of the item is emitted.
            if (composer.j() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.D()
            // The node constructor reaches composer.E only when composer.f() is true; otherwise
            // composer.p() is called instead.
            if (composer.f()) {
                composer.E(constructor)
            } else {
                composer.p()
            }
            Updater.c(composer, column, ComposeUiNode.Companion.f)
            Updater.c(composer, node, ComposeUiNode.Companion.e)
            Updater.a(composer, hash, ComposeUiNode.Companion.g)
            Updater.b(composer, ComposeUiNode.Companion.h)
            Updater.c(composer, composed, ComposeUiNode.Companion.d)
            SmallSpacer2(composer, 0)
            // Passed to CustomTooltip as the offset argument, next to 0.0f.
            val offsetY = 40.0f
            // The integer key and the six captured values go to ComposableLambdaKt.c together,
            // producing the tooltip's content.
            val tooltipContent = ComposableLambdaKt.c(
                509773306,
                composer,
                ScreenContentLambda4(
                    uiState,
                    position,
                    events,
                    dialogState,
                    options,
                    onSelect,
                ),
            )
            // Remembered click wrapper, recreated only when onClick changes
            val clickHandler = onClick
            val clickChanged = composer.M(clickHandler)
            var remembered = composer.y()
            // A new runner of kind 17 is built when composer.M reports a changed onClick, or when
            // the slot read from composer.y() equals Composer.Companion.a; otherwise the stored
            // object is reused.
            if (clickChanged || remembered == Composer.Companion.a) {
                remembered = ComponentCallbackRunner(17, clickHandler)
                composer.r(remembered)
            }
            // The slot holds whatever was last stored there, so this cast depends on it being a
            // no-argument function such as the runner built above.
            @Suppress("UNCHECKED_CAST")
            val tooltipClick = remembered as () -> Unit
            // The arguments are positional: the enabled state, the help text, the content lambda,
            // the click wrapper and offset 40, with the trailing 1_597_824 and 906 passed as they
            // stand.
            CustomTooltip(
                enabled,
                null,
                "Select your preferred language here.",
                null,
                tooltipContent,
                tooltipClick,
                offsetY,
                0.0f,
                null,
                0,
                Alignment.Companion.a,
                composer,
                1_597_824,
                906,
            )
            TallSpacer(composer, 0)
            // composer.s() follows the column's children, after the node setup above.
            composer.s()
        } else {
            composer.F()
        }
    }
}
