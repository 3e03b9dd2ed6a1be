package com.moengage.cards.ui.internal

import android.content.Context
import com.moengage.cards.core.MoECardHelper
import com.moengage.core.LogLevel
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val TAG = "CardsUI_3.1.3_Utils"

/**
 * @param context Application Context.
 * @param sdkInstance SdkInstance to get the Card Categories for.
 *
 * Returns the list of categories for the instance, adds "All" category if MoECardHelper
 * reports that the All category is enabled.
 */
internal fun getCategoriesForInstance(context: Context, sdkInstance: SdkInstance): List<String> {
    val categories = MoECardHelper.getCardCategories(context, sdkInstance.instanceMeta.instanceId)
    val allCategoriesEnabled =
        MoECardHelper.isAllCategoryEnabled(context, sdkInstance.instanceMeta.instanceId)
    // "All" goes first, ahead of the instance's categories. toList() returns a read-only copy
    // rather than the working list.
    if (allCategoriesEnabled) {
        val list = arrayListOf<String>("All")
        list.addAll(categories)
        return list.toList()
    }
    return categories
}

/**
 * Returns a time or date accordingly in a format from sdk
 * else in MMM dd, hh:mm a if format is invalid
 */
internal fun getTime(sdkInstance: SdkInstance, time: Long): String {

    return try {
        // A pattern that SimpleDateFormat rejects throws here, so control passes to the fixed
        // fallback pattern below.
        val format = sdkInstance.initConfig.cardConfig.cardsDateFormat
        val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
        simpleDateFormat.format(Date(time))
    } catch (e: Exception) {
        Logger.print(LogLevel.ERROR, e) {
            "$TAG getTime()"
        }
        // Uses the same default locale as the configured path, so only the pattern differs.
        SimpleDateFormat("MMM dd, hh:mm a", Locale.getDefault()).format(Date(time))
    }
}
