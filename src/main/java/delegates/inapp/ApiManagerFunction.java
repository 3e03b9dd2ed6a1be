/*
 * Adapts an inapp ApiManager to Kotlin's Function0. invoke forwards the stored manager to one of
 * seven static ApiManager members picked by the operation code and returns their result unchanged.
 */
package delegates.inapp;

import com.moengage.inapp.internal.repository.remote.ApiManager;

import kotlin.jvm.functions.Function0;

public final class ApiManagerFunction implements Function0 {

    public ApiManagerFunction(ApiManager manager, int operation) {
        this.operation = operation;
        this.manager = manager;
    }

    public final int operation;
    public final ApiManager manager;

    @Override
    public final Object invoke() {
        // Codes 0 through 5 map to i, h, c, f, g and j; 6 and every out-of-range value, such as
        // 11, map to d.
        switch (operation) {
            case 0:
                return ApiManager.i(manager);
            case 1:
                return ApiManager.h(manager);
            case 2:
                return ApiManager.c(manager);
            case 3:
                return ApiManager.f(manager);
            case 4:
                return ApiManager.g(manager);
            case 5:
                return ApiManager.j(manager);
            default:
                return ApiManager.d(manager);
        }
    }
}
