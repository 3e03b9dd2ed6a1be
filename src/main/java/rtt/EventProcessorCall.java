/*
 * Turns one of four static EventProcessor calls on a stored processor into a Function0 whose
 * invoke makes that call and returns its result.
 */
package rtt;

import com.moengage.rtt.internal.EventProcessor;

import kotlin.jvm.functions.Function0;

public final class EventProcessorCall implements Function0 {
    public final int kind;
    public final EventProcessor processor;
    public EventProcessorCall(EventProcessor processor, int i) {
        this.kind = i;
        this.processor = processor;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return EventProcessor.c(this.processor);
            case 1:
                return EventProcessor.e(this.processor);
            case 2:
                return EventProcessor.b(this.processor);
            // Kinds outside 0 to 2 all run a.
            default:
                return EventProcessor.a(this.processor);
        }
    }
}
