/*
 * Parses a deferred-link string into a Deeplink and returns Deeplink.None whenever the shape does
 * not match or any step throws.
 */
package level.game.level_core.extensions

import java.net.URLDecoder
import level.game.level_core.data.Deeplink

fun String.toDeferredParams(): Deeplink {
    return try {
        // For "param1=page?param2=home", paramPart is "param1=page" and the query is
        // "param2=home", which gives Deeplink.Page("home").
        val parts = this.split("?", limit = 2)
        val paramPart = parts[0]
        val queryPart = if (parts.size > 1) parts[1] else ""
        val params = queryPart.split("&")

        // Takes everything after "param1=" up to the "?", so a value of "page&x=1" would not equal
        // "page".
        val first = paramPart.substringAfter("param1=", "").takeIf { it.isNotEmpty() }
            ?.let { URLDecoder.decode(it, "UTF-8") }
        val second = params.firstOrNull { it.startsWith("param2=") }
            ?.let { URLDecoder.decode(it.substringAfter("=", it), "UTF-8") }

        when {
            // An empty or missing second value falls through to None even when the first matches.
            first == "activity" && second?.isNotEmpty() == true -> Deeplink.Activity(second)
            first == "page" && second?.isNotEmpty() == true -> Deeplink.Page(second)
            else -> Deeplink.None
        }
    } catch (_: Exception) {
        Deeplink.None
    }
}
