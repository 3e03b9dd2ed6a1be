/*
 * Turns thirty single-argument operations on a local repository into one Function0 type. Each
 * instance holds the repository and a selector, and invoke() passes the repository to the static
 * method the selector names and returns that result as Object. Both fields are final, so one
 * instance always targets the same call on the same repository and can be invoked again without
 * being rebuilt.
 */
package app.inapp.thunks;

import com.moengage.inapp.internal.repository.local.LocalRepositoryImpl;

import kotlin.jvm.functions.Function0;

// Runs one of LocalRepositoryImpl's deferred bodies, chosen by the selector.
public final class LocalRepositoryCallable implements Function0<Object> {
    public final LocalRepositoryImpl repository;
    /**
     * Must match a case below. 0 to 28 are explicit; a value outside that range is not rejected
     * but runs the default call.
     */
    public final int selector;

    public LocalRepositoryCallable(LocalRepositoryImpl repository, int selector) {
        this.repository = repository;
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        // Every case returns directly, so no case falls through into the next. A new operation
        // needs a new case number, and the code that constructs the instance must pass that
        // number.
        switch (selector) {
            case 0: return LocalRepositoryImpl.o(repository);
            case 1: return LocalRepositoryImpl.Q(repository);
            case 2: return LocalRepositoryImpl.g(repository);
            case 3: return LocalRepositoryImpl.f(repository);
            case 4: return LocalRepositoryImpl.S(repository);
            case 5: return LocalRepositoryImpl.R(repository);
            case 6: return LocalRepositoryImpl.w(repository);
            case 7: return LocalRepositoryImpl.z(repository);
            case 8: return LocalRepositoryImpl.A(repository);
            case 9: return LocalRepositoryImpl.T(repository);
            case 10: return LocalRepositoryImpl.O(repository);
            case 11: return LocalRepositoryImpl.a(repository);
            case 12: return LocalRepositoryImpl.y(repository);
            case 13: return LocalRepositoryImpl.c(repository);
            case 14: return LocalRepositoryImpl.C(repository);
            case 15: return LocalRepositoryImpl.e(repository);
            case 16: return LocalRepositoryImpl.k(repository);
            case 17: return LocalRepositoryImpl.h(repository);
            case 18: return LocalRepositoryImpl.l(repository);
            case 19: return LocalRepositoryImpl.s(repository);
            case 20: return LocalRepositoryImpl.i(repository);
            case 21: return LocalRepositoryImpl.v(repository);
            case 22: return LocalRepositoryImpl.N(repository);
            case 23: return LocalRepositoryImpl.B(repository);
            case 24: return LocalRepositoryImpl.m(repository);
            case 25: return LocalRepositoryImpl.u(repository);
            case 26: return LocalRepositoryImpl.b(repository);
            case 27: return LocalRepositoryImpl.J(repository);
            case 28: return LocalRepositoryImpl.K(repository);
            // Reached by 29 and by every unmatched selector.
            default: return LocalRepositoryImpl.G(repository);
        }
    }
}
