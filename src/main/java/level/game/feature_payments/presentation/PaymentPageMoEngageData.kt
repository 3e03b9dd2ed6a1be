package level.game.feature_payments.presentation

import android.content.Context
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import level.game.feature_payments.domain.ProductCardDetails
import level.game.level_core.components.LevelContext
import unnamed.NewPaymentPageData

// MoEngage data of the payment page, written from its one caller (PaymentPageHeader): the page's
// data and its plans are collected when they load, and a page-tracking event carrying them is sent
// each time the page resumes. The attribute and event names are a GUESS.
private var paymentPageMoEngageData: Map<String, Any> = emptyMap()

/** Collects the shown page's id and plans as MoEngage user attributes; nothing before both have loaded. */
fun LevelContext.collectMoEngageData(
    context: Context,
    pageData: NewPaymentPageData?,
    products: List<ProductCardDetails>
) {
    if (pageData == null || products.isEmpty()) return
    val data = mapOf(
        "payment_page_id" to pageData.id,
        "payment_page_products" to products.joinToString(",") { it.productId },
        "payment_page_max_offer" to (products.maxOfOrNull { it.offerDiscount } ?: 0)
    )
    paymentPageMoEngageData = data
    MoEAnalyticsHelper.setUserAttribute(context, data)
}

/** Sends the page-tracking event with the data collected for the page (empty before it loads). */
fun LevelContext.collectPageTrackingMoEngageData(context: Context) {
    val properties = Properties()
    paymentPageMoEngageData.forEach { (key, value) -> properties.addAttribute(key, value) }
    MoEAnalyticsHelper.trackEvent(context, "Payment Page Viewed", properties)
}
