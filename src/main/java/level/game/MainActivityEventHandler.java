/*
 * Passes a deep link and its attribution values to the home view model. invoke forwards all eight
 * arguments, with the activity added, to deepLinkAnalysis and returns Unit. The two switch
 * branches are identical, so the index never changes the outcome.
 */
package level.game;

import kotlin.Unit;
import kotlin.jvm.functions.Function8;

public final class MainActivityEventHandler implements Function8<String, Boolean, String, String, String, String, String, String, Unit> {
    public final int index;
    public final MainActivity activity;

    public MainActivityEventHandler(MainActivity mainActivity, int index) {
        this.index = index;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function8
    public final Unit invoke(String deeplinkUrl, Boolean skipOnboarding, String url, String mediaSource, String destinationType, String destinationName, String linkName, String referralCode) {
        switch (this.index) {
            case 0: {
                // skipOnboarding must be non-null, or unboxing throws.
                MainActivity mainActivity = this.activity;
                // The activity goes third, between skipOnboarding and url, so this order differs
                // from invoke's own parameter order. None of the values is checked here before it
                // is passed on.
                mainActivity.getHomeViewModel().deepLinkAnalysis(deeplinkUrl, skipOnboarding, mainActivity, url, mediaSource, destinationType, destinationName, linkName, referralCode);
                return Unit.INSTANCE;
            }
            default: {
                MainActivity mainActivity = this.activity;
                mainActivity.getHomeViewModel().deepLinkAnalysis(deeplinkUrl, skipOnboarding, mainActivity, url, mediaSource, destinationType, destinationName, linkName, referralCode);
                return Unit.INSTANCE;
            }
        }
    }
}
