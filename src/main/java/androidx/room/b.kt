/*
 * Supplies no-argument bodies selected by [a]. Some return fixed values, and some look up hidden
 * SQLiteDatabase methods by reflection. Others build window-area and window-layout objects,
 * falling back when platform extensions are missing. The rest call static helpers on several
 * classes, including a new OkHttpClient. Each reflective or extension probe catches every
 * Throwable, so a missing method or class yields null or a fallback object instead of an
 * exception.
 */
package androidx.room

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.Build
import android.os.CancellationSignal

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import androidx.window.area.EmptyWindowAreaControllerImpl
import androidx.window.area.SafeWindowAreaComponentProvider
import androidx.window.area.WindowAreaController
import androidx.window.area.WindowAreaControllerImpl
import androidx.window.core.BuildConfig
import androidx.window.core.ConsumerAdapter
import androidx.window.core.ExtensionsUtil
import androidx.window.core.VerificationMode
import androidx.window.extensions.layout.WindowLayoutComponent
import androidx.window.layout.SafeWindowLayoutComponentProvider
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.adapter.extensions.ExtensionWindowBackend

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers
import com.moengage.core.internal.analytics.a
import com.moengage.core.internal.analytics.d
import com.moengage.core.internal.model.data.DeviceAttributeType
import com.moengage.core.internal.notifier.Notifier
import com.moengage.pushbase.internal.fragments.DatePickerFragment
import com.moengage.pushbase.internal.fragments.LaterDialogFragment
import com.moengage.pushbase.internal.fragments.TimePickerFragment

import java.lang.reflect.Method
import java.util.HashMap

import okhttp3.OkHttpClient

/** Lambda group: [a] selects which lambda body runs. */
class b(@JvmField val a:Int):Function0<Any?> {
    /**
     * The InvalidationTracker argument is not stored, so an instance built here behaves exactly
     * like one from the primary constructor with the same code.
     */
    constructor(tracker:InvalidationTracker, i:Int):this(i){

    }
    override fun invoke(): Any? {
        return when(a){
            // Codes 0 and 1 evaluate an empty block and so return Unit, while code 2 returns true.
            0 -> {}
            1 -> {}
            2 -> {true}
            3 -> {
                val b = FrameworkSQLiteDatabase.b
                // Looks up SQLiteDatabase's non-public getThreadSession method and makes it
                // accessible. Any failure, such as the method not existing on this platform,
                // returns null.
                try {
                    SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                        .apply { setAccessible(true) }
                } catch (e: Throwable) {
                    null
                }
            }
            // Reads the lazily held Method in FrameworkSQLiteDatabase.d and searches its return
            // type for a beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal)
            // overload. A null lazy value gives null through the safe calls, and a missing
            // overload throws inside the try and also gives null.
            4 -> {try {
                (FrameworkSQLiteDatabase.d as Lazy<Method?>).value?.returnType?.getDeclaredMethod(
                    "beginTransaction",
                    Int::class.javaPrimitiveType,
                    SQLiteTransactionListener::class.java,
                    Int::class.javaPrimitiveType,
                    CancellationSignal::class.java
                )
            } catch (e: Throwable) {
                null
            }}
            5 -> {var layer:Any?= null
                val windowAreaDecoratorClass: ClassLoader?
                val lock = WindowAreaController.a
                // layer holds the provider's component, or null when there is no class loader or
                // when the provider throws.
                layer = try {
                    windowAreaDecoratorClass = WindowAreaController.Companion::class.java.classLoader
                    if (windowAreaDecoratorClass != null) {
                        SafeWindowAreaComponentProvider(windowAreaDecoratorClass).a()
                    } else {
                        null
                    }
                } catch (e: Throwable) {
                    run {
                                val apiVersion = BuildConfig.a
                                VerificationMode.STRICT
                            }
                    null
                }
                // The real controller is chosen only when the SDK is above 29, a component was
                // found and ExtensionsUtil.a() is at least 3. For example, SDK 30 with a()
                // returning 2 still gives EmptyWindowAreaControllerImpl.
                if (Build.VERSION.SDK_INT > 29  && layer != null && ExtensionsUtil.a() >= 3) {
                    val controller = WindowAreaControllerImpl()
                    HashMap<Any?, Any?>()
                    controller
                } else {
                    EmptyWindowAreaControllerImpl()
                }
            }
            // backend stays null unless a layout component is obtained. The same class loader
            // feeds both the provider and the ConsumerAdapter handed to ExtensionWindowBackend.
            6 -> {var backend: Any? = null
                val decoratorLock = WindowInfoTracker.Companion.a
                try {
                    val decorator = WindowInfoTracker::class.java.classLoader
                    val extensionsComponent =
                        if (decorator != null) {
                            val adapter = ConsumerAdapter(decorator)
                            SafeWindowLayoutComponentProvider(decorator, adapter)
                        } else {
                            null
                        }
                    val component: WindowLayoutComponent? = extensionsComponent?.a()
                    if (component != null) {
                        // decorator cannot be null here, because a non-null component can only
                        // come from the branch where decorator was non-null.
                        backend = ExtensionWindowBackend.Companion.a(
                            component,
                            ConsumerAdapter(decorator!!)
                        )
                    }
                } catch (e: Throwable) { }
                // Because every Throwable above is swallowed, null is returned both when
                // extensions are absent and when their setup fails.
                backend }
            // Codes 7 to 23 and 27 onward return whatever the named helper returns, with no
            // handling here. Any unlisted code, including negatives, goes to
            // CrashlyticsWorkers.Companion.b().
            7 -> { a()}
            8 -> {d() }
            9 -> {com.moengage.core.internal.analytics.b()}
            10 -> {DeviceAttributeType.a()}
            11 -> {Notifier.b()}
            12 -> {Notifier.i()}
            13 -> {Notifier.h()}
            14 -> {Notifier.c()}
            15 -> { Notifier.a()}
            16 -> {  DatePickerFragment.i()}
            17 -> {  DatePickerFragment.g()}
            18 -> { DatePickerFragment.h()}
            19 -> { LaterDialogFragment.h()}
            20 -> {  LaterDialogFragment.g()}
            21 -> { TimePickerFragment.i()}
            22 -> {  TimePickerFragment.h()}
            23 -> {  TimePickerFragment.g()}
            // Codes 24 and 26 return constants, while code 25 builds a new OkHttpClient on every
            // invoke, so a caller wanting one shared client must keep the result.
            24 -> { Unit}
            25 -> {OkHttpClient() }
            26 -> { null}
            27 -> { CrashlyticsWorkers.Companion.c()}
            28 -> {CrashlyticsWorkers.Companion.a()}
            else -> { CrashlyticsWorkers.Companion.b()}
        }
    }
}
