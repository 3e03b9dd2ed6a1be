/*
 * Renders a home-screen streak widget with Jetpack Glance from a StreakData value. A full-size
 * background image is drawn first, and a centred column is drawn over it; the loading and error
 * flags choose what the column shows. getImageProvider picks the background from the image string:
 * a bundled drawable, a content URI or a decoded local file. It caches that choice per string with
 * remember. Tapping the card starts the main activity, while in the error state a separate retry
 * control runs RetryWidgetActionCallback.
 */
package level.game.level_core.domain

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

import level.game.level_core.R
import level.game.level_core.ui.RetryButtonBackground

@Composable
fun StreakWidgetContent(data: StreakData) {
    val updatedContext = LocalContext.current
    // Opens the app's main screen and marks the launch as coming from the widget
    val deepLink = remember {
        Intent().apply {
            // The target is named by a string, so the class must exist under exactly this name in
            // the widget's own package.
            setClassName(updatedContext.packageName, "level.game.MainActivity")
            putExtra("widget", "widget")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }
    // The three styles differ only in size and colour resource: the title is 23sp, and
    // secondaryTextStyle2 uses white instead of full_white.
    val titleValueTextStyle = TextStyle(
        color = ColorProvider(R.color.full_white),
        fontSize = 23.sp,
        fontWeight = FontWeight.Normal,
    )
    val secondaryTextStyle = TextStyle(
        color = ColorProvider(R.color.full_white),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center,
    )
    val secondaryTextStyle2 = TextStyle(
        color = ColorProvider(R.color.white),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center,
    )
    // Box stacks its children in order, so the image column below is painted first and the text
    // column sits on top of it.
    Box(
        modifier = GlanceModifier
            .cornerRadius(20.dp)
            .background(Color.Black)
            .clickable(
                actionStartActivity(
                    deepLink
                )
            )
    ) {
        Column(
            modifier = GlanceModifier,
            verticalAlignment = Alignment.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // fillMaxSize with Crop makes the image cover the whole card and cuts off whatever
            // overflows.
            Image(
                provider = getImageProvider(data.imageUrl),
                contentDescription = null,
                modifier = GlanceModifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }

        Column(
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The flags give these states. With neither flag set, the widget shows the flame and
            // streak row plus the title. While loading it shows only the keep_practicing text. On
            // error it shows the title and the retry control. If both flags are true, only the
            // error block appears, because this row and the final text both need isError to be
            // false.
            if (!data.isLoading && !data.isError) {
                Row(
                    modifier = GlanceModifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        provider = ImageProvider(R.drawable.ic_flame),
                        contentDescription = "streak_icon",
                        modifier = GlanceModifier.width(30.dp).height(30.dp)
                    )

                    Text(
                        text = data.streak,
                        style = titleValueTextStyle,
                        modifier = GlanceModifier.padding(12.dp)
                    )
                }
            }
            if (data.isError) {
                Column(
                    modifier = GlanceModifier.fillMaxWidth().padding(top = 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = data.title,
                        style = secondaryTextStyle,
                        modifier = GlanceModifier.padding(horizontal = 10.dp)
                    )
                    Spacer(modifier = GlanceModifier.height(7.dp))

                    Box(
                        modifier = GlanceModifier
                            .cornerRadius(30.dp)
                            .background(RetryButtonBackground)
                            .padding(5.dp)
                    ) {
                        // The retry row carries its own click action, separate from the card-wide
                        // activity launch set on the outer Box.
                        Row(
                            modifier = GlanceModifier.padding(7.dp).clickable(actionRunCallback<RetryWidgetActionCallback>()),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Image(
                                provider = ImageProvider(R.drawable.ic_baseline_refresh),
                                contentDescription = "",
                                modifier = GlanceModifier.width(20.dp).height(20.dp)
                            )
                            Spacer(modifier = GlanceModifier.width(3.dp))
                            Text(
                                text = "Retry",
                                style = secondaryTextStyle2
                            )
                        }
                    }
                }
            }

            if (!data.isError) {
                Text(
                    text = if (data.isLoading) updatedContext.getString(R.string.keep_practicing) else data.title,
                    style = secondaryTextStyle,
                    modifier = GlanceModifier.padding(horizontal = 10.dp)
                )
            }
        }
    }
}

// Remote URLs and empty paths use bundled images; content URIs and local files are loaded directly
@Composable
private fun getImageProvider(imageUrl: String): ImageProvider {
    val updatedContext = LocalContext.current
    // Keying remember on imageUrl repeats the decoding only when the string changes, not on every
    // recomposition.
    return remember(imageUrl) {
        when {
            imageUrl.isNotEmpty() -> {
                when {
                    imageUrl.startsWith("https:") ->
                        ImageProvider(
                            BitmapFactory.decodeResource(
                                updatedContext.resources,
                                R.drawable.ic_widget_placeholder
                            )!!
                        )

                    // The fully qualified appwidget ImageProvider is needed because the imported
                    // glance ImageProvider is a different function that does not take the Uri used
                    // here.
                    imageUrl.startsWith("content://") ->
                        androidx.glance.appwidget.ImageProvider(Uri.parse(imageUrl))

                    else ->
                        BitmapFactory.decodeFile(imageUrl)?.let { ImageProvider(it) }
                            ?: ImageProvider(R.drawable.ic_widget_placeholder)
                }
            }

            else -> ImageProvider(BitmapFactory.decodeResource(updatedContext.resources, R.drawable.ic_timer)!!)
        }
    }
}
