/*
 * Walks the gift subscription screens in a RunningApp. First the History tab's banner is checked.
 * Then the list is scrolled to the redeem link, and a refused code must keep the typed text and
 * offer support through an ACTION_SENDTO intent. Finally a template is picked, and the message
 * typed for it must reach GiftSubscriptionViewModel's state. Each step back pops the nav
 * controller on the UI thread and then settles, so the next step starts from the parent screen.
 * Nodes are found through Compose semantics by action or label rather than by position.
 */
package level.game.feature_gift_a_subscription.presenation

import androidx.compose.ui.semantics.SemanticsActions
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import level.game.RunningApp
import level.game.level_core.constants.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GiftRedeemScreenTest {
    private val running = RunningApp()

    @After
    fun stop() = running.close()

    @Test
    fun theHistoryShowsItsBannerAndARefusedCodeOffersSupport() {
        running.navigate(Screens.GiftSubscriptionParent)
        assertTrue(running.waitFor("History"))
        // No gift can be bought here, so the history shows its banner instead of an empty list.
        running.tap("History")
        assertTrue(running.waitFor("Gift Serenia premium now!"))
        running.activity.runOnUiThread { running.nav.popBackStack() }
        running.settle()

        // The first node offering ScrollBy is taken as the list, and 3000 px down is meant to
        // bring the redeem link into the layout.
        val list = running.nodes().first { SemanticsActions.ScrollBy in it.config }
        running.activity.runOnUiThread { list.config[SemanticsActions.ScrollBy].action?.invoke(0f, 3000f) }
        // The scroll is animated: the link is tapped once it has been laid out.
        assertTrue(running.waitUntil { running.tap("Redeem A Gift") })
        assertTrue(running.waitFor("Redeem your Gift Card"))
        // Before any code is sent, the support link is expected to be absent.
        assertFalse(running.shows("Contact Support"))
        running.type("GIFT-2026")
        running.tap("Redeem")
        assertTrue(running.waitFor("Oops incorrect code. Please try again."))
        assertTrue(running.shows("GIFT-2026"))
        assertTrue(running.tap("Contact Support"))
        assertEquals(Intent.ACTION_SENDTO, shadowOf(running.activity).nextStartedActivity?.action)

        // A message typed under a chosen template is the one the gift carries.
        running.activity.runOnUiThread { running.nav.popBackStack() }
        running.settle()
        assertTrue(running.waitUntil { running.tap("Save & Continue") })
        assertTrue(running.waitFor("Select a Template"))
        val heading = running.nodes().first { running.labelOf(it) == "Select a Template" }.boundsInRoot.bottom
        // Picks the first clickable node with a blank label whose top lies below the heading's
        // bottom edge. This skips clickable nodes above the heading.
        val template = running.nodes().first { SemanticsActions.OnClick in it.config && running.labelOf(it).isBlank() && it.boundsInRoot.top > heading }
        running.activity.runOnUiThread { template.config[SemanticsActions.OnClick].action?.invoke() }
        assertTrue(running.waitFor("Customize your message"))
        assertTrue(running.type("Happy bday"))
        // Scoped to the GiftSubscriptionParent back-stack entry, so the provider returns the
        // instance already stored for that entry instead of creating a new one.
        val gift = ViewModelProvider(running.nav.getBackStackEntry<Screens.GiftSubscriptionParent>())[GiftSubscriptionViewModel::class.java]
        assertEquals("Happy bday", gift.screenState.value.customizedMessage)
        running.assertNothingOfTheAppThrew()
    }
}
