/*
 * Has the same shape as the larger repository callable but covers six other static methods.
 * invoke() calls the selected method with the captured repository and returns its result.
 */
package app.inapp.thunks;

import com.moengage.inapp.internal.repository.local.LocalRepositoryImpl;

import kotlin.jvm.functions.Function0;

// Runs one of LocalRepositoryImpl's deferred bodies, chosen by the selector.
public final class LocalRepositoryQueryCallable implements Function0<Object> {
    public final LocalRepositoryImpl repository;
    public final int selector;

    public LocalRepositoryQueryCallable(LocalRepositoryImpl repository, int selector) {
        this.repository = repository;
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        // Selectors 0 to 4 map directly to a call; 5 and all others fall to the default.
        switch (selector) {
            case 0: return LocalRepositoryImpl.H(repository);
            case 1: return LocalRepositoryImpl.M(repository);
            case 2: return LocalRepositoryImpl.P(repository);
            case 3: return LocalRepositoryImpl.j(repository);
            case 4: return LocalRepositoryImpl.L(repository);
            default: return LocalRepositoryImpl.t(repository);
        }
    }
}
