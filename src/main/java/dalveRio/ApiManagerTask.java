/*
 * Binds an ApiManager and a case number into a no-argument Kotlin function; invoke passes the
 * manager to one of two static ApiManager methods and returns that method's result.
 */
package dalveRio;

import com.moengage.rtt.internal.repository.remote.ApiManager;

import kotlin.jvm.functions.Function0;

public final class ApiManagerTask implements Function0 {
    // Selects which manager call invoke() forwards to.
    public final int classId;
    public final ApiManager manager;

    public ApiManagerTask(ApiManager apiManager, int i) {
        this.classId = i;
        this.manager = apiManager;
    }

    @Override
    public final Object invoke() {
        // 0 calls b; every other value, including negatives, calls a.
        switch (this.classId) {
            case 0:
                return ApiManager.b(this.manager);
            default:
                return ApiManager.a(this.manager);
        }
    }
}
