/*
 * Maps an int kind code to one fixed value and passes that value once to a single untyped
 * Function1. The values are Booleans, UIEvents.PlayPause, an Integer, strings, and singletons or
 * new instances from the meditation, onboarding, payment, reminder, server-failure and Screens
 * types. Because onEvent accepts any Object, the compiler cannot check that a kind is paired with
 * a callback that accepts its value type. The pairing is the caller's responsibility. Every path
 * returns Unit.INSTANCE.
 */
package level.game.feature_media_player.audio.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_mind.presentation.states.MeditationScreenEvents;
import level.game.feature_onboarding.events.OnboardingEvents;
import level.game.feature_onboarding.presentation.UserFeedback;
import level.game.feature_payments.presentation.PaymentPageEvents;
import level.game.feature_reminder.presentation.SetReminderEvents;
import level.game.feature_server_failure.events.ServerFailureEvents;
import level.game.level_core.constants.Screens;

public final class ScreenEventEmitter implements Function0 {
    // selects which fixed value is passed to the callback
    public final int $kind;
    public final Function1 $onEvent;

    public ScreenEventEmitter(int kind, Function1 onEvent) {
        this.$kind = kind;
        this.$onEvent = onEvent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.$kind;
        // Read once before the switch, so kinds 3 and 4 pass the same PlayPause instance and kinds
        // 24 and 25 pass the same ToggleDeleteState instance.
        UIEvents.PlayPause playPause = UIEvents.PlayPause.INSTANCE;
        SetReminderEvents.ToggleDeleteState toggleDeleteState = SetReminderEvents.ToggleDeleteState.INSTANCE;
        Function1 onEvent = this.$onEvent;
        switch (kind) {
            case 0:
                // Kinds 0, 1 and 26 all send FALSE, and only kind 2 sends TRUE.
                onEvent.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                onEvent.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                onEvent.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                onEvent.invoke(playPause);
                return Unit.INSTANCE;
            case 4:
                onEvent.invoke(playPause);
                return Unit.INSTANCE;
            case 5:
                // The literal is autoboxed to an Integer before it is passed to the callback.
                onEvent.invoke(25);
                return Unit.INSTANCE;
            case 6:
                onEvent.invoke(MeditationScreenEvents.FreeClicked.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                onEvent.invoke(MeditationScreenEvents.LoadMoreMeditationsByTag.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                onEvent.invoke("downloads");
                return Unit.INSTANCE;
            case 9:
                onEvent.invoke("favourites");
                return Unit.INSTANCE;
            case 10:
                onEvent.invoke("");
                return Unit.INSTANCE;
            case 11:
                onEvent.invoke("coach_list");
                return Unit.INSTANCE;
            case 12:
                onEvent.invoke("");
                return Unit.INSTANCE;
            case 13:
                onEvent.invoke(UserFeedback.RELAXING);
                return Unit.INSTANCE;
            case 14:
                onEvent.invoke(UserFeedback.CALM);
                return Unit.INSTANCE;
            case 15:
                onEvent.invoke(UserFeedback.OKAY);
                return Unit.INSTANCE;
            case 16:
                onEvent.invoke(Screens.OnbGoogleSignIn.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                // Unlike the singleton events, this creates a new OnCustomiseScreenChange on every
                // call. Kind 17 uses 3 and kind 18 uses 6.
                onEvent.invoke(new OnboardingEvents.OnCustomiseScreenChange(3));
                return Unit.INSTANCE;
            case 18:
                onEvent.invoke(new OnboardingEvents.OnCustomiseScreenChange(6));
                return Unit.INSTANCE;
            case 19:
                // Kinds 19, 20 and 21 pass plain label strings, not event objects, so the
                // receiving callback has to accept a String.
                onEvent.invoke("Upgrade plan");
                return Unit.INSTANCE;
            case 20:
                onEvent.invoke("Cancel Subscription");
                return Unit.INSTANCE;
            case 21:
                onEvent.invoke("Buy Subscription");
                return Unit.INSTANCE;
            case 22:
                onEvent.invoke(PaymentPageEvents.LinkStudentPlan.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                onEvent.invoke(Screens.ReminderNavigation.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                onEvent.invoke(toggleDeleteState);
                return Unit.INSTANCE;
            case 25:
                onEvent.invoke(toggleDeleteState);
                // Kinds 25 and 28 break instead of returning. They reach the final return, so the
                // result is the same Unit.
                break;
            case 26:
                onEvent.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 27:
                onEvent.invoke(ServerFailureEvents.NextButtonClicked.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                onEvent.invoke(Screens.ProfileEditScreen.INSTANCE);
                break;
            // Any kind outside 0–28 (e.g. -1 or 40) sends ProfileEditScreen, the same value as
            // kind 28.
            default:
                onEvent.invoke(Screens.ProfileEditScreen.INSTANCE);
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
