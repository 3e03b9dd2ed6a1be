package level.game.level_core.screens

/** The Stripe checkout result the payment screens hand on: the payments module's (its session id). */
typealias StripePaymentResult = level.game.feature_payments.data.StripePaymentResult
