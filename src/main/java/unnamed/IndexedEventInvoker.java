/*
 * Passes one fixed value to the stored one-argument callback and returns Unit; the selector alone
 * decides which value. Cases 0 to 13 first read the Today screen sentinel static and then pass a
 * string tag or a Boolean. Cases 14 to 28 skip that read and pass an EditType, a Boolean, an event
 * singleton, a new mantra event or null. Any other selector falls to the default case and passes
 * Boolean.TRUE. The callback's own return value is discarded.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_astro.events.AstroEvents;
import level.game.feature_astro.presentation.EditType;
import level.game.feature_create_playlist.presentation.CreatePlaylistEvents;
import level.game.feature_create_playlist.presentation.UserPlaylistScreenEvent;
import level.game.feature_gift_subscription.presentation.states.GiftSubscriptionEvents;
import level.game.feature_mantra_meditation.presentation.MantraEvents;

public final class IndexedEventInvoker implements Function0 {
    /**
     * Fixed at construction, so one instance sends the same argument on every call to invoke.
     */
    public final int selector;
    /**
     * Typed as a raw Function1, so nothing here checks that the chosen argument matches the type
     * this callback takes.
     */
    public final Function1 callback;

    public IndexedEventInvoker(int selector, Function1 callback) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Fetched before the switch because cases 20, 21 and 22 all pass this same singleton;
        // every other case ignores it.
        AstroEvents.ClearStripePaymentWebView clearStripePaymentWebView = AstroEvents.ClearStripePaymentWebView.INSTANCE;
        Function1 function1 = this.callback;
        // Example: selector 7 reads the sentinel and calls callback.invoke("search"); selector 15
        // skips the sentinel and passes EditType.BIRTH_TIME.
        switch (selector) {
            case 0: {
                // Static read kept so the screen's file class is initialized first.
                Object sentinel = TodayScreenKt.sentinel;
                function1.invoke("payment");
                return Unit.INSTANCE;
            }
            case 1: {
                // Cases 1 to 13 repeat case 0's sentinel read before calling the callback, so each
                // of them has the same initialization effect.
                Object sentinel = TodayScreenKt.sentinel;
                function1.invoke("yearly_wrap");
                return Unit.INSTANCE;
            }
            case 2: {
                Object sentinel = TodayScreenKt.sentinel;
                function1.invoke("");
                return Unit.INSTANCE;
            }
            case 3: {
                Object sentinel = TodayScreenKt.sentinel;
                // Cases 3 to 6 all pass "insights", and cases 7 to 9 all pass "search", so
                // different selectors can hand the callback identical input.
                function1.invoke("insights");
                return Unit.INSTANCE;
            }
            case 4: {
                Object sentinel = TodayScreenKt.sentinel;
                function1.invoke("insights");
                return Unit.INSTANCE;
            }
            case 5: {
                Object sentinel = TodayScreenKt.sentinel;
                function1.invoke("insights");
                return Unit.INSTANCE;
            }
            case 6: {
                Object sentinel = TodayScreenKt.sentinel;
                function1.invoke("insights");
                return Unit.INSTANCE;
            }
            case 7: {
                Object sentinel = TodayScreenKt.sentinel;
                function1.invoke("search");
                return Unit.INSTANCE;
            }
            case 8: {
                Object sentinel = TodayScreenKt.sentinel;
                function1.invoke("search");
                return Unit.INSTANCE;
            }
            case 9: {
                Object sentinel = TodayScreenKt.sentinel;
                function1.invoke("search");
                return Unit.INSTANCE;
            }
            case 10: {
                Object sentinel = TodayScreenKt.sentinel;
                // Cases 10 and 11 are the only sentinel-reading cases that pass a Boolean rather
                // than a string.
                function1.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 11: {
                Object sentinel = TodayScreenKt.sentinel;
                function1.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 12: {
                Object sentinel = TodayScreenKt.sentinel;
                function1.invoke("personal_coach");
                return Unit.INSTANCE;
            }
            case 13: {
                Object sentinel = TodayScreenKt.sentinel;
                function1.invoke("personal_coach");
                return Unit.INSTANCE;
            }
            // From here on no sentinel read happens, so these cases do not touch the Today
            // screen's file class before the call.
            case 14:
                function1.invoke(EditType.BIRTH_DATE);
                return Unit.INSTANCE;
            case 15:
                function1.invoke(EditType.BIRTH_TIME);
                return Unit.INSTANCE;
            case 16:
                function1.invoke(EditType.BIRTH_PLACE);
                return Unit.INSTANCE;
            case 17:
                // Cases 17, 18 and 26 repeat the Boolean values of cases 10 and 11 but without the
                // sentinel read.
                function1.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 18:
                function1.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                function1.invoke(AstroEvents.ShowReports.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                function1.invoke(clearStripePaymentWebView);
                return Unit.INSTANCE;
            case 21:
                function1.invoke(clearStripePaymentWebView);
                return Unit.INSTANCE;
            case 22:
                function1.invoke(clearStripePaymentWebView);
                return Unit.INSTANCE;
            case 23:
                function1.invoke(CreatePlaylistEvents.DisableSearchMode.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                function1.invoke(UserPlaylistScreenEvent.ToggleDisplayingCardFavourite.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                function1.invoke(GiftSubscriptionEvents.ResetFailedPaymentState.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                function1.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 27:
                // This is the only case that builds a new object on every call; the other cases
                // pass constants or shared singletons.
                function1.invoke(new MantraEvents.ToggleExampleAudio(false));
                return Unit.INSTANCE;
            case 28:
                // The callback paired with this selector receives null as its argument.
                function1.invoke(null);
                return Unit.INSTANCE;
            default:
                // Reached for negative selectors and for any selector above 28, which pass
                // Boolean.TRUE with no sentinel read.
                function1.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
