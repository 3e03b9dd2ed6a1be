/*
 * Returns the value plus percentage of it, truncated: 50.addPercentage(15) is 57.
 */
package level.game.feature_payments.domain

fun Int.addPercentage(percentage: Int): Int {
    return this + ((percentage.toFloat() / 100) * this).toInt()
}
