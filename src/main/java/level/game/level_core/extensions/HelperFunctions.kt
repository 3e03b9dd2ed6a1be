package level.game.level_core.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.ui.unit.Dp
import androidx.core.app.NotificationManagerCompat
import level.game.level_core.constants.ActivityCardType

/**
 * The width of a card of the given type on a screen (or area) of the given width: a fixed share
 * of it, so cards keep their proportions on every screen.
 */
@JvmName("getWidthFor")
fun getWidthFor(screenWidth: Dp, type: ActivityCardType): Dp = screenWidth * when (type) {
    ActivityCardType.VERTICAL_CARD -> 0.4f
    ActivityCardType.RECTANGLE_CARD -> 0.8f
    ActivityCardType.CATEGORY_CARD -> 0.42f
    ActivityCardType.BOTTOM_SHEET -> 1f
    ActivityCardType.PAYMENT_PRODUCT_CARD -> 0.9f
    ActivityCardType.JOURNAL_ACTIVITY_CARD -> 0.8f
    ActivityCardType.DIGI_MALA_CARD -> 0.45f
    ActivityCardType.BLOG_CARD -> 0.7f
}

/** The height of a card of the given type, as a share of the given screen dimension. */
@JvmName("getHeightFor")
fun getHeightFor(screenHeight: Dp, type: ActivityCardType): Dp = screenHeight * when (type) {
    ActivityCardType.VERTICAL_CARD -> 0.28f
    ActivityCardType.RECTANGLE_CARD -> 0.25f
    ActivityCardType.CATEGORY_CARD -> 0.2f
    ActivityCardType.BOTTOM_SHEET -> 0.6f
    ActivityCardType.PAYMENT_PRODUCT_CARD -> 0.18f
    ActivityCardType.JOURNAL_ACTIVITY_CARD -> 0.25f
    ActivityCardType.DIGI_MALA_CARD -> 0.3f
    ActivityCardType.BLOG_CARD -> 0.3f
}

@JvmName("widthFor")
fun Dp.getWidthFor(type: ActivityCardType): Dp = getWidthFor(this, type)

@JvmName("heightFor")
fun Dp.getHeightFor(type: ActivityCardType): Dp = getHeightFor(this, type)

/** The height of a screen's header image: a fixed share of the given screen dimension. */
@JvmName("getHeaderHeight")
fun getHeaderHeight(screenHeight: Dp): Dp = screenHeight * 0.45f

@JvmName("headerHeight")
fun Dp.getHeaderHeight(): Dp = getHeaderHeight(this)

/** The height of a featured (carousel) header: a fixed share of the given screen height. */
@JvmName("getFeaturedHeaderHeight")
fun getFeaturedHeaderHeight(screenHeight: Dp): Dp = screenHeight * 0.55f

/** The Activity this context belongs to, unwrapping ContextWrappers; throws when there is none. */
fun findActivity(context: Context): Activity {
    var current = context
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    throw IllegalStateException("No Activity in this context")
}

/** Whether the app should ask for the notification permission: notifications are off for it. */
fun shouldAskForNotificationPermissions(context: Context): Boolean =
    !NotificationManagerCompat.from(context).areNotificationsEnabled()

/** Only the digits and decimal points of the text, e.g. "₹1,299.00" gives "1299.00". */
fun keepNumberAndDecimal(text: String): String = text.filter { it.isDigit() || it == '.' }

/** A store price in micro-units (1,000,000 per unit) as a plain amount. */
fun convertMicroAmountToPrice(microAmount: Long): Double = microAmount / 1_000_000.0

@JvmName("microAmountToPrice")
fun Long.convertMicroAmountToPrice(): Double = convertMicroAmountToPrice(this)

/** The event's id: its name in lower case with words joined by underscores ("Page Visited" -> "page_visited"). */
fun String.getEventId(): String = trim().lowercase().replace(Regex("[^a-z0-9]+"), "_").trim('_')

/** The size in bytes of the content at uri, or 0 when it can't be read. */
fun getImageSize(context: Context, uri: Uri): Long =
    context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else 0L
    } ?: 0L

/** Opens the link in the app that handles it (usually the browser). */
fun linkNavigation(activity: Activity, url: String) {
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
