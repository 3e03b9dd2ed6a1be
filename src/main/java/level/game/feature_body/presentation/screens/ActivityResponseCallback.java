/*
 * Stores a one-argument callback and an ActivityResponse when constructed. When invoked with no
 * arguments, it hands that response to the callback and returns Unit, so it can be passed anywhere
 * a Function0 is expected.
 */
package level.game.feature_body.presentation.screens;

// Passes the captured activity response to the callback; every variant behaves the same.
public final class ActivityResponseCallback implements kotlin.jvm.functions.Function0 {
    /**
     * Selects a switch branch in invoke. Values 0 through 6 have their own cases and anything else
     * falls to default, but each branch makes the identical call.
     */
    public final int variant;
    public final kotlin.jvm.functions.Function1 callback;
    public final level.game.level_core.domain.ActivityResponse activityResponse;

    public ActivityResponseCallback(final kotlin.jvm.functions.Function1 callback, final level.game.level_core.domain.ActivityResponse activityResponse, final int variant) {
        super();
        this.variant = variant;
        this.callback = callback;
        // Neither reference is checked for null here, so a null callback fails only when invoke
        // runs.
        this.activityResponse = activityResponse;
    }

    @Override
    public final Object invoke() {
        // The callback's own return value is discarded, and every branch yields Unit.INSTANCE.
        switch (this.variant) {
            default: {
                this.callback.invoke(this.activityResponse);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                this.callback.invoke(this.activityResponse);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                this.callback.invoke(this.activityResponse);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                this.callback.invoke(this.activityResponse);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                this.callback.invoke(this.activityResponse);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                this.callback.invoke(this.activityResponse);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                this.callback.invoke(this.activityResponse);
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                this.callback.invoke(this.activityResponse);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
