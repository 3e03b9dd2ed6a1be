/*
 * Draws the gift-a-subscription screen inside one layout node: a bottom sheet that depends on the
 * shared sheetOpen state, the main form from AddEditTemplateScreenKt.AddEditTemplateScreenUI, and
 * a horizontally sliding overlay tied to a failed payment. All fifteen constructor arguments are
 * stored as final fields and read only when Compose calls invoke with a Composer and its changed
 * flags. The scope, sheetState and sheetOpen flow into the sheet's content lambda, while onAction,
 * onSheetDismiss and typography flow into GiftInfoAnimatedContent for the overlay. Remembered
 * values are matched by call order in the composer, so the order of the rememberedValue calls must
 * stay fixed.
 */
package level.game.feature_gift_a_subscription.presenation.screens;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import level.game.feature_affirmation.AffirmationNavLambda;
import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState;
import level.game.level_core.data.PaymentProcessor;
import level.game.level_core.ui.LevelTheme;

import unnamed.StateUpdateAction;

/**
 * Implements Function2 so Compose can call it as a composable lambda taking (Composer, changed
 * flags); it returns Unit both when it draws and when it skips.
 */
public final class GiftASubscriptionContent implements Function2 {
    public final GiftASubscriptionState state;
    public final Function1 onAction;
    public final Function0 onBack;
    public final boolean isProcessing;
    public final String email;
    public final Function0 onDismiss;
    public final Typography typography;
    public final Function0 onRetry;
    public final boolean isVisible;
    public final Function0 onClose;
    public final Function1 onSubmit;
    /**
     * Shared with the sheet's dismiss action and content lambda; invoke reads it through getValue,
     * so this composition observes it and redraws when it flips.
     */
    public final MutableState sheetOpen;
    public final CoroutineScope scope;
    /**
     * Passed with scope only into the sheet content lambda; neither is read directly in this
     * class.
     */
    public final SheetState sheetState;
    /**
     * Handed only to GiftInfoAnimatedContent for the payment-failed overlay, not to the bottom
     * sheet.
     */
    public final Function0 onSheetDismiss;

    public GiftASubscriptionContent(GiftASubscriptionState state, Function1 onAction, Function0 onBack, boolean isProcessing, String email, Function0 onDismiss, Typography typography, Function0 onRetry, boolean isVisible, Function0 onClose, Function1 onSubmit, MutableState sheetOpen, CoroutineScope scope, SheetState sheetState, Function0 onSheetDismiss) {
        this.state = state;
        this.onAction = onAction;
        this.onBack = onBack;
        this.isProcessing = isProcessing;
        this.email = email;
        this.onDismiss = onDismiss;
        this.typography = typography;
        this.onRetry = onRetry;
        this.isVisible = isVisible;
        this.onClose = onClose;
        this.onSubmit = onSubmit;
        this.sheetOpen = sheetOpen;
        this.scope = scope;
        this.sheetState = sheetState;
        this.onSheetDismiss = onSheetDismiss;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = (Integer) p1;
        // The second argument is false only when the low two bits of changed equal 2. For example,
        // changed 2 or 6 gives false, and 0, 1 or 3 gives true. When the test fails, nothing is
        // drawn and composer.skipToGroupEnd() runs instead.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The measure policy, composite key hash, composition locals and materialized modifier
            // are gathered before the node opens so the Updater calls below can write them into
            // it.
            MeasurePolicy measurePolicy = BoxKt.d(Alignment.Companion.a, false);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            PersistentCompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier.Companion baseModifier = Modifier.Companion;
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, baseModifier);
            ComposeUiNode.k.getClass();
            Function0 factory = ComposeUiNode.Companion.b;
            // composer.getApplier() must not be null here. If it is, ComposablesKt.invalidApplier() is called and a null
            // throw follows, so the layout below is never reached.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Opens the node that endNode at the bottom closes; everything composed between the
            // two calls becomes its children, so the sheet, form and overlay share one parent.
            composer.startReusableNode();
            // On first composition a new node is built from the factory; on recomposition the
            // existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Each Updater call writes one property into the current node; these calls must run
            // after createNode or useNode and before any child is composed.
            Updater.c(composer, measurePolicy, ComposeUiNode.Companion.f);
            Updater.c(composer, currentCompositionLocalMap, ComposeUiNode.Companion.e);
            Updater.a(composer, compositeKeyHash, ComposeUiNode.Companion.g);
            Updater.b(composer, ComposeUiNode.Companion.h);
            Updater.c(composer, modifier, ComposeUiNode.Companion.d);
            MutableState sheetOpen = this.sheetOpen;
            boolean isSheetOpen = (Boolean) sheetOpen.getValue();
            Typography typography = this.typography;
            Composer$Companion$Empty$1 empty = Composer.Companion.getEmpty();
            // Bottom sheet shown while sheetOpen is true
            if (isSheetOpen) {
                // The two branches use different replace-group keys so toggling sheetOpen swaps
                // groups instead of mixing slot data; the else branch opens an empty group so the
                // single endReplaceGroup below always balances.
                composer.startReplaceGroup(68944887);
                long containerColor = LevelTheme.colors(composer).sheetBackground;
                // A new StateUpdateAction bound to sheetOpen is built only when the slot yields
                // Composer.Companion.getEmpty(). Later passes reuse the same instance for the sheet's
                // dismiss callback.
                Object rememberedValue = composer.rememberedValue();
                if (rememberedValue == empty) {
                    rememberedValue = new StateUpdateAction(sheetOpen, 20);
                    composer.updateRememberedValue(rememberedValue);
                }
                // The content lambda is remembered under group key 556110903 and captures scope,
                // sheetState, typography and sheetOpen, so the sheet content reaches the same
                // sheet state this class holds.
                ModalBottomSheetKt.a((Function0) rememberedValue, null, null,
                        0.0f,
                        false,
                        null, containerColor, 0L, 0.0f, 0L, null, null, null,
                        ComposableLambdaKt.rememberComposableLambda(556110903, true, new androidx.compose.foundation.contextmenu.b(14, this.scope, this.sheetState, typography, sheetOpen), composer, 0),
                        composer, 6, 3072, 8126);
            } else {
                composer.startReplaceGroup(62272292);
            }
            composer.endReplaceGroup();
            GiftASubscriptionState giftASubscriptionState = this.state;
            Function1 onAction = this.onAction;
            // The form is composed after the sheet block whatever sheetOpen is, so it stays in
            // place while the sheet shows, and it gets the same typography as the sheet.
            AddEditTemplateScreenKt.AddEditTemplateScreenUI(giftASubscriptionState, onAction, this.onBack, this.isProcessing, this.email, this.onDismiss, typography, this.onRetry, this.isVisible, this.onClose, this.onSubmit, composer, 0);
            // The mask 6 leaves the delay and easing at their defaults, so this is a 1000 ms
            // tween.
            TweenSpec spec = AnimationSpecKt.tween$default(1000, 0, null, 6, null);
            Object rememberedTransform = composer.rememberedValue();
            // The offset function for slideInHorizontally is remembered, so every recomposition
            // reuses the same instance.
            if (rememberedTransform == empty) {
                rememberedTransform = new AffirmationNavLambda(8);
                composer.updateRememberedValue(rememberedTransform);
            }
            EnterTransition expandVertically = EnterExitTransitionKt.slideInHorizontally(spec, (Function1) rememberedTransform);
            BiasAlignment alignment = Alignment.Companion.h;
            Modifier align = BoxScopeInstance.a.e(baseModifier, alignment);
            // Banner animated in when the payment has failed
            AnimatedVisibilityKt.b(giftASubscriptionState.currentPaymentState == PaymentProcessor.ProductState.PAYMENT_FAILED, align, expandVertically, null, null, ComposableLambdaKt.rememberComposableLambda(-222762730, true, new GiftInfoAnimatedContent(onAction, this.onSheetDismiss, typography), composer, 0), composer, 196992, 24);
            // Closes the node opened by startReusableNode; it must follow every child, the overlay
            // included.
            composer.endNode();
        } else {
            // Skipping leaves the node and children from the previous composition as they were.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
