/*
 * Function0 that passes the stored ActivityResponse to a one-argument callback and returns Unit.
 * Variant 0 and the default case make the same call, so the variant does not change the result.
 */
package level.game.feature_mantra_meditation.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.level_core.domain.ActivityResponse;

public final class ResponseCallback implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final ActivityResponse response;

    /**
     * Arguments arrive in the order callback, response, variant, and nothing is checked until
     * invoke runs.
     */
    public ResponseCallback(Function1 callback, ActivityResponse response, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    this.callback.invoke(this.response);
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.callback.invoke(this.response);
                    return Unit.INSTANCE;
                }
        }
    }
}
