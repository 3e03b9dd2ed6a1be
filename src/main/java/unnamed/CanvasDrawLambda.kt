/*
 * Turns one stored progress value into one of several behaviours, chosen by kind. Three kinds pass
 * progress to the same two graphics-layer calls. One kind draws part of a stroked outline in
 * proportion to progress. One kind returns progress as an Int, and the last fills a small closed
 * shape near the bottom-right corner with bubbleColor. kind and progress are fixed at
 * construction, and each call acts only on the argument it is given.
 */
package unnamed

import android.graphics.PathMeasure
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.AndroidPathMeasure
import androidx.compose.ui.graphics.AndroidPath_androidKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import level.game.feature_my_subscription.presentation.CancelOfferBottomSheetKt
import level.game.feature_self_meditation.presentation.SelfMeditationSelectionScreenKt
import level.game.level_core.ui.ColorsKt
import level.game.ui.WhatsAppCommunityScreenKt

class CanvasDrawLambda(
    @JvmField val progress: Float,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * The branch is chosen by kind on every call, and p1 must be the type that branch casts to, or
     * the cast throws ClassCastException; kind 3 returns an Int, the rest return Unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kinds 0, 1 and 4 make the same two layer calls with progress; they differ only in which
        // top-level value they read first.
        0 -> {
            val graphicsLayer = p1 as GraphicsLayerScope
            val sentinel = sentinel
            graphicsLayer.p(progress)
            graphicsLayer.z(progress)
            kotlin.Unit
        }
        1 -> {
            val graphicsLayer = p1 as GraphicsLayerScope
            graphicsLayer.p(progress)
            graphicsLayer.z(progress)
            kotlin.Unit
        }
        2 -> {
            val canvas = p1 as DrawScope
            // The stroke is centred on the path, so half its width would fall outside the canvas;
            // r, half of the 2 dp stroke in pixels, is the inset that keeps it inside.
            val strokeWidth = canvas.toPx_0680j_4(2f)
            val r = strokeWidth / 2f
            // Each corner rectangle below is 2d on a side, with d being 9 dp in pixels.
            val d = canvas.toPx_0680j_4(9f)
            // Size is packed into a Long with the width's float bits high and the height's low;
            // final and bottom are the right and bottom edges inset by r. At density 2 on a 100 x
            // 50 px canvas: strokeWidth 4, r 2, d 18, final 98, bottom 48, left 50, and the
            // top-right rectangle spans x 62..98 and y 2..38.
            val final = Float.fromBits((canvas.getSize_NH_jbRc() shr 32).toInt()) - r
            val bottom =
                Float.fromBits((canvas.getSize_NH_jbRc() and 4294967295L).toInt()) - r
            // left is the horizontal midpoint of the inset box, and (left, r) is both the first
            // and the last point given to the path.
            val left = (r + final) / 2f
            val path = AndroidPath_androidKt.a()
            path.n(left, r)
            path.u(final - d, r)
            // The four corner rectangles are visited clockwise from the top right, with start
            // angles 270, 0, 90 and 180 and a 90-degree sweep each.
            path.v(Rect(final - d * 2f, r, final, r + d * 2f), 270f, 90f)
            path.u(final, bottom - d)
            path.v(Rect(final - d * 2f, bottom - d * 2f, final, bottom), 0f, 90f)
            path.u(d + r, bottom)
            path.v(Rect(r, bottom - d * 2f, r + d * 2f, bottom), 90f, 90f)
            path.u(r, d + r)
            path.v(Rect(r, r, r + d * 2f, r + d * 2f), 180f, 90f)
            path.u(left, r)
            // Progress outside 0..1 is clamped, so 1.5 draws the same as 1, and zero or a negative
            // value draws nothing.
            val fraction = progress.coerceIn(0f, 1f)
            if (fraction > 0f) {
                // Draw only the leading part of the outline, proportional to the progress
                val measure = PathMeasure()
                val pathMeasure = AndroidPathMeasure(measure)
                pathMeasure.b(path)
                val segment = AndroidPath_androidKt.a()
                // The distances passed are 0 and the total length times fraction; for example,
                // fraction 0.25 of a 300 px outline gives 75 px.
                pathMeasure.a(0f, measure.length * fraction, segment)
                DrawScope.`drawPath_LG529CI$default`(
                    canvas, segment, ColorsKt.progressColor, 0f,
                    Stroke(strokeWidth, 0f, 1, 0, null, 26), null, 0, 52, null
                )
            }
            kotlin.Unit
        }
        3 -> {
            // The Int argument is required by the cast but its value is ignored; the result
            // truncates toward zero, so 2.9 gives 2 and -1.5 gives -1.
            p1 as Int
            val initialValue = CancelOfferBottomSheetKt.initialValue
            progress.toInt()
        }
        4 -> {
            val graphicsLayer = p1 as GraphicsLayerScope
            val meditationSteps = SelfMeditationSelectionScreenKt.meditationSteps
            graphicsLayer.p(progress)
            graphicsLayer.z(progress)
            kotlin.Unit
        }
        else -> {
            // Unlike kind 2, the offsets 60, 30, 20 and 10 are raw pixels, while progress is
            // converted as dp.
            val canvas = p1 as DrawScope
            val initialValue = WhatsAppCommunityScreenKt.initialValue
            val path = AndroidPath_androidKt.a()
            // On a 200 x 100 canvas at density 2 with progress 12, the points are (200, 40), then
            // (230, 80) twice, then (230, 80) and (176, 90) twice.
            path.n(
                Float.fromBits((canvas.getSize_NH_jbRc() shr 32).toInt()),
                Float.fromBits((canvas.getSize_NH_jbRc() and 4294967295L).toInt()) - 60f
            )
            path.o(
                Float.fromBits((canvas.getSize_NH_jbRc() shr 32).toInt()),
                Float.fromBits((canvas.getSize_NH_jbRc() and 4294967295L).toInt()) - 60f,
                Float.fromBits((canvas.getSize_NH_jbRc() shr 32).toInt()) + 30f,
                Float.fromBits((canvas.getSize_NH_jbRc() and 4294967295L).toInt()) - 20f,
                Float.fromBits((canvas.getSize_NH_jbRc() shr 32).toInt()) + 30f,
                Float.fromBits((canvas.getSize_NH_jbRc() and 4294967295L).toInt()) - 20f,
            )
            path.o(
                Float.fromBits((canvas.getSize_NH_jbRc() shr 32).toInt()) + 30f,
                Float.fromBits((canvas.getSize_NH_jbRc() and 4294967295L).toInt()) - 20f,
                Float.fromBits((canvas.getSize_NH_jbRc() shr 32).toInt()) - canvas.toPx_0680j_4(progress),
                Float.fromBits((canvas.getSize_NH_jbRc() and 4294967295L).toInt()) - 10f,
                Float.fromBits((canvas.getSize_NH_jbRc() shr 32).toInt()) - canvas.toPx_0680j_4(progress),
                Float.fromBits((canvas.getSize_NH_jbRc() and 4294967295L).toInt()) - 10f,
            )
            // The closed shape is drawn with bubbleColor and no Stroke argument.
            path.close()
            DrawScope.`drawPath_LG529CI$default`(
                canvas, path, WhatsAppCommunityScreenKt.bubbleColor, 0f, null, null, 0, 60, null
            )
            kotlin.Unit
        }
    }
}
