/*
 * Wraps a DataSyncWorker and an integer id as a no-argument function, so one class can stand for
 * six separate calls. invoke picks the static DataSyncWorker method that matches id and returns
 * that method's result.
 */
package data.sync;

import com.moengage.core.internal.data.reports.work.DataSyncWorker;

import kotlin.jvm.functions.Function0;

public final class DataSyncWorkerTask implements Function0 {
    public final int id;
    public final DataSyncWorker worker;

    public DataSyncWorkerTask(DataSyncWorker worker, int id) {
        this.id = id;
        this.worker = worker;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 4 each select one method. Every other id, negative or above 4, falls through to
        // e.
        switch(this.id) {
            case 0:
                return DataSyncWorker.d(this.worker);
            case 1:
                return DataSyncWorker.a(this.worker);
            case 2:
                return DataSyncWorker.c(this.worker);
            case 3:
                return DataSyncWorker.g(this.worker);
            case 4:
                return DataSyncWorker.f(this.worker);
            default:
                return DataSyncWorker.e(this.worker);
        }
    }
}
