/*
 * Runs the reportUnlocked callback carried by an astro purchase event. Variants 0 and 1 read the
 * captured event as BuyReport, and every other variant reads it as OnStripePaymentSuccess.
 */
package level.game.feature_astro.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_astro.events.AstroEvents;

public final class AstroEventInvoker implements Function0 {
    public final AstroEvents $events;
    // Selects which event callback invoke() runs.
    public final int variant;

    public AstroEventInvoker(AstroEvents astroEvents, int variant) {
        this.variant = variant;
        this.$events = astroEvents;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variants 0 and 1 behave the same. An event of the wrong type for the variant throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                ((AstroEvents.BuyReport) this.$events).reportUnlocked.invoke();
                return Unit.INSTANCE;
            case 1:
                ((AstroEvents.BuyReport) this.$events).reportUnlocked.invoke();
                return Unit.INSTANCE;
            default:
                ((AstroEvents.OnStripePaymentSuccess) this.$events).reportUnlocked.invoke();
                return Unit.INSTANCE;
        }
    }
}
