/*
 * Captures a TestInAppEventProcessor, its TestInAppEventTrackingData and a selector as a Kotlin
 * Function0. Each invoke() calls one of four static TestInAppEventProcessor methods with processor
 * first and tracking data second, then returns its result.
 */
package app.nortavan.lambdas;

import com.moengage.inapp.internal.model.testinapp.TestInAppEventTrackingData;
import com.moengage.inapp.internal.testinapp.TestInAppEventProcessor;

import kotlin.jvm.functions.Function0;

// Runs one of several TestInAppEventProcessor callbacks on tracking data, chosen by selector.
public final class EventTrackingCall implements Function0 {
    public final int selector;
    public final TestInAppEventProcessor processor;
    /**
     * Fixed at construction and passed to every branch, so one instance always reports the same
     * data. Build a new instance for new data.
     */
    public final TestInAppEventTrackingData trackingData;

    public EventTrackingCall(TestInAppEventProcessor processor, TestInAppEventTrackingData trackingData, int selector) {
        this.selector = selector;
        this.processor = processor;
        this.trackingData = trackingData;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return TestInAppEventProcessor.f(processor, trackingData);
            case 1:
                return TestInAppEventProcessor.b(processor, trackingData);
            case 2:
                return TestInAppEventProcessor.d(processor, trackingData);
            default:
                // Selectors 3 and above, and negatives, all reach TestInAppEventProcessor.g.
                return TestInAppEventProcessor.g(processor, trackingData);
        }
    }
}
