package level.game.ui

/**
 * Every call throws, so no code after a call to it runs.
 */
private suspend fun runUpsellBillingFlow() {
    // The billing flow is not available in this build
    throw NullPointerException()
}
