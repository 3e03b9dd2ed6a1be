/*
 * Renders one of many small, unrelated UI fragments, or performs one layout measurement, chosen by
 * the integer given at construction. Each instance is fixed to one branch, and calling it runs the
 * matching arm of the when expression. Most arms emit Compose content and return Unit, while
 * branch 9 reads its three arguments as a measure scope, a measurable and constraints and returns
 * the layout result. Arms 1, 2, 11, 14, 22 and 23 emit nothing, and a branch value outside 0 to 28
 * falls through to a tiny spacer.
 */
package level.game.feature_payments.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp

import level.game.feature_payments.R
import level.game.level_core.components.ExtraLargeSpacer
import level.game.level_core.components.LargeSpacer
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.RegularSpacer
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.TinySpacer
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.onPrimary
import level.game.level_core.ui.onSurfaceVariant
import level.game.level_resources.theme.bodyMedium
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.displayMedium
import level.game.level_resources.theme.labelLarge
import level.game.level_resources.theme.labelMedium
import level.game.level_resources.theme.titleMedium

import unnamed.LocalLevelContext

/**
 * The branch is an immutable property, so one instance always renders the same fragment, and each
 * different fragment needs its own instance.
 */
class PaymentsScreenContent(val branch: Int) {
    /**
     * As an operator invoke, the instance is called like a function, and it must run inside
     * composition because most arms emit composables. The return type is Any? so that branch 9 can
     * hand back its measure result while every other arm returns Unit. Only branch 9 reads p1, p2
     * and p3.
     */
    @Composable
    operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Every arm returns on its own, so control reaches the code after this when only for
        // values with no matching arm, such as -1 or 29.
        when (this.branch) {
            0 -> {
                // The spacer's height is the navigation bar inset plus 170dp of bottom padding.
                // With a 48dp bar that totals 218dp, and with no bar it is just 170dp.
                Spacer(modifier = Modifier.navigationBarsPadding().padding(bottom = 170.dp))
                return Unit
            }

            // Returning here emits no node at all, unlike an unmatched value, which still gets the
            // fallback tiny spacer.
            1 -> {
                return Unit
            }

            2 -> {
                return Unit
            }

            3 -> {
                // Modifier.height respects incoming constraints, so a parent with less than 1000dp
                // of bounded height clamps this spacer to its maximum.
                Spacer(Modifier.height(1000.dp))
                return Unit
            }

            4 -> {
                // The explicit fontSize of 16sp takes precedence over the size carried by
                // labelLarge.
                Text(
                    modifier = Modifier.padding(start = 12.dp),
                    color = Color.White,
                    fontSize = 16.sp,
                    style = labelLarge,
                    text = "New Chat",
                )
                return Unit
            }

            5 -> {
                // Size and weight come from a copy of displayMedium, so the shared style object is
                // left unchanged.
                Text(
                    color = Color.White,
                    style = displayMedium.copy(fontSize = 15.sp, fontWeight = FontWeight.Black),
                    text = "Continue",
                )
                return Unit
            }

            6 -> {
                // The icon, gap and label are emitted as siblings, so they sit side by side only
                // when the caller places this arm in a horizontal scope such as a Row.
                Icon(
                    modifier = Modifier.size(14.dp),
                    painter = painterResource(R.drawable.microphone),
                    tint = onPrimary,
                    contentDescription = "Microphone",
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    text = "Say Now",
                    style = displayMedium.copy(fontSize = 12.sp, fontWeight = FontWeight.SemiBold),
                    color = onPrimary,
                )
                return Unit
            }

            7 -> {
                // This arm uses the same layout and sizes as branch 6, with the share drawable and
                // label in place of the microphone.
                Icon(
                    modifier = Modifier.size(14.dp),
                    painter = painterResource(R.drawable.share),
                    tint = onPrimary,
                    contentDescription = "Share",
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    text = "Share",
                    style = displayMedium.copy(fontSize = 12.sp, fontWeight = FontWeight.SemiBold),
                    color = onPrimary,
                )
                return Unit
            }

            8 -> {
                // This is a larger variant of branch 7: a 16dp icon, an 8dp gap and 14sp text.
                Icon(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(R.drawable.share),
                    tint = onPrimary,
                    contentDescription = "Share",
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = "Share",
                    style = displayMedium.copy(fontSize = 14.sp, fontWeight = FontWeight.SemiBold),
                    color = onPrimary,
                )
                return Unit
            }

            9 -> {
                // These casts throw ClassCastException unless the caller passes a MeasureScope, a
                // Measurable and Constraints in that order, so this arm only fits a layout
                // modifier lambda.
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // The content is measured with the incoming constraints unchanged, so its width
                // passes through as is.
                val placeable = measurable.measure(constraints)
                // Reports a height 20dp shorter than the measured content
                val offset = with(scope) { (-20).dp.roundToPx() }
                // Placing the content at the negative offset shifts it up by the same 20dp. At
                // density 2 the offset is -40px, so a 300px child reports 260px and spans -40 to
                // 260. Its bottom edge then matches the reported bottom, while its top 40px extend
                // above the bounds.
                return scope.layout(placeable.width, placeable.height + offset) {
                    placeable.place(0, offset)
                }
            }

            10 -> {
                // The column spaces its two texts 10dp apart and indents both 20dp from the start.
                Column(
                    modifier = Modifier.padding(start = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    Text(
                        color = LevelTheme.colors.onSurface,
                        style = labelMedium,
                        text = "We are really sad to see you go.",
                    )
                    // The embedded newline forces the second sentence onto its own line.
                    Text(
                        color = LevelTheme.colors.onSurface,
                        lineHeight = 20.sp,
                        style = bodyMedium,
                        text = "Could you please tell us the reason?\nWe’ll improve we promise",
                    )
                }
                return Unit
            }

            11 -> {
                return Unit
            }

            12 -> {
                Text(
                    color = Color.White,
                    style = bodySmall,
                    text = "By deleting your account you will loose access to your progress and favourite activities!",
                )
                return Unit
            }

            13 -> {
                // The text is white at 80 percent alpha, a softer tone than the full-white text in
                // branch 12.
                Text(
                    color = Color.White.copy(alpha = 0.8f),
                    lineHeight = 20.sp,
                    style = bodySmall,
                    text = "You can also pause your account and come back any time later. Keep your progress safe?",
                )
                return Unit
            }

            14 -> {
                return Unit
            }

            15 -> {
                // The width is 80 percent of the available maximum, and the 20dp start padding is
                // taken from inside that width, so the text gets less room.
                Text(
                    modifier = Modifier.fillMaxWidth(0.8f).padding(start = 20.dp),
                    color = onSurfaceVariant,
                    lineHeight = 20.sp,
                    style = bodySmall,
                    text = stringResource(R.string.bs_edit_activity_task_subtitle),
                )
                return Unit
            }

            16 -> {
                MediumSpacer()
                return Unit
            }

            17 -> {
                // This reads the composition-local level context, from which the image height
                // below is derived.
                val levelContext = LocalLevelContext.current

                Column(
                    modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Both texts are centred with 30dp side padding, so long lines wrap inside the
                    // column rather than touching the edges.
                    Text(
                        modifier = Modifier.padding(horizontal = 30.dp),
                        lineHeight = 20.sp,
                        color = LevelTheme.colors.onSurface,
                        textAlign = TextAlign.Center,
                        style = titleMedium,
                        text = "Oops! It looks like you haven't\nset a reminder yet.",
                    )

                    MediumSpacer()

                    // The image is a third of maxBannerHeight tall, for example 200dp when that
                    // height is 600dp, and Crop scales the drawable to fill the bounds, clipping
                    // what overflows.
                    Image(
                        modifier = Modifier
                            .height(levelContext.maxBannerHeight / 3),
                        contentScale = ContentScale.Crop,
                        painter = painterResource(R.drawable.emptyreminders),
                        contentDescription = "No Reminders Icon"
                    )

                    MediumSpacer()

                    Text(
                        modifier = Modifier.padding(horizontal = 30.dp),
                        lineHeight = 20.sp,
                        color = LevelTheme.colors.onSurface,
                        textAlign = TextAlign.Center,
                        style = titleMedium,
                        text = "Set a reminder to be more disciplined and complete your activities daily.",
                    )
                }
                return Unit
            }

            18 -> {
                // This is the same construction as branch 0 with 40dp instead of 170dp, so a 48dp
                // bar gives 88dp.
                Spacer(modifier = Modifier.navigationBarsPadding().padding(bottom = 40.dp))
                return Unit
            }

            19 -> {
                MediumSpacer()
                return Unit
            }

            20 -> {
                // The box fills all available space and paints the theme background over whatever
                // lies beneath it.
                Box(
                    Modifier
                        .background(
                            color = LevelTheme.colors.background,
                            shape = RectangleShape,
                        )
                        .fillMaxSize(),
                ) {
                    // Padding comes before size, so the aligned element is 200dp tall, with the
                    // 100dp indicator in its lower half. Centering that element puts the
                    // indicator's centre 50dp below the box's centre.
                    CircularProgressIndicator(
                        modifier = Modifier.padding(top = 100.dp).size(100.dp).align(Alignment.Center),
                        color = LevelTheme.colors.onSurface,
                    )
                }
                return Unit
            }

            21 -> {
                Column(
                    Modifier.fillMaxWidth().padding(top = 30.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        color = LevelTheme.colors.onSurface,
                        textAlign = TextAlign.Center,
                        style = titleMedium,
                        text = "Oops, it seems we don't have what you're searching for.",
                    )
                    SmallSpacer()
                    // The image spans the full width minus 20dp on each side, framed by small
                    // spacers above and below.
                    Image(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                        painter = painterResource(R.drawable.no_result_found),
                        contentDescription = "No results found",
                    )
                    SmallSpacer()
                    Text(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        color = LevelTheme.colors.onSurface,
                        textAlign = TextAlign.Center,
                        style = titleMedium,
                        text = "Try a different keyword or check for spelling errors.",
                    )
                }
                return Unit
            }

            22 -> {
                return Unit
            }

            23 -> {
                return Unit
            }

            24 -> {
                // Two large spacers and one tiny spacer stack, so the total gap is twice the large
                // size plus the tiny size.
                LargeSpacer()
                LargeSpacer()
                TinySpacer()
                return Unit
            }

            25 -> {
                // The text is indented 15dp with a 22sp line height, slightly looser than the 20sp
                // used by the other multi-line texts here.
                Text(
                    modifier = Modifier.padding(start = 15.dp),
                    color = LevelTheme.colors.onSurface,
                    lineHeight = 22.sp,
                    style = bodySmall,
                    text = "Allow us to send you awesome reminders, or not—it's totally up to you.",
                )
                return Unit
            }

            26 -> {
                RegularSpacer()
                return Unit
            }

            27 -> {
                ExtraLargeSpacer()
                return Unit
            }

            28 -> {
                TinySpacer()
                return Unit
            }
        }
        // This fallback runs only when no arm matched, and such a value still emits a tiny spacer
        // rather than nothing.
        TinySpacer()
        return Unit
    }
}
