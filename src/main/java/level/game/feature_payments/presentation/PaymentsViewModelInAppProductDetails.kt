package level.game.feature_payments.presentation

// Load the details of every in-app product
internal fun PaymentsViewModel.loadInAppProductDetails() {
    // Makes one "inapp" lookup per id. An empty list makes none.
    paymentPageState.value.inAppProductIds.forEach { courseProductId ->
        getProductDetailsByProductIds(
            "inapp", this,
            courseProductId, "", "", 0, ""
        )
    }
}
