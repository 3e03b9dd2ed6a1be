/*
 * Calls two endpoints through a Retrofit client built with the app's own addClientAndInterceptor
 * against a BackendStandIn server. A token made for the seeded user checks that the user's name
 * and the five-section Today layout come back.
 */
package level.game.level_core.networking

import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import level.game.BuildConfig
import level.game.level_core.data.CommonTodayService
import level.game.level_core.extensions.addClientAndInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class BackendCallTest {
    /**
     * A new server per test instance; the BASE_URL in BuildConfig has to point at it.
     */
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)

    @After
    fun stop() = backend.stop()

    /**
     * Builds a JWT-shaped token with an "alg":"none" header, a user_id payload and an empty
     * signature. Each part is URL-safe Base64 with no padding or line breaks, like JWT segments.
     */
    private fun token(userId: String): String {
        fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        return part("""{"alg":"none"}""") + "." + part("""{"user_id":"$userId"}""") + "."
    }

    @Test
    fun theUsersAppStateComesFromTheStandInThroughTheAppsClient() = runBlocking {
        // The app's client and interceptor are attached, so calls go through the same path the app
        // uses.
        val service = Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addClientAndInterceptor(ApplicationProvider.getApplicationContext())
            .build().create(CommonTodayService::class.java)

        // user is nullable, so a missing user gives null and the assertion fails.
        assertEquals("Sample User", service.getAppActivity(token("seed-user-1")).user?.name)
        // The structure list must have exactly five entries.
        assertEquals(5, service.getDynamicTodayStructure(token("seed-user-1")).size)
    }
}
