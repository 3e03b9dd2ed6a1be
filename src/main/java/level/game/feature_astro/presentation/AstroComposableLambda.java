package level.game.feature_astro.presentation;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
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

import level.game.feature_astro.domain.SignInformation;
import level.game.feature_astro.events.AstroState;
import level.game.level_core.screens.StripePaymentWebViewKt;

import unnamed.IndexedEventInvoker;

/**
 * Composable body chosen by variant. Both Object fields hold different types per variant, so each
 * case casts them back to what its constructor stored.
 */
public final class AstroComposableLambda implements Function2 {
    public final Object $ifUnlocked;
    public final Object $onAction;
    // Selects which composable body invoke() runs.
    public final int variant;

    public AstroComposableLambda(Object ifUnlocked, Object onAction, int changed, int variant) {
        this.variant = variant;
        this.$ifUnlocked = ifUnlocked;
        this.$onAction = onAction;
    }

    /**
     * Always variant 1: the fields hold the screen state and the action callback.
     */
    public AstroComposableLambda(AstroState astroState, Function1 onAction) {
        this.variant = 1;
        this.$ifUnlocked = astroState;
        this.$onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Variant 0 expects two Strings and variant 1 an AstroState with a Function1. Any other
        // value expects a SignInformation with a Function0.
        switch (this.variant) {
            case 0: {
                String title = (String) this.$ifUnlocked;
                String text = (String) this.$onAction;
                Composer composer = (Composer) composerArg;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AstroReportInfoKt.InfoRowWithIcon(title, text, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                AstroState astroState = (AstroState) this.$ifUnlocked;
                Function1 onAction = (Function1) this.$onAction;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // When this check fails, nothing is emitted and composer.skipToGroupEnd() is the only call
                // made.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Modifier background = BackgroundKt.b(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), Color.f, RectangleShapeKt.getRectangleShape());
                Alignment alignment = Alignment.Companion.getTopStart();
                MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                PersistentCompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier modifier = ComposedModifierKt.materializeModifier(composer, background);
                ComposeUiNode.Companion.getClass();
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                // When composer.getApplier() is null, ComposablesKt.invalidApplier() runs and this method never returns
                // normally. The throw only ends that path.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                // composer.startReusableNode() here and composer.endNode() at the end of this case bracket everything
                // emitted for the box. They must stay paired on every path between them.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.c(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Updater.c(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Updater.a(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                Updater.b(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                Updater.c(composer, modifier, ComposeUiNode.Companion.getSetModifier());
                String checkoutUrl = astroState.stripeCheckoutUrl;
                String sessionId = astroState.stripeSessionId;
                // Each of the three callbacks is rebuilt only when its checked inputs changed or
                // composer.rememberedValue() returned the Empty marker; otherwise the stored instance is reused.
                // The result callback depends on astroState and onAction, while the success and
                // failure callbacks depend on onAction alone. Keep these read-and-store pairs in
                // the same order on every pass.
                boolean inputsChanged = composer.changedInstance(astroState) | composer.changed(onAction);
                Object onResult = composer.rememberedValue();
                Composer$Companion$Empty$1 empty = Composer.Companion.getEmpty();
                if (inputsChanged || onResult == empty) {
                    onResult = new AstroNavigationGraph(2, astroState, onAction);
                    composer.updateRememberedValue(onResult);
                }
                Function1 onResultCallback = (Function1) onResult;
                boolean successChanged = composer.changed(onAction);
                Object onSuccess = composer.rememberedValue();
                if (successChanged || onSuccess == empty) {
                    onSuccess = new IndexedEventInvoker(20, onAction);
                    composer.updateRememberedValue(onSuccess);
                }
                Function0 onSuccessCallback = (Function0) onSuccess;
                boolean failureChanged = composer.changed(onAction);
                Object onFailure = composer.rememberedValue();
                if (failureChanged || onFailure == empty) {
                    onFailure = new IndexedEventInvoker(21, onAction);
                    composer.updateRememberedValue(onFailure);
                }
                // The success and failure status strings follow the success and failure callbacks
                // in the same order.
                StripePaymentWebViewKt.StripePaymentWebView(checkoutUrl, sessionId, onResultCallback, onSuccessCallback, (Function0) onFailure, "astropayment?status=success", "astropayment?status=failure", composer, 1769472, 0);
                composer.endNode();
                return Unit.INSTANCE;
            }
            default: {
                SignInformation signInformation = (SignInformation) this.$ifUnlocked;
                Function0 onClick = (Function0) this.$onAction;
                Composer composer = (Composer) composerArg;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AstroUserProfileScreenKt.SignInfoCard(signInformation, onClick, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
