package level.game.level_core.extensions

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import android.app.Activity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import level.game.level_core.ui.LevelTheme

/**
 * Makes the element clickable without a ripple: it shrinks while pressed and springs back when
 * released, then onClick runs.
 */
fun Modifier.bounceClick(onClick: () -> Unit): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState()
    val scale = remember { Animatable(1f) }
    LaunchedEffect(isPressed.value) {
        bounceClickAnimation(scale, 0.95f, isPressed)
    }
    this
        .graphicsLayer {
            scaleX = scale.value
            scaleY = scale.value
        }
        .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
}

/** A loading placeholder: a light band sweeps across the element, over and over. */
fun Modifier.shimmerEffect(): Modifier = composed {
    val width = remember { floatArrayOf(0f) }
    val transition = rememberInfiniteTransition(label = "shimmer")
    val progress = transition.animateFloat(
        initialValue = -1f,
        targetValue = 2f,
        animationSpec = infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmerProgress"
    )
    val base = LevelTheme.colors.surface3
    val band = LevelTheme.colors.onSurface.copy(alpha = 0.12f)
    this
        .onGloballyPositioned { width[0] = it.size.width.toFloat() }
        .background(
            Brush.linearGradient(
                colors = listOf(base, band, base),
                start = Offset(progress.value * width[0] - width[0] / 2, 0f),
                end = Offset(progress.value * width[0] + width[0] / 2, 0f)
            )
        )
}

/** shimmerEffect with the modifier as the argument. */
@JvmName("shimmerEffectOf")
fun shimmerEffect(modifier: Modifier): Modifier = modifier.shimmerEffect()

/** size (the same width and height) with the modifier as the argument. */
@JvmName("sizeOf") // Java callers call it by this name
fun sizeOf(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

/**
 * Draws a soft shadow of the given colour behind the element, around a rectangle with
 * borderRadius corners grown by spread pixels on each side.
 */
fun Modifier.coloredShadow(
    color: Color,
    alpha: Float = 0.2f,
    borderRadius: Dp = 0.dp,
    cornerRadius: Dp = borderRadius,
    blurRadius: Dp = 20.dp,
    shadowRadius: Dp = blurRadius,
    spread: Float = 0f,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
): Modifier = drawBehind {
    drawIntoCanvas { canvas ->
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.color = color.copy(alpha = 0f).toArgb()
        frameworkPaint.setShadowLayer(
            shadowRadius.toPx(),
            offsetX.toPx(),
            offsetY.toPx(),
            color.copy(alpha = alpha).toArgb()
        )
        canvas.drawRoundRect(
            -spread,
            -spread,
            size.width + spread,
            size.height + spread,
            cornerRadius.toPx(),
            cornerRadius.toPx(),
            paint
        )
    }
}

/**
 * Shows the image at this address, sized width x height where given and with corners rounded by
 * cornersRoundedBy; tapping it runs onImageClicked (or onClick) when one is passed.
 */
@Composable
fun String?.loadImageForThisUrl(
    modifier: Modifier = Modifier,
    width: Dp = Dp.Unspecified,
    height: Dp = Dp.Unspecified,
    onImageClicked: (() -> Unit)? = null,
    cornersRoundedBy: Dp = 0.dp,
    contentScale: ContentScale = ContentScale.Crop,
    colorFilter: ColorFilter? = null,
    onClick: (() -> Unit)? = onImageClicked,
    imageWidth: Dp = width,
    imageHeight: Dp = height,
) {
    val sized = modifier
        .then(if (imageWidth != Dp.Unspecified) Modifier.width(imageWidth) else Modifier)
        .then(if (imageHeight != Dp.Unspecified) Modifier.height(imageHeight) else Modifier)
        .then(if (cornersRoundedBy > 0.dp) Modifier.clip(RoundedCornerShape(cornersRoundedBy)) else Modifier)
    AsyncImage(
        model = this,
        contentDescription = null,
        modifier = if (onClick != null) sized.clickable { onClick() } else sized,
        contentScale = contentScale,
        colorFilter = colorFilter
    )
}

/** loadImageForThisUrl with the address as the first argument. */
@JvmName("loadImageForUrl")
@Composable
fun loadImageForThisUrl(
    url: String?,
    modifier: Modifier = Modifier,
    width: Dp = Dp.Unspecified,
    height: Dp = Dp.Unspecified,
    onImageClicked: (() -> Unit)? = null,
    cornersRoundedBy: Dp = 0.dp,
    contentScale: ContentScale = ContentScale.Crop,
    colorFilter: ColorFilter? = null,
    onClick: (() -> Unit)? = onImageClicked,
    imageWidth: Dp = width,
    imageHeight: Dp = height,
) = url.loadImageForThisUrl(modifier, imageWidth, imageHeight, onClick, cornersRoundedBy, contentScale, colorFilter)

/**
 * The activity's thumbnail at thumbPath, or, when there is none, a plain tile in the card colour.
 * Tapping either runs onItemClick.
 */
@Composable
fun LoadImageForUrlOrDefaultImage(
    thumbPath: String?,
    width: Dp,
    height: Dp,
    imageModifier: Modifier = Modifier,
    onItemClick: () -> Unit = {},
    activityType: Int = 0,
) {
    if (thumbPath.isNullOrBlank()) {
        Box(
            modifier = imageModifier
                .width(width)
                .height(height)
                .background(LevelTheme.colors.surface2)
                .clickable { onItemClick() }
        )
    } else {
        thumbPath.loadImageForThisUrl(
            modifier = imageModifier,
            width = width,
            height = height,
            onClick = onItemClick
        )
    }
}

/**
 * Clears the focus of a text field when the keyboard is closed while the field has focus, so the
 * cursor does not stay in a field the user has left.
 */
@OptIn(ExperimentalLayoutApi::class)
fun Modifier.clearFocusOnKeyboardDismiss(): Modifier = composed {
    val isFocused = remember { mutableStateOf(false) }
    val keyboardAppearedSinceLastFocused = remember { mutableStateOf(false) }
    if (isFocused.value) {
        val imeIsVisible = WindowInsets.isImeVisible
        val focusManager = LocalFocusManager.current
        LaunchedEffect(imeIsVisible) {
            clearFocusOnKeyboardDismissUpdate(imeIsVisible, focusManager, keyboardAppearedSinceLastFocused)
        }
    }
    onFocusEvent {
        if (isFocused.value != it.isFocused) {
            isFocused.value = it.isFocused
            if (it.isFocused) keyboardAppearedSinceLastFocused.value = false
        }
    }
}

/** Fades the element out where the brush is transparent (the brush is used as an alpha mask). */
fun Modifier.fadingEdge(brush: Brush): Modifier = this
    .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
    .drawWithContent {
        drawContent()
        drawRect(brush = brush, blendMode = BlendMode.DstIn)
    }

/** Keeps the screen in the given orientation (an ActivityInfo.SCREEN_ORIENTATION_* value) while shown. */
@Composable
fun LockScreenOrientation(orientation: Int) {
    val context = LocalContext.current
    DisposableEffect(orientation) {
        findActivity(context).requestedOrientation = orientation
        LockScreenOrientationDisposable1()
    }
}

/** LockScreenOrientation for this activity. */
@Composable
fun Activity.lockScreenOrientationEffect(orientation: Int) {
    DisposableEffect(orientation) {
        requestedOrientation = orientation
        LockScreenOrientationDisposable2()
    }
}

/** Whether the system navigation bar takes space at the bottom of the screen. */
@Composable
fun isNavigationBarVisible(): Boolean = WindowInsets.navigationBars.getBottom(LocalDensity.current) > 0

/** A slider track's bar: full width, height tall. */
fun Modifier.track(height: Dp): Modifier = fillMaxWidth().height(height)

/** The filled part of a slider's track: as wide as the slider's value is far along its range. */
fun Modifier.progress(sliderState: SliderState, height: Dp): Modifier {
    val range = sliderState.valueRange
    val span = range.endInclusive - range.start
    val fraction = if (span > 0f) ((sliderState.value - range.start) / span).coerceIn(0f, 1f) else 0f
    return fillMaxWidth(fraction).height(height)
}

/*
 * Click forwarders of the profile, community, bounce, thumbnail and image taps: each runs the tap
 * callback and returns Unit (CallbackInvoker kinds 2 to 7 hand their callback to these).
 */
fun invokeProfileClick(onClick: () -> Any?): Any { onClick(); return Unit }
fun invokeCommunityTap(onClick: () -> Any?): Any { onClick(); return Unit }
fun invokeProfileTap(onClick: () -> Any?): Any { onClick(); return Unit }
fun invokeBounceClick(onClick: () -> Any?): Any { onClick(); return Unit }
fun invokeThumbnailClick(onClick: () -> Any?): Any { onClick(); return Unit }
fun invokeLoadImageClick(onClick: () -> Any?): Any { onClick(); return Unit }
