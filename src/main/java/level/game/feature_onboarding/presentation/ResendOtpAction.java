/*
 * Handles a resend-OTP tap: it shows the captured message as a short Toast, then sends a resend
 * event with the attempt count and a new toast handler. Variant 0 sends an onboarding event, and
 * any other variant sends a profile event.
 */
package level.game.feature_onboarding.presentation;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_create_playlist.presentation.PlaylistToastHandler;
import level.game.feature_onboarding.events.OnboardingEvents;
import level.game.feature_profile.events.ProfileEvents;
import level.game.feature_profile.presentation.ToastMessageHandler;

public final class ResendOtpAction implements Function0 {
    public final int variant;

    public final Context context;

    public final String message;

    public final Function1 onEvent;

    public final int attempt;

    public ResendOtpAction(Context context, String message, Function1 onEvent, int attempt, int variant) {
        this.variant = variant;
        this.context = context;
        this.message = message;
        this.onEvent = onEvent;
        this.attempt = attempt;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Context context = this.context;
                // Duration 0 is Toast.LENGTH_SHORT; the toast is shown before the event is
                // dispatched.
                Toast.makeText(context, this.message, 0).show();
                PlaylistToastHandler playlistToastHandler = new PlaylistToastHandler(context, 5);
                // The onboarding event takes a third argument, true, which the profile event has
                // no slot for.
                this.onEvent.invoke(new OnboardingEvents.OnResendOTPClicked(this.attempt, playlistToastHandler, true));
                return Unit.INSTANCE;
            default:
                Context context2 = this.context;
                Toast.makeText(context2, this.message, 0).show();
                // A new handler is built on every call, so handlers are not shared between resend
                // attempts.
                ToastMessageHandler toastMessageHandler = new ToastMessageHandler(context2, 3);
                this.onEvent.invoke(new ProfileEvents.OnResendOTPClicked(this.attempt, toastMessageHandler));
                return Unit.INSTANCE;
        }
    }
}
