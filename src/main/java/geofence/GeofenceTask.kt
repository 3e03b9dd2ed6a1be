/*
 * Wraps a GeofenceController call as a function: mode 0 passes controller and geofences to a, any
 * other mode to d, returning its result.
 */
package geofence

import com.moengage.geofence.internal.GeofenceController

import kotlin.jvm.internal.Ref

class GeofenceTask(@JvmField val controller: GeofenceController, @JvmField val geofences: Ref.ObjectRef<*>, @JvmField val mode: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> GeofenceController.a(controller, geofences)
            else -> GeofenceController.d(controller, geofences)
        }
    }
}
