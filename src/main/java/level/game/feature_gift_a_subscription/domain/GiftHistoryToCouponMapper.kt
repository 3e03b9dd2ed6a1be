/*
 * Maps gift products and records to display values: product ids become plan labels, quantities
 * become amounts, gift data becomes coupons with a redeemed flag, and timestamps become dates with
 * an ordinal day.
 */
package level.game.feature_gift_a_subscription.domain

import level.game.feature_gift_a_subscription.data.Coupon
import level.game.feature_gift_a_subscription.data.GiftData

fun getPlanTypeFromProductId(productId: String): String {
    // Any id outside the three gift product ids, including an empty string, falls back to
    // "Monthly".
    val localLevel = when (productId) {
        "level.game.gift_six_months_qty1" -> "GIFTING_1"
        "level.game.gift_six_months_qty5" -> "GIFTING_5"
        "level.game.gift_six_months_qty10" -> "GIFTING_10"
        else -> "Monthly"
    }

    return localLevel
}

fun getAmountFromQuantityPurchased(quantityPurchase: Int): Int {
    // Quantities other than 1, 5 or 10, including zero or negative values, are priced like a
    // single gift at 900.
    return when(quantityPurchase){
        1 -> 900
        5 -> 4500
        10 -> 7500
        else -> 900
    }
}

fun GiftData.toCoupon(): Coupon {
    // Only a usage limit count of exactly 0 marks the coupon redeemed, so a negative count stays
    // unredeemed.
    val isRedeemed = this.usageLimitCount == 0
    return Coupon(this.couponCode, isRedeemed)
}


fun getOrdinalSuffix(day: Int): String {
    return when {
        day in 11..13 -> "th" // Special case for 11th, 12th, 13th
        // For example, 21 gives "st", 22 gives "nd" and 23 gives "rd".
        day % 10 == 1 -> "st"
        day % 10 == 2 -> "nd"
        day % 10 == 3 -> "rd"
        else -> "th"
    }
}

fun parseDateIntoHistoryFormat(date: String): String {
    val inputFormat =
        java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX")
    // Parsing into LocalDateTime drops the offset, so the day shown is the one written in the
    // string, and malformed input throws DateTimeParseException.
    val localDateTime = java.time.LocalDateTime.parse(date, inputFormat)

    val outputFormat = java.time.format.DateTimeFormatter.ofPattern("dd MMMM yyyy")
    val day = localDateTime.dayOfMonth
    val ordinalSuffix = getOrdinalSuffix(day)

    // replaceFirst hits the first match, which falls in the leading day field, so the year digits
    // stay untouched.
    val out = localDateTime.format(outputFormat)
        .replaceFirst(day.toString(), day.toString() + ordinalSuffix)
    return out
}
