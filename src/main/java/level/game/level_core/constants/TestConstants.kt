/*
 * Holds four fixed coupon code strings in an object named for tests.
 */
package level.game.level_core.constants

object TestConstants {
    const val TEST_COUPON = "TESTCOUPON123"
    const val INDIAN_COUPON = "LEVELINDIA"
    const val UAE_COUPON = "LEVELUAE"
    const val QA_COUPON = "LEVELQA"
}
