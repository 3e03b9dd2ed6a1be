package level.game.level_core.screens.referral

import level.game.level_core.data.EventHelper

/** Logs the "Invite Friend" click for the screen selected by [id] and calls [onClick] with false. */
class InviteFriendAction(
    val eventHelper: EventHelper,
    val onClick: (Boolean) -> Unit,
    val id: Int
) : Function0<Unit> {

    /**
     * Only the screen name in the event depends on id. Every id above 1, and every negative id,
     * logs "My Referrals", and onClick always gets false.
     */
    override fun invoke() {
        when (id) {
            0 -> {
                eventHelper.buttonClickedEvent("Invite Friend", "Rewards History")
                onClick.invoke(false)
            }
            1 -> {
                eventHelper.buttonClickedEvent("Invite Friend", "Referral Information")
                onClick.invoke(false)
            }
            else -> {
                eventHelper.buttonClickedEvent("Invite Friend", "My Referrals")
                onClick.invoke(false)
            }
        }
    }
}
