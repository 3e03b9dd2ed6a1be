/*
 * Supplies composable content for list items from one three-argument lambda. p2 is the Composer
 * and p3 is the Int of changed flags. Each branch tests bits of that Int, then either emits its
 * content or calls composer.F(). Kind 0 draws a spacer and a calories bar chart. Kind 1 draws the
 * planner header. Kind 2 draws the weight line chart. Kind 3 draws a "Start Workout" bordered
 * button. The else branch draws a product card, but only when the state has a product. Kinds 3 and
 * else create their click lambda only when inputs change or nothing has been stored yet, and
 * otherwise reuse the stored object.
 */
package level.game.feature_body.presentation.screens

import android.content.Context
import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import level.game.feature_body.data.WeightHistory
import level.game.feature_body.presentation.components.CustomCaloriesBarChart
import level.game.feature_body.presentation.components.CustomWeightLineChart
import level.game.feature_body.presentation.states.WorkoutSeriesScreenState
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.SuperSoulProductCard
import level.game.level_core.data.EventHelper
import level.game.level_core.data.SuperSoulProduct
import level.game.level_core.ui.LevelBrand
import level.game.level_resources.theme.titleMedium

/**
 * Shared composable item content; [kind] selects which item is drawn.
 */
class PremiumActionHandler(val kind: Int, val first: Any?, val second: Any?) : (Any?, Any?, Any?) -> Any? {

    /**
     * Only kind 3 reads p1, as a Modifier, so for the other kinds it may hold anything. Every
     * branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val data = first as List<*>
                val typography = second as Typography
                val composer = p2 as Composer
                val changed = p3 as Int
                // Masks p3 with 0x11. For example, changed = 16 gives 16 and the second argument
                // is false, while changed = 17 gives 17 and changed = 0 gives 0, both making it
                // true.
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    SmallSpacer(composer, 0)
                    CustomCaloriesBarChart(
                        data, typography, SizeKt.i(SizeKt.g(Modifier, 1.0f), 220f), 0, 0.0f,
                        0.0f, 0.0f, composer, 384
                    )
                } else {
                    composer.F()
                }
            }
            1 -> {
                val onClick = first as Function0<*>
                val typography = second as Typography
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // onClick is passed on untouched, so the header decides when it runs.
                    WorkoutPlannerHeader(0, typography, composer, null, onClick)
                } else {
                    composer.F()
                }
            }
            2 -> {
                val weightHistory = first as WeightHistory
                val typography = second as Typography
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    CustomWeightLineChart(
                        weightHistory.data, weightHistory.targetWeight, typography,
                        SizeKt.i(PaddingKt.h(SizeKt.g(Modifier, 1.0f), 20f, 0.0f, 2), 280f), composer,
                        3072
                    )
                } else {
                    composer.F()
                }
            }
            3 -> {
                val state = first as WorkoutSeriesScreenState
                val onEvent = second as Function1<*, *>
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var changed = p3 as Int
                // The Modifier bits are filled in only when bits 1 and 2 are both clear. For
                // example, changed = 0 becomes 4 if composer.M(modifier) is true and 2 if it is
                // false. changed = 18 has bit 2 set and stays unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.M(modifier)) 4 else 2
                }
                // The mask here is 0x13 and not 0x11, because it also covers the modifier bits set
                // just above. For example, 18 gives false and 4 gives true.
                if (composer.q(changed and 1, (changed and 0x13) != 18)) {
                    val fullWidthModifier = SizeKt.g(WindowInsetsPadding_androidKt.b(modifier), 1.0f)
                    // The same 20f value feeds the padding call and the shape call, so changing
                    // spacing changes both.
                    val spacing = 20f
                    val paddedModifier = PaddingKt.j(fullWidthModifier, spacing, 0.0f, spacing, spacing, 2)
                    val shape = RoundedCornerShapeKt.a(spacing)
                    // Uses or rather than ||, so both composer calls always run, even when the
                    // first already returns true.
                    val invalid = composer.A(state) or composer.M(onEvent)
                    var onClick = composer.y()
                    if (invalid || onClick === Composer.Empty) {
                        // A new BodyScreenAction with kind 8 is built and handed to composer.r
                        // only in this case. Otherwise the earlier onClick object is reused.
                        onClick = BodyScreenAction(8, state, onEvent)
                        composer.r(onClick)
                    }
                    BorderedButton(
                        paddedModifier, shape, onClick as Function0<*>, LevelBrand.primary, 0.0f, "Start Workout", 0L,
                        false, titleMedium, BorderStrokeKt.a(2f, Color.i), null, null, null, null, composer, 196608,
                        6, 31184
                    )
                } else {
                    composer.F()
                }
            }
            else -> {
                val state = first as WorkoutSeriesScreenState
                val eventHelper = second as EventHelper
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    SmallSpacer2(composer, 0)
                    val context = composer.consume(LocalContext) as Context
                    val superSoulProduct = state.superSoulProduct
                    // With no product, no card is drawn and only the spacer appears. Either path
                    // passes a different value to composer.N, and both are followed by the single
                    // composer.H below.
                    if (superSoulProduct == null) {
                        composer.N(-256351592)
                    } else {
                        composer.N(-256351591)
                        // All four checks run because or does not short-circuit. The lambda is
                        // rebuilt whenever any of them returns true or nothing has been stored
                        // yet.
                        val invalid = composer.A(eventHelper) or composer.A(state) or composer.A(superSoulProduct) or
                            composer.A(context)
                        var onClick = composer.y()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = androidx.compose.animation.core.c(14, eventHelper, state, superSoulProduct, context)
                            composer.r(onClick)
                        }
                        SuperSoulProductCard(superSoulProduct, onClick as () -> Unit)
                    }
                    // This sits after the if/else, so it runs once for either product case.
                    composer.H()
                } else {
                    composer.F()
                }
            }
        }
        return Unit
    }
}
