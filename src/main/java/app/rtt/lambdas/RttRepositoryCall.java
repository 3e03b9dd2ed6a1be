/*
 * Binds an RttRepository to a selector chosen at construction as a Kotlin Function0. Each invoke()
 * passes the repository to one of six static RttRepository methods and returns that method's
 * result.
 */
package app.rtt.lambdas;

import com.moengage.rtt.internal.repository.RttRepository;

import kotlin.jvm.functions.Function0;

// Runs one of several RttRepository callbacks, chosen by selector.
public final class RttRepositoryCall implements Function0 {
    public final RttRepository repository;
    public final int selector;

    public RttRepositoryCall(RttRepository repository, int selector) {
        this.selector = selector;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return RttRepository.f(repository);
            case 1:
                return RttRepository.d(repository);
            case 2:
                return RttRepository.c(repository);
            case 3:
                return RttRepository.h(repository);
            case 4:
                return RttRepository.e(repository);
            // Every selector from 5 upward, and every negative one, reaches RttRepository.b.
            default:
                return RttRepository.b(repository);
        }
    }
}
