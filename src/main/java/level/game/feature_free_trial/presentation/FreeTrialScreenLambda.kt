/*
 * Implements one Function1 whose behaviour is chosen by the integer id: navigation options,
 * pop-up-to settings, a fade-out transition, canvas drawing, graphics-layer changes and a few
 * value lookups. The navigation cases call popUpTo with a new instance of this same class, using a
 * partner id whose body only sets inclusive = true, so the target screen is removed too. An
 * instance holds no state besides the id, so new ones are built inline wherever a partner body is
 * needed. Any id other than 0 through 28 falls to the else branch, which expects a Float.
 */
package level.game.feature_free_trial.presentation

import android.content.Context
import android.widget.TextView
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeOut
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import coil.compose.AsyncImagePainter
import java.util.Objects
import level.game.feature_gift_subscription.data.GiftHistoryItem
import level.game.feature_media_player.audio.presentation.formatValue
import level.game.level_core.constants.Screens
import level.game.level_core.data.DownloadAvailabilityOptions
import level.game.level_core.data.MultiLangItem
import level.game.level_core.data.responses.PlaylistObject
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.toLanguageDisplay
import level.game.level_core.ui.accentGradientColor
import level.game.level_core.ui.radialGlowColor

// Shared lambda bodies for several screens; the id picks which body runs.
public class FreeTrialScreenLambda(
  public val `$id`: Int,
) : Function1<Any?, Any?> {
  /**
   * Each branch casts arg0 to the type it expects, so passing the wrong argument type for an id
   * throws ClassCastException rather than being ignored.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(arg0: Any?): Any? {
    when (this.`$id`) {
      0 -> {
        val builder = arg0 as NavOptionsBuilder
        // Id 5 sets inclusive, so FreeTrialFailedScreen itself is popped along with everything
        // above it, and launchSingleTop keeps a second copy of the destination off the top.
        builder.popUpTo(Screens.FreeTrialFailedScreen, FreeTrialScreenLambda(5) as PopUpToBuilder.() -> Unit)
        builder.launchSingleTop = true
        return Unit
      }
      1 -> {
        val builder = arg0 as NavOptionsBuilder
        // The same pattern as id 0, with id 3 as the partner that makes the pop inclusive.
        builder.popUpTo(Screens.FreeTrialSuccessfulScreen, FreeTrialScreenLambda(3) as PopUpToBuilder.() -> Unit)
        builder.launchSingleTop = true
        return Unit
      }
      2 -> {
        val builder = arg0 as NavOptionsBuilder
        // Id 4 is the inclusive partner here.
        builder.popUpTo(Screens.FreeTrialPendingScreen, FreeTrialScreenLambda(4) as PopUpToBuilder.() -> Unit)
        builder.launchSingleTop = true
        return Unit
      }
      3 -> {
        (arg0 as PopUpToBuilder).inclusive = true
        return Unit
      }
      4 -> {
        (arg0 as PopUpToBuilder).inclusive = true
        return Unit
      }
      5 -> {
        (arg0 as PopUpToBuilder).inclusive = true
        return Unit
      }
      6 -> {
        val builder = arg0 as NavOptionsBuilder
        // Ids 6 and 7 pair with 9 and 8 respectively, each of which makes the pop inclusive.
        builder.popUpTo(Screens.MySubscriptionParent, FreeTrialScreenLambda(9) as PopUpToBuilder.() -> Unit)
        builder.launchSingleTop = true
        return Unit
      }
      7 -> {
        val builder = arg0 as NavOptionsBuilder
        builder.popUpTo(Screens.PaymentPendingScreen, FreeTrialScreenLambda(8) as PopUpToBuilder.() -> Unit)
        builder.launchSingleTop = true
        return Unit
      }
      8 -> {
        (arg0 as PopUpToBuilder).inclusive = true
        return Unit
      }
      9 -> {
        (arg0 as PopUpToBuilder).inclusive = true
        return Unit
      }
      10 -> {
        (arg0 as NavOptionsBuilder).launchSingleTop = true
        return Unit
      }
      11 -> {
        val builder = arg0 as NavOptionsBuilder
        // Unlike the other navigation cases, id 11 pops inclusively through id 13 but leaves
        // launchSingleTop at its default.
        builder.popUpTo(
          Screens.GiftSubscriptionTemplateScreen(),
          FreeTrialScreenLambda(13) as PopUpToBuilder.() -> Unit,
        )
        return Unit
      }
      12 -> {
        arg0 as AnimatedContentTransitionScope<*>
        // The transition scope is only type-checked; the result is fadeOut with default
        // parameters.
        return fadeOut()
      }
      13 -> {
        (arg0 as PopUpToBuilder).inclusive = true
        return Unit
      }
      14 -> {
        return (arg0 as GiftHistoryItem).orderId
      }
      15 -> {
        val scope = arg0 as DrawScope
        // Dashed horizontal line through the vertical middle
        scope.drawLine(
          color = Color.White.copy(alpha = 0.5f),
          start = Offset(0.0f, scope.size.height / 2),
          end = Offset(scope.size.width, scope.size.height / 2),
          strokeWidth = 2.0f,
          pathEffect = PathEffect.dashPathEffect(floatArrayOf(15.0f, 15.0f), 0.0f),
        )
        return Unit
      }
      16 -> {
        val scope = arg0 as GraphicsLayerScope
        scope.scaleX = 1.5f
        scope.scaleY = 1.5f
        return Unit
      }
      17 -> {
        // This and ids 24, 25, 26 and 28 only check the argument type and return Unit.
        arg0 as DownloadAvailabilityOptions
        return Unit
      }
      18 -> {
        (arg0 as GraphicsLayerScope).alpha = 0.3f
        return Unit
      }
      19 -> {
        val scope = arg0 as DrawScope
        // Five stops fade the glow from 0.8 alpha to fully transparent at the edge.
        val colors = listOf(
          radialGlowColor.copy(alpha = 0.8f),
          radialGlowColor.copy(alpha = 0.6f),
          radialGlowColor.copy(alpha = 0.4f),
          radialGlowColor.copy(alpha = 0.2f),
          Color.Transparent,
        )
        val center = scope.center
        // The radius is half the smaller side, e.g. a 200 by 100 area gives 50, so the circle fits
        // inside the bounds.
        scope.drawCircle(
          brush = Brush.radialGradient(colors = colors, center = center, radius = scope.size.minDimension / 2.0f),
          radius = scope.size.minDimension / 2.0f,
          center = scope.center,
        )
        return Unit
      }
      20 -> {
        val scope = arg0 as CacheDrawScope
        val colors = listOf(
          Color.Transparent,
          accentGradientColor.copy(alpha = 0.5f),
          accentGradientColor.copy(alpha = 0.8f),
          accentGradientColor.copy(alpha = 0.8f),
          accentGradientColor,
        )
        // Built once in the cache scope and reused by each draw until the cache is invalidated,
        // fading from transparent at the top to full accent at the bottom.
        val gradient: Brush = Brush.verticalGradient(colors)
        return scope.onDrawWithContent {
          // Content is drawn first so the gradient rectangle overlays it.
          drawContent()
          drawRect(gradient)
        }
      }
      21 -> {
        return TextView(arg0 as Context)
      }
      22 -> {
        // The string is discarded, so this branch only type-checks the error state and returns
        // Unit.
        Objects.toString((arg0 as AsyncImagePainter.State.Error).result.throwable)
        return Unit
      }
      23 -> {
        val scope = arg0 as DrawScope
        // Converts 1 dp using the scope's density, e.g. 2 px at density 2.0.
        val strokeWidth = with(scope) { 1.dp.toPx() }
        // Thin line along the top edge
        scope.drawLine(
          color = Color(452194281),
          start = Offset(0.0f, 0.0f),
          end = Offset(scope.size.width, 0.0f),
          strokeWidth = strokeWidth,
        )
        return Unit
      }
      24 -> {
        arg0 as Int
        return Unit
      }
      25 -> {
        arg0 as PlaylistObject
        return Unit
      }
      26 -> {
        arg0 as ActivityResponse
        return Unit
      }
      27 -> {
        return (arg0 as MultiLangItem).language.toLanguageDisplay()
      }
      28 -> {
        arg0 as ActivityResponse
        return Unit
      }
      else -> {
        // Returns whatever formatValue gives for the float with "x" appended.
        val arg0 = arg0 as Float
        return formatValue(arg0) + "x"
      }
    }
  }
}
