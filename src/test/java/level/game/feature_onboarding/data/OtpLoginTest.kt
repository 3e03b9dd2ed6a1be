/*
 * Calls the onboarding API's phone code endpoints over Retrofit against a BackendStandIn. A wrong
 * code must get HTTP 400, and the issued code must return the user with a session token. Request
 * bodies are unsigned JWTs built by token(), and the issued code is read back from the backend.
 */
package level.game.feature_onboarding.data

import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import level.game.BuildConfig
import level.game.level_core.extensions.addClientAndInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class OtpLoginTest {
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)

    @After
    fun stop() = backend.stop()

    /**
     * Base64url-encodes the header and the claims without padding or line breaks, then joins them
     * by dots with an empty signature: header.claims.
     */
    private fun token(claims: String): String {
        fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        return part("""{"alg":"none"}""") + "." + part(claims) + "."
    }

    @Test
    fun onlyTheIssuedCodeLogsThePhoneIn() = runBlocking {
        val service = Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addClientAndInterceptor(ApplicationProvider.getApplicationContext())
            .build().create(OnboardingApiService::class.java)
        // The quoted pair has no braces, so it can be spliced into larger claim objects.
        val phone = """"contact_number":"9876543210","country_code":"+91""""

        val sent = service.sendOtpPhone(token("{$phone}"))
        assertEquals(0, sent.userExists)
        val otp = backend.issuedOtp("+919876543210")!!.toInt()

        // (otp + 1) % 1_000_000 always differs from otp and stays within six digits, e.g. 999999
        // wraps to 0.
        val refused = runCatching { service.verifyPhoneOtp(token("""{$phone,"otp":${(otp + 1) % 1_000_000}}""")) }
        assertEquals(400, (refused.exceptionOrNull() as HttpException).code())

        val user = service.verifyPhoneOtp(token("""{$phone,"otp":$otp}""")).message.user.single()
        assertEquals("9876543210", user.contact_number)
        assertTrue(!user.jwt_token.isNullOrEmpty())
    }
}
