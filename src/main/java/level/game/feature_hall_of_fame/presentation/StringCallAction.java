/*
 * Zero-argument callback that passes the stored String to the stored one-argument callback and
 * returns Unit.
 */
package level.game.feature_hall_of_fame.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallAction implements Function0 {
    public final Function1 callback;
    public final String argument;
    public final int kind;
    public StringCallAction(final Function1 callback,  final String argument, int in) {
        kind = in;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so kind 0 and any other value behave alike.
        switch (kind){
            case 0:
                Function1 function1 = callback;
                function1.invoke(argument);
                return Unit.INSTANCE;
            default:
                Function1 function11 = callback;
                function11.invoke(argument);
                return Unit.INSTANCE;
        }

    }
}
