/*
 * Acts as a composable content lambda in three modes, chosen by the constructor. caseIndex 0
 * renders JourneyActionBar, 1 renders JourneyActionCard, and 2 builds a snackbar host. The three
 * Object fields change type with the mode, so each branch casts them back, and a field of the
 * wrong type would fail with ClassCastException. The first two modes forward two Function0
 * callbacks and a Typography with fixed flags. The third mode reads its int argument to decide
 * whether to run. It then passes snackbarHostState, a modifier and a remembered AstroNavCallback
 * lambda to SnackbarHostKt.b.
 */
package level.game.feature_journey.presentation;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class JourneySnackbarContent implements Function2 {
    // 0: action bar, 1: action card, otherwise the snackbar host
    public final int caseIndex;

    // SnackbarHostState for the snackbar host, Function0 otherwise
    public final Object snackbarHostOrAction;

    // CoroutineScope for the snackbar host, Function0 otherwise
    public final Object scopeOrAction;

    // JourneyState for the snackbar host, Typography otherwise
    public final Object typographyOrJourneyState;

    /**
     * Snackbar-host mode. The coroutine scope and journey state are handed on to AstroNavCallback
     * together with the host state.
     */
    public JourneySnackbarContent(SnackbarHostState snackbarHostState, CoroutineScope coroutineScope, JourneyState journeyState) {
        this.caseIndex = 2;
        this.snackbarHostOrAction = snackbarHostState;
        this.scopeOrAction = coroutineScope;
        this.typographyOrJourneyState = journeyState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                Function0 firstAction = (Function0) this.snackbarHostOrAction;
                Function0 secondAction = (Function0) this.scopeOrAction;
                Typography typography = (Typography) this.typographyOrJourneyState;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The changed mask is a fixed 1 after normalisation. The Composer sits between the
                // typography and the two callbacks in this argument order.
                JourneyPathScreenKt.JourneyActionBar(RecomposeScopeImplKt.updateChangedFlags(1), typography, composer, firstAction, secondAction);
                return Unit.INSTANCE;
            }
            case 1: {
                Typography typography = (Typography) this.typographyOrJourneyState;
                Function0 firstAction = (Function0) this.snackbarHostOrAction;
                Function0 secondAction = (Function0) this.scopeOrAction;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                JourneyPathScreenKt.JourneyActionCard(RecomposeScopeImplKt.updateChangedFlags(385), typography, composer, firstAction, secondAction);
                return Unit.INSTANCE;
            }
            default: {
                SnackbarHostState snackbarHostState = (SnackbarHostState) this.snackbarHostOrAction;
                CoroutineScope coroutineScope = (CoroutineScope) this.scopeOrAction;
                JourneyState journeyState = (JourneyState) this.typographyOrJourneyState;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // Skips the content when recomposition is not required
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The modifier first applies zIndex 200, so the host draws above siblings with
                    // a lower zIndex. It then applies PaddingKt.f with 20 and then navigation bar
                    // insets.
                    SnackbarHostKt.b(snackbarHostState,
                            WindowInsetsPadding_androidKt.navigationBarsPadding(PaddingKt.f(ZIndexModifierKt.zIndex(Modifier.Companion,
                            200.0f), 20)), ComposableLambdaKt.rememberComposableLambda(540299865, true, new AstroNavCallback(coroutineScope, 1, journeyState, snackbarHostState), composer, 0), composer,
                            390, 0);
                } else {
                    // Skipping leaves the previously composed snackbar host in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Action-bar mode. The first function is stored in snackbarHostOrAction and the second in
     * scopeOrAction.
     */
    public JourneySnackbarContent(Function0 function0, Function0 function02, Typography typography, int i) {
        this.caseIndex = 0;
        this.snackbarHostOrAction = function0;
        this.scopeOrAction = function02;
        this.typographyOrJourneyState = typography;
    }

    /**
     * Action-card mode. Its parameters differ from the action-bar constructor only in taking the
     * Typography first, and that order is what lets overload resolution tell the two apart.
     */
    public JourneySnackbarContent(Typography typography, Function0 function0, Function0 function02, int i) {
        this.caseIndex = 1;
        this.typographyOrJourneyState = typography;
        this.snackbarHostOrAction = function0;
        this.scopeOrAction = function02;
    }
}
