package com.zalvivio.sdk

/**
 * One app event for ZalviVio: an event id plus optional order/product fields and the attribute
 * map "ev" (fields as ZalviVioEventJsonAdapter reads and writes them; "c_code" is couponCode).
 */
class ZalviVioEvent(val id: String) {
    var orderId: String? = null
    var productId: String? = null
    var currency: String? = null
    var param1: String? = null
    var param2: String? = null
    var param3: String? = null
    var param4: String? = null
    var param5: String? = null
    var param6: String? = null
    var param7: String? = null
    var param8: String? = null
    var param9: String? = null
    var param10: String? = null
    var couponCode: String? = null
    var discount: Float? = null
    var revenue: Double? = null
    var ev: Map<String, Any> = emptyMap()
}
