package level.game.feature_settings

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.BuildConfig
import level.game.level_core.data.CommonTodayService
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.UserDataRepository
import level.game.level_core.domain.User
import level.game.level_core.extensions.addClientAndInterceptor
import level.game.level_local_preferences.di.DataStoreModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class EmailNotificationToggleTest {
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)

    @After
    fun stop() = backend.stop()

    private fun waitFor(condition: () -> Boolean) {
        // Gives up after 10 s without failing; the assertions that follow report a timeout.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun switchingPromotionsOffIsSentAndStored() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(context))
        // promotion_enabled = 1 makes the email switch start on.
        runBlocking { users.updateData(User(uuid = "settings-user", jwt_token = "token", promotion_enabled = 1)) }
        val jwt = JwtBuilder(users, context)
        val viewModel = SettingsViewModel(users, SettingsModule.providesSettingsRepo(SettingsModule.providesSettingsApiService(context)), jwt)

        viewModel.getData(context)
        // Both switches start on: the load has landed once the device one is off (no notification permission here).
        waitFor { !viewModel.uiState.value.isDeviceNotificationEnabled }
        assertTrue(viewModel.uiState.value.isEmailNotificationEnabled)

        viewModel.toggleEmailNotification()
        waitFor { !viewModel.uiState.value.isEmailNotificationEnabled }
        assertFalse(viewModel.uiState.value.isEmailNotificationEnabled)
        // Besides the UI state, the toggle writes 0 into the local user record.
        assertEquals(0, runBlocking { users.data.first() }.promotion_enabled)

        // A fresh client with the app's converter and interceptor reads the user from the server's
        // answer rather than from local state.
        val today = Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addClientAndInterceptor(context)
            .build().create(CommonTodayService::class.java)
        // The inner runBlocking builds a token with no extra claims; if the response carries no
        // user, stored is null and the assertion fails.
        val stored = runBlocking { today.getAppActivity(runBlocking { jwt.createJwt(emptyMap()) }).user }
        assertEquals(0, stored?.promotion_enabled)
    }
}
