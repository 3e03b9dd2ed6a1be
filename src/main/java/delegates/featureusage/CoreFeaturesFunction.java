/*
 * Adapts a CoreFeaturesProvider to Kotlin's Function0, forwarding the stored provider to one of
 * two static members and returning their result.
 */
package delegates.featureusage;

import com.moengage.core.internal.featureusage.CoreFeaturesProvider;

import kotlin.jvm.functions.Function0;

public final class CoreFeaturesFunction implements Function0 {

    public CoreFeaturesFunction(CoreFeaturesProvider provider, int operation) {
        this.operation = operation;
        this.provider = provider;
    }

    public final int operation;
    public final CoreFeaturesProvider provider;

    @Override
    public final Object invoke() {
        // Only 0 reaches b; every other code, negatives included, reaches a.
        switch (operation) {
            case 0:
                return CoreFeaturesProvider.b(provider);
            default:
                return CoreFeaturesProvider.a(provider);
        }
    }
}
