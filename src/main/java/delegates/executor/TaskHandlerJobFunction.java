/*
 * Adapts a TaskHandlerImpl and one Job to Kotlin's Function0. invoke passes both to one of five
 * static TaskHandlerImpl members chosen by the operation code and returns that member's result
 * unchanged.
 */
package delegates.executor;

import com.moengage.core.internal.executor.Job;
import com.moengage.core.internal.executor.TaskHandlerImpl;

import kotlin.jvm.functions.Function0;

public final class TaskHandlerJobFunction implements Function0 {

    public TaskHandlerJobFunction(TaskHandlerImpl impl, Job job, int operation) {
        this.operation = operation;
        this.impl = impl;
        this.job = job;
    }

    public final int operation;
    public final TaskHandlerImpl impl;
    public final Job job;

    @Override
    public final Object invoke() {
        // Codes 0 to 3 select f, c, h and b in that order; 4 and any other value, such as 7 or -1,
        // select e.
        switch (operation) {
            case 0:
                return TaskHandlerImpl.f(impl, job);
            case 1:
                return TaskHandlerImpl.c(impl, job);
            case 2:
                return TaskHandlerImpl.h(impl, job);
            case 3:
                return TaskHandlerImpl.b(impl, job);
            default:
                return TaskHandlerImpl.e(impl, job);
        }
    }
}
