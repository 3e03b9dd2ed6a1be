/*
 * Defers one of three static PushProcessor calls on a held processor until invoke, with the call
 * chosen by the kind code.
 */
package rtt;

import com.moengage.rtt.internal.PushProcessor;

import kotlin.jvm.functions.Function0;

public final class PushProcessorCall implements Function0 {
    public final int kind;
    public final PushProcessor processor;
    public PushProcessorCall(PushProcessor processor, int i) {
        this.kind = i;
        this.processor = processor;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PushProcessor.b(this.processor);
            case 1:
                return PushProcessor.e(this.processor);
            // Kind 2 and every other unmatched code run f.
            default:
                return PushProcessor.f(this.processor);
        }
    }
}
