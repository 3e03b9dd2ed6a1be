/*
 * Wraps a flow of nullable product details and re-emits only the non-null ones, routing each
 * collection through ProductDetailsNotNullCollector.
 */
package level.game.level_core.data

import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductDetailsFlow(private val flow: Flow<ProductDetails?>) : Flow<ProductDetails> {

    override suspend fun collect(collector: FlowCollector<ProductDetails>) {
        flow.collect(ProductDetailsNotNullCollector(collector))
    }
}
