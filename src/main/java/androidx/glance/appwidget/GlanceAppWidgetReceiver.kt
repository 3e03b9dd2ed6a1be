/*
 * Hands an async widget request to WorkManager only when forcing is on, and otherwise returns
 * false so the caller handles the request itself. When forcing is on, it builds the request with
 * block, enqueues a one-shot AsyncRequestWorker that carries the request bytes under "request",
 * and also enqueues a uniquely named worker.
 */
package androidx.glance.appwidget

import android.content.Context
import android.os.Build
import androidx.glance.appwidget.proto.LayoutProto
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

fun a(
    context: Context,
    block: LayoutProto.AsyncRequest.Builder.() -> Unit
): Boolean {
    // Forcing holds when the flag is set, or on any vivo device below SDK 35.
    val shouldForce = ForceAsyncRequestWorker.a.get() ||
        (Build.MANUFACTURER == "vivo" && Build.VERSION.SDK_INT < 35)
    
    if (!shouldForce) {
        return false
    }

    val request = LayoutProto.AsyncRequest.newBuilder().apply(block).d()
    val workManager = WorkManager.getInstance(context)
    
    workManager.enqueue(listOf(
        OneTimeWorkRequest.Builder(AsyncRequestWorker::class.java)
            .setInputData(Data.Builder().putByteArray("request", request.toByteArray()).build())
            .build()
    ))

    // KEEP leaves an existing job under this name in place, so repeated calls add no second copy.
    workManager.enqueueUniqueWork(
        "updateRequestWorkerKeepEnabled",
        ExistingWorkPolicy.KEEP,
        OneTimeWorkRequest.Builder(AsyncRequestWorker::class.java)
            .g(3650L, TimeUnit.DAYS)
            .setConstraints(Constraints.Builder().apply { a = true }.build())
            .build()
    )

    return true
}
