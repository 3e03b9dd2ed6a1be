package level.game.feature_astro.presentation

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import level.game.feature_astro.events.AstroEvents
import level.game.level_core.networking.Status

internal suspend fun AstroViewModel.loadProducts() {
    _stateFlow.update {
        it.copy(isProductsLoaded = false)
    }
// 1. Prepare JWT and fetch the astro report list
    val jwtToken = jwtBuilder.createJwt(emptyMap(), useUserId = false)
    val tokenWithBearer = "Bearer $jwtToken"
    val reportListResponse = astroRepo.getAstroReportList(tokenWithBearer)


    // On failure isProductsLoaded stays false and LoadProducts is never sent.
    if (reportListResponse.status != Status.SUCCESS) {
        return
    }

    _stateFlow.update {
        it.copy(
            astroAllReports = reportListResponse.data
        )
    }
// 2. Now wait for inAppPaymentsQueryingCompleted before proceeding
    paymentProcessor.inAppPaymentsQueryingCompleted.first { it }

    // Runs only after querying has reported true; blank ids are dropped, e.g. ["a", "", "b"]
    // becomes ["a", "b"].
    val subscribedProductIds = reportListResponse.data
        ?.data
        ?.mapNotNull { it.productId.takeIf(String::isNotEmpty) }
        ?.toList()
        ?: emptyList() // Default to empty list if data is null


    // Both branches send LoadProducts; products are registered and delayed for only when there are
    // ids.
    if (subscribedProductIds.isNotEmpty()) {

        paymentProcessor.addInAppProducts(subscribedProductIds)
        delay(1000) // Give the payment processor time to register the products
        onEvent(AstroEvents.LoadProducts)
    } else {
        onEvent(AstroEvents.LoadProducts)
    }
}
