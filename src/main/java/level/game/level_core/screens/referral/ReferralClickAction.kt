/*
 * Turns a button click into a logged event followed by the caller's callback. The screen and label
 * pair is chosen by the id fixed at construction. The action is invoked with no arguments.
 */
package level.game.level_core.screens.referral

import level.game.level_core.data.EventHelper

/** Logs the button click selected by [id] and then runs [onClick]. */
class ReferralClickAction(
    val eventHelper: EventHelper,
    val onClick: Function0<*>,
    val id: Int
) : Function0<Unit> {

    override fun invoke() {
        // Ids 0 to 3 each pick their own label and screen. Any other id, negative values included,
        // logs the Cross click on Cashback Processing. Each branch logs before calling onClick, so
        // if the log call throws, onClick is not reached.
        when (id) {
            0 -> {
                eventHelper.buttonClickedEvent("Continue", "Referral Success")
                onClick.invoke()
            }
            1 -> {
                eventHelper.buttonClickedEvent("Submit Referral Code", "Enter Referral Code")
                onClick.invoke()
            }
            2 -> {
                eventHelper.buttonClickedEvent("Enter Referral Code", "Referral Information")
                onClick.invoke()
            }
            3 -> {
                eventHelper.buttonClickedEvent("Okay", "Cashback Processing")
                onClick.invoke()
            }
            else -> {
                eventHelper.buttonClickedEvent("Cross", "Cashback Processing")
                onClick.invoke()
            }
        }
    }
}
