/*
 * Packs twenty-seven distinct no-argument InAppRepository calls into one Function0 type. Each
 * instance keeps a repository and a kind code, and invoke forwards the repository to the static
 * method that code selects, returning its result untouched. Creators depend on the exact mapping
 * from code to method, so renumbering a case changes what every existing caller runs.
 */
package inapp;

import com.moengage.inapp.internal.repository.InAppRepository;

import kotlin.jvm.functions.Function0;

public final class InAppRepositoryCall implements Function0 {
    /**
     * Selects the target method; because both fields are final, one instance makes the same call
     * each time it is invoked.
     */
    public final int kind;
    public final InAppRepository repository;
    public InAppRepositoryCall(InAppRepository repository, int i) {
        this.kind = i;
        this.repository = repository;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return InAppRepository.f(this.repository);
            case 1:
                return InAppRepository.u(this.repository);
            case 2:
                return InAppRepository.i(this.repository);
            case 3:
                return InAppRepository.q(this.repository);
            // Cases 5 and 4 are listed out of order, but dispatch goes by value, so 5 runs D and 4
            // runs J regardless of position.
            case 5:
                return InAppRepository.D(this.repository);
            case 4:
                return InAppRepository.J(this.repository);
            case 6:
                return InAppRepository.r(this.repository);
            case 7:
                return InAppRepository.a(this.repository);
            case 8:
                return InAppRepository.z(this.repository);
            case 9:
                return InAppRepository.l(this.repository);
            case 10:
                return InAppRepository.C(this.repository);
            case 11:
                return InAppRepository.m(this.repository);
            case 12:
                return InAppRepository.c(this.repository);
            case 13:
                return InAppRepository.p(this.repository);
            case 14:
                return InAppRepository.B(this.repository);
            case 15:
                return InAppRepository.g(this.repository);
            case 16:
                return InAppRepository.I(this.repository);
            case 17:
                return InAppRepository.A(this.repository);
            case 18:
                return InAppRepository.H(this.repository);
            case 19:
                return InAppRepository.j(this.repository);
            case 20:
                return InAppRepository.t(this.repository);
            case 21:
                return InAppRepository.G(this.repository);
            case 22:
                return InAppRepository.E(this.repository);
            case 23:
                return InAppRepository.k(this.repository);
            case 24:
                return InAppRepository.v(this.repository);
            case 25:
                return InAppRepository.s(this.repository);
            // Any code above 25 or below 0 ends here at d, so a bad code gives a result from d
            // rather than an error.
            default:
                return InAppRepository.d(this.repository);
        }
    }
}
