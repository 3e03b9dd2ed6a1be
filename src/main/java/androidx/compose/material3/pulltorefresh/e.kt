/*
 * Draws the pull-to-refresh progress arc and its arrow for one frame. It reads the current
 * progress, derives a rotation plus start and end angles from it, and rotates the drawing about
 * the center. It then strokes the arc inside inset bounds and passes the arrow path, bounds and
 * angles to PullToRefreshKt.b. The draw context is restored in finally, so the rotation does not
 * leak past this call.
 */
package androidx.compose.material3.pulltorefresh

import androidx.compose.material3.internal.FloatProducer
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RectKt
import androidx.compose.ui.geometry.SizeKt
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

import helpers.DrawHelpers

import kotlin.math.pow

/** Draws the progress arc and its arrow, rotated by the current progress. */
class e(
    @JvmField val progressProducer: FloatProducer,
    @JvmField val alphaState: State<Any?>,
    @JvmField val color: Long,
    @JvmField val arrowPath: Path
) : Function1<Any?, Any?> {
  override operator fun invoke(p: Any?): Any? {
    val scope = p as DrawScope
    val strokeWidth: Float = PullToRefreshKt.a_3
    val progress: Float = progressProducer.invoke()
    // Grows from 0 to 1 as progress goes from 0.4 to 1. Progress of 0.4 or less gives 0, and
    // progress of 1 or more gives (1 - 0.4) * 5 / 3 = 1.
    val arrowWidth: Float = (Math.max(Math.min(1f, progress) - 0.4f, 0f) * 5f / 3f)
    // Counts only the progress past 1, capped at 2. For example, progress 1.5 gives 0.5, so steep
    // = 0.5 - 0.25 / 4 = 0.4375.
    val adjustedPercent: Float = (Math.abs(progress) - 1f).coerceIn(0f, 2f)
    val steep: Float = adjustedPercent - adjustedPercent.pow(2) / 4f
    // At progress 1, arrowWidth is 1 and steep is 0, so rotation = (0.4 - 0.25) * 0.5 = 0.075. The
    // start angle is then 27 degrees and the end angle is 0.875 * 360 = 315, a sweep of 288.
    val rotation: Float = (0.4f * arrowWidth + (-0.25f) + steep) * 0.5f
    val arrowStartAngle: Float = rotation * 360f
    val arrowEndAngle: Float = (0.8f * arrowWidth + rotation) * 360f
    val arrowValues: ArrowValues =
        ArrowValues(rotation, arrowStartAngle, arrowEndAngle, Math.min(1f, arrowWidth))
    val alpha: Float = (alphaState.value as Number).toFloat()
    val center: Long = scope.getCenter_F1C5BW0()
    val drawContext: DrawContext = scope.drawContext
    val previousSize: Long = drawContext.getSize_NH_jbRc()
    drawContext.g().p()
    try {
      drawContext.e().d(rotation, center)
      val arrowOffsetPx: Float = scope.toPx_0680j_4(PullToRefreshKt.b_2)
      // The arc bounds are inset by half the stroke width plus the arrow offset, both converted to
      // pixels.
      val diameterOffset: Float = scope.toPx_0680j_4(strokeWidth) / 2f
      val arcBounds: Rect =
          RectKt.a(diameterOffset + arrowOffsetPx, SizeKt.b(scope.getSize_NH_jbRc()))
      DrawScope.`drawArc_yD3GUKo$default`(
          scope,
          color,
          arrowStartAngle,
          arrowEndAngle - arrowStartAngle,
          false,
          arcBounds.f(),
          arcBounds.e(),
          alpha,
          Stroke(scope.toPx_0680j_4(strokeWidth), 0f, 0, 0, null, 26),
          null,
          0,
          768,
          null)
      // Draws the arrow with the same bounds, color and alpha as the arc, while the rotation is
      // still applied.
      PullToRefreshKt.b(scope, arrowPath, arcBounds, color, alpha, arrowValues)
    } finally {
      DrawHelpers.restoreDrawContext(drawContext, previousSize)
    }
    return Unit
  }
}
