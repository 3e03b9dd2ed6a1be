package attributes

import com.moengage.core.internal.data.userattributes.UserAttributeHandler
import kotlin.jvm.internal.Ref

/**
 * Wraps one handler call so it can be passed on as a function without arguments.
 */
class UserAttributeInvoker(
    val handler: UserAttributeHandler,
    val ref: Ref.ObjectRef<*>,
    val mode: Int
) : () -> Any? {
    // mode 0 selects the first handler call, any other value the second
    override fun invoke(): Any? = when (mode) {
        0 -> UserAttributeHandler.m(handler, ref)
        else -> UserAttributeHandler.v(handler, ref)
    }
}
