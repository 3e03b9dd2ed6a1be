/*
 * Renders one lazy-list item: an outer node holds a box styled with LevelBrand.primary whose click
 * goes through bounceClick to a cached PlaylistItemLambda, and inside it a row with the fixed text
 * "Add more" followed by an add icon. Each of the three nested nodes goes through the same steps:
 * a null guard, composer.D(), a choice between E and p, and five setter steps. All three are
 * closed together at the end of the method. The helper, label and onClick fields reach only the
 * click lambda, never what is drawn.
 */
package level.game.feature_create_playlist.presentation

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.icons.filled.AddKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.LevelBrand
import level.game.level_resources.theme.buttonTextStyle
import unnamed.ComposeHelpers

/**
 * Holds the inputs for the click action. The text, icon and colours below are fixed, so changing
 * these values never changes the item's look.
 */
class AddMoreItem(
    @JvmField val helper: EventHelper,
    @JvmField val label: String,
    @JvmField val onClick: () -> Unit
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * intValue is tested in two ways before anything is emitted: its low bit, and whether its 0x11
     * bits differ from 16. For 16, (16 and 0x11) is 16, so the second argument is false and the
     * low bit is 0. For 17, both are set. When composer.q returns false, only composer.F() runs
     * and no node is built.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, intValue: Int) {
        if (composer.q(intValue and 1, (intValue and 0x11) != 16)) {
            val modifier = SizeKt.g(Modifier, 1.0f)
            val policy = BoxKt.d(Alignment.Companion.a, false)
            val hashCode = composer.m().hashCode()
            val map = composer.o()
            val modifier2 = ComposedModifierKt.c(composer, modifier)
            val nodeFactory = ComposeUiNode.Companion.b
            // If composer.j() returns null, ComposablesKt.b() is called and the method throws, so
            // no later line runs. The same guard repeats before each nested node.
            if (composer.j() == null) {
                ComposablesKt.b()
                throw null as Throwable
            }
            // composer.f() picks between E(nodeFactory) and p(). Both paths then get the same
            // setter steps, so the policy, map, key hash and modifier are applied whichever branch
            // ran.
            composer.D()
            if (composer.f()) {
                composer.E(nodeFactory)
            } else {
                composer.p()
            }
            // These setter values are reused by the two inner nodes, so every node gets the same
            // order: policy, map, key hash, hash update, then modifier.
            val setMeasurePolicy = ComposeUiNode.Companion.f
            Updater.c(composer, policy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.Companion.e
            Updater.c(composer, map, setLocalMap)
            val setKeyHash = ComposeUiNode.Companion.g
            Updater.a(composer, hashCode, setKeyHash)
            val keyHashUpdate = ComposeUiNode.Companion.h
            Updater.b(composer, keyHashUpdate)
            val setModifier = ComposeUiNode.Companion.d
            Updater.c(composer, modifier2, setModifier)
            val modifier3 = BackgroundKt.b(Modifier, LevelBrand.primary, RoundedCornerShapeKt.a(20))
            val boxScope = BoxScopeInstance
            val contentAlignment = Alignment.Companion.e
            val modifier4 = boxScope.e(modifier3, contentAlignment)
            // Each of helper, label and onClick is checked against the composer, and the results
            // are ORed. A change in any one of them, for example only onClick, makes changed true
            // and rebuilds the click lambda.
            val eventHelper = helper
            val helperChanged = composer.A(eventHelper)
            val labelValue = label
            val labelChanged = helperChanged or composer.M(labelValue)
            val clickAction = onClick
            val changed = labelChanged or composer.M(clickAction)
            var cached = composer.y()
            // A new PlaylistItemLambda is also built when the value from composer.y() equals
            // Composer.Companion.a. Otherwise the stored instance is reused, so equal inputs keep
            // the same object across calls.
            if (changed || cached == Composer.Companion.a) {
                cached = PlaylistItemLambda(eventHelper, labelValue, clickAction, 3)
                composer.r(cached)
            }
            // The cast expects the slot to hold the PlaylistItemLambda stored above. The label is
            // used only inside this lambda and is never shown as text.
            val modifier5 = modifier4.bounceClick(onClick = cached as Function0<Unit>)
            val policy2 = BoxKt.d(Alignment.Companion.a, false)
            val hashCode2 = composer.m().hashCode()
            val map2 = composer.o()
            val modifier6 = ComposedModifierKt.c(composer, modifier5)
            if (composer.j() == null) {
                ComposablesKt.b()
                throw null as Throwable
            }
            composer.D()
            if (composer.f()) {
                composer.E(nodeFactory)
            } else {
                composer.p()
            }
            Updater.c(composer, policy2, setMeasurePolicy)
            Updater.c(composer, map2, setLocalMap)
            // ComposeHelpers.setNodeUpdates takes the same key hash and the two setters that the
            // outer node passed separately to Updater.a and Updater.b.
            ComposeHelpers.setNodeUpdates(hashCode2, composer, setKeyHash, composer, keyHashUpdate)
            Updater.c(composer, modifier6, setModifier)
            val modifier7 = boxScope.e(Modifier, contentAlignment)
            // The same 5f value goes to PaddingKt.g and to Arrangement.i, so changing spacing
            // moves both at once. 15f is the other PaddingKt.g value.
            val spacing = 5.0f
            val modifier8 = PaddingKt.g(modifier7, 15f, spacing)
            val policy3 = RowKt.a(Arrangement.i(spacing), Alignment.Companion.k, composer, 54)
            val hashCode3 = composer.m().hashCode()
            val map3 = composer.o()
            val modifier9 = ComposedModifierKt.c(composer, modifier8)
            if (composer.j() == null) {
                ComposablesKt.b()
                throw null as Throwable
            }
            composer.D()
            if (composer.f()) {
                composer.E(nodeFactory)
            } else {
                composer.p()
            }
            Updater.c(composer, policy3, setMeasurePolicy)
            Updater.c(composer, map3, setLocalMap)
            ComposeHelpers.setNodeUpdates(hashCode3, composer, setKeyHash, composer, keyHashUpdate)
            Updater.c(composer, modifier9, setModifier)
            // The visible text is the literal "Add more" in buttonTextStyle with Color.f, and the
            // icon below is passed the same Color.f.
            TextKt.c(
                "Add more",
                null,
                Color.f,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                buttonTextStyle,
                composer,
                390,
                0,
                131066
            )
            val iconVector = AddKt.a()
            IconKt.b(
                iconVector,
                "add more items to playlist",
                null,
                Color.f,
                composer,
                3120,
                4
            )
            // There is one call here for each of the three blocks opened with D() above. Their
            // count must stay equal to the number of nodes this method opens.
            composer.s()
            composer.s()
            composer.s()
        } else {
            composer.F()
        }
    }
}
