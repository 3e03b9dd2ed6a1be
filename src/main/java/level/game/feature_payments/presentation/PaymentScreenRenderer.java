package level.game.feature_payments.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.DataPreferencesManager;
import level.game.level_core.data.EventHelper;

/**
 * Re-runs PaymentsScreen with the captured arguments, in PaymentsScreen's parameter order, and the
 * Composer supplied on each call.
 */
public final class PaymentScreenRenderer implements Function2 {
    public final boolean flag;
    public final EventHelper eventHelper;
    public final PaymentPageState pageState;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final float value;
    public final DataPreferencesManager dataPreferencesManager;
    public final String firstText;
    public final String secondText;
    public final Function1 thirdCallback;
    public final Function0 fourthAction;
    public final int changed;

    /**
     * The final int is the caller's changed flags; every other argument is forwarded unchanged.
     */
    public PaymentScreenRenderer(boolean z, EventHelper eventHelper, PaymentPageState paymentPageState, Function1 function1, Function1 function12, Function0 function0, Function0 function02, Function0 function03, float f, DataPreferencesManager dataPreferencesManager, String str, String str2, Function1 function13, Function0 function04, int i) {
        this.flag = z;
        this.eventHelper = eventHelper;
        this.pageState = paymentPageState;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.firstAction = function0;
        this.secondAction = function02;
        this.thirdAction = function03;
        this.value = f;
        this.dataPreferencesManager = dataPreferencesManager;
        this.firstText = str;
        this.secondText = str2;
        this.thirdCallback = function13;
        this.fourthAction = function04;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // obj2 must be a non-null Integer, or the unboxing above throws. The force bit is OR-ed in
        // so Compose treats the call as forced.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The second changed word (parameters 11-14) is 0: unknown, so those are compared again.
        PaymentScreenKt.PaymentsScreen(this.flag, this.eventHelper, this.pageState, this.firstCallback, this.secondCallback, this.firstAction, this.secondAction, this.thirdAction, this.value, this.dataPreferencesManager, this.firstText, this.secondText, this.thirdCallback, this.fourthAction, composer, a, 0);
        return Unit.INSTANCE;
    }
}
