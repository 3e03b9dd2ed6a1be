/*
 * Packs two captured objects into one Function0. When invoked, it casts them to the types the
 * chosen static lambda body expects and returns that body's result. Kinds 0 and 1 expect a
 * RazorpayClientWrapper and a String; any other kind expects a Job and a
 * NetworkConnectionManagerImpl.
 */
package level.game.level_core.data;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;

// Shared no-argument function; kind selects which lambda body runs.
public final class SwitchingFunction0 implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The casts happen only here, so a first or second of the wrong type throws
        // ClassCastException at invoke time, not at construction.
        switch (this.kind) {
            case 0:
                return RazorpayClientWrapper$cancelSubscription$2.cancelSubscriptionAction$lambda$0((RazorpayClientWrapper) this.first, (String) this.second);
            case 1:
                return RazorpayClientWrapper$fetchPayment$2.fetchPaymentAction$lambda$0((RazorpayClientWrapper) this.first, (String) this.second);
            default:
                return NetworkConnectionManagerImpl$observe$1.invokeSuspend$lambda$0$releaseObserver((Job) this.first, (NetworkConnectionManagerImpl) this.second);
        }
    }

    public SwitchingFunction0(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
