/*
 * Turns a stored string into a click handler: each invoke wraps value in a new ProfileEvents
 * object, a reason selection for kind 0 and a gender change for any other kind, passes it to
 * onEvent and returns Unit.
 */
package level.game.feature_profile.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_profile.events.ProfileEvents;

public final class ProfileSelectionAction implements Function0 {
    // 0 selects a delete reason, anything else changes the gender.
    public final int kind;
    public final Function1 onEvent;
    public final String value;

    public ProfileSelectionAction(Function1 function, String s, int i) {
        kind = i;
        onEvent = function;
        value = s;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    ProfileEvents.OnReasonSelected selected = new ProfileEvents.OnReasonSelected(value);
                    onEvent.invoke(selected);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ProfileEvents.OnGenderChanged changed = new ProfileEvents.OnGenderChanged(value);
                    onEvent.invoke(changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
