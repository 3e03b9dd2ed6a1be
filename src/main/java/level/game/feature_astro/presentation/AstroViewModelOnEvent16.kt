/*
 * After the in-app product query finishes, asks for product details for each report that has a
 * product id.
 */
package level.game.feature_astro.presentation

import kotlinx.coroutines.flow.first

suspend fun onEvent16(astroViewModel: AstroViewModel){
    // Suspends until the in-app product query has completed
    astroViewModel.paymentProcessor.inAppPaymentsQueryingCompleted.first { inAppPaymentsQueryingCompleted ->
        inAppPaymentsQueryingCompleted
    }
    val listOfProductsID =
        astroViewModel._stateFlow.value.astroAllReports?.data?.mapNotNull {
            // Empty ids become null, so mapNotNull drops them; a missing report list gives an
            // empty list.
            it.productId.ifEmpty {
                null
            }
        }?.toList() ?: emptyList()
    if (listOfProductsID.isNotEmpty()) {

        listOfProductsID.forEach { productId ->
            astroViewModel.getProductDetailsFromFlowToList(productId)
        }
    }
}
