/*
 * Defers one of three static RttIntentService calls on the held service behind Function0. The call
 * is chosen by the kind code and runs when invoke is called.
 */
package rtt;

import com.moengage.rtt.internal.RttIntentService;

import kotlin.jvm.functions.Function0;

public final class RttIntentServiceCall implements Function0 {
    public final int kind;
    public final RttIntentService service;
    public RttIntentServiceCall(RttIntentService service, int i) {
        this.kind = i;
        this.service = service;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return RttIntentService.a(this.service);
            case 1:
                return RttIntentService.c(this.service);
            // Every code other than 0 and 1 runs d.
            default:
                return RttIntentService.d(this.service);
        }
    }
}
