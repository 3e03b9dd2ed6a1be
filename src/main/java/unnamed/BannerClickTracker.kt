/*
 * Logs a fixed set of analytics events picked by kind, then runs onClose, so one class serves many
 * close or continue buttons. Each branch logs before it calls the callback, so the events are
 * recorded even if onClose throws.
 */
package unnamed

import level.game.level_core.data.EventHelper

// Logs the analytics event for a banner or sheet button, then runs the callback
class BannerClickTracker(
    @JvmField val eventHelper: EventHelper,
    @JvmField val onClose: Function0<*>,
    @JvmField val kind: Int
) : () -> Unit {

    /**
     * Kinds 0 to 8 each have their own branch. Any other value, negative ones included, falls to
     * the else branch and logs the app update event.
     */
    override fun invoke(): Unit = when (kind) {
        0 -> {
            val viewModel = onClose
            eventHelper.buttonClickedEvent("Close", "Today", "Notification Banner")
            viewModel.invoke()
            kotlin.Unit
        }
        1 -> {
            val viewModel = onClose
            eventHelper.buttonClickedEvent("Close", "Today", "Astro Banner")
            viewModel.invoke()
            kotlin.Unit
        }
        2 -> {
            val viewModel = onClose
            eventHelper.buttonClickedEvent("Close", "Today", "Quick Tip Banner")
            viewModel.invoke()
            kotlin.Unit
        }
        3 -> {
            val viewModel = onClose
            // Kind 3 is the only branch that logs two events: the button click first, then the
            // payment page visit.
            eventHelper.buttonClickedEvent("Trial Banner", "Today", "Trial Banner")
            eventHelper.pageVisitEvent("Payment", "Today", "Trial Banner")
            viewModel.invoke()
            kotlin.Unit
        }
        4 -> {
            val viewModel = onClose
            eventHelper.buttonClickedEvent("Close", "XP Offer Card", "Today")
            viewModel.invoke()
            kotlin.Unit
        }
        5 -> {
            val viewModel = onClose
            eventHelper.buttonClickedEvent("Do It Latter", "XP Offer Card", "Today")
            viewModel.invoke()
            kotlin.Unit
        }
        6 -> {
            val viewModel = onClose
            // Kinds 6, 8 and the else branch call buttonClickedEvent with two arguments instead of
            // three.
            eventHelper.buttonClickedEvent("Continue", "Referral Claim Viewed")
            viewModel.invoke()
            kotlin.Unit
        }
        7 -> {
            val viewModel = onClose
            // Kind 7 logs only a page visit and no button click.
            eventHelper.pageVisitEvent("Payment", "Digi Mala Player")
            viewModel.invoke()
            kotlin.Unit
        }
        8 -> {
            val viewModel = onClose
            eventHelper.buttonClickedEvent("Close", "League Intro Bottom Sheet")
            viewModel.invoke()
            kotlin.Unit
        }
        else -> {
            // For example, kind 9 or kind -1 lands here.
            val viewModel = onClose
            eventHelper.buttonClickedEvent("App Update", "Whats New")
            viewModel.invoke()
            kotlin.Unit
        }
    }
}
