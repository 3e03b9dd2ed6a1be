/*
 * Pairs a local repository with a test in-app event entity and a selector, deferring one of two
 * static repository calls as a Function0 whose invoke() returns that call's result.
 */
package app.inapp.thunks;

import com.moengage.inapp.internal.model.testinapp.entity.TestInAppEventEntity;
import com.moengage.inapp.internal.repository.local.LocalRepositoryImpl;

import kotlin.jvm.functions.Function0;

// Runs one of LocalRepositoryImpl's deferred bodies for a test in-app event, chosen by the selector.
public final class LocalRepositoryEventCallable implements Function0<Object> {
    public final LocalRepositoryImpl repository;
    public final TestInAppEventEntity event;
    public final int selector;

    public LocalRepositoryEventCallable(LocalRepositoryImpl repository, TestInAppEventEntity event, int selector) {
        this.repository = repository;
        this.event = event;
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        // Only 0 selects the first call; every other value, including negatives, selects the
        // second.
        switch (selector) {
            case 0: return LocalRepositoryImpl.F(repository, event);
            default: return LocalRepositoryImpl.r(repository, event);
        }
    }
}
