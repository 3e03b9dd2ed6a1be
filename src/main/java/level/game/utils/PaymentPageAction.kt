/*
 * Callable that leaves a media player for the payment screen. It stops the mantra player and the
 * audio view model, pops the current screen, logs a Payment page visit and calls
 * navigateToPayment. The which code only chooses the source and subsection that get logged and the
 * calledScreen passed on. The short constructor takes navController and audioViewModel in swapped
 * order and fixes which at 9. Codes outside 0 to 12 take the same Music path as code 0.
 */
package level.game.utils

import android.content.Context
import androidx.navigation.NavHostController
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safePopBackStack
import level.game.navigateToPayment

/**
 * which should match one of the branches below. Codes 0, 1, 6 and 10 to 12 behave exactly like any
 * unlisted code.
 */
class PaymentPageAction(
    private val context: Context,
    private val audioViewModel: AudioViewModel,
    private val navController: NavHostController,
    private val eventHelper: EventHelper,
    private val which: Int
) : () -> Unit {

    /**
     * Meant for callers that have no code to give; the result behaves as code 9, a Mind player
     * source.
     */
    constructor(
        context: Context,
        navController: NavHostController,
        audioViewModel: AudioViewModel,
        eventHelper: EventHelper
    ) : this(context, audioViewModel, navController, eventHelper, 9)

    override fun invoke() {
        when (which) {
            // Playback is stopped and the screen popped before navigateToPayment, so payment is
            // opened from the destination below the current one.
            0 -> {
                stopMantraPlayer(context)
                audioViewModel.stopAndReset()
                navController.safePopBackStack()
                eventHelper.pageVisitEvent(
                    pageName = "Payment",
                    imFrom = "Music"
                )
                // targetId is null and replicationMode is 13 in every branch, so calledScreen is
                // the only argument here that varies.
                navigateToPayment(
                    calledScreen = "Music",
                    targetId = null,
                    replicationMode = 13,
                    controller = navController
                )
            }
            // Code 1 is step for step the same as code 0.
            1 -> {
                stopMantraPlayer(context)
                audioViewModel.stopAndReset()
                navController.safePopBackStack()
                eventHelper.pageVisitEvent(
                    pageName = "Payment",
                    imFrom = "Music"
                )
                navigateToPayment(
                    calledScreen = "Music",
                    targetId = null,
                    replicationMode = 13,
                    controller = navController
                )
            }
            // Only code 2 logs the Series subsection; it reaches payment with Sleep as
            // calledScreen.
            2 -> {
                stopMantraPlayer(context)
                audioViewModel.stopAndReset()
                navController.safePopBackStack()
                eventHelper.pageVisitEvent(
                    pageName = "Payment",
                    imFrom = "Sleep",
                    subSection = "Series"
                )
                navigateToPayment(
                    calledScreen = "Sleep",
                    targetId = null,
                    replicationMode = 13,
                    controller = navController
                )
            }
            // Code 3 logs the visit as coming from the Sleep player but passes Mind as
            // calledScreen. Code 4 logs the same source but passes Sleep.
            3 -> {
                stopMantraPlayer(context)
                audioViewModel.stopAndReset()
                navController.safePopBackStack()
                eventHelper.pageVisitEvent(
                    pageName = "Payment",
                    imFrom = "Sleep",
                    subSection = "Player"
                )
                navigateToPayment(
                    calledScreen = "Mind",
                    targetId = null,
                    replicationMode = 13,
                    controller = navController
                )
            }
            // Logs the same Sleep player source as code 3 but hands Sleep to navigateToPayment.
            4 -> {
                stopMantraPlayer(context)
                audioViewModel.stopAndReset()
                navController.safePopBackStack()
                eventHelper.pageVisitEvent(
                    pageName = "Payment",
                    imFrom = "Sleep",
                    subSection = "Player"
                )
                navigateToPayment(
                    calledScreen = "Sleep",
                    targetId = null,
                    replicationMode = 13,
                    controller = navController
                )
            }
            // This is the only Music branch that logs a Player subsection; the other Music
            // branches pass no subsection.
            5 -> {
                stopMantraPlayer(context)
                audioViewModel.stopAndReset()
                navController.safePopBackStack()
                eventHelper.pageVisitEvent(
                    pageName = "Payment",
                    imFrom = "Music",
                    subSection = "Player"
                )
                navigateToPayment(
                    calledScreen = "Music",
                    targetId = null,
                    replicationMode = 13,
                    controller = navController
                )
            }
            // Same as code 0; subSection is not passed here.
            6 -> {
                stopMantraPlayer(context)
                audioViewModel.stopAndReset()
                navController.safePopBackStack()
                eventHelper.pageVisitEvent(
                    pageName = "Payment",
                    imFrom = "Music",
                )
                navigateToPayment(
                    calledScreen = "Music",
                    targetId = null,
                    replicationMode = 13,
                    controller = navController
                )
            }
            // Codes 7 and 8 are identical: a Mind player source with Mind as calledScreen.
            7 -> {
                stopMantraPlayer(context)
                audioViewModel.stopAndReset()
                navController.safePopBackStack()
                eventHelper.pageVisitEvent(
                    pageName = "Payment",
                    imFrom = "Mind",
                    subSection = "Player"
                )
                navigateToPayment(
                    calledScreen = "Mind",
                    targetId = null,
                    replicationMode = 13,
                    controller = navController
                )
            }
            8 -> {
                stopMantraPlayer(context)
                audioViewModel.stopAndReset()
                navController.safePopBackStack()
                eventHelper.pageVisitEvent(
                    pageName = "Payment",
                    imFrom = "Mind",
                    subSection = "Player"
                )
                navigateToPayment(
                    calledScreen = "Mind",
                    targetId = null,
                    replicationMode = 13,
                    controller = navController
                )
            }
            // Code 9 is the one the short constructor reaches. It is the only branch that pops the
            // back stack before stopAndReset; otherwise it matches codes 7 and 8.
            9 -> {
                stopMantraPlayer(context)
                navController.safePopBackStack()
                audioViewModel.stopAndReset()
                eventHelper.pageVisitEvent(
                    pageName = "Payment",
                    imFrom = "Mind",
                    subSection = "Player"
                )
                navigateToPayment(
                    calledScreen = "Mind",
                    targetId = null,
                    replicationMode = 13,
                    controller = navController
                )
            }
            // Codes 10, 11 and 12 repeat the code 0 Music path.
            10 -> {
                stopMantraPlayer(context)
                audioViewModel.stopAndReset()
                navController.safePopBackStack()
                eventHelper.pageVisitEvent(
                    pageName = "Payment",
                    imFrom = "Music"
                )
                navigateToPayment(
                    calledScreen = "Music",
                    targetId = null,
                    replicationMode = 13,
                    controller = navController
                )
            }
            11 -> {
                stopMantraPlayer(context)
                audioViewModel.stopAndReset()
                navController.safePopBackStack()
                eventHelper.pageVisitEvent(
                    pageName = "Payment",
                    imFrom = "Music"
                )
                navigateToPayment(
                    calledScreen = "Music",
                    targetId = null,
                    replicationMode = 13,
                    controller = navController
                )
            }
            12 -> {
                stopMantraPlayer(context)
                audioViewModel.stopAndReset()
                navController.safePopBackStack()
                eventHelper.pageVisitEvent(
                    pageName = "Payment",
                    imFrom = "Music"
                )
                navigateToPayment(
                    calledScreen = "Music",
                    targetId = null,
                    replicationMode = 13,
                    controller = navController
                )
            }
            else -> {
                // Any other code, including negative ones, also takes the code 0 Music path.
                stopMantraPlayer(context)
                audioViewModel.stopAndReset()
                navController.safePopBackStack()
                eventHelper.pageVisitEvent(
                    pageName = "Payment",
                    imFrom = "Music"
                )
                navigateToPayment(
                    calledScreen = "Music",
                    targetId = null,
                    replicationMode = 13,
                    controller = navController
                )
            }
        }
    }
}
