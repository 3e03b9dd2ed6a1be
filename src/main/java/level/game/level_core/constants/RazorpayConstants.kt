/*
 * Holds payment texts: a failure message, the subscription mode string, three plan labels and a
 * coupon code.
 */
package level.game.level_core.constants

object RazorpayConstants {
    const val PAYMENT_FAILED = "Payment failed!"
    const val SUBSCRIPTION_MODE = "subscription"
    const val YEARLY_PLUS_LABEL = "Yearly Plus"
    const val MONTHLY_PLUS_LABEL = "Monthly Plus"
    const val MONTHLY_PRO_LABEL = "Monthly Pro"
    const val TEST_COUPON = "TESTCOUPON"
}
