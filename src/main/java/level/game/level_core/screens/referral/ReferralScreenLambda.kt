/*
 * Supplies the bodies for many small composable slots used by the referral and nearby screens. One
 * class covers all of them, and the integer passed in at construction chooses which body is drawn.
 * Compose calls invoke with a receiver, a Composer and change flags. invoke passes these to
 * Content, which branches on variant. Each branch casts the receiver to the type that slot
 * provides, so each variant must be paired with the matching receiver type.
 */
package level.game.level_core.screens.referral

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.game.level_core.R
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.VerticalSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.TallSpacer
import level.game.level_core.components.CircularListSpacer
import level.game.level_core.ui.AccentColor
import level.game.level_core.ui.LevelColors
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.SecondaryAccentColor
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.labelLarge
import level.game.level_resources.theme.headlineMedium
import level.game.level_resources.theme.titleLarge
import level.game.ui.NewBadge
import level.game.ui.WhatsappDescriptionPage

/**
 * Shared composable lambda bodies for the referral and related screens; [variant] selects the body.
 */
class ReferralScreenLambda(@JvmField val variant: Int) : Function3<Any, Composer, Int, Unit> {

    /**
     * variant is fixed at construction, so an instance always runs the same body with the same
     * receiver type. The body is composed through a composable lambda, which also skips it when
     * the caller's change flags allow.
     */
    override fun invoke(receiver: Any, composer: Composer, changed: Int) {
        // The body ignores the Composer parameters and only hands the receiver to Content. The
        // composer and changed flags go straight through, so recomposition and skipping follow the
        // caller's flags.
        val body: @Composable (Any) -> Unit = { Content(it) }
        (body as ComposableLambda).invoke(receiver, composer, changed)
    }

    /**
     * The unchecked-cast suppression covers the cast to a composable function type in variant 2.
     * That cast cannot be checked at runtime because generic function types are erased.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content(receiver: Any) {
        val modifierCompanion: Modifier.Companion = Modifier
        // Any variant outside 0 to 16, negative ones included, falls to the else branch and draws
        // the same TallSpacer as variant 10.
        when (variant) {
            0 -> {
                // Each cast like this one throws ClassCastException if the caller passes a
                // receiver of another type. Variants are not interchangeable between lazy items,
                // animated content and text fields.
                receiver as LazyItemScope
                // The full-width band takes its height from SmallSpacer alone. Its background
                // fills exactly that height.
                Box(modifier = modifierCompanion.fillMaxWidth(1.0f).background(LevelTheme.colors.background, RectangleShape)) {
                    SmallSpacer()
                }
            }
            1 -> {
                receiver as LazyItemScope
                val colors: LevelColors = LevelTheme.colors
                // A single value passed as both arguments gives 20dp on the left and right and
                // 20dp on the top and bottom.
                val padding = 20.dp
                Box(
                    modifier = modifierCompanion.fillMaxWidth(1.0f)
                        .background(colors.background, RectangleShape)
                        .padding(padding, padding)
                ) {
                    SmallSpacer2()
                    Text("Your Recent Referrals", color = colors.textPrimary, style = titleLarge.copy(fontSize = 20.sp))
                }
            }
            2 -> {
                // The receiver must be a composable function taking no arguments. It is invoked
                // exactly once, centred in the full-width Box below.
                val innerTextField = receiver as @Composable () -> Unit
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                    // Box around the text field
                    Box(modifier = modifierCompanion.fillMaxWidth(1.0f), contentAlignment = Alignment.Center) {
                        innerTextField()
                    }
                    // The line under the field is a full-width Box only 1dp tall, painted in the
                    // theme's divider colour. The spacer sets the gap between the field and that
                    // line.
                    VerticalSpacer()
                    // Underline below the field
                    Box(
                        modifier = modifierCompanion.fillMaxWidth(1.0f).height(1.dp)
                            .background(LevelTheme.colors.divider, RectangleShape)
                    )
                }
            }
            3 -> {
                // Nothing is drawn for the Modifier receiver.
                receiver as Modifier
            }
            4 -> {
                receiver as AnimatedVisibilityScope
                // The bare Modifier is passed positionally as each Text's modifier. The two texts
                // get no sizing of their own and rely on the Column's centring.
                val textModifier: Modifier.Companion = Modifier
                Column(
                    modifier = textModifier.navigationBarsPadding().fillMaxWidth(1.0f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val baseStyle = bodySmall
                    val textColor = Color.White
                    // The explicit color argument takes precedence over the style's color. The
                    // headline uses 22sp text with a 26sp line height.
                    Text(
                        "While you explored many\ncoaches on Serenova,\none voice stood out as your\ntop choice.",
                        textModifier,
                        textColor,
                        textAlign = TextAlign.Center,
                        lineHeight = 26.sp,
                        style = baseStyle.copy(color = textColor, fontSize = 22.sp)
                    )
                    SmallSpacer2()
                    // Here the explicit color is SecondaryAccentColor, which overrides the white
                    // set in the copied style. So this line renders in the accent colour at 18sp.
                    Text(
                        "Any guesses?",
                        textModifier,
                        SecondaryAccentColor,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp,
                        style = baseStyle.copy(color = textColor, fontSize = 18.sp)
                    )
                }
            }
            5 -> {
                receiver as LazyItemScope
                Box {
                    // Column with the welcome texts
                    Column(
                        modifier = modifierCompanion.fillMaxWidth(1.0f).padding(horizontal = 15.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        val textColor = Color.White
                        val baseStyle = bodySmall
                        // The welcome text, the trial headline and the variant 6 title all use this
                        // same font resource. The description uses a different one.
                        Text(
                            "Welcome Back",
                            color = textColor,
                            textAlign = TextAlign.Center,
                            style = baseStyle.copy(color = textColor, fontSize = 22.sp, fontFamily = FontFamily(Font(R.font.text_medium)))
                        )
                        SmallSpacer2()
                        // Box around the trial headline
                        Box {
                            // AccentColor is set as the color argument, and the style copy sets no
                            // colour. The headline therefore takes the accent colour while keeping
                            // bodySmall's other attributes.
                            Text(
                                "Enjoy a 30-Days Free Trial—Just for You!",
                                color = AccentColor,
                                textAlign = TextAlign.Center,
                                lineHeight = 23.sp,
                                style = baseStyle.copy(fontSize = 20.sp, fontFamily = FontFamily(Font(R.font.text_medium)))
                            )
                        }
                        SmallSpacer2()
                        Text(
                            "We're thrilled to see you again! To help you continue your journey, enjoy a 30-day premium trial on us.",
                            color = textColor,
                            textAlign = TextAlign.Center,
                            lineHeight = 18.sp,
                            style = labelLarge.copy(fontSize = 16.sp, fontFamily = FontFamily(Font(R.font.text_regular)))
                        )
                        CircularListSpacer()
                    }
                }
            }
            6 -> {
                receiver as LazyItemScope
                Column(
                    modifier = modifierCompanion.padding(vertical = 40.dp).fillMaxWidth(1.0f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        "What you get ",
                        color = Color.White,
                        style = bodySmall.copy(fontSize = 20.sp, fontFamily = FontFamily(Font(R.font.text_medium)))
                    )
                    MediumSpacer()
                    MediumSpacer()
                    Image(
                        painter = painterResource(R.drawable.whatyouget),
                        contentDescription = "",
                        modifier = modifierCompanion.offset(y = (-20).dp).width(510.dp).height(470.dp),
                        contentScale = ContentScale.FillBounds
                    )
                }
            }
            7 -> {
                receiver as AnimatedVisibilityScope
                // The AnimatedVisibilityScope receiver is only checked by the cast.
                // WhatsappDescriptionPage is called without it.
                WhatsappDescriptionPage()
            }
            8 -> {
                // The String receiver is only checked by the cast. NewBadge receives nothing from
                // it.
                receiver as String
                NewBadge()
            }
            9 -> {
                receiver as LazyItemScope
                // Unlike variants 13, 15 and 16, this fixed 100dp gap does not add the navigation
                // bar inset.
                Spacer(modifier = modifierCompanion.height(100.dp))
            }
            10 -> {
                receiver as LazyItemScope
                TallSpacer()
            }
            11 -> {
                receiver as LazyItemScope
                Text(
                    "Completed Journeys",
                    modifierCompanion.fillMaxWidth(1.0f).padding(start = 20.dp),
                    Color.White,
                    style = headlineMedium.copy(fontSize = 16.sp)
                )
            }
            12 -> {
                receiver as LazyItemScope
                SmallSpacer2()
            }
            13 -> {
                receiver as LazyItemScope
                // The Spacer has no size of its own, so its height is the navigation bar inset
                // plus 100dp of bottom padding. With a 48dp inset, for example, that is 148dp.
                Spacer(modifier = modifierCompanion.navigationBarsPadding().padding(bottom = 100.dp))
            }
            14 -> {
                receiver as LazyItemScope
                SmallSpacer2()
            }
            15 -> {
                receiver as LazyItemScope
                // Variants 15 and 16 differ only in this value, 80 here against 100.
                Spacer(modifier = modifierCompanion.navigationBarsPadding().height(80.dp))
            }
            16 -> {
                receiver as LazyItemScope
                // The height is applied inside the inset padding, so the inset adds to it. A 48dp
                // inset gives 148dp here and 128dp in variant 15.
                Spacer(modifier = modifierCompanion.navigationBarsPadding().height(100.dp))
            }
            else -> {
                receiver as LazyItemScope
                TallSpacer()
            }
        }
    }
}
