/*
 * Checks that InAppUpdateHelper, run under Robolectric with no app store present, answers
 * checkForUpdate once with false and marks updateChecked. It waits up to 20 seconds for the first
 * answer, then idles ten more rounds so that a late second answer would show up in the list.
 */
package level.game.utils

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import level.game.LevelApplication
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.feature_support.presentation.SupportViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InAppUpdateCheckTest {
    @Test
    fun withoutAStoreTheUpdateCheckReportsNoUpdateOnceAndIsMarkedDone() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val events = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[SupportViewModel::class.java].eventHelper
        // The trailing lambda is empty; this test does not observe it.
        val helper = InAppUpdateHelper(events, app) {}

        val answers = mutableListOf<Boolean>()
        helper.checkForUpdate { answers += it }
        val end = System.currentTimeMillis() + 20_000
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // Comparing the whole list fails on a true answer and on a repeated answer alike.
        assertEquals(listOf(false), answers)
        assertTrue(helper.updateChecked)
    }
}
