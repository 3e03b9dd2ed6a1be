package level.game.utils

import androidx.navigation.PopUpToBuilder

/**
 * Options block handed to popUpTo; its only effect is setting a to true.
 */
object NavPopUpTo64C : Function1<PopUpToBuilder, Unit> {
    override fun invoke(builder: PopUpToBuilder) {
        builder.a = true
    }
}
