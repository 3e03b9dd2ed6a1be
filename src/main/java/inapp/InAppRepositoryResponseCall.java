/*
 * Wraps a call that passes the stored InAppRepository and a MetaResponse to a static
 * InAppRepository method, so the call runs only when the Function0 is invoked.
 */
package inapp;

import com.moengage.inapp.internal.model.network.MetaResponse;
import com.moengage.inapp.internal.repository.InAppRepository;

import kotlin.jvm.functions.Function0;

public final class InAppRepositoryResponseCall implements Function0 {
    public final int kind;
    public final InAppRepository repository;
    public final MetaResponse response;
    public InAppRepositoryResponseCall(InAppRepository repository, MetaResponse response, int i) {
        this.kind = i;
        this.repository = repository;
        this.response = response;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return InAppRepository.n(this.repository, this.response);
            // Kind 0 goes to n; every other value, including out-of-range ones, goes to h.
            default:
                return InAppRepository.h(this.repository, this.response);
        }
    }
}
