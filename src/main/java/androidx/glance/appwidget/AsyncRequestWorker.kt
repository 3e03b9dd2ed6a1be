/*
 * Runs a widget request on WorkManager; the request arrives as protobuf bytes under the "request"
 * input key, the same key the enqueuing function writes. The constructor parses the bytes once
 * into b. doWork then tests b's branch checks in order, runs only the first that holds, and does
 * nothing if none holds. Most branches build a GlanceAppWidgetReceiver by class name through the
 * companion and call one of its do methods, and two branches first rebuild a Bundle from parcel
 * bytes.
 */
package androidx.glance.appwidget

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import androidx.glance.appwidget.action.ActionCallbackBroadcastReceiver
import androidx.glance.appwidget.action.RunCallbackAction
import androidx.glance.appwidget.proto.LayoutProto
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope

class AsyncRequestWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    /**
     * Overriding the context makes doWork run on the main thread instead of the worker's default
     * dispatcher.
     */
    override val coroutineContext: CoroutineDispatcher = Dispatchers.Main

    @JvmField
    val b: LayoutProto.AsyncRequest

    init {
        val req = params.inputData.getByteArray("request")
        b = LayoutProto.AsyncRequest.parseFrom(req)
    }

    override suspend fun doWork(): Result = coroutineScope {
        when {
            b.N() -> {
                val update = b.H()
                AsyncRequestWorker.a(update.B())?.doUpdate(this, applicationContext, update.z().toIntArray())
            }
            b.I() -> {
                val delete = b.D()
                AsyncRequestWorker.a(delete.B())?.doDelete(this, applicationContext, delete.z().toIntArray())
            }
            b.J() -> {
                val lambda = b.E()
                AsyncRequestWorker.a(lambda.D())?.doLambda(this, applicationContext, lambda.B(), lambda.A())
            }
            b.M() -> {
                val runCallback = b.G()
                // Parcel bytes become a Bundle here: unmarshall leaves the read position at the
                // end, so it is reset to 0 before reading, and the parcel is recycled only after
                // the Bundle has been created from it.
                val bytes = runCallback.A().toByteArray()
                val parcel = Parcel.obtain()
                parcel.unmarshall(bytes, 0, bytes.size)
                parcel.setDataPosition(0)
                val bundle = Bundle.CREATOR.createFromParcel(parcel)
                parcel.recycle()
                RunCallbackAction.a(
                    applicationContext,
                    runCallback.C(),
                    AppWidgetId(runCallback.B()),
                    ActionCallbackBroadcastReceiver.b(bundle)
                )
            }
            b.K() -> {
                GlanceAppWidgetManager(applicationContext).a()
            }
            b.L() -> {
                val optionsChanged = b.F()
                // A null receiver comes from a class that is not a GlanceAppWidgetReceiver, and it
                // skips the whole branch, so the bytes are never unpacked.
                val receiver = AsyncRequestWorker.a(optionsChanged.D())
                if (receiver != null) {
                    val bytes = optionsChanged.B().toByteArray()
                    val parcel = Parcel.obtain()
                    parcel.unmarshall(bytes, 0, bytes.size)
                    parcel.setDataPosition(0)
                    val bundle = Bundle.CREATOR.createFromParcel(parcel)
                    parcel.recycle()
                    receiver.doOptionsChanged(
                        this,
                        applicationContext,
                        optionsChanged.A(),
                        bundle
                    )
                }
            }
        }
        Result.a()
    }

    companion object {
        /**
         * Class.forName and newInstance throw when the class is missing or lacks a no-argument
         * constructor; only a wrong type yields null.
         */
        fun a(className: String): GlanceAppWidgetReceiver? =
            Class.forName(className).getDeclaredConstructor().newInstance() as? GlanceAppWidgetReceiver
    }
}
