/*
 * Lets a caller pass one of four calls wherever a one-argument (Any?) -> Any? function is
 * expected. The two stored arguments are fixed when the object is built, and the third argument
 * arrives later as p1 when the function is invoked.
 */
package level.game.level_core.data

import android.graphics.Bitmap
import androidx.collection.LongSparseArray
import androidx.core.app.NotificationCompat
import androidx.sqlite.SQLiteConnection
import com.google.firebase.crashlytics.KeyValueBuilder
import kotlin.jvm.internal.Ref
import level.game.level_core.domain.User

// Shared function object; dispatchId selects which call it forwards to.
class DispatchingFunction(dispatchId: Int, firstArg: Any?, secondArg: Any?) : (Any?) -> Any? {
    @JvmField val dispatchId: Int = dispatchId
    @JvmField val firstArg: Any? = firstArg
    @JvmField val secondArg: Any? = secondArg

    override fun invoke(p1: Any?): Any? {
        // Every id other than 0, 1 or 2 goes to the last branch, so 7 or -1 also shows the
        // loaded-image notification. Each branch casts the stored values and p1 unchecked, so a
        // value of the wrong type throws ClassCastException.
        return when (this.dispatchId) {
            0 -> `EventHelper$initialise$1`.populateCustomKeys(this.firstArg as Ref.ObjectRef<*>, this.secondArg as User, p1 as KeyValueBuilder)
            1 -> DownloadsDao_Impl.executeDeleteAll(this.firstArg as String, this.secondArg as List<*>, p1 as SQLiteConnection)
            2 -> DownloadsDao_Impl.executeFetchRelationship(this.firstArg as DownloadsDao_Impl, this.secondArg as SQLiteConnection, p1 as LongSparseArray<*>)
            else -> InAppNotificationBuilder.showLoadedImageNotification(this.firstArg as NotificationCompat.Builder, this.secondArg as InAppNotificationBuilder, p1 as Bitmap)
        }
    }
}
