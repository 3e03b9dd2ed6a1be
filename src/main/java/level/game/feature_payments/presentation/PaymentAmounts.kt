package level.game.feature_payments.presentation

import java.math.BigDecimal
import java.util.Currency

/**
 * Amount conversions of the payment page. Gateways take amounts in the currency's minor unit
 * (paise, cents); prices are held in the major unit.
 */
fun String.toCurrency(): Currency? = try {
    Currency.getInstance(this)
} catch (e: Exception) {
    null
}

/** A major-unit price in this currency's minor unit (for example 4.99 USD gives 499.0). */
fun Currency.toMinorAmount(amount: Double?): Double? =
    amount?.let { BigDecimal.valueOf(it).movePointRight(defaultFractionDigits.coerceAtLeast(0)).toDouble() }

/** Rupees to paise. */
fun Long.toMinorAmount(): Long = this * 100

/** Rupees to paise. */
fun Int.toMinorAmount(): Long = this * 100L

/** Paise to rupees. */
fun Long.toMajorAmount(): Double = this / 100.0

/** Paise to rupees. */
fun Double.toMajorAmount(): Double = this / 100.0
