package level.game.level_core.screens.referral

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import level.game.level_core.data.ReferralUser

/** Lazy list item showing one referral user row. */
class ReferralUserItemContent(
    val position: Int,
    val items: List<Any>,
    val onClick: Function1<*, *>
) : Function4<Any?, Any?, Any?, Any?, Any> {

    /**
     * Draws the row of items[index] (first is the LazyItemScope, second the item index).
     */
    private val body: @Composable (Any?, Int) -> Unit = { _, index ->
        val user = items[index] as ReferralUser
        val onClick = this.onClick
        // The action is rebuilt when onClick or this index's user changes, so each row's action
        // captures its own user.
        val function = remember(onClick, user) { { (onClick as (ReferralUser) -> Any?).invoke(user); Unit } }
        // Unlike ReferralPagerContent, the row is drawn with false and the given position.
        ReferralUserRow(user, false, position, function)
    }

    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any {
        // The compiler makes body a ComposableLambda; it is invoked as one (never cast to Function4).
        (body as ComposableLambda).invoke(first, second as Int, third as Composer, fourth as Int)
        return Unit
    }
}
