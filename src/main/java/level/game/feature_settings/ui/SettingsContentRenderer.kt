package level.game.feature_settings.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.components.BottomBanner
import level.game.level_core.components.LargeSpacer
import level.game.level_core.components.LoaderAnimation
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.SpacerBlock
import level.game.level_core.components.TallSpacer
import level.game.level_core.components.shortSpacer
import level.game.level_core.extensions.clearFocusOnKeyboardDismiss
import level.game.level_core.extensions.shimmerEffect
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyLarge
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.titleLarge

/**
 * Composable item bodies used by the settings screens; [variant] selects which body is drawn.
 * Arguments are the lambda receiver, the [Composer] and the changed flags.
 */
class SettingsContentRenderer(@JvmField val variant: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * All three arguments are cast without checks. A wrong type for the chosen variant throws
     * ClassCastException, and a null third argument throws where it is cast to Int. Variants 11,
     * 12 and 26 to 28 never read third, and variant 22 reads none of the arguments.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // variant is a val set at construction, so one instance always takes the same branch.
        return when (variant) {
            // Variants 18 to 21 are composed-modifier factories: first is the receiver Modifier and
            // the result is the modifier their block builds (the materialized composed modifier).
            18 -> (second as Composer).materialize((first as Modifier).clearFocusOnKeyboardDismiss())
            19 -> (second as Composer).materialize((first as Modifier).shimmerEffect())
            20 -> (second as Composer).materialize((first as Modifier).shimmerEffect())
            21 -> (first as Modifier).nestedScroll(DisableScrollConnection)
            // Callback that ignores its three string arguments
            22 -> Unit
            else -> {
                val body: @Composable (Any?) -> Unit = { receiver -> SettingsContentBody(variant, receiver) }
                (body as ComposableLambda).invoke(first, second as Composer, third as Int)
                Unit
            }
        }
    }
}

/** Consumes every scroll before the content sees it, so the content cannot be scrolled. */
private object DisableScrollConnection : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset = available
}

@Composable
private fun SettingsContentBody(variant: Int, receiver: Any?) {
    when (variant) {
        // Top spacer. This is the same 45-high spacer as variant 5, so editing one leaves the
        // other unchanged.
        0 -> Spacer(Modifier.height(45.dp))
        // Loading indicator on the themed background
        1 -> Box(
            Modifier.fillMaxWidth().background(LevelTheme.colors.background).padding(vertical = 20.dp),
            contentAlignment = Alignment.Center
        ) {
            // The indicator is 30 square in the theme primary color. Variant 2 differs only in
            // passing 40 instead of 20 vertical padding.
            CircularProgressIndicator(Modifier.size(30.dp), color = LevelTheme.colors.primary)
        }
        // Loading indicator on the themed background, larger vertical padding
        2 -> Box(
            Modifier.fillMaxWidth().background(LevelTheme.colors.background).padding(vertical = 40.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(Modifier.size(30.dp), color = LevelTheme.colors.primary)
        }
        // Footer column followed by navigation bar padding: banner, tall spacer, then the inset
        // spacer (the 100 is added on top of the navigation bar padding).
        3 -> Column(
            Modifier.fillMaxWidth().background(LevelTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BottomBanner()
            TallSpacer()
            Spacer(Modifier.navigationBarsPadding().padding(bottom = 100.dp))
        }
        // At 170, this is the tallest fixed spacer in this class.
        4 -> Spacer(Modifier.height(170.dp))
        5 -> Spacer(Modifier.height(45.dp))
        // Section title: a fixed English literal, sized 20 sp in the theme primary color on top of
        // titleLarge.
        6 -> Text(
            "Your Reported Issues",
            modifier = Modifier.padding(horizontal = 20.dp),
            color = LevelTheme.colors.primary,
            fontSize = 20.sp,
            style = titleLarge
        )
        7 -> SmallSpacer()
        // Variants 8, 10 and 15 draw the same SpacerBlock.
        8 -> SpacerBlock()
        9 -> SmallSpacer2()
        10 -> SpacerBlock()
        // Faded full-height background image; there is no changed-flags gate here, so the image
        // is emitted on every invocation. Variant 12 draws the identical image with the same
        // drawable id. Alpha 0.3 leaves it 30% opaque.
        11, 12 -> Image(
            painterResource(2131231611), "",
            Modifier.fillMaxHeight().alpha(0.3f),
            contentScale = ContentScale.FillHeight
        )
        // Invisible slider thumb: zero size keeps the thumb in the layout without it taking space
        // or showing.
        13 -> Spacer(Modifier.size(0.dp))
        // Loading indicator in brand color; it takes its color from LevelBrand.primary instead of
        // LevelTheme and, unlike variants 1 and 2, sets no background.
        14 -> Box(Modifier.fillMaxWidth().padding(vertical = 20.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(Modifier.size(30.dp), color = LevelBrand.primary)
        }
        15 -> SpacerBlock()
        // These two spacers stack in this order.
        16 -> {
            LargeSpacer()
            shortSpacer()
        }
        // Shimmering placeholder row: 60 high and clipped to corners of 20 before shimmerEffect
        // is appended, so the shimmer draws inside the rounded shape. The receiver is the
        // ColumnScope the row sits in.
        17 -> with(receiver as ColumnScope) {
            Box(
                Modifier.padding(horizontal = 10.dp).clip(RoundedCornerShape(20)).height(60.dp)
                    .weight(1f, true).fillMaxWidth().shimmerEffect()
            )
        }
        // Outlined button label. This label uses Color.Black, while variant 24 uses Color.White.
        // Otherwise the two labels share size 14, the same weight and the bodyLarge style.
        23 -> Text("Learn more", color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.W500, style = bodyLarge)
        // Button label
        24 -> Text("Continue", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.W500, style = bodyLarge)
        // Every argument is left at its default except the bodySmall style.
        25 -> Text("Show Checkout Options", style = bodySmall)
        // Variants 26 to 28 are identical: the loader, emitted on every invocation.
        26, 27, 28 -> LoaderAnimation()
        // Any variant outside 0 to 28, negatives included, is an empty scaffold slot and emits
        // no content.
        else -> Unit
    }
}
