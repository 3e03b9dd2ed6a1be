/*
 * Adapts two screen composables from AddEditTemplateScreenKt to the (Composer, Int) Function2
 * form, sharing ten inputs plus one content field. classId 0 calls AddEditTemplateScreen with a
 * Function0 held in content, and classId 1 calls AddEditTemplateScreenUI with a Typography held in
 * content, so the type of content depends on which constructor ran. The changed flags passed on
 * are always updateChangedFlags(1), computed once before the switch.
 */
package level.game.feature_gift_a_subscription.presenation.screens;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState;

public final class GiftScreenLambda implements Function2 {
    public final int classId;
    /**
     * Declared as Object because it holds a Function0 for classId 0 and a Typography for classId
     * 1.
     */
    public final Object content;
    public final boolean isProcessing;
    public final boolean isVisible;
    public final String email;
    public final GiftASubscriptionState state;
    public final Function0 onBack;
    public final Function0 onClose;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final Function1 onAction;
    public final Function1 onSubmit;

    /**
     * Case-0 constructor; its order puts onRetry before onClose and isVisible, matching
     * AddEditTemplateScreen.
     */
    public GiftScreenLambda(GiftASubscriptionState state, Function1 onAction, Function0 onBack, boolean isProcessing, String email, Function0 onDismiss, Function0 onRetry, Function0 onClose, boolean isVisible, Function0 content, Function1 onSubmit, int changedFlags) {
        this.classId = 0;
        this.state = state;
        this.onAction = onAction;
        this.onBack = onBack;
        this.isProcessing = isProcessing;
        this.email = email;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onClose = onClose;
        this.isVisible = isVisible;
        this.content = content;
        this.onSubmit = onSubmit;
    }

    /**
     * Case-1 constructor; its order puts typography after onDismiss and onClose after isVisible,
     * matching AddEditTemplateScreenUI, which GiftASubscriptionContent also calls directly.
     */
    public GiftScreenLambda(GiftASubscriptionState state, Function1 onAction, Function0 onBack, boolean isProcessing, String email, Function0 onDismiss, Typography typography, Function0 onRetry, boolean isVisible, Function0 onClose, Function1 onSubmit, int changedFlags) {
        this.classId = 1;
        this.state = state;
        this.onAction = onAction;
        this.onBack = onBack;
        this.isProcessing = isProcessing;
        this.email = email;
        this.onDismiss = onDismiss;
        this.content = typography;
        this.onRetry = onRetry;
        this.isVisible = isVisible;
        this.onClose = onClose;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        switch (this.classId) {
            case 0:
                // classId 0 is set only by the first constructor, so content holds the Function0
                // here.
                AddEditTemplateScreenKt.AddEditTemplateScreen(this.state, this.onAction, this.onBack, this.isProcessing, this.email, this.onDismiss, this.onRetry, this.onClose, this.isVisible, (Function0) this.content, this.onSubmit, composer, changed);
                return Unit.INSTANCE;
            default:
                AddEditTemplateScreenKt.AddEditTemplateScreenUI(this.state, this.onAction, this.onBack, this.isProcessing, this.email, this.onDismiss, (Typography) this.content, this.onRetry, this.isVisible, this.onClose, this.onSubmit, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
