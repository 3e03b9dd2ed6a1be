package level.game.feature_payments.domain

/**
 * Body or answer of the PaymentApiService call of the same name. The app sets and reads none of its
 * fields.
 */
class RazorpaySubscriptionObject
