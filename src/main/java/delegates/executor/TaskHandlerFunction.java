/*
 * Adapts a TaskHandlerImpl to Kotlin's Function0. invoke forwards the stored instance to one of
 * four static members by operation code and returns their result.
 */
package delegates.executor;

import com.moengage.core.internal.executor.TaskHandlerImpl;

import kotlin.jvm.functions.Function0;

public final class TaskHandlerFunction implements Function0 {

    public TaskHandlerFunction(TaskHandlerImpl impl, int operation) {
        this.operation = operation;
        this.impl = impl;
    }

    public final int operation;
    public final TaskHandlerImpl impl;

    @Override
    public final Object invoke() {
        // 0, 1 and 2 map to i, j and k; 3 and all other codes map to d.
        switch (operation) {
            case 0:
                return TaskHandlerImpl.i(impl);
            case 1:
                return TaskHandlerImpl.j(impl);
            case 2:
                return TaskHandlerImpl.k(impl);
            default:
                return TaskHandlerImpl.d(impl);
        }
    }
}
