/*
 * Binds a TestInAppAttributes instance and an id into a no-argument function. invoke forwards to
 * one of four static TestInAppAttributes methods, chosen by id, and returns that method's result.
 */
package inapp.testing;

import com.moengage.inapp.internal.model.testinapp.TestInAppAttributes;

import kotlin.jvm.functions.Function0;

public final class NortaVanAttributesTask implements Function0 {
    public final int id;
    public final TestInAppAttributes nortaVanAttributes;

    public NortaVanAttributesTask(TestInAppAttributes nortaVanAttributes, int id) {
        this.id = id;
        this.nortaVanAttributes = nortaVanAttributes;
    }

    @Override
    public final Object invoke() {
        // Ids 0, 1 and 2 select a, c and d. Any other id, negative or larger, selects b.
        switch(this.id) {
            case 0:
                return TestInAppAttributes.a(this.nortaVanAttributes);
            case 1:
                return TestInAppAttributes.c(this.nortaVanAttributes);
            case 2:
                return TestInAppAttributes.d(this.nortaVanAttributes);
            default:
                return TestInAppAttributes.b(this.nortaVanAttributes);
        }
    }
}
