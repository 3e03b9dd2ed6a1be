/*
 * Renders the gift-coupon screen inside a BoxWithConstraints. It derives dialog sizes from the
 * box, starts an effect keyed on productState, shows an error dialog when the state asks for one,
 * lays out a full-size list, and pins a footer holding a divider and one button. Each callback or
 * content lambda is kept in the composer's slot table and rebuilt only when a captured input
 * reports a change or the slot still holds Composer.Empty. The body runs only when shouldExecute
 * allows it; otherwise the previous output is kept.
 */
package level.game.feature_gift_a_subscription.presenation.screens

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.invalidApplier
import android.app.Activity
import android.content.Context
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.DividerKt
import androidx.compose.material3.Typography
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.window.AndroidDialog_androidKt
import androidx.compose.ui.window.DialogProperties
import handlers.ContinueClickLambda
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import level.game.feature_create_playlist.presentation.InvokeAction
import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState
import level.game.level_core.components.LevelComposablesKt
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.TypeKt

/**
 * Holds the screen state, the callbacks and the flags taken from the caller, and is invoked as a
 * content lambda with a BoxWithConstraintsScope receiver.
 */
class GiftCouponContent(
    val state: GiftASubscriptionState,
    val onBack: () -> Unit,
    val onAction: () -> Unit,
    val onTextChange: Function1<*, *>,
    val onDialogDismiss: () -> Unit,
    val typography: Typography,
    val onDialogAction: Function1<*, *>,
    val isEditMode: Boolean,
    val couponText: String,
    val onSubmit: () -> Unit,
    val isProcessing: Boolean,
) :
    Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(
        BoxWithConstraints: BoxWithConstraintsScope,
        composer: Composer,
        index: Int,
    ) {
        // index is copied into a local so that change bits for the scope can be ORed in without
        // touching the parameter.
        var index = index
        // When bits 1 and 2 are both clear, no change information came in for the scope, so it is
        // checked here: 4 if it changed, 2 if not. For example, index 0 with an unchanged scope
        // becomes 2.
        if ((index and 6) == 0) {
            index = index or if (composer.changed(BoxWithConstraints)) 4 else 2
        }
        // Work is skipped only when index and 0x13 equals 0x12, meaning bits 1 and 4 are set and
        // bit 0 is clear. An index of 0x12 gives false with 0 as the second argument, while 2 or 4
        // give true.
        if (composer.shouldExecute((index and 0x13) != 0x12, index and 1)) {
            val localContext = AndroidCompositionLocals_androidKt.b
            val activity = composer.consume(localContext) as Activity
            val maxWidth = BoxWithConstraints.g()
            // With a maxWidth of 400, the button width is 128 and the button height is 80.
            // dialogMinWidth is 0.9 of the value from BoxWithConstraints.d(), so 400 would give
            // 360.
            val dialogButtonWidth = maxWidth * 0.32f
            val dialogMinWidth = BoxWithConstraints.d() * 0.9f
            val dialogButtonHeight = maxWidth * 0.2f
            val productState = state.productState
            // The effect lambda is rebuilt when the state instance changes or when any of onBack,
            // onAction or onTextChange changes. It is then passed together with productState.
            val effectChanged = composer.changedInstance(state) or composer.changed(onBack) or composer.changed(onAction) or
                composer.changed(onTextChange)
            var effect = composer.rememberedValue()
            val empty = Composer.Empty
            if (effectChanged || effect === empty) {
                effect = `AddEditTemplateScreenKt$AddEditTemplateScreenUI$4$1$1`(
                    state,
                    onBack,
                    onAction,
                    onTextChange,
                    null
                )
                composer.updateRememberedValue(effect)
            }
            EffectsKt.e(composer, productState, effect as Function2<*, *, *>)
            // The dialog appears only when showErrorDialog is true and both errorTitle and
            // errorDescription are non-null. If any of these fails, the else branch runs.
            if (state.showErrorDialog && state.errorTitle != null && state.errorDescription != null) {
                composer.startReplaceGroup(-1927793091)
                val dismissChanged = composer.changed(onDialogDismiss)
                var onDismissRequest = composer.rememberedValue()
                // onDismissRequest is rebuilt only when onDialogDismiss changes. GiftDialogContent
                // also receives onDialogDismiss directly.
                if (dismissChanged || onDismissRequest === empty) {
                    onDismissRequest = InvokeAction(16, onDialogDismiss)
                    composer.updateRememberedValue(onDismissRequest)
                }
                AndroidDialog_androidKt.a(
                    onDismissRequest as Function0<*>,
                    DialogProperties(false, false, false, false, 39),
                    ComposableLambdaKt.c(
                        611370485,
                        composer,
                        GiftDialogContent(state, onDialogAction, onDialogDismiss)
                    ),
                    composer,
                    432,
                    0
                )
            } else {
                // The branch with no dialog still opens a group, under a different key, so the
                // shared endReplaceGroup always has a matching start and the dialog's slots are
                // dropped when the condition turns false.
                composer.startReplaceGroup(-1938485797)
            }
            composer.endReplaceGroup()

            // imePadding and navigationBarsPadding keep the full-size list clear of the keyboard
            // and navigation bar insets.
            val listModifier = Modifier.fillMaxSize(1.0f).imePadding().navigationBarsPadding()
            // The list content captures the three derived sizes, so a new box size rebuilds it, as
            // do changes to state, onTextChange or typography.
            val listChanged = composer.changed(dialogButtonWidth) or composer.changedInstance(state) or composer.changed(onTextChange) or
                composer.changed(dialogMinWidth) or composer.changed(dialogButtonHeight) or composer.changed(typography)
            var event = composer.rememberedValue()
            if (listChanged || event === empty) {
                event = GiftListContent(
                    state,
                    dialogButtonWidth,
                    onTextChange,
                    dialogMinWidth,
                    dialogButtonHeight,
                    typography
                )
                composer.updateRememberedValue(event)
            }

            LazyDslKt.a(
                listModifier,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                event as Function1<*, *>,
                composer,
                0,
                0x1fe
            )
            // Reads the same local that activity came from, this time as a nullable Context for
            // the button's click handler.
            val context = composer.consume(localContext) as Context?
            val modifier = BoxWithConstraints.e(
                Modifier.background(LevelTheme.colors(composer).background, RectangleShape).navigationBarsPadding().fillMaxWidth(1.0f), Alignment.BottomCenter
            )
            val rowExt = ColumnKt.a(
                Arrangement.Top,
                Alignment.Start,
                composer,
                0x0
            )
            // Long.hashCode folds the 64-bit key into an Int by XORing its high and low halves, so
            // 0x0000000100000002 becomes 3.
            val composable = java.lang.Long.hashCode(
                composer.compositeKeyHashCode
            )
            val dirtyEventSink = composer.currentCompositionLocalMap

            val mod = ComposedModifierKt.c(composer, modifier)
            val scope = ComposeUiNode.Companion.b
            // If composer.applier returns null, invalidApplier() runs and a NullPointerException
            // follows. Nothing below runs in that case.
            if (composer.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            // The composer.startReusableNode() here is closed by the composer.endNode() at the end of this branch, and
            // the footer column sits between them.
            composer.startReusableNode()
            // On the first composition a new node is created; on later passes the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(scope)
            } else {
                composer.useNode()
            }
            // rowExt, the local map, the folded key hash and the composed modifier are all written
            // into the node before any of its children are emitted.
            Updater.c(composer, rowExt, ComposeUiNode.Companion.f)
            Updater.c(composer, dirtyEventSink, ComposeUiNode.Companion.e)
            Updater.a(
                composer,
                composable,
                ComposeUiNode.Companion.g
            )
            Updater.b(composer, ComposeUiNode.Companion.h)
            Updater.c(composer, mod, ComposeUiNode.Companion.d)
            // A full-width divider in the theme's divider color separates the list from the
            // button, and a 10 dp gap follows it.
            DividerKt.b(
                1,
                54,
                0,
                LevelTheme.colors(composer).divider,
                composer,
                Modifier.fillMaxWidth(1.0f)
            )
            SpacerKt.a(
                composer,
                Modifier.height(10f.dp)
            )
            val modifierT = Modifier
            val horizontalPadding = 20f
            // The button spans the full width with 20 dp insets on each side and 15 dp below.
            // horizontalPadding also sets the 20 dp corner radius.
            val buttonModifier = modifierT.fillMaxWidth(1.0f).padding(start = horizontalPadding.dp, end = horizontalPadding.dp, bottom = 15f.dp)
            val shape = RoundedCornerShape(horizontalPadding.dp)
            val buttonColor = LevelBrand.buttonColor
            val text = if (isEditMode) "Save Changes" else "Continue"
            // The zero-width, transparent stroke means no visible border is drawn.
            val stroke = BorderStroke(0f.dp, Color.Transparent)
            val textStyle = TypeKt.buttonTextStyle
            // The click handler is rebuilt when any of its seven captured inputs changes, with
            // context and activity compared by instance. A change in isProcessing alone is enough
            // to swap in a new handler carrying the new value.
            val clickChanged = composer.changed(isEditMode) or composer.changed(onTextChange) or composer.changed(couponText) or
                composer.changedInstance(context) or composer.changed(onSubmit) or composer.changedInstance(activity) or composer.changed(isProcessing)
            var onClick = composer.rememberedValue()
            if (clickChanged || onClick === empty) {
                onClick = ContinueClickLambda(
                    isEditMode,
                    onTextChange,
                    couponText,
                    context,
                    activity,
                    isProcessing,
                    onSubmit
                )
                composer.updateRememberedValue(onClick)
            }
            LevelComposablesKt.LevelButton(
                buttonModifier,
                shape,
                onClick as Function0<*>,
                buttonColor,
                8.0f,
                text,
                0L,
                false,
                textStyle,
                stroke,
                null,
                null,
                null,
                null,
                composer,
                24576,
                6,
                31168
            )
            // This composer.endNode() closes the column opened above. The else branch reaches
            // composer.skipToGroupEnd() without opening any node.
            composer.endNode()
        } else {
            // When execution is skipped, the group's earlier content stays as it was.
            composer.skipToGroupEnd()
        }
    }
}
