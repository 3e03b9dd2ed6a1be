/*
 * Builds a signed JWT for the current user. createJwt reads the latest User from the repository
 * flow and adds optional user id, auth token, version code and platform claims. It then adds the
 * caller's claims, so they are set after the built-in ones, and signs with an HMAC key made from a
 * fixed string.
 */
package level.game.level_core.data

import android.content.Context
import android.os.Build
import dagger.hilt.android.qualifiers.ApplicationContext
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.security.Keys
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import level.game.level_core.domain.User

@Singleton
class JwtBuilder @Inject constructor(
    private val userDataRepository: UserDataRepository,
    @ApplicationContext val context: Context

) {
    suspend fun createJwt(
        claims: Map<String, Any>,
        useAuthToken: Boolean = true,
        useUserId: Boolean = true,
        userVersionCode: Boolean = true,
        useAuthKeyword: Boolean = true
    ): String {
        // Suspends until the flow emits and takes only its first value, so the token reflects the
        // user at call time.
        val user: User = userDataRepository.data.first()

        val userUuid = user.uuid
        val authToken = user.jwt_token
        val secret = "YOUR_JWT_SIGNING_SECRET_PLACEHOLDER_32B"
        // hmacShaKeyFor chooses the HMAC-SHA variant from the key length and rejects keys shorter
        // than 256 bits.
        val secretKey = Keys.hmacShaKeyFor(secret.toByteArray())
        val builder = Jwts.builder()
        if (useUserId) builder.claim("user_id", userUuid.toString())
        if (useAuthToken) builder.claim("auth_token", authToken.toString())
        if (userVersionCode) {
            // Read package version dynamically; only available from API 28, otherwise 0
            val versionCode = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
                } else {
                    0L
                }
            } catch (e: Exception) {
                0L
            }
            builder.claim("version_code", versionCode)
            // Platform is tied to userVersionCode, so both are left out when it is false.
            builder.claim("platform", 1)
        }
        for ((key, value) in claims) {
            builder.claim(key, value)
        }
        // Any signing failure returns an empty string instead of throwing.
        return try {
            if (useAuthKeyword)
                "auth " + builder.signWith(secretKey).compact()
            else builder.signWith(secretKey).compact()
        } catch (e: Exception) {
            e.message
            ""
        }

    }
}
