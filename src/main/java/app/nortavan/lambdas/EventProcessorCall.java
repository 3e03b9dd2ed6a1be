/*
 * Pairs a TestInAppEventProcessor with a selector fixed at construction and exposes them as a
 * Kotlin Function0. Each invoke() passes the processor to one of eight static
 * TestInAppEventProcessor methods and hands back that method's return value unchanged. Because
 * both fields are final, a given instance always makes the same call.
 */
package app.nortavan.lambdas;

import com.moengage.inapp.internal.testinapp.TestInAppEventProcessor;

import kotlin.jvm.functions.Function0;

// Runs one of several TestInAppEventProcessor callbacks, chosen by selector.
public final class EventProcessorCall implements Function0 {
    public final int selector;
    public final TestInAppEventProcessor processor;

    public EventProcessorCall(TestInAppEventProcessor processor, int selector) {
        this.selector = selector;
        this.processor = processor;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return TestInAppEventProcessor.e(processor);
            case 1:
                return TestInAppEventProcessor.l(processor);
            case 2:
                return TestInAppEventProcessor.a(processor);
            case 3:
                return TestInAppEventProcessor.c(processor);
            case 4:
                return TestInAppEventProcessor.i(processor);
            case 5:
                return TestInAppEventProcessor.h(processor);
            case 6:
                return TestInAppEventProcessor.k(processor);
            // Selectors 7 and up, and negative ones, all fall through to TestInAppEventProcessor.m
            // instead of raising an error.
            default:
                return TestInAppEventProcessor.m(processor);
        }
    }
}
