/*
 * Adapts a ScreenActionHandler to Kotlin's Function0: invoke calls the handler's invoke once and
 * returns Unit.INSTANCE, whatever the kind value is.
 */
package level.game.feature_mind.presentation.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRunner implements Function0 {
    public final int kind;
    public final ScreenActionHandler callback;

    public CallbackRunner(ScreenActionHandler screenActionHandler, int kind) {
        this.kind = kind;
        this.callback = screenActionHandler;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same single call, so any kind, including a negative one, gives
        // the same result.
        switch (kind) {
            case 0:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
