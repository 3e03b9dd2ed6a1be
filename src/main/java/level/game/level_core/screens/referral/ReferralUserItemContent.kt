package level.game.level_core.screens.referral

import androidx.compose.runtime.Composer
import level.game.level_core.data.ReferralUser

/** Lazy list item showing one referral user row. */
class ReferralUserItemContent(
    val position: Int,
    val items: List<Any>,
    val onClick: Function1<*, *>
) : Function4<Any?, Any?, Any?, Any?, Any> {

    /**
     * Index handling and the 0x91/144 test match id 0 of ReferralPagerContent.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any {
        val index = second as Int
        val composer = third as Composer
        var changed = fourth as Int
        // Add the change flag for the item index if the caller did not supply it.
        if ((changed and 0x30) == 0) {
            changed = changed or (if (composer.changed(index)) 32 else 16)
        }
        if (composer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
            val user = items[index] as ReferralUser
            val onClick = this.onClick
            // The action is rebuilt when the check on onClick or on this index's user is true, so
            // each row's ReferralUserClickAction captures its own user.
            val invalid = composer.changed(onClick) or composer.changed(user)
            var action = composer.rememberedValue()
            if (invalid || action == Composer.Empty) {
                action = ReferralUserClickAction(1, onClick, user)
                composer.updateRememberedValue(action)
            }
            val function = action as Function0<*>
            // Unlike ReferralPagerContent, the row is drawn with false and the given position.
            ReferralScreenKt.ReferralUserRow(user, false, position, function, composer, 48)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
