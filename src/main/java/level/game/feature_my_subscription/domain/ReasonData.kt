package level.game.feature_my_subscription.domain

/**
 * The `data` object of the answer to a saved cancellation reason. The app reads none of its
 * fields.
 */
class ReasonData
