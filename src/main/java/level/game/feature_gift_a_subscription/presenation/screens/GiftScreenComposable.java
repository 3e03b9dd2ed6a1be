/*
 * One Function2(Composer, Int) class renders three different gift screen pieces, chosen by a kind
 * that each constructor fixes. The state-first constructor gives kind 0, a StripePaymentWebView
 * inside a full-size box. The String constructor gives kind 1, the customized message section, and
 * the Typography-first constructor gives kind 2, the gift header. The three Object fields hold
 * different types for each kind, and invoke() casts them back according to kind.
 */
package level.game.feature_gift_a_subscription.presenation.screens;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_create_playlist.presentation.ActionInvoker;
import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState;
import level.game.level_core.screens.StripePaymentWebViewKt;

import unnamed.EventForwardingCallback;

public final class GiftScreenComposable implements Function2 {
    public final int kind;
    /**
     * Holds the state for kind 0, the message for kind 1 and the Modifier for kind 2.
     */
    public final Object content;
    /**
     * Holds the event handler for kind 0, the message-change handler for kind 1 and the Typography
     * for kind 2.
     */
    public final Object typography;
    /**
     * Holds the action for kind 0, the Typography for kind 1 and the click handler for kind 2.
     */
    public final Object callback;

    /**
     * Sets kind to 2 regardless of the first int argument, which is not stored.
     */
    public GiftScreenComposable(int i, Typography typography, Modifier modifier, Function0 onClick) {
        this.kind = 2;
        this.content = modifier;
        this.callback = onClick;
        this.typography = typography;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                // With changed = 2 the low two bits equal 2 and bit 0 is 0, so shouldExecute
                // receives false, 0 and the composer may skip; with changed = 1 or 3 the first
                // argument is true and the body runs.
                GiftASubscriptionState giftASubscriptionState = (GiftASubscriptionState) this.content;
                Function1 eventHandler = (Function1) this.typography;
                Function0 action = (Function0) this.callback;
                // Skip the body when nothing changed and the composer allows skipping
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier background = BackgroundKt.b(SizeKt.fillMaxSize(companion, 1.0f), Color.f, RectangleShapeKt.a);
                    MeasurePolicy measurePolicy = BoxKt.d(Alignment.Companion.a, false);
                    // Node setup follows a fixed order: take the key hash, locals and materialized
                    // modifier; start a reusable node; create it when inserting or reuse the
                    // existing one; pass those values through the Updater calls; emit the web
                    // view; then endNode.
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    PersistentCompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier composedModifier = ComposedModifierKt.materializeModifier(composer, background);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.b;
                    // Emitting a node needs an applier, and invalidApplier throws; the throw after
                    // it keeps the branch from falling through.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.c(composer, measurePolicy, ComposeUiNode.Companion.f);
                    Updater.c(composer, localMap, ComposeUiNode.Companion.e);
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g);
                    Updater.b(composer, ComposeUiNode.Companion.h);
                    Updater.c(composer, composedModifier, ComposeUiNode.Companion.d);
                    String checkoutUrl = giftASubscriptionState.stripeCheckoutUrl;
                    String sessionId = giftASubscriptionState.stripeSessionId;
                    // Each wrapper is rebuilt only when its input changed or its slot is still
                    // empty, so the same callback objects survive recomposition; the
                    // rememberedValue reads are positional, so their order must not change.
                    boolean handlerChanged = composer.changed(eventHandler);
                    Object cachedHandler = composer.rememberedValue();
                    if (handlerChanged || cachedHandler == Composer.Companion.getEmpty()) {
                        cachedHandler = new EventForwardingCallback(21, eventHandler);
                        composer.updateRememberedValue(cachedHandler);
                    }
                    Function1 resultHandler = (Function1) cachedHandler;
                    boolean firstActionChanged = composer.changed(action);
                    Object cachedFirstAction = composer.rememberedValue();
                    if (firstActionChanged || cachedFirstAction == Composer.Companion.getEmpty()) {
                        cachedFirstAction = new ActionInvoker(18, action);
                        composer.updateRememberedValue(cachedFirstAction);
                    }
                    Function0 firstAction = (Function0) cachedFirstAction;
                    // Keyed on the same action as the first wrapper but stored in its own slot,
                    // with ActionInvoker kind 19 instead of 18.
                    boolean secondActionChanged = composer.changed(action);
                    Object cachedSecondAction = composer.rememberedValue();
                    if (secondActionChanged || cachedSecondAction == Composer.Companion.getEmpty()) {
                        cachedSecondAction = new ActionInvoker(19, action);
                        composer.updateRememberedValue(cachedSecondAction);
                    }
                    // The last argument, 96, equals 32 + 64 (bits 5 and 6), the positions of the
                    // two null arguments in the parameter list.
                    StripePaymentWebViewKt.StripePaymentWebView(checkoutUrl, sessionId, resultHandler, firstAction, (Function0) cachedSecondAction, null, null, composer, 0, 96);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                String message = (String) this.content;
                Function1 onMessageChange = (Function1) this.typography;
                Typography typography = (Typography) this.callback;
                // Kinds 1 and 2 pass flags built from 1 rather than the incoming changed value.
                int messageChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AddEditTemplateScreenKt.CustomizedMessageSection(messageChangedFlags, typography, composer, message, onMessageChange);
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.content;
                Function0 onClick = (Function0) this.callback;
                Typography headerTypography = (Typography) this.typography;
                int headerChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                GiftInfoTemplatesKt.GiftHeader(headerChangedFlags, headerTypography, composer, modifier, onClick);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind to 1; the trailing int is not stored, onMessageChange goes into the field named
     * typography, and the Typography goes into callback.
     */
    public GiftScreenComposable(String message, Function1 onMessageChange, Typography typography, int i) {
        this.kind = 1;
        this.content = message;
        this.typography = onMessageChange;
        this.callback = typography;
    }

    public GiftScreenComposable(GiftASubscriptionState giftASubscriptionState, Function1 eventHandler, Function0 action) {
        this.kind = 0;
        this.content = giftASubscriptionState;
        this.typography = eventHandler;
        this.callback = action;
    }
}
