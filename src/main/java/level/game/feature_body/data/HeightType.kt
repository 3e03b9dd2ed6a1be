/*
 * Lists the two height unit choices, FT_INCH and CM.
 */
package level.game.feature_body.data

enum class HeightType {
    FT_INCH,
    CM
}
