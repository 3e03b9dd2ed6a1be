/*
 * Defers a repository operation keyed by a string. The repository, the string and a selector are
 * captured, and invoke() forwards the first two to one of three static methods.
 */
package app.inapp.thunks;

import com.moengage.inapp.internal.repository.local.LocalRepositoryImpl;

import kotlin.jvm.functions.Function0;

// Runs one of LocalRepositoryImpl's deferred bodies taking a string, chosen by the selector.
public final class LocalRepositoryNameCallable implements Function0<Object> {
    public final LocalRepositoryImpl repository;
    /**
     * Passed through unchanged; this class neither trims it nor checks it for null or empty.
     */
    public final String name;
    public final int selector;

    public LocalRepositoryNameCallable(LocalRepositoryImpl repository, String name, int selector) {
        this.repository = repository;
        this.name = name;
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        switch (selector) {
            case 0: return LocalRepositoryImpl.D(repository, name);
            case 1: return LocalRepositoryImpl.d(repository, name);
            default: return LocalRepositoryImpl.x(repository, name);
        }
    }
}
