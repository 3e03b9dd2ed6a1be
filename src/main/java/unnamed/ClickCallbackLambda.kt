/*
 * Adapts a two-argument callback into a one-argument function: caseIndex picks the type the single
 * argument is cast to and a fixed second argument, then the callback runs and Unit is returned.
 */
package unnamed

import level.game.level_core.domain.ActivityResponse

class ClickCallbackLambda(
    val caseIndex: Int,
    val callback: Function2<Any?, Any?, Unit>,
) : Function1<Any?, Any> {
    override fun invoke(it: Any?): Any {
        // Cases 3 to 10 pass a label string; any index outside 0 to 10 casts to Boolean and passes
        // true.
        when (caseIndex) {
            0 -> this.callback.invoke(it as String, "")
            1 -> this.callback.invoke(it as ActivityResponse, false)
            2 -> this.callback.invoke(it as ActivityResponse, false)
            3 -> this.callback.invoke(it as ActivityResponse, "Series")
            4 -> this.callback.invoke(it as ActivityResponse, "Singles")
            5 -> this.callback.invoke(it as ActivityResponse, "Highlighted")
            6 -> this.callback.invoke(it as ActivityResponse, "Mind")
            7 -> this.callback.invoke(it as ActivityResponse, "Highlighted")
            8 -> this.callback.invoke(it as ActivityResponse, "Single")
            9 -> this.callback.invoke(it as ActivityResponse, "Highlighted")
            10 -> this.callback.invoke(it as ActivityResponse, "Series")
            else -> this.callback.invoke(it as Boolean, true)
        }
        return Unit
    }
}
