/*
 * Builds the streak-widget information screen and the pieces it is made of. WidgetInfoItem layers
 * an image over a dashed-border box holding a caption, and WidgetInfoHeader draws a gradient
 * header image with a close button. WidgetInfoScreen reads how many streak widgets are already on
 * the home screen, keeps an isWidgetAdded flag, and hands both states plus the close callback to
 * AstroComposeLambda, which supplies the screen's content. When isWidgetAdded becomes true the
 * widgetAdded callback runs, and the lifecycle effect built by affirmationLifecycleEffect is given
 * the same flag.
 */
package level.game.feature_streak_widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import level.game.feature_astro.presentation.AstroComposeLambda
import level.game.feature_personal_coach.ui.components.ComponentCallbackRunner
import level.game.feature_post_activity.presentation.affirmationLifecycleEffect
import level.game.level_core.data.EventHelper
import level.game.level_core.data.StreakWidgetReceiver
import level.game.level_core.ui.BackgroundColor
import level.game.level_resources.theme.labelSmall

import unnamed.LocalLevelContext

@Composable
@JvmName("WidgetInfoItem")
fun WidgetInfoItem(
    imageRes: Int,
    read: String,
    minBannerHeight: Float,
    imageHeight: Float,
    imageAlignment: BiasAlignment,
    biasAlignment: BiasAlignment,
    modifier: Modifier,
    textAlign: TextAlign,
    m3ViewImpl: Typography
) {
    // Dashes of 10 px separated by 10 px gaps with no phase offset, drawn with a 2 px stroke;
    // these units are pixels, not dp.
    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
    val stroke = Stroke(
        width = 2.0f,
        pathEffect = pathEffect
    )
    // The outer Box lets the image sit on top of the bordered caption box, positioned
    // independently by imageAlignment.
    Box(modifier = Modifier.fillMaxWidth()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .height(minBannerHeight.dp)
                .drawWithContent(
                    remember(stroke) {
                        StreakBorderDrawer(stroke)
                    }
                )
        ) {
            // The caption takes 30% of the box width after padding and is placed by biasAlignment,
            // so callers can put it on either side with a matching textAlign.
            Text(
                modifier = Modifier
                    .padding(start = 18.dp, top = 0.dp, end = 3.dp, bottom = 0.dp)
                    .fillMaxWidth(0.3f)
                    .align(biasAlignment),
                text = read,
                color = Color.White,
                textAlign = textAlign,
                style = labelSmall
            )
        }
        // The caller's modifier applies to the image, which FillBounds stretches to 62% of the
        // width and imageHeight dp, ignoring its aspect ratio.
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = "",
            modifier = modifier
                .align(imageAlignment)
                .fillMaxWidth(0.62f)
                .height(imageHeight.dp),
            contentScale = ContentScale.FillBounds
        )
    }
}

@Composable
@JvmName("WidgetInfoHeader")
fun WidgetInfoHeader(
    height: Float,
    startColor: Color,
    endColor: Color,
    onClose: () -> Unit
) {
    val fadeBrush = Brush.verticalGradient(0.5f to Color.Black, 1.0f to endColor)
    // The background fades from transparent at the top to endColor at the bottom, behind the
    // bottom-anchored image.
    Box(
        modifier = Modifier
            .height(height.dp)
            .background(Brush.verticalGradient(listOf(Color.Transparent, endColor)))
    ) {
        Image(
            painter = painterResource(id = 2131232183),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .height(height.dp)
                .align(Alignment.BottomCenter),
            contentScale = ContentScale.FillWidth
        )
        // A 30 dp close icon sits 20 dp from the top and end edges; taps go through a
        // ComponentCallbackRunner built around onClose and rebuilt only when onClose changes.
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "close",
            modifier = Modifier
                .padding(top = 20.dp, end = 20.dp)
                .size(30.dp)
                .align(Alignment.TopEnd)
                .clickable(
                    onClick = remember(onClose) {
                        ComponentCallbackRunner(21, onClose)
                    }
                ),
            tint = Color.White
        )
    }
}

@Composable
fun WidgetInfoScreen(
    eventHelper: EventHelper,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
    widgetAdded: () -> Unit
) {
    val context = LocalContext.current
    // number of streak widgets already placed on the home screen
    val widgetCount = remember {
        // Read once on first composition from AppWidgetManager for the StreakWidgetReceiver
        // provider; remember has no keys, so this count is not queried again here.
        mutableIntStateOf(
            AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, StreakWidgetReceiver::class.java)).size
        )
    }
    val levelContext = LocalLevelContext.current
    val typography = MaterialTheme.typography
    val isWidgetAdded = remember { mutableStateOf(false) }
    // Keyed on the flag's value, so the effect relaunches on each change but calls widgetAdded
    // only when the new value is true; a true, false, true sequence calls it twice.
    LaunchedEffect(isWidgetAdded.value) {
        if (isWidgetAdded.value) {
            widgetAdded()
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner; the effect is remembered against context, levelContext and
    // lifecycleOwner and receives the isWidgetAdded state.
    DisposableEffect(
        lifecycleOwner,
        remember(context, levelContext, lifecycleOwner) {
            affirmationLifecycleEffect(lifecycleOwner, context, levelContext, isWidgetAdded)
        }
    )
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(BackgroundColor, RectangleShape)
    ) {
        // The composable lambda is invoked directly with the BoxWithConstraints scope and the
        // current composer, sharing widgetCount and isWidgetAdded with the content it builds.
        AstroComposeLambda(onClose, typography, eventHelper, context, widgetCount, isWidgetAdded, 6)
            .invoke(this, currentComposer, 0)
    }
}
