/*
 * Binds an UpdateCampaignState instance to a selector chosen at construction, as a Kotlin
 * Function0. Each invoke() forwards the instance to one of three static UpdateCampaignState
 * methods and returns that method's result.
 */
package app.inapp.lambdas;

import com.moengage.inapp.internal.tasks.UpdateCampaignState;

import kotlin.jvm.functions.Function0;

// Runs one of several UpdateCampaignState callbacks, chosen by selector.
public final class UpdateCampaignStateTask implements Function0 {
    public final int selector;
    public final UpdateCampaignState updateCampaignState;

    public UpdateCampaignStateTask(UpdateCampaignState updateCampaignState, int selector) {
        this.selector = selector;
        this.updateCampaignState = updateCampaignState;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return UpdateCampaignState.a(this.updateCampaignState);
            case 1:
                return UpdateCampaignState.b(this.updateCampaignState);
            // Any selector besides 0 and 1 lands here, negative values included.
            default:
                return UpdateCampaignState.c(this.updateCampaignState);
        }
    }
}
