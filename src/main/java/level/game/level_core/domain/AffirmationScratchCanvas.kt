/*
 * Two Compose scratch cards: each draws an overlay image and uses drag gestures to reveal what
 * lies underneath, treating the total drag distance as a rough measure of how much has been
 * scratched. AffirmationScratchCanvas gets its path and touch point from the caller, reports drag
 * positions through onMovedOffset, and erases the overlay with BlendMode.Clear.
 * XpRewardScratchCard keeps its own path and touch point, and clips a base image and an XP message
 * to the scratched path. In both, the gesture handler writes Compose state during a drag, which
 * triggers a redraw. Each redraw adds an oval to the path and compares the total drag distance
 * with a fraction of the canvas area.
 */
package level.game.level_core.domain

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.data.DraggedPath

/**
 * The caller owns currentPath and offset. Each draw adds an oval to currentPath at offset and
 * never resets the path, so the caller decides when scratching starts over.
 */
@Composable
fun AffirmationScratchCanvas(
    overlayImage: ImageBitmap,
    modifier: Modifier = Modifier,
    offset: Offset?,
    onMovedOffset: (x: Float, y: Float) -> Unit,
    currentPath: Path,
    brushSize: Float,
    width: Dp = 220.dp,
    height: Dp = 220.dp,
    onProgress: (Float) -> Unit = {},
){
    // This is the sum of drag step lengths in pixels. It is kept for as long as this composable
    // stays in composition.
    val totalPathDrawn = remember {
        mutableFloatStateOf(0f)
    }

    Canvas(
        modifier = modifier
            .background(Color.White, RectangleShape)
            .width(width)
            .height(height)
            .clipToBounds()
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
            .clip(RoundedCornerShape(16.dp))
            .border(1.dp, Color.Gray, RoundedCornerShape(16.dp))
            .pointerInput(Unit, remember(onMovedOffset) {
                ScratchDragGestureHandler(
                    onMovedOffset = onMovedOffset,
                    totalPathDrawn = totalPathDrawn
                )
            })
    ) {
        val completionThreshold = 0.2f
        // Example: 220.dp at density 2 is 440 by 440 px, which is 193,600 px². Times 0.2, that
        // makes 38,720 px of drag distance.
        if (totalPathDrawn.floatValue > size.height * size.width * completionThreshold) {
            // This runs in the draw phase, so onProgress(100f) fires again on every redraw once
            // the threshold is passed.
            onProgress(100f)
        }

        drawImage(
            overlayImage,
            dstSize = IntSize(size.width.toInt(), size.height.toInt())
        )

        offset?.let {
            // The oval is centred on offset, with brushSize as its radius. The stroke below uses a
            // fixed 50 px width regardless of brushSize.
            currentPath.addOval(
                Rect(it, radius = brushSize)
            )
        }

        // Clearing along the path erases the overlay image
        drawPath(
            currentPath,
            Color.White,
            style = Stroke(width = 50f, cap = StrokeCap.Butt, join = StrokeJoin.Round),
            blendMode = BlendMode.Clear
        )
    }
}

/**
 * The overlay is drawn at full size. Then the base image and text are drawn clipped to the
 * scratched path. Once the drag distance reaches half the canvas area, the content is drawn
 * unclipped and onScratchCompleted is called.
 */
@Composable
fun XpRewardScratchCard(
    modifier: Modifier = Modifier,
    overlayImage: ImageBitmap,
    width: Dp,
    height: Dp,
    baseImage: ImageBitmap,
    isRevealing: Boolean = true,
    paddingStart: Dp = 16.dp,
    paddingEnd: Dp = 16.dp,
    xpWon: String,
    onScratchCompleted: () -> Unit,
){
    val totalPathDrawn = remember {
        mutableFloatStateOf(0f)
    }

    // The Path inside is changed in place and the state is never reassigned. Redraws come from the
    // reads of movedOffsetState and totalPathDrawn instead.
    val pathState = remember {
        mutableStateOf(DraggedPath(path = Path()))
    }

    // This stays null until the first drag, so no oval is added before then.
    val movedOffsetState : MutableState<Offset?> = remember {
        mutableStateOf(null)
    }

    val textMeasurer = rememberTextMeasurer()
    val text1 = "You have won"
    val textStyle1 = TextStyle(color = Color.Black, fontSize = 20.sp, textAlign = TextAlign.Center)
    val measure1: TextLayoutResult = remember(textStyle1) {
        textMeasurer.measure(text = text1, style = textStyle1)
    }

    val text2 = "${xpWon} XP"
    val textStyle2 = TextStyle(color = Color.Black, fontSize = 30.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
    // The text is measured again only when xpWon or the style changes.
    val measure2: TextLayoutResult = remember(text2, textStyle2) {
        textMeasurer.measure(text = text2, style = textStyle2)
    }

    Box(
        modifier = modifier
            .width(width)
            .height(height)
            .padding(
                start = paddingStart,
                end = paddingEnd
            )
    ){
        Canvas(
            modifier = Modifier.align(Alignment.Center)
                .fillMaxWidth(1f)
                .fillMaxHeight(1f)
                .clip(RoundedCornerShape(6.dp))
                .pointerInput(true, remember {
                    ScratchCardDragGestureHandler(
                        movedOffsetState = movedOffsetState,
                        totalPathDrawn = totalPathDrawn
                    )
                })
        ){
            fun drawContent(){
                drawImage(
                    baseImage,
                    dstSize = IntSize(size.width.toInt(), size.height.toInt())
                )

                drawText(
                    textLayoutResult = measure1,
                    color = Color.Black,
                    topLeft = Offset(size.width/2.8f, size.height/2.5f)
                )

                drawText(
                    textLayoutResult = measure2,
                    color = Color.Black,
                    topLeft = Offset(size.width/2.6f, size.height/2.5f + measure1.size.height)
                )
            }

            drawImage(
                overlayImage,
                dstSize = IntSize(width = size.width.toInt(), height = size.height.toInt())
            )

            movedOffsetState.value?.let {
                // The radius is fixed at 70 px.
                pathState.value.path.addOval(Rect(it, 70f))
            }

            val clipOp =
                if (isRevealing) ClipOp.Intersect else androidx.compose.ui.graphics.ClipOp.Difference

            // Example: on a 400 by 300 px canvas, half the area is 60,000, so the drag distance
            // must reach 60,000 px.
            if (totalPathDrawn.floatValue < size.height * size.width  * 0.5f) {
                clipPath(pathState.value.path, clipOp) {
                    drawContent()

                }
            } else {
                drawContent()
                // This is called on every redraw past the threshold, not just once.
                onScratchCompleted()
            }
        }



    }
}
