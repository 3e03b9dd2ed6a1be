/*
 * Runs one of four drawing routines per invoke call, chosen by kind. Each routine reads a packed
 * Long and three stored objects. Kind 1 also writes back into its IntRef and FloatRef, so repeated
 * calls carry a write index and a running shift from one paragraph to the next; the calls must
 * come in paragraph order with those refs shared. Kinds 0 and 2 move the canvas origin with
 * drawContext.e().f and repeat that call with negated values in a finally block. Kind 2 also takes
 * a paint from PaintKt.a and passes it back in a finally block.
 */
package androidx.compose.foundation

/**
 * Drawing callback whose behavior is selected by [kind]:
 *
 * [kind]=0: draws the content, then an image translated to the rect's top-left corner
 * [kind]=1: fills the bounding boxes of one paragraph and shifts them down by the height of the paragraphs before it
 * [kind]=2: draws the backdrop blur, a repeated bitmap layer and the tints
 * other: draws two chevron strokes
 */
class DrawingLambda(
    val packedValue: Long,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    // kind=0
    constructor(
        imageSrc: androidx.compose.ui.geometry.Rect,
        imgRef: kotlin.jvm.internal.Ref.ObjectRef<*>,
        packedColor: Long,
        colorFilter: androidx.compose.ui.graphics.BlendModeColorFilter,
    ) : this(packedColor, imageSrc, imgRef, colorFilter, 0)

    /**
     * imgRef.element must be set before kind 0 draws, since it is read with !!, and the State
     * values in the default case must be Numbers.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val imageSrc = arg1 as androidx.compose.ui.geometry.Rect
                val imgRef = arg2 as kotlin.jvm.internal.Ref.ObjectRef<androidx.compose.ui.graphics.ImageBitmap?>
                val packedColor = packedValue
                val colorFilter = arg3 as androidx.compose.ui.graphics.ColorFilter
                val scope = p1 as androidx.compose.ui.graphics.drawscope.ContentDrawScope

                // Content is drawn first, so the image lands on top of it.
                scope.drawContent()

                val dx = imageSrc.left
                val dy = imageSrc.top
                // dx and dy come from the rect's left and top; the negated call in finally runs
                // even if drawImage throws.
                scope.drawContext.e().f(dx, dy)

                try {
                    // The packed value is the image's source size; the destination size defaults to it
                    scope.drawImage(
                        image = imgRef.element!!,
                        srcSize = androidx.compose.ui.unit.IntSize((packedColor shr 32).toInt(), packedColor.toInt()),
                        colorFilter = colorFilter
                    )
                } finally {
                    scope.drawContext.e().f(-dx, -dy)
                }

                return Unit
            }
            1 -> {
                val offsets = arg1 as FloatArray
                val idxRef = arg2 as kotlin.jvm.internal.Ref.IntRef
                val shiftRef = arg3 as kotlin.jvm.internal.Ref.FloatRef
                val params = p1 as androidx.compose.ui.text.ParagraphInfo
                val start = params.startIndex
                @Suppress("INVISIBLE_MEMBER") val layout = params.paragraph as androidx.compose.ui.text.AndroidParagraph
                val paragraphEnd = params.endIndex

                // Current TextRange
                val currentRange = packedValue
                val rangeStart = androidx.compose.ui.text.TextRange.g(currentRange)
                val rangeEnd = androidx.compose.ui.text.TextRange.f(currentRange)

                // Constrain range
                val clipStart = if (rangeStart > start) rangeStart else start
                val clipEnd = if (rangeEnd < paragraphEnd) rangeEnd else paragraphEnd

                // Both clipped bounds go through params.d before they are packed into finalRange.
                val offsetStart = params.d(clipStart)
                val offsetEnd = params.d(clipEnd)
                val finalRange = androidx.compose.ui.text.TextRangeKt.a(offsetStart, offsetEnd)

                val drawIndex = idxRef.element
                // layout.d.a writes into offsets starting at the shared write index
                // idxRef.element.
                layout.d.a(
                    androidx.compose.ui.text.TextRange.g(finalRange),
                    androidx.compose.ui.text.TextRange.f(finalRange),
                    drawIndex,
                    offsets
                )

                // Each box takes four floats. Example: drawIndex 8 with TextRange.e(finalRange) =
                // 3 gives newIndex 20, so the floats at indices 8 through 19 are adjusted.
                val newIndex = drawIndex + androidx.compose.ui.text.TextRange.e(finalRange) * 4
                var i = drawIndex
                val horizontalShift = shiftRef.element
                while (i < newIndex) {
                    // Only the second and fourth float of each box get the shift; the first and
                    // third are left as written.
                    offsets[i + 1] = offsets[i + 1] + horizontalShift
                    offsets[i + 3] = offsets[i + 3] + horizontalShift
                    i += 4
                }

                // Both refs are updated for the next paragraph: the write index moves past these
                // boxes, and the shift grows by layout.d().
                idxRef.element = newIndex
                shiftRef.element = layout.d() + horizontalShift
                return Unit
            }
            2 -> {
                val sizeRef = arg1 as kotlin.jvm.internal.Ref.FloatRef
                val state = arg2 as dev.chrisbanes.haze.RenderScriptBlurEffect
                val context = arg3 as android.content.Context

                val scope = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                // Negates both packed coordinates
                val offset = packedValue xor -0x7FFFFFFF80000000L
                val sizeVal = scope.size.packedValue

                // The draw size comes from Size.g over sizeRef.element and the scope size, and is
                // used only for BlurEffectKt.b.
                val adjustedSize = androidx.compose.ui.geometry.Size.g(sizeRef.element, sizeVal)
                val node = state.a

                // The backdrop blur is drawn before the bitmap layer and the tints, so both land
                // on top of it.
                dev.chrisbanes.haze.BlurEffectKt.b(
                    scope,
                    offset,
                    adjustedSize,
                    dev.chrisbanes.haze.HazeEffectNodeKt.f(node),
                    dev.chrisbanes.haze.d(state)
                )

                // Size grown by twice the non-negative packed value on each axis
                val outerSize = scope.size.packedValue
                val width = java.lang.Float.intBitsToFloat((outerSize shr 32).toInt())
                val height = java.lang.Float.intBitsToFloat((outerSize and 0x00000000FFFFFFFFL).toInt())
                val overshoot = 2f
                val safeWidth = Math.max(java.lang.Float.intBitsToFloat((packedValue shr 32).toInt()), 0f)
                val safeHeight = Math.max(java.lang.Float.intBitsToFloat((packedValue and 0x00000000FFFFFFFFL).toInt()), 0f)

                // Example: a 100 by 50 scope with packedValue holding 10 and 5 gives 120 by 60; a
                // negative component counts as 0.
                val outWidth = width + (safeWidth * overshoot)
                val outHeight = height + (safeHeight * overshoot)

                val packSize = (java.lang.Float.floatToRawIntBits(outWidth).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(outHeight).toLong() and 0xFFFFFFFFL)

                val blurRadius = dev.chrisbanes.haze.HazeEffectNodeKt.d(node)

                // The bitmap layer is drawn only for a positive radius from HazeEffectNodeKt.d;
                // the tints below are drawn either way.
                if (blurRadius > 0f) {
                    // Translate only for a finite, non-zero offset
                    if (((((offset and 0x7F8000007F800000L) xor 0x7F8000007F800000L) - 4294967297L) and -0x7FFFFFFF80000000L) == 0L && !androidx.compose.ui.geometry.Offset.c(offset, 0L)) {
                        val dx = java.lang.Float.intBitsToFloat((offset shr 32).toInt())
                        val dy = java.lang.Float.intBitsToFloat((offset and 0x00000000FFFFFFFFL).toInt())

                        scope.drawContext.e().f(dx, dy)
                        try {
                            // The paint from PaintKt.a is reset with g, given the shader and b(9).
                            // In finally it goes to Paint_androidKt.a and back to PaintKt.a.a,
                            // even when drawing throws.
                            val mPaint = dev.chrisbanes.haze.PaintKt.a(dev.chrisbanes.haze.PaintKt.a)
                            try {
                                mPaint.g()
                                // REPEAT in both directions tiles the bitmap from
                                // RenderEffect_androidKt.c across the whole rect instead of
                                // stretching it.
                                mPaint.e(
                                    android.graphics.BitmapShader(
                                        dev.chrisbanes.haze.RenderEffect_androidKt.c(context, blurRadius),
                                        android.graphics.Shader.TileMode.REPEAT,
                                        android.graphics.Shader.TileMode.REPEAT
                                    )
                                )
                                mPaint.b(9)
                                // The rect runs from the origin to packSize, so the layer covers
                                // the grown size.
                                scope.drawContext.g().t(
                                    androidx.compose.ui.geometry.RectKt.b(
                                        0L,
                                        packSize
                                    ),
                                    mPaint
                                )
                            } finally {
                                dev.chrisbanes.haze.Paint_androidKt.a(mPaint)
                                dev.chrisbanes.haze.PaintKt.a.a(mPaint)
                            }
                        } finally {
                            scope.drawContext.e().f(-dx, -dy)
                        }
                    } else {
                        // Same layer as the translated branch, drawn from the current origin when
                        // the offset is zero or not finite.
                        val mPaint = dev.chrisbanes.haze.PaintKt.a(dev.chrisbanes.haze.PaintKt.a)
                        try {
                            mPaint.g()
                            mPaint.e(
                                android.graphics.BitmapShader(
                                    dev.chrisbanes.haze.RenderEffect_androidKt.c(context, blurRadius),
                                    android.graphics.Shader.TileMode.REPEAT,
                                    android.graphics.Shader.TileMode.REPEAT
                                )
                            )
                            mPaint.b(9)
                            scope.drawContext.g().t(
                                androidx.compose.ui.geometry.RectKt.b(
                                    0L,
                                    packSize
                                ),
                                mPaint
                            )
                        } finally {
                            dev.chrisbanes.haze.Paint_androidKt.a(mPaint)
                            dev.chrisbanes.haze.PaintKt.a.a(mPaint)
                        }
                    }
                }

                // Tints
                if (((((offset and 0x7F8000007F800000L) xor 0x7F8000007F800000L) - 4294967297L) and -0x7FFFFFFF80000000L) == 0L && !androidx.compose.ui.geometry.Offset.c(offset, 0L)) {
                    val dx = java.lang.Float.intBitsToFloat((offset shr 32).toInt())
                    val dy = java.lang.Float.intBitsToFloat((offset and 0x00000000FFFFFFFFL).toInt())

                    scope.drawContext.e().f(dx, dy)
                    try {
                        val tints = dev.chrisbanes.haze.HazeEffectNodeKt.e(node) as List<dev.chrisbanes.haze.HazeTint>
                        // Each tint gets the raw packedValue and packSize; they are drawn in list
                        // order, so later tints draw over earlier ones.
                        for (t in tints) {
                            dev.chrisbanes.haze.BlurEffectKt.c(scope, t, node, packedValue, packSize)
                        }
                    } finally {
                        scope.drawContext.e().f(-dx, -dy)
                    }
                } else {
                    // Untranslated path for the tints, taken when the offset test fails.
                    val tints = dev.chrisbanes.haze.HazeEffectNodeKt.e(node) as List<dev.chrisbanes.haze.HazeTint>
                    for (t in tints) {
                        dev.chrisbanes.haze.BlurEffectKt.c(scope, t, node, packedValue, packSize)
                    }
                }
                return Unit
            }
            else -> {
                val goldVisible = arg1 as androidx.compose.runtime.State<*>
                val goldOpacity = arg2 as androidx.compose.runtime.State<*>
                val navOpacity = arg3 as androidx.compose.runtime.State<*>
                val scope = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                // The 2.5 dp stroke width is converted to pixels with the scope's density.
                val strokePx = with(scope) { androidx.compose.ui.unit.Dp(2.5f).toPx() }
                // Example for a 100 by 50 scope: w is 22, h is 19, cy is 25, bx is 18, so top is
                // 15.5 and bottom is 34.5.
                val w = Float.fromBits((scope.size.packedValue shr 32).toInt()) * 0.22f
                val h = Float.fromBits((scope.size.packedValue and 0xFFFFFFFFL).toInt()) * 0.38f
                val cy = Float.fromBits((scope.size.packedValue and 0xFFFFFFFFL).toInt()) / 2f
                val bx = Float.fromBits((scope.size.packedValue shr 32).toInt()) * 0.18f

                // goldVisible's value moves both chevrons together along x; with value 0 and width
                // 100, the first runs from x 18 to 40.
                val xGold = (goldVisible.value as Number).toFloat() + bx
                val top = cy - h / 2f
                val bottom = h / 2f + cy
                // Open chevron pointing right
                val arrow1 = androidx.compose.ui.graphics.Path()
                arrow1.moveTo(xGold, top)
                arrow1.lineTo(xGold + w, cy)
                arrow1.lineTo(xGold, bottom)
                scope.drawPath(
                    arrow1,
                    androidx.compose.ui.graphics.Color.c((goldOpacity.value as Number).toFloat(), packedValue),
                    style = androidx.compose.ui.graphics.drawscope.Stroke(
                        strokePx,
                        cap = androidx.compose.ui.graphics.StrokeCap.Round,
                        join = androidx.compose.ui.graphics.StrokeJoin.Round
                    )
                )

                // The second chevron starts at 45% of the width plus the same value; in the
                // example above it runs from 45 to 67.
                val xNav = (goldVisible.value as Number).toFloat() + Float.fromBits((scope.size.packedValue shr 32).toInt()) * 0.45f
                val arrow2 = androidx.compose.ui.graphics.Path()
                arrow2.moveTo(xNav, top)
                arrow2.lineTo(w + xNav, cy)
                arrow2.lineTo(xNav, bottom)
                // Its color is built by Color.c from navOpacity's value and the same packedValue
                // as the first chevron.
                scope.drawPath(
                    arrow2,
                    androidx.compose.ui.graphics.Color.c((navOpacity.value as Number).toFloat(), packedValue),
                    style = androidx.compose.ui.graphics.drawscope.Stroke(
                        strokePx,
                        cap = androidx.compose.ui.graphics.StrokeCap.Round,
                        join = androidx.compose.ui.graphics.StrokeJoin.Round
                    )
                )
                // Both chevrons share stroke width, round caps and joins, top, bottom and cy; only
                // their x positions and opacities differ.
                return Unit
            }
        }
    }
}
