/*
 * Defers one of seven boolean checks on an InitConfig behind a Function0. The mode given at
 * construction selects which static method runs, and invoke boxes its answer as a Boolean. Six
 * checks live on InitialisationHandler and the fallback lives on Evaluator from the push module,
 * and both take the same config object.
 */
package initialisation.callbacks;

import com.moengage.core.internal.initialisation.InitConfig;
import com.moengage.core.internal.initialisation.InitialisationHandler;
import com.moengage.pushbase.internal.Evaluator;

import kotlin.jvm.functions.Function0;

public final class InitialisationCheck implements Function0 {
    public final int mode;
    public final InitConfig $sdkConfig;

    public InitialisationCheck(InitConfig initConfig, int mode) {
        this.mode = mode;
        this.$sdkConfig = initConfig;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch assigns result before its break, so the boxing after the switch always has
        // a value.
        boolean result;
        switch (this.mode) {
            case 0:
                result = InitialisationHandler.B(this.$sdkConfig);
                break;
            case 1:
                result = InitialisationHandler.C(this.$sdkConfig);
                break;
            case 2:
                result = InitialisationHandler.b(this.$sdkConfig);
                break;
            case 3:
                result = InitialisationHandler.h(this.$sdkConfig);
                break;
            case 4:
                result = InitialisationHandler.i(this.$sdkConfig);
                break;
            case 5:
                result = InitialisationHandler.E(this.$sdkConfig);
                break;
            // Modes outside 0 to 5, for example 6 or 99, land here.
            default:
                result = Evaluator.a(this.$sdkConfig);
                break;
        }
        return Boolean.valueOf(result);
    }
}
