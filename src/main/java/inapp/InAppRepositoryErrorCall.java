/*
 * Defers one of three static InAppRepository calls, each of which takes the stored repository and
 * a CampaignError. The call is chosen by the kind code when invoke runs, and that call's result is
 * returned.
 */
package inapp;

import com.moengage.inapp.internal.model.network.CampaignError;
import com.moengage.inapp.internal.repository.InAppRepository;

import kotlin.jvm.functions.Function0;

public final class InAppRepositoryErrorCall implements Function0 {
    public final int kind;
    public final InAppRepository repository;
    public final CampaignError error;
    public InAppRepositoryErrorCall(InAppRepository repository, CampaignError error, int i) {
        this.kind = i;
        this.repository = repository;
        this.error = error;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                return InAppRepository.F(this.repository, this.error);
            // Case order does not matter: 0 runs x and 1 runs F, and every other code runs y.
            case 0:
                return InAppRepository.x(this.repository, this.error);
            default:
                return InAppRepository.y(this.repository, this.error);
        }
    }
}
