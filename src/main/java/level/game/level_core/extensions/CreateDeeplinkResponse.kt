/*
 * Only success is required; link, cached and message default to null.
 */
package level.game.level_core.extensions

data class CreateDeeplinkResponse(
        val success: Boolean,
        val link: String? = null,
        val cached: Boolean? = null,
        val message: String? = null
)
