package level.game.feature_profile.presentation;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_profile.events.ProfileEvents;

/**
 * Click handler that needs a Context. Kind 0 sends the pause-account event and every other kind
 * sends the resend-OTP event.
 */
public final class ProfileContextClickAction implements Function0 {
    // Selects which of the merged click actions runs
    public final int kind;
    public final Function1 onEvent;
    public final Context context;

    public ProfileContextClickAction(int kind, Context context, Function1 onEvent) {
        this.kind = kind;
        this.onEvent = onEvent;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function1 pauseHandler = this.onEvent;
                pauseHandler.invoke(new ProfileEvents.PauseAccountClicked(this.context));
                return Unit.INSTANCE;
            // This branch is taken for any kind but 0, not only 1. Here the context reaches the
            // event only wrapped in a ToastMessageHandler.
            default:
                Function1 resendHandler = this.onEvent;
                resendHandler.invoke(new ProfileEvents.OnResendOTPClicked(0, new ToastMessageHandler(this.context, 2)));
                return Unit.INSTANCE;
        }
    }
}
