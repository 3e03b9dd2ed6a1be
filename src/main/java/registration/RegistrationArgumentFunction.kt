/*
 * Bundles three callbacks into one Function1 chosen by mode. With the first constructor, mode is 0
 * or 1, and invoke forwards handler, listener, index, name and the incoming RegistrationData to
 * UserRegistrationHandler.Q or i. The second constructor fixes mode 2, and invoke fills a
 * NavArgumentBuilder for one route serializer element, resolving its NavType from the element
 * descriptor and the type map. The untyped subject and argument fields are cast back by mode, so
 * mode must match the constructor.
 */
package registration

import androidx.navigation.NavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.navigation.serialization.RouteSerializerKt

import com.moengage.core.internal.user.registration.UserRegistrationHandler
import com.moengage.core.listeners.UserRegistrationListener
import com.moengage.core.model.user.registration.RegistrationData

import kotlin.Unit

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

class RegistrationArgumentFunction : Function1<Any?, Any?> {
    @JvmField val mode: Int
    /**
     * Handler in modes 0 and 1, serializer in mode 2.
     */
    @JvmField val subject: Any
    /**
     * Listener in modes 0 and 1, type map in mode 2.
     */
    @JvmField val argument: Any
    @JvmField val index: Int
    @JvmField val name: String

    /**
     * Mode must be 0 or 1 here; any other value reaches the serializer branch, where its casts
     * fail.
     */
    constructor(
        index: Int,
        mode: Int,
        handler: UserRegistrationHandler,
        listener: UserRegistrationListener,
        name: String
    ) {
        this.mode = mode
        this.subject = handler
        this.argument = listener
        this.index = index
        this.name = name
    }

    // Builds the navigation argument for one element of the route serializer
    constructor(serializer: KSerializer<*>, index: Int, typeMap: Map<*, *>, name: String) {
        this.mode = 2
        this.subject = serializer
        this.index = index
        this.argument = typeMap
        this.name = name
    }

    override fun invoke(obj: Any?): Any? {
        when (this.mode) {
            0 -> {
                val registrationData = obj as RegistrationData
                return UserRegistrationHandler.Q(this.subject as UserRegistrationHandler, this.argument as UserRegistrationListener, this.index, this.name, registrationData)
            }
            1 -> {
                val registrationData = obj as RegistrationData
                return UserRegistrationHandler.i(this.subject as UserRegistrationHandler, this.argument as UserRegistrationListener, this.index, this.name, registrationData)
            }
            else -> {
                val serializer = this.subject as KSerializer<*>
                val typeMap = this.argument as Map<*, *>
                val builder = obj as NavArgumentBuilder
                // Index picks the element of the route's descriptor that this argument describes.
                val elementDescriptor: SerialDescriptor = serializer.descriptor.getElementDescriptor(this.index)
                val isNullable = elementDescriptor.b()
                val navType: NavType<*>? = RouteSerializerKt.a(elementDescriptor, typeMap)
                if (navType != null) {
                    val argumentBuilder: NavArgument.Builder = builder.a
                    argumentBuilder.a = navType
                    argumentBuilder.b = isNullable
                    // c is set only for elements marked optional; for required ones it keeps its
                    // previous value.
                    if (serializer.descriptor.isElementOptional(this.index)) {
                        argumentBuilder.c = true
                    }
                    return Unit
                }
                // The element, class and type-map names feed the error message.
                val typeName = elementDescriptor.serialName
                val className = serializer.descriptor.serialName
                val typeMapText = typeMap.toString()
                throw IllegalArgumentException(RouteSerializerKt.e(this.name, typeName, className, typeMapText))
            }
        }
    }
}
