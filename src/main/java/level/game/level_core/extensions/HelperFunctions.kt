package level.game.level_core.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.provider.Settings
import android.util.Log
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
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

/** The same in whole units, as the price fields that take it are Ints. */
@JvmName("microAmountToPrice")
fun Long.convertMicroAmountToPrice(): Int = (this / 1_000_000).toInt()

/** The event's id: its name in lower case with words joined by underscores ("Page Visited" -> "page_visited"). */
fun String.getEventId(): String = trim().lowercase().replace(Regex("[^a-z0-9]+"), "_").trim('_')

/** The size in bytes of the content at uri, or 0 when it can't be read. */
fun getImageSize(context: Context, uri: Uri): Long =
    context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else 0L
    } ?: 0L

/**
 * Copies the content at uri into the app's files directory as directoryName/fileName, replacing a
 * file of that name, and returns the copy (null when the content can't be read).
 */
fun saveContentUriInternally(context: Context, uri: Uri, directoryName: String, fileName: String): File? {
    val directory = File(context.filesDir, directoryName).apply { mkdirs() }
    val file = File(directory, fileName)
    return try {
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
            file
        }
    } catch (e: java.io.IOException) {
        null
    }
}

/** Opens the link in the app that handles it (usually the browser). */
fun linkNavigation(activity: Activity, url: String) {
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * Writes the bitmap as a PNG named fileName into the app cache's "images" folder (the folder the
 * FileProvider shares), replacing a file of that name.
 */
fun saveBitmapInCache(context: Context, bitmap: Bitmap, fileName: String) {
    val folder = File(context.cacheDir, "images")
    folder.mkdirs()
    FileOutputStream(File(folder, fileName)).use { stream ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
    }
}

/** Opens the user's mail app with a message to the recipients, with the subject and body filled in. */
fun sendEmailToLevel(context: Context, recipients: List<String>, subject: String, body: String) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
        putExtra(Intent.EXTRA_EMAIL, recipients.toTypedArray())
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, body)
        if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Log.e("sendEmailToLevel", "No app can send e-mail", e)
    }
}

/**
 * Compares two dotted version names part by part as numbers ("1.10.0" > "1.9.2"): positive when
 * first is newer, negative when older, 0 when equal. A missing or non-numeric part counts as 0.
 */
fun compareVersions(first: String, second: String): Int {
    val a = first.trim().split('.')
    val b = second.trim().split('.')
    for (i in 0 until maxOf(a.size, b.size)) {
        val x = a.getOrNull(i)?.toIntOrNull() ?: 0
        val y = b.getOrNull(i)?.toIntOrNull() ?: 0
        if (x != y) return x.compareTo(y)
    }
    return 0
}

/** Opens this app's page in the system settings (permissions, notifications). */
fun Activity.openAppSettings() {
    startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
    )
}

/** A reminder's time as "h:mm AM" / "h:mm PM". */
fun getFormattedReminderTime(calendar: Calendar): String =
    SimpleDateFormat("h:mm a", Locale.US).format(calendar.time)

@JvmName("formattedReminderTime")
fun Calendar.getFormattedReminderTime(): String = getFormattedReminderTime(this)

/** The toast after setting a reminder: how long until it goes off, in hours and minutes. */
fun getRemainingTimeToast(remainingMillis: Long): String {
    val totalMinutes = (remainingMillis.coerceAtLeast(0L) + 59_999L) / 60_000L
    val hours = totalMinutes / 60
    val minutes = totalMinutes % 60
    val parts = buildList {
        if (hours > 0) add(if (hours == 1L) "1 hour" else "$hours hours")
        if (minutes > 0 || hours == 0L) add(if (minutes == 1L) "1 minute" else "$minutes minutes")
    }
    return "Reminder set for ${parts.joinToString(" and ")} from now"
}

/**
 * Loads the image at url in scope and hands it to onSuccess as a Bitmap on the main thread, or
 * the failure to onError.
 */
fun urlToBitmap(
    scope: CoroutineScope,
    url: String?,
    context: Context,
    onSuccess: (Bitmap) -> Unit,
    onError: (Throwable) -> Unit,
) {
    scope.launch(Dispatchers.IO) {
        val request = ImageRequest.Builder(context).data(url).allowHardware(false).build()
        val result = context.imageLoader.execute(request)
        val bitmap = ((result as? SuccessResult)?.drawable as? BitmapDrawable)?.bitmap
        withContext(Dispatchers.Main) {
            if (bitmap != null) onSuccess(bitmap)
            else onError(IllegalStateException("Could not load image: $url"))
        }
    }
}

/* Image-load tap forwarders (CallbackInvoker kinds 8 and 9): run the callback, return Unit. */
fun forwardImageLoadFallback(onClick: () -> Any?): Any { onClick(); return Unit }
fun forwardImageLoadAction(onClick: () -> Any?): Any { onClick(); return Unit }
