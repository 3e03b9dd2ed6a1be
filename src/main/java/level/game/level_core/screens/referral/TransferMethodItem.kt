/*
 * Composes one lazy-list item of the referral screen: a full-screen box holding a column with a
 * header image, two lines of text, and the net banking and UPI sections. Form values and validity
 * flags are read from ReferralScreenState, and edits go back out through the passed callbacks. Two
 * shared MutableState flags decide which section shows open, and the toggle and scroll handlers
 * are remembered in the composition between passes. Nodes open box first, then column, and close
 * in reverse order.
 */
package level.game.level_core.screens.referral

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.invalidApplier
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnitKt
import kotlinx.coroutines.CoroutineScope
import level.game.level_core.components.ImageBackground
import level.game.level_core.components.LargeSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.SmallSpacer3
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.ScreenBackground
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.titleSmall

/**
 * Holds every input as a constructor value so invoke can build the content from the composer and
 * the changed bits alone; the lazyItemScope argument is never read.
 */
class TransferMethodItem(
    val headerHeight: Float,
    val state: ReferralScreenState,
    val onAccountNumberChange: (String) -> Unit,
    val onAccountNumberDone: () -> Unit,
    val onConfirmAccountNumberChange: (String) -> Unit,
    val onConfirmAccountNumberDone: () -> Unit,
    val onIfscChange: (String) -> Unit,
    val onIfscDone: () -> Unit,
    val typography: Typography,
    val onSubmit: () -> Unit,
    val onCancel: () -> Unit,
    val coroutineScope: CoroutineScope,
    val lazyListState: LazyListState,
    val eventHelper: EventHelper,
    val onUpiIdChange: (String) -> Unit,
    val onUpiIdSubmit: (String) -> Unit,
    val netBankingExpandedState: MutableState<Boolean>,
    val upiExpandedState: MutableState<Boolean>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, changed: Int) {
        // When shouldExecute declines for these changed bits, the group is skipped and the
        // previous content stays.
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            val modifier1: Modifier.Companion = Modifier
            // All outer styling sits on the box: it fills the space, paints ScreenBackground and
            // adds IME padding so the content moves up while the keyboard is shown.
            val modifier2: Modifier = modifier1.fillMaxSize(1.0f).background(ScreenBackground, RectangleShape).imePadding()
            val rememberBoxMeasurePolicy: MeasurePolicy = BoxKt.d(Alignment.TopStart, false)
            val currentCompositeKeyHash: Int = composer.compositeKeyHashCode.hashCode()
            val currentCompositionLocalScope: PersistentCompositionLocalMap = composer.currentCompositionLocalMap
            val modifier3: Modifier = ComposedModifierKt.c(composer, modifier2)
            val constructor = ComposeUiNode.Companion.b
            if (composer.applier == null) {
                invalidApplier()
                throw (null as Throwable)
            }
            composer.startReusableNode()
            // On the first composition inserting is true and a node is created; on later passes
            // the existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // Kept in locals because the column node applies the same five updates in the same
            // order, with its own policy, locals, key hash and modifier.
            val setPolicy = ComposeUiNode.Companion.f
            Updater.c(composer, rememberBoxMeasurePolicy, setPolicy)
            val setLocals = ComposeUiNode.Companion.e
            Updater.c(composer, currentCompositionLocalScope, setLocals)
            val setKeyHash = ComposeUiNode.Companion.g
            Updater.a(composer, currentCompositeKeyHash, setKeyHash)
            val nodeUpdate = ComposeUiNode.Companion.h
            Updater.b(composer, nodeUpdate)
            val setModifier = ComposeUiNode.Companion.d
            Updater.c(composer, modifier3, setModifier)
            // Top arrangement and Start alignment stack the children from the top left in call
            // order: header, title, subtitle, net banking, UPI, then a large spacer.
            val rememberColumnMeasurePolicy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.Top, Alignment.Start, composer, 0)
            val currentCompositeKeyHash2: Int = composer.compositeKeyHashCode.hashCode()
            val currentCompositionLocalScope2: PersistentCompositionLocalMap = composer.currentCompositionLocalMap
            // The column gets the bare Modifier; fill, background and IME padding live only on the
            // box around it.
            val modifier5: Modifier = ComposedModifierKt.c(composer, modifier1)
            if (composer.applier == null) {
                invalidApplier()
                throw (null as Throwable)
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.c(composer, rememberColumnMeasurePolicy, setPolicy)
            Updater.c(composer, currentCompositionLocalScope2, setLocals)
            Updater.a(composer, currentCompositeKeyHash2, setKeyHash)
            Updater.b(composer, nodeUpdate)
            Updater.c(composer, modifier5, setModifier)
            ImageBackground(2131232047, ScreenBackground, headerHeight, null, null, null, null, composer, 48, 120)
            // Both lines are white with 20 dp horizontal padding; the title's style is built from
            // bodySmall with 18.sp, the subtitle uses titleSmall as it is.
            TextKt.c("Select transfer method:", modifier1.padding(horizontal = 20f.dp), Color.White, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle.b(bodySmall, 0L, 18.sp, null, null, 0L, null, null, 0, 0L, null, null, 16777213), composer, 438, 0, 131064)
            SmallSpacer3(composer, 0)
            TextKt.c("Select how you\u2019d like to receive cash rewards.", modifier1.padding(horizontal = 20f.dp), Color.White, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleSmall, composer, 438, 0, 131064)
            SmallSpacer2(composer, 0)
            // True only when net banking is expanded and UPI is not; if both flags were true, this
            // and upiOpen would both be false and neither section would show open.
            val netBankingOpen = netBankingExpandedState.value && !upiExpandedState.value
            // Handlers are cached in the composition so they survive recomposition
            val empty = Composer.Empty
            // Remembered with no keys, so it is built on the first pass and keeps the two state
            // objects it got then. Remembered slots are read by position, so these reads must keep
            // the same order on every pass.
            var netBankingToggle = composer.rememberedValue()
            if (netBankingToggle === empty) {
                // Net banking's state first, UPI's second, then 0; the UPI handler below swaps the
                // two states and passes 1.
                netBankingToggle = SectionExpandAction(netBankingExpandedState, upiExpandedState, 0)
                composer.updateRememberedValue(netBankingToggle)
            }
            // Unlike the toggles, the scroll handler is keyed: it is rebuilt for a different
            // coroutineScope instance or a changed lazyListState, and on the first pass. The `or`
            // does not short-circuit, so both checks run every pass and the slot order stays
            // fixed.
            val scopeChanged = composer.changedInstance(coroutineScope)
            val invalid = scopeChanged or composer.changed(lazyListState)
            var scrollAction = composer.rememberedValue()
            if (invalid || scrollAction === empty) {
                scrollAction = ListScrollAction(0, coroutineScope, lazyListState)
                composer.updateRememberedValue(scrollAction)
            }
            // The form gets the derived open flag rather than the raw expanded state, plus the
            // remembered handlers cast to their function types.
            TransferMethodToggle(
                state.isLoading, state.accountNumber, onAccountNumberChange, onAccountNumberDone,
                state.confirmAccountNumber, onConfirmAccountNumberChange, onConfirmAccountNumberDone,
                state.ifscCode, onIfscChange, onIfscDone, typography,
                state.isAccountNumberValid, state.isConfirmAccountNumberValid, state.isIfscValid,
                onSubmit, netBankingOpen, netBankingToggle as (Boolean) -> Unit, onCancel,
                scrollAction as () -> Unit, eventHelper, composer, 0
            )
            SmallSpacer2(composer, 0)
            val upiOpen = !netBankingExpandedState.value && upiExpandedState.value
            var upiToggle = composer.rememberedValue()
            if (upiToggle === empty) {
                upiToggle = SectionExpandAction(upiExpandedState, netBankingExpandedState, 1)
                composer.updateRememberedValue(upiToggle)
            }
            // Shares isLoading, onSubmit and onCancel with the net banking form, so submit and
            // cancel reach the same callbacks from either section.
            UpiDetailsSection(state.upiId, state.isLoading, state.isUpiIdValid, typography, onUpiIdChange, onUpiIdSubmit, onSubmit, upiOpen, upiToggle as (Boolean) -> Unit, onCancel, eventHelper, composer, 100663296)
            LargeSpacer(composer, 0)
            // Closes the column, then the box, matching the two startReusableNode calls in
            // reverse; any node added in between needs its own start and end.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
