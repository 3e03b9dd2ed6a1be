/*
 * Holds two required strings, url and link, with no serialization annotation.
 */
package level.game.level_core.data.responses

data class UploadImageResponse(val url: String, val link: String)
