/*
 * Wraps a Job and a Function1 callback in a Runnable. run passes both to one of two static
 * AsyncHandler members. No AsyncHandler instance is stored, because those members take only the
 * job and the callback.
 */
package delegates.executor;

import com.moengage.core.internal.executor.AsyncHandler;
import com.moengage.core.internal.executor.Job;

import kotlin.jvm.functions.Function1;

public final class AsyncHandlerTask implements Runnable {

    public AsyncHandlerTask(Job job, Function1 callback, int operation) {
        this.operation = operation;
        this.job = job;
        this.callback = callback;
    }

    public final int operation;
    public final Job job;
    public final Function1 callback;

    @Override
    public final void run() {
        // 0 runs d; any other value runs b.
        switch (operation) {
            case 0:
                AsyncHandler.d(job, callback);
                return;
            default:
                AsyncHandler.b(job, callback);
                return;
        }
    }
}
