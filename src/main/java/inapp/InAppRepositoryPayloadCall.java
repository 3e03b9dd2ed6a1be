/*
 * Binds an InAppRepository and a CampaignsPayload to one of two static InAppRepository methods,
 * deferred behind Function0 until invoke is called.
 */
package inapp;

import com.moengage.inapp.internal.model.CampaignsPayload;
import com.moengage.inapp.internal.repository.InAppRepository;

import kotlin.jvm.functions.Function0;

public final class InAppRepositoryPayloadCall implements Function0 {
    public final int kind;
    public final InAppRepository repository;
    public final CampaignsPayload payload;
    public InAppRepositoryPayloadCall(InAppRepository repository, CampaignsPayload payload, int i) {
        this.kind = i;
        this.repository = repository;
        this.payload = payload;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return InAppRepository.w(this.repository, this.payload);
            // Any kind other than 0, not just 1, runs e with the same two values.
            default:
                return InAppRepository.e(this.repository, this.payload);
        }
    }
}
