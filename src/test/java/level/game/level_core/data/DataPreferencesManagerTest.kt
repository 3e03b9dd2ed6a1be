package level.game.level_core.data

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataPreferencesManagerTest {
    @Test
    fun aPropertyWrittenIsReadBackThroughItsKey() {
        val preferences = DataPreferencesManager(ApplicationProvider.getApplicationContext())
        assertEquals("dark", runBlocking { preferences.selectedAppThemeFlow.first() })
        preferences.selectedAppTheme = "light"
        // The write is launched in the background: read the store afresh until it has landed,
        // letting the main looper run in between. The property's cache can be set back to the old
        // value by its store collector until that collector sees the write: wait for it too.
        val end = System.currentTimeMillis() + 60_000
        var stored = "dark"
        while ((stored != "light" || preferences.selectedAppTheme != "light") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            stored = runBlocking { preferences.selectedAppThemeFlow.first() }
        }
        assertEquals("light", stored)
        assertEquals("light", preferences.selectedAppTheme)
    }
}
