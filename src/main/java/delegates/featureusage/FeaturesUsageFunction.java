/*
 * Adapts a FeaturesUsageTracker to Kotlin's Function0. invoke passes the stored tracker to one of
 * eight static FeaturesUsageTracker members selected by the operation code and returns that
 * member's result as an Object.
 */
package delegates.featureusage;

import com.moengage.core.internal.featureusage.FeaturesUsageTracker;

import kotlin.jvm.functions.Function0;

public final class FeaturesUsageFunction implements Function0 {

    public FeaturesUsageFunction(FeaturesUsageTracker tracker, int operation) {
        this.operation = operation;
        this.tracker = tracker;
    }

    public final int operation;
    public final FeaturesUsageTracker tracker;

    @Override
    public final Object invoke() {
        // Codes 0 to 6 each have their own member. For example, 3 calls b and 6 calls l.
        switch (operation) {
            case 0:
                return FeaturesUsageTracker.j(tracker);
            case 1:
                return FeaturesUsageTracker.c(tracker);
            case 2:
                return FeaturesUsageTracker.e(tracker);
            case 3:
                return FeaturesUsageTracker.b(tracker);
            case 4:
                return FeaturesUsageTracker.d(tracker);
            case 5:
                return FeaturesUsageTracker.i(tracker);
            case 6:
                return FeaturesUsageTracker.l(tracker);
            // Taken by 7 and by any code outside 0..6, such as 10, so such a code calls h.
            default:
                return FeaturesUsageTracker.h(tracker);
        }
    }
}
