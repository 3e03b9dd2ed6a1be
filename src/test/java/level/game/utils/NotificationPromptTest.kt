package level.game.utils

import androidx.test.core.app.ApplicationProvider
import level.game.LevelApplication
import level.game.RunningApp
import level.game.level_core.components.defaultVariants
import level.game.level_core.data.DataPreferencesManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The fifth open asks for notifications in the app's own prompt (PermissionPromptCheck). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationPromptTest {
    private val running = DataPreferencesManager(ApplicationProvider.getApplicationContext()).run {
        appOpenCount = 4
        // The start counts on from the app's own instance, whose cache follows the store in the background.
        while (ApplicationProvider.getApplicationContext<LevelApplication>().levelContext.preferences().appOpenCount != 4) Thread.sleep(20)
        RunningApp()
    }

    @After
    fun stop() = running.close()

    @Test
    fun theFifthOpenShowsThePrompt() {
        assertTrue(running.waitUntil { defaultVariants.any { running.shows(it.title) } })
        val variant = defaultVariants.first { running.shows(it.title) }
        assertTrue(running.tap(variant.negativeBtnText))
        assertTrue(running.waitUntil { !running.shows(variant.title) })
        running.assertNothingOfTheAppThrew()
    }
}
