/*
 * Defers handing an ActivityResponse to a Function1 callback until invoke is called. With kind 0 a
 * null response is skipped and the callback never runs. Kinds 1, 2, 3 and any other value call the
 * callback with the response even when it is null.
 */
package level.game.feature_post_activity.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.level_core.domain.ActivityResponse;

public final class ResponseCallback implements Function0 {
    public final int kind;
    public final ActivityResponse response;
    public final Function1 callback;

    /**
     * The two-argument form always yields kind 0, the only null-checked path.
     */
    public ResponseCallback(Function1 callback, ActivityResponse response) {
        this.kind = 0;
        this.response = response;
        this.callback = callback;
    }

    /**
     * Note the argument order (callback, response, kind) differs from field assignment order,
     * which does not affect behaviour.
     */
    public ResponseCallback(Function1 callback, ActivityResponse response, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.response = response;
    }

    /**
     * Every branch returns Unit; whatever the callback returns is discarded.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ActivityResponse response = this.response;
                if (response != null) {
                    callback.invoke(response);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                callback.invoke(response);
                return Unit.INSTANCE;
            }
            case 2: {
                callback.invoke(response);
                return Unit.INSTANCE;
            }
            case 3: {
                callback.invoke(response);
                return Unit.INSTANCE;
            }
            default: {
                callback.invoke(response);
                return Unit.INSTANCE;
            }
        }
    }
}
