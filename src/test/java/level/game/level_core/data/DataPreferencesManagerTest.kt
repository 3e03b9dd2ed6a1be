package level.game.level_core.data

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataPreferencesManagerTest {
    @Test
    fun aPropertyWrittenIsReadBackThroughItsKey() = runBlocking {
        val preferences = DataPreferencesManager(ApplicationProvider.getApplicationContext())
        assertEquals("dark", preferences.selectedAppThemeFlow.first())
        preferences.selectedAppTheme = "light"
        withTimeout(60_000) { preferences.selectedAppThemeFlow.first { it == "light" } }
        assertEquals("light", preferences.selectedAppTheme)
    }
}
