package level.game.utils

import androidx.navigation.PopUpToBuilder

/**
 * Options block handed to popUpTo; its only effect is setting inclusive to true.
 */
object NavPopUpTo64B : Function1<PopUpToBuilder, Unit> {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
