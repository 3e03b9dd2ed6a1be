/*
 * Binds a LocalRepositoryImpl and a case number into a no-argument Kotlin function; invoke passes
 * the repository to one of seven static LocalRepositoryImpl methods and returns whatever that
 * method returns.
 */
package landaDex;

import com.moengage.rtt.internal.repository.local.LocalRepositoryImpl;

import kotlin.jvm.functions.Function0;

public final class LocalRepositoryTask implements Function0 {
    // Selects which repository call invoke() forwards to.
    public final int classId;
    public final LocalRepositoryImpl repository;

    public LocalRepositoryTask(LocalRepositoryImpl localRepositoryImpl, int i) {
        this.classId = i;
        this.repository = localRepositoryImpl;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 5 map to d, f, h, a, e and b in that order; 6 and any other unlisted value,
        // negatives included, fall to g. The letters do not follow the case numbers, so the table
        // must be read case by case.
        switch (this.classId) {
            case 0:
                return LocalRepositoryImpl.d(this.repository);
            case 1:
                return LocalRepositoryImpl.f(this.repository);
            case 2:
                return LocalRepositoryImpl.h(this.repository);
            case 3:
                return LocalRepositoryImpl.a(this.repository);
            case 4:
                return LocalRepositoryImpl.e(this.repository);
            case 5:
                return LocalRepositoryImpl.b(this.repository);
            default:
                return LocalRepositoryImpl.g(this.repository);
        }
    }
}
