/*
 * Binds a local repository and a test in-app batch entity to a selector so that a batch operation
 * can be deferred as a Function0. invoke() forwards both captured values to one of three static
 * repository methods.
 */
package app.inapp.thunks;

import com.moengage.inapp.internal.model.testinapp.entity.TestInAppBatchEntity;
import com.moengage.inapp.internal.repository.local.LocalRepositoryImpl;

import kotlin.jvm.functions.Function0;

// Runs one of LocalRepositoryImpl's deferred bodies for a test in-app batch, chosen by the selector.
public final class LocalRepositoryBatchCallable implements Function0<Object> {
    public final LocalRepositoryImpl repository;
    /**
     * Stored as given and passed unchanged to whichever call is chosen; this class does no null
     * check.
     */
    public final TestInAppBatchEntity batch;
    public final int selector;

    public LocalRepositoryBatchCallable(LocalRepositoryImpl repository, TestInAppBatchEntity batch, int selector) {
        this.repository = repository;
        this.batch = batch;
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        // 0 and 1 are explicit cases, and any other selector runs the third method.
        switch (selector) {
            case 0: return LocalRepositoryImpl.p(repository, batch);
            case 1: return LocalRepositoryImpl.q(repository, batch);
            default: return LocalRepositoryImpl.I(repository, batch);
        }
    }
}
