/*
 * Combines two Kotlin callbacks and a flag into one no-argument action whose call order depends on
 * which constructor built it. Both branches return Unit.INSTANCE, as a Kotlin function returning
 * Unit must.
 */
package level.game.feature_mantra_meditation.presentation;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class ConditionalCallbackAction implements Function0 {
    public final int mode;
    public final Function0 primary;
    public final boolean isActive;
    public final Function0 secondary;

    /**
     * This constructor fixes mode 1. The other constructor takes the flag first and fixes mode 0,
     * so the argument order alone selects the behaviour.
     */
    public ConditionalCallbackAction(Function0 primary, boolean isActive, Function0 secondary) {
        this.mode = 1;
        this.primary = primary;
        this.isActive = isActive;
        this.secondary = secondary;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Mode 0 runs primary only when inactive and always runs secondary afterwards, so
                // isActive true runs just secondary.
                if (!this.isActive) {
                    this.primary.invoke();
                }
                this.secondary.invoke();
                return Unit.INSTANCE;
            default:
                // Mode 1 always runs primary, then runs secondary only when inactive.
                this.primary.invoke();
                if (!this.isActive) {
                    this.secondary.invoke();
                }
                return Unit.INSTANCE;
        }
    }

    public ConditionalCallbackAction(boolean isActive, Function0 primary, Function0 secondary) {
        this.mode = 0;
        this.isActive = isActive;
        this.primary = primary;
        this.secondary = secondary;
    }
}
