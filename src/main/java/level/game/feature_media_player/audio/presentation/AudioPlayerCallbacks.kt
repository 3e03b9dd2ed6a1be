/*
 * Acts as one of many single-argument callbacks for the audio player screens, picked by a fixed
 * variant number: value getters, drawing and graphics-layer setup, navigation options, and
 * handlers that only check their argument's type. Each call casts the argument to the type its
 * variant expects, so a wrong type throws ClassCastException. Navigation variants 14 to 17 create
 * instances 18 to 21 as their popUpTo blocks, so those numbers must stay paired.
 */
package level.game.feature_media_player.audio.presentation

import android.content.Context
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import level.game.level_core.constants.Screens
import level.game.level_core.data.MultiLangItem
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.AudioStoppageTime
import level.game.level_core.ui.RadialGlowColor
import level.game.level_core.use_cases.SortingOption

/**
 * variant picks the branch of invoke; any number outside 0 to 28 falls to the last branch, which
 * expects a String.
 */
class AudioPlayerCallbacks(val variant: Int) : (Any?) -> Any? {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(input: Any?): Any? {
    return when (variant) {
      0 -> {
        val time = input as AudioStoppageTime
        time.description
      }
      // Variants 1 to 7 and 10 only cast the argument and return Unit; variant 7 also accepts
      // null.
      1 -> {
        input as ActivityResponse
        Unit
      }
      2 -> {
        input as MultiLangItem
        Unit
      }
      3 -> {
        input as Function1<*, *>
        Unit
      }
      4 -> {
        input as ActivityResponse
        Unit
      }
      5 -> {
        input as ActivityResponse
        Unit
      }
      6 -> {
        input as Boolean
        Unit
      }
      7 -> {
        input as AudioStoppageTime?
        Unit
      }
      8 -> {
        val scope = input as GraphicsLayerScope
        // Offscreen compositing makes a blend mode drawn in this layer, such as variant 9's DstIn
        // mask, act only on the layer's own pixels and not on what lies behind it.
        scope.compositingStrategy = CompositingStrategy.Offscreen
        Unit
      }
      9 -> {
        val scope = input as ContentDrawScope
        // The content is drawn first so that DstIn keeps it only where the gradient is opaque: on
        // an area 200 px tall it is fully visible from y 30 to y 170 and fades to nothing at y 0
        // and y 200.
        scope.drawContent()
        // Fades the drawn content out towards the top and bottom edges
        scope.drawRect(
          brush = Brush.verticalGradient(
            0f to Color.Transparent,
            0.15f to Color.Black,
            0.85f to Color.Black,
            1f to Color.Transparent,
            startY = 0f,
            endY = scope.size.height
          ),
          blendMode = BlendMode.DstIn
        )
        Unit
      }
      10 -> {
        input as Boolean
        Unit
      }
      11 -> {
        input as Int
        true
      }
      12 -> {
        val scope = input as DrawScope
        // The radius is 1.2 times half the shorter side, so on a 100 by 80 area it is 48 px and
        // reaches past the short edges; alpha is 0.4 at the centre, 0.2 at 37.44 px and zero at 48
        // px.
        val effectRadius = 1.2f * (scope.size.minDimension / 2f)
        scope.drawCircle(
          brush = Brush.radialGradient(
            0f to RadialGlowColor.copy(alpha = 0.4f),
            0.78f to RadialGlowColor.copy(alpha = 0.2f),
            1f to Color.Transparent,
            center = scope.center,
            radius = effectRadius
          ),
          radius = effectRadius,
          center = scope.center
        )
        Unit
      }
      13 -> {
        // The stroke is 1 dp converted with the scope's density, for example 3 px at density 3.
        val scope = input as DrawScope
        // Thin divider along the top edge
        scope.drawLine(
          color = Color.White.copy(alpha = 0.2f),
          start = Offset(0f, 0f),
          end = Offset(scope.size.width, 0f),
          strokeWidth = with(scope) { 1.dp.toPx() }
        )
        Unit
      }
      14 -> {
        val builder = input as NavOptionsBuilder
        // The instance passed as the popUpTo block runs as a plain one-argument function whose
        // argument is the PopUpToBuilder receiver, and it sets inclusive, so the home entry is
        // removed as well.
        builder.popUpTo(
          Screens.HomeScreen(),
          AudioPlayerCallbacks(20) as (PopUpToBuilder.() -> Unit)
        )
        Unit
      }
      15 -> {
        val builder = input as NavOptionsBuilder
        builder.popUpTo(
          Screens.HomeScreen(),
          AudioPlayerCallbacks(19) as (PopUpToBuilder.() -> Unit)
        )
        Unit
      }
      16 -> {
        val builder = input as NavOptionsBuilder
        // Variant 18 makes this pop inclusive, and launchSingleTop stops a second copy of the
        // destination from stacking on top.
        builder.popUpTo(Screens.WorkoutVideoStartScreen, AudioPlayerCallbacks(18) as (PopUpToBuilder.() -> Unit))
        builder.launchSingleTop = true
        Unit
      }
      17 -> {
        val builder = input as NavOptionsBuilder
        builder.popUpTo(
          Screens.HomeScreen(),
          AudioPlayerCallbacks(21) as (PopUpToBuilder.() -> Unit)
        )
        Unit
      }
      18 -> {
        val builder = input as PopUpToBuilder
        builder.inclusive = true
        Unit
      }
      19 -> {
        val builder = input as PopUpToBuilder
        builder.inclusive = true
        Unit
      }
      20 -> {
        val builder = input as PopUpToBuilder
        builder.inclusive = true
        Unit
      }
      21 -> {
        val builder = input as PopUpToBuilder
        builder.inclusive = true
        Unit
      }
      22 -> {
        val builder = input as NavOptionsBuilder
        builder.launchSingleTop = true
        Unit
      }
      23 -> {
        (input as PopUpToBuilder).inclusive = true
        Unit
      }
      24 -> {
        val option = input as SortingOption
        option.label
      }
      25 -> {
        val context = input as Context
        val view = TextView(context)
        // TextView.textSize is in scaled pixels, so the returned view shows 16 sp text.
        view.textSize = 16f
        view
      }
      26 -> {
        val option = input as SortingOption
        option.label
      }
      27 -> {
        val option = input as SortingOption
        option.label
      }
      28 -> {
        val response = input as ActivityResponse
        response.id
      }
      else -> {
        input as String
        Unit
      }
    }
  }
}
