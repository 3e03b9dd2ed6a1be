/*
 * Defers one of three static RttReceiver calls on the held receiver until invoke, returning that
 * call's result.
 */
package rtt;

import com.moengage.rtt.internal.RttReceiver;

import kotlin.jvm.functions.Function0;

public final class RttReceiverCall implements Function0 {
    public final int kind;
    public final RttReceiver receiver;
    public RttReceiverCall(RttReceiver receiver, int i) {
        this.kind = i;
        this.receiver = receiver;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return RttReceiver.c(this.receiver);
            case 1:
                return RttReceiver.b(this.receiver);
            // Kind 2 and all unmatched codes run a.
            default:
                return RttReceiver.a(this.receiver);
        }
    }
}
