/*
 * Forwards each non-null ProductDetails to the wrapped collector and drops nulls, so downstream
 * never receives a missing value.
 */
package level.game.level_core.data

import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.FlowCollector

class ProductDetailsNotNullCollector(private val collector: FlowCollector<ProductDetails>) : FlowCollector<ProductDetails?> {

    override suspend fun emit(pd: ProductDetails?) {
        if (pd != null) collector.emit(pd)
    }
}
