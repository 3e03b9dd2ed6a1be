package level.game.level_core.payments

/**
 * A payment method shown as an icon on a checkout option.
 */
enum class PaymentMethod {
    Upi, MasterCard, Visa, PayPal, GooglePay
}
