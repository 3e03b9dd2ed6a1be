/*
 * Drives a signed-out RunningApp through the whole onboarding UI to the payment screen, then
 * starts the app again and expects it to open on home. The store file is deleted right after it is
 * created, so only its path is used. The test reads the file to check the saved goal and removes
 * it afterwards.
 */
package level.game.feature_onboarding.presentation

import android.content.Intent
import androidx.navigation.NavDestination.Companion.hasRoute
import java.nio.file.Files
import level.game.RunningApp
import level.game.level_core.constants.Screens
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingFlowTest {
    private val store = Files.createTempFile("onb", ".json").also { Files.delete(it) }
    private val running = RunningApp(signedIn = false, store = store)

    @After
    fun stop() {
        running.close()
        Files.deleteIfExists(store)
    }

    /** A new user: intro, name, first activity, sign-in (Google offered, code used), details with a goal; signed in next start. */
    @Test
    fun aNewUserGoesFromTheIntroToTodayAndStartsSignedInNextTime() {
        assertTrue(running.waitFor("Get Started") && running.tap("Get Started"))
        assertTrue(running.waitFor("What should we call you?"))
        running.type("Ana")
        running.tap("Continue")
        assertTrue(running.waitFor("Ready to feel more relaxed, Ana?"))
        running.tap("close")
        // The opt-in screen does not show on every run, so the second close is tapped only when
        // the welcome screen is not up yet.
        if (!running.shows("Welcome To")) running.tap("close") // the notification opt-in
        assertTrue(running.waitFor("Welcome To") && running.tap("Google Icon"))
        // Google sign-in is checked only for starting an activity for result; sign-in then goes on
        // by email code.
        assertTrue(running.waitUntil { shadowOf(running.activity).peekNextStartedActivityForResult() != null })
        running.type("ana@example.com")
        running.tap("Get OTP")
        assertTrue(running.waitUntil { running.backend.issuedOtp("ana@example.com") != null })
        // The code is read back from the backend once it has been issued.
        running.type(running.backend.issuedOtp("ana@example.com")!!)
        running.tap("Create account")
        assertTrue(running.waitFor("Tell us a little about you") && running.waitFor("Reduce stress"))
        running.tap("Reduce stress")
        running.tap("Continue")
        assertTrue(running.waitUntil { running.isAt(Screens.PaymentParent::class) })
        // Picking "Reduce stress" must be saved as goal "3" in the store.
        assertTrue(Files.readString(store).contains("\"goal\":\"3\""))
        running.activity.finish()
        // Finishing the activity and sending a new main intent checks that the stored sign-in
        // survives a restart.
        val next = running.start(Intent(Intent.ACTION_MAIN))
        assertTrue(running.waitUntil { next.navController.currentDestination?.hasRoute(Screens.HomeScreen::class) == true })
        running.assertNothingOfTheAppThrew()
    }
}
