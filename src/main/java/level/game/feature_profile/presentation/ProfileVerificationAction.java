/*
 * Builds the click handler for a verification button: invoke reports the tapped contact type
 * through onEvent and then passes the single ProfileVerifyScreen instance to onNavigate, the two
 * branches differing only in the type string.
 */
package level.game.feature_profile.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_profile.events.ProfileEvents;
import level.game.level_core.constants.Screens;

public final class ProfileVerificationAction implements Function0 {
    // 0 verifies the phone number, anything else the e-mail address.
    public final int kind;
    public final Function1 onEvent;
    public final Function1 onNavigate;

    public ProfileVerificationAction(Function1 function, Function1 function1, int i) {
        kind = i;
        onEvent = function;
        onNavigate = function1;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // The event goes out before navigation, so onEvent has already received
                    // "phone" or "email" when the verify screen is requested.
                    ProfileEvents.OnVerificationClicked clicked = new ProfileEvents.OnVerificationClicked("phone");
                    onEvent.invoke(clicked);
                    Screens.ProfileVerifyScreen screen = Screens.ProfileVerifyScreen.INSTANCE;
                    onNavigate.invoke(screen);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ProfileEvents.OnVerificationClicked clicked = new ProfileEvents.OnVerificationClicked("email");
                    onEvent.invoke(clicked);
                    Screens.ProfileVerifyScreen screen = Screens.ProfileVerifyScreen.INSTANCE;
                    onNavigate.invoke(screen);
                    return Unit.INSTANCE;
                }
        }
    }
}
