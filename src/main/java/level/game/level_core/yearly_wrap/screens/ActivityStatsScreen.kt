/*
 * Builds an animated yearly-wrap screen that shows a title, a song count that grows from invisible
 * to large, a row of per-activity counts, and a footer, all over a pink gradient with three
 * translucent shapes. A single LaunchedEffect sets boolean and progress state in a fixed order,
 * and every animation reads that state. The isExpanded flag drives the shapes' rotations and
 * offsets. The animatedProgress value drives the count's text style. The content and footerVisible
 * flags reveal the lower sections through AnimatedVisibility. ActivityCountItem draws one
 * activity, and ShapedBox draws each decorative shape.
 */
package level.game.level_core.yearly_wrap.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.lerp
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import level.game.level_core.components.ExtraSmallSpacer
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.Triangle
import level.game.level_core.ui.PrimaryTextColor
import level.game.level_core.ui.SecondaryTextColor
import level.game.level_core.yearly_wrap.dto.ActivityInfo
import level.game.level_resources.theme.bodySmall
import unnamed.LocalLevelContext

@Composable
fun ActivityStatsScreen(
    typography: Typography,
    activites: List<ActivityInfo>,
    songAmount: Int,
    title: String,
    footer: String,
) {
    // This flag changes only once, from false to true, and every rotation and offset target
    // depends on it, so all shape animations start together when the effect runs.
    var isExpanded by remember { mutableStateOf(false) }

    val weekStyle =
        TextStyle(
            color = PrimaryTextColor,
            fontSize = 0.sp,
            fontStyle = FontStyle.Normal,
            fontFamily = FontFamily(Font(2131296277))
        )

    val secoondStyle =
        TextStyle(
            color = PrimaryTextColor,
            fontSize = 80.sp,
            fontWeight = FontWeight.Black,
            fontFamily = FontFamily(Font(2131296257))
        )
    // Starting at 0 makes the count begin at weekStyle's size of 0sp, so it is invisible until the
    // spring starts.
    val animatedProgress = remember { Animatable(0f) }
    val levelContext = LocalLevelContext.current

    // Font size grows from weekStyle to secoondStyle as the progress animates
    val activeTextStyle by
        remember(animatedProgress.value) {
            // At progress 0.5 the size is 40sp. The spring's damping ratio of 0.7 lets progress
            // briefly pass 1, so the number is momentarily larger than 80sp before it settles.
            derivedStateOf {
                lerp(weekStyle, secoondStyle, animatedProgress.value)
            }
        }

    var heading by remember { mutableStateOf(false) }
    var content by remember { mutableStateOf(false) }
    var footerVisible by remember { mutableStateOf(false) }
    var footerText by remember { mutableStateOf(false) }

    // Keyed on Unit, so the sequence runs once when the screen enters composition and does not
    // restart on recomposition.
    LaunchedEffect(key1 = Unit) {
        isExpanded = true
        launch { heading = true }
        launch {
            delay(500)

            // animateTo suspends until the spring settles, so the activity row waits for the
            // number to finish rather than for a fixed time. The footer appears 500ms plus the
            // spring's duration plus 1000ms after the effect starts.
            animatedProgress.animateTo(1f, spring(0.7f, stiffness = 100f))

            content = true
            delay(1000)
            footerVisible = true
            delay(500)
            footerText = true
        }
    }

    // Linear tweens: the circle and the rectangle reach their angles in 500ms, and the triangle
    // turns 45 degrees over 800ms.
    val rotateAnimation1 by
        animateFloatAsState(
            if (isExpanded) -25f else 0f,
            tween(500, 0, easing = LinearEasing),
            label = ""
        )
    val rotateAnimation2 by
        animateFloatAsState(
            if (isExpanded) 45f else 0f,
            tween(800, 0, easing = LinearEasing),
            label = ""
        )
    val rotateAnimation3 by
        animateFloatAsState(
            if (isExpanded) 25f else 0f,
            tween(500, 0, easing = LinearEasing),
            label = ""
        )

    // Both use a damping ratio of 0.6, so both overshoot. A stiffness of 40 makes the triangle's
    // motion slower than the circle's at 70.
    val spring = spring<IntOffset>(0.6f, 70f)
    val spring2 = spring<IntOffset>(0.6f, 40f)

    // IntOffset is in pixels, not dp, so the on-screen distance depends on density. The circle
    // moves 200px right, from x -400 to -200.
    val offsetAnimationBox1 = animateIntOffsetAsState(
        if (isExpanded) IntOffset(x = -200, y = 0) else IntOffset(x = -400, y = 0),
        spring,
        label = ""
    )

    // The triangle travels from (150, 0) to (-1080, 200), which is 1230px left and 200px down.
    val offsetAnimationBox2 = animateIntOffsetAsState(
        if (isExpanded) IntOffset(x = -1080, y = 200) else IntOffset(x = 150, y = 0),
        spring2,
        label = ""
    )

    Box(
        modifier =
        Modifier
            .fillMaxSize(1f)
            .background(brush = Brush.verticalGradient(listOf(Color(0xFFF20C78), Color(0xFF8C0745))))
            .padding(top = 100.dp)
    ) {
        // First circle box
        ShapedBox(
            modifier = Modifier.align(Alignment.TopStart).padding(top = 50.dp).offset {
                // The lambda form of offset reads the state during placement, so each animation
                // frame moves the box without recomposing the whole screen.
                offsetAnimationBox1.value
            }.rotate(rotateAnimation1),
            shape = CircleShape
        )

        // second rectangle
        ShapedBox(
            modifier = Modifier.align(Alignment.TopEnd).padding(top = 50.dp).offset(x = 100.dp)
                .rotate(rotateAnimation3),
            shape = RoundedCornerShape(20)
        )

        // Triangle Box
        ShapedBox(
            modifier = Modifier.align(Alignment.CenterEnd).offset {
                offsetAnimationBox2.value
            }.rotate(rotateAnimation2),
            shape = Triangle()
        )

        // This 90dp top padding adds to the outer Box's 100dp, so the title starts 190dp below the
        // top.
        Column(modifier = Modifier.fillMaxSize(1f).padding(top = 90.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = title,
                style = bodySmall.copy(fontSize = 28.sp, fontFamily = FontFamily(Font(2131296272))),
                color = Color.White
            )
            SmallSpacer()

            // The count is shown only through activeTextStyle, so its visibility and size follow
            // animatedProgress.
            Text(text = songAmount.toString(), style = activeTextStyle)

            SmallSpacer2()

            Box(modifier = Modifier.fillMaxSize(1f)) {
                // slideInVertically with { it } starts the child one full height below its place.
                // Stiffness 10 makes the slide slow, while the fade finishes in 1000ms.
                androidx.compose.animation.AnimatedVisibility(
                    visible = content,
                    modifier = Modifier.fillMaxSize(1f),
                    enter = slideInVertically(spring(0.9f, stiffness = 10f)) { it } +
                        fadeIn(animationSpec = tween(durationMillis = 1000))
                ) {
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                        // SpaceEvenly puts equal gaps around every item. An empty list leaves the
                        // row blank.
                        activites.forEach { ActivityCountItem(it) }
                    }
                }

                // Footer text
                androidx.compose.animation.AnimatedVisibility(
                    visible = footerVisible,
                    modifier = Modifier.fillMaxSize(1f),
                    enter = slideInVertically(spring(0.7f, stiffness = 10f)) { it } +
                        fadeIn(animationSpec = tween(durationMillis = 1000))
                ) {
                    // No style is given here, so this Text uses the default style instead of the
                    // custom fonts used above.
                    Text(text = footer)
                }
            }
        }
    }
}

@Composable
fun ActivityCountItem(info: ActivityInfo) {
    // activityType is passed to painterResource, so it must be a drawable resource id.
    // derivedStateOf keyed on it only re-exposes that value.
    val iconRes by remember(info.activityType) { derivedStateOf { info.activityType } }
    Column(verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(60.dp),
            tint = Color.White
        )
        // This spacer adds to the column's 10dp spacedBy gap between the icon and the count.
        ExtraSmallSpacer()
        Text(
            text = info.count.toString(),
            style = bodySmall.copy(color = Color.White, fontSize = 28.sp, fontFamily = FontFamily(Font(2131296257)))
        )
        Text(
            text = info.activityDone,
            style = bodySmall.copy(color = SecondaryTextColor, fontSize = 16.sp, fontFamily = FontFamily(Font(2131296273))),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun ShapedBox(modifier: Modifier, shape: Shape) {
    // background comes before size in the chain, so the shape fills the full 170dp square with
    // white at 20% alpha over the gradient.
    Box(modifier = modifier.background(color = Color.White.copy(alpha = 0.2f), shape = shape).size(170.dp))
}
