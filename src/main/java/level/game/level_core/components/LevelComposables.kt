/*
 * Shared Compose building blocks for the app's screens: fixed-size spacers, buttons, a scaffold
 * with its own top bar, header image backgrounds, loaders, shimmer placeholders and small cards
 * and tiles. Wrappers funnel into a few core composables: PrimaryButton goes to LevelButton and
 * then BorderedButton, ScreenScaffold goes to LevelScaffold and then Scaffold with the private
 * LevelTopBar, and LoadingView, LevelLoader and LoadingScreen go to FullScreenLoader and
 * LoaderAnimation, so a change to a core composable reaches every wrapper. Colours come from
 * LevelTheme.colors and LevelBrand, and text styles from the resources module's theme. The only
 * state held here is a remembered scroll state in LevelScaffold and the infinite transition in
 * RecordingAnimation. updateCharAtIndex is the one plain function, and it hands its result to a
 * callback.
 */
package level.game.level_core.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AcUnit
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.foundation.border
import androidx.compose.ui.unit.sp
import level.game.level_resources.R
import level.game.level_core.data.SuperSoulProduct
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.ui.draw.scale
import level.game.level_core.extensions.coloredShadow
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.extensions.shimmerEffect
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyLarge
import level.game.level_resources.theme.buttonTextStyle
import level.game.level_resources.theme.labelLarge
import level.game.level_resources.theme.titleLarge

// ---------------------------------------------------------------------------------------------
// Spacers. Each name is a fixed gap; most are square (they work in rows and columns alike),
// the Horizontal/Row ones are widths and the Vertical ones heights.
// ---------------------------------------------------------------------------------------------

@Composable
fun SquareSpacer(size: Dp) = Spacer(Modifier.size(size))

/**
 * Only a height is set, so inside a Row this spacer takes no width. Every name below with Vertical
 * in it ends up here.
 */
@Composable
fun HeightSpacer(height: Dp) = Spacer(Modifier.height(height))

/**
 * Only a width is set, so inside a Column this spacer takes no height. The no-argument WidthSpacer
 * further down overloads this name and uses 8dp.
 */
@Composable
fun WidthSpacer(width: Dp) = Spacer(Modifier.width(width))

/**
 * Square spacers set both sides to the same size, so one placed in a Row can also make the row
 * taller. For example, a 16dp square between 12dp-high texts raises the row to 16dp.
 */
@Composable
fun ActionSpacer() = SquareSpacer(16.dp)

@Composable
fun AvatarSpacer() = HeightSpacer(16.dp)

@Composable
fun BannerTopSpacer() = HeightSpacer(24.dp)

@Composable
fun BlockGap() = HeightSpacer(16.dp)

@Composable
fun BlockSpacer() = HeightSpacer(16.dp)

@Composable
fun BottomButtonSpacer() = HeightSpacer(24.dp)

@Composable
fun BottomGap() = HeightSpacer(24.dp)

/**
 * Its height follows the navigation bar inset measured at run time rather than a fixed number, so
 * it matches the device's bar. TopInsetSpacer does the same for the status bar.
 */
@Composable
fun BottomInsetSpacer() = Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))

@Composable
fun BottomSpacer() = HeightSpacer(24.dp)

@Composable
fun ButtonSpacer() = SquareSpacer(16.dp)

@Composable
fun CardBottomSpacer() = HeightSpacer(24.dp)

@Composable
fun CardRowSpacer() = WidthSpacer(12.dp)

@Composable
fun CardSpacer() = HeightSpacer(12.dp)

@Composable
fun ChartGap() = HeightSpacer(16.dp)

@Composable
fun ChartTopSpacer() = HeightSpacer(24.dp)

@Composable
fun ChipSpacer() = WidthSpacer(8.dp)

@Composable
fun CircularListSpacer() = HeightSpacer(16.dp)

@Composable
fun ColumnSpacer() = HeightSpacer(16.dp)

@Composable
fun ContentSpacer() = HeightSpacer(16.dp)

@Composable
fun ControlSpacer() = SquareSpacer(16.dp)

@Composable
fun DefaultSpacer() = SquareSpacer(16.dp)

@Composable
fun DialogBottomSpacer() = HeightSpacer(24.dp)

@Composable
fun DiscountSpacer() = HeightSpacer(16.dp)

@Composable
fun DotTextSpacer() = WidthSpacer(8.dp)

@Composable
fun EdgeSpacer() = WidthSpacer(16.dp)

/**
 * A zero-width spacer that takes no room. In an Arrangement.spacedBy row it still counts as a
 * child and gets a gap on each side.
 */
@Composable
fun EmptyH() = WidthSpacer(0.dp)

@Composable
fun EndSpacer() = WidthSpacer(16.dp)

@Composable
fun ErrorSpacer() = HeightSpacer(16.dp)

@Composable
fun ExtraLargeSpacer() = SquareSpacer(48.dp)

@Composable
fun ExtraSmallSpacer() = SquareSpacer(4.dp)

@Composable
fun FeatureCardBottomSpacer() = HeightSpacer(24.dp)

@Composable
fun FeatureCardTopSpacer() = HeightSpacer(24.dp)

@Composable
fun FieldSpacer() = HeightSpacer(12.dp)

@Composable
fun FooterSpacer() = HeightSpacer(16.dp)

@Composable
fun FormSpacer() = HeightSpacer(12.dp)

@Composable
fun GeneralHorizontalSpacer1() = WidthSpacer(8.dp)

@Composable
fun GeneralVerticalSpacer1() = HeightSpacer(16.dp)

@Composable
fun GroupSpacer() = HeightSpacer(16.dp)

@Composable
fun HeaderBottomSpacer() = HeightSpacer(24.dp)

@Composable
fun HeaderGap() = HeightSpacer(24.dp)

@Composable
fun HeaderSpacer() = HeightSpacer(24.dp)

@Composable
fun HeaderSpacing() = HeightSpacer(24.dp)

@Composable
fun HorizontalGap() = WidthSpacer(16.dp)

@Composable
fun HorizontalSpacer() = WidthSpacer(8.dp)

@Composable
fun HorizontalSpacerSmall() = WidthSpacer(8.dp)

@Composable
fun IconLabelSpacer() = WidthSpacer(8.dp)

@Composable
fun IconSpacer() = SquareSpacer(8.dp)

@Composable
fun IconTextSpacer() = WidthSpacer(8.dp)

@Composable
fun ImageTextSpacer() = WidthSpacer(8.dp)

@Composable
fun InlineGap() = WidthSpacer(8.dp)

@Composable
fun InlineSpacer() = WidthSpacer(8.dp)

@Composable
fun InnerVerticalSpacer() = HeightSpacer(16.dp)

@Composable
fun ItemGap() = SquareSpacer(12.dp)

@Composable
fun ItemSpacer() = SquareSpacer(12.dp)

@Composable
fun LabelSpacer() = HeightSpacer(4.dp)

@Composable
fun LargeSpacer() = SquareSpacer(32.dp)

@Composable
fun LegendSpacer() = WidthSpacer(16.dp)

@Composable
fun LevelDefaultSpacer() = SquareSpacer(16.dp)

@Composable
fun LevelRowSpacer() = WidthSpacer(16.dp)

/**
 * Defaults to 16dp on both sides. LevelSpacer(24.dp) gives a 24dp square, exactly as
 * SquareSpacer(24.dp) would.
 */
@Composable
fun LevelSpacer(size: Dp = 16.dp) = SquareSpacer(size)

@Composable
fun LevelSpacerVertical12() = HeightSpacer(12.dp)

@Composable
fun LevelSpacerVertical16() = HeightSpacer(16.dp)

@Composable
fun LevelSpacerVertical24() = HeightSpacer(24.dp)

@Composable
fun LevelSpacerVertical32() = HeightSpacer(32.dp)

@Composable
fun LevelSpacerVertical4() = HeightSpacer(4.dp)

@Composable
fun LevelSpacerVertical8() = HeightSpacer(8.dp)

@Composable
fun LineGap() = HeightSpacer(8.dp)

@Composable
fun LineSpacer() = HeightSpacer(8.dp)

@Composable
fun ListBottomSpacer() = HeightSpacer(24.dp)

@Composable
fun ListItemSpacer() = HeightSpacer(12.dp)

@Composable
fun ListSpacer() = HeightSpacer(16.dp)

@Composable
fun MediumSpacer() = SquareSpacer(16.dp)

@Composable
fun MediumSpacer2() = SquareSpacer(20.dp)

@Composable
fun NameSpacer() = HeightSpacer(4.dp)

@Composable
fun PriceSpacer() = HeightSpacer(16.dp)

@Composable
fun QuoteSpacer() = HeightSpacer(16.dp)

@Composable
fun RandomSpacer() = SquareSpacer(16.dp)

@Composable
fun RegularSpacer() = SquareSpacer(16.dp)

@Composable
fun RowEndSpacer() = WidthSpacer(16.dp)

@Composable
fun RowSpacer() = WidthSpacer(16.dp)

@Composable
fun ScreenTopSpacer() = HeightSpacer(24.dp)

@Composable
fun SectionBottomSpacer() = HeightSpacer(32.dp)

@Composable
fun SectionEndSpacing() = HeightSpacer(32.dp)

@Composable
fun SectionGap() = HeightSpacer(32.dp)

@Composable
fun SectionSpacer() = SquareSpacer(32.dp)

@Composable
fun SectionSpacing() = HeightSpacer(32.dp)

@Composable
fun SectionTopSpacer() = HeightSpacer(32.dp)

@Composable
fun SheetHeaderSpacer() = HeightSpacer(24.dp)

@Composable
fun ShortSpacer() = SquareSpacer(8.dp)

@Composable
fun SmallHorizontalSpacer() = WidthSpacer(8.dp)

@Composable
fun SmallSpacer() = SquareSpacer(8.dp)

@Composable
fun SmallSpacer1() = SquareSpacer(6.dp)

@Composable
fun SmallSpacer2() = SquareSpacer(4.dp)

@Composable
fun SmallSpacer3() = SquareSpacer(12.dp)

@Composable
fun SmallSpacer4() = SquareSpacer(2.dp)

@Composable
fun SmallVerticalSpacer() = HeightSpacer(8.dp)

@Composable
fun Spacer15() = SquareSpacer(15.dp)

@Composable
fun Spacer20() = SquareSpacer(20.dp)

@Composable
fun SpacerBlock() = HeightSpacer(16.dp)

/** The gap kept between a banner and the section under it. */
@Composable
fun BannerSpacer() = HeightSpacer(16.dp)

@Composable
fun SpacerExtraLarge() = SquareSpacer(48.dp)

@Composable
fun SpacerExtraSmall() = SquareSpacer(4.dp)

@Composable
fun SpacerHuge() = SquareSpacer(48.dp)

@Composable
fun SpacerLarge() = SquareSpacer(32.dp)

@Composable
fun SpacerMedium() = SquareSpacer(16.dp)

@Composable
fun SpacerRegular() = SquareSpacer(16.dp)

@Composable
fun SpacerSmall() = SquareSpacer(8.dp)

@Composable
fun Spacer_12() = SquareSpacer(12.dp)

@Composable
fun Spacer_8() = SquareSpacer(8.dp)

@Composable
fun TallSpacer() = SquareSpacer(24.dp)

@Composable
fun TextSpacer() = SquareSpacer(8.dp)

@Composable
fun TimelineSpacer() = HeightSpacer(8.dp)

@Composable
fun TinySpacer() = SquareSpacer(2.dp)

@Composable
fun TitleDescriptionSpacer() = HeightSpacer(8.dp)

@Composable
fun TitleImageSpacer() = HeightSpacer(8.dp)

@Composable
fun TitleSpacer() = HeightSpacer(8.dp)

@Composable
fun TitleStartSpacer() = WidthSpacer(8.dp)

/**
 * Height comes from the status bar inset, the same inset LevelTopBar pads itself by.
 */
@Composable
fun TopInsetSpacer() = Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))

@Composable
fun TopSpacer() = HeightSpacer(24.dp)

@Composable
fun VerticalGap() = HeightSpacer(16.dp)

@Composable
fun VerticalSpace() = HeightSpacer(16.dp)

@Composable
fun VerticalSpacer() = HeightSpacer(16.dp)

/** The same gap as VerticalSpacer. */
@Composable
fun verticalPadding() = VerticalSpacer()

@Composable
fun VerticalSpacer10() = HeightSpacer(10.dp)

@Composable
fun VerticalSpacer2() = HeightSpacer(8.dp)

@Composable
fun VerticalSpacer30() = HeightSpacer(30.dp)

@Composable
fun VerticalSpacer8() = HeightSpacer(8.dp)

@Composable
fun VerticalSpacerExtraLarge() = HeightSpacer(48.dp)

@Composable
fun VerticalSpacerLarge() = HeightSpacer(32.dp)

@Composable
fun VerticalSpacerMedium() = HeightSpacer(16.dp)

@Composable
fun VerticalSpacerSmall() = HeightSpacer(8.dp)

@Composable
fun WideRowSpacer() = WidthSpacer(16.dp)

/**
 * This overloads WidthSpacer(width) with no parameter. A call without an argument resolves here
 * and gets 8dp, not zero.
 */
@Composable
fun WidthSpacer() = WidthSpacer(8.dp)

@Composable
fun hs12() = WidthSpacer(12.dp)

@Composable
fun loadVSpace() = HeightSpacer(16.dp)

@Composable
fun sectionSpacer() = HeightSpacer(32.dp)

@Composable
fun shortSpacer() = SquareSpacer(8.dp)

@Composable
fun tallSpacer() = SquareSpacer(24.dp)

@Composable
fun vs10() = HeightSpacer(10.dp)

/**
 * Fractional sizes are accepted. 1.5dp is 4.5px at a density of 3 and is turned into whole pixels
 * when laid out.
 */
@Composable
fun vs1_5() = HeightSpacer(1.5.dp)

@Composable
fun vs20() = HeightSpacer(20.dp)

@Composable
fun vs35() = HeightSpacer(35.dp)

@Composable
fun vs5() = HeightSpacer(5.dp)

// ---------------------------------------------------------------------------------------------
// Buttons
// ---------------------------------------------------------------------------------------------

/**
 * A filled button with a border and a text label (or a spinner while isLoading), with an optional
 * icon before the label (leadingIcon) and after it (icon). The first parameters keep the order the
 * screens pass them in; the names after them are other names the screens use for the same settings
 * (backgroundColor/containerColor for color, contentColor for textColor, style for textStyle,
 * borderStroke for border).
 */
@Composable
fun BorderedButton(
    modifier: Modifier = Modifier,
    shape: Shape? = null,
    onClick: () -> Unit = {},
    color: Color = LevelBrand.primary,
    elevation: Dp = 0.dp,
    text: String = "",
    textColor: Color = Color.White,
    isLoading: Boolean = false,
    textStyle: TextStyle = buttonTextStyle,
    border: BorderStroke = BorderStroke(0.dp, Color.Transparent),
    leadingIcon: (@Composable () -> Unit)? = null,
    contentPadding: PaddingValues? = null,
    icon: (@Composable () -> Unit)? = null,
    style: TextStyle = textStyle,
    typography: TextStyle = style,
    backgroundColor: Color = color,
    containerColor: Color = backgroundColor,
    contentColor: Color = textColor,
    borderStroke: BorderStroke = border,
    borderColor: Color? = null,
    cornerRadius: Dp = 20.dp,
    verticalPadding: Dp = 12.dp,
    enabled: Boolean = true,
    fontSize: Dp? = null,
    contrastTextColor: Color? = null,
) {
    // contrastTextColor, when given, is the label colour (the text that contrasts with the fill).
    val contentColor = contrastTextColor ?: contentColor
    // A font size given in dp is turned into sp at the current density.
    val labelStyle = if (fontSize != null) typography.copy(fontSize = with(LocalDensity.current) { fontSize.toSp() }) else typography
    // Combining enabled with !isLoading makes a loading button ignore taps and take the disabled
    // colours: the fill at half alpha and the content at 0.7. borderColor, when set, replaces only
    // the colour of borderStroke and keeps its width, which is 0dp by default. When contentPadding
    // is not given, the padding is 16dp horizontally and verticalPadding (12dp) vertically.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !isLoading,
        shape = shape ?: RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = containerColor.copy(alpha = 0.5f),
            disabledContentColor = contentColor.copy(alpha = 0.7f)
        ),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = elevation),
        border = if (borderColor != null) BorderStroke(borderStroke.width, borderColor) else borderStroke,
        contentPadding = contentPadding ?: PaddingValues(horizontal = 16.dp, vertical = verticalPadding)
    ) {
        // While loading, the label and both icons are replaced by a 20dp spinner, so the button
        // resizes unless modifier fixes its width. The spinner is drawn in contentColor at full
        // strength because it sets its own colour instead of taking the dimmed disabled content
        // colour.
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = contentColor, strokeWidth = 2.dp)
        } else {
            // The 8dp gaps are added only next to an icon that is present, so a text-only button
            // has no extra space on either side of the label.
            if (leadingIcon != null) {
                leadingIcon()
                WidthSpacer(8.dp)
            }
            // labelStyle is the chosen typography, resized when fontSize was given. The explicit
            // color argument wins over any colour set inside labelStyle.
            Text(text = text, style = labelStyle, color = contentColor, textAlign = TextAlign.Center)
            if (icon != null) {
                WidthSpacer(8.dp)
                icon()
            }
        }
    }
}

/** The app's main button: a BorderedButton with the same parameters. */
@Composable
@JvmName("LevelButton") // Java restart blocks call it by this name
fun LevelButton(
    modifier: Modifier = Modifier,
    shape: Shape? = null,
    onClick: () -> Unit = {},
    color: Color = LevelBrand.primary,
    elevation: Dp = 0.dp,
    text: String = "",
    textColor: Color = Color.White,
    isLoading: Boolean = false,
    textStyle: TextStyle = buttonTextStyle,
    border: BorderStroke = BorderStroke(0.dp, Color.Transparent),
    leadingIcon: (@Composable () -> Unit)? = null,
    contentPadding: PaddingValues? = null,
    icon: (@Composable () -> Unit)? = null,
    style: TextStyle = textStyle,
    backgroundColor: Color = color,
    containerColor: Color = backgroundColor,
    contentColor: Color = textColor,
    borderStroke: BorderStroke = border,
    cornerRadius: Dp = 20.dp,
    enabled: Boolean = true,
) = BorderedButton(
    modifier = modifier,
    shape = shape ?: RoundedCornerShape(cornerRadius),
    onClick = onClick,
    elevation = elevation,
    text = text,
    isLoading = isLoading,
    leadingIcon = leadingIcon,
    contentPadding = contentPadding,
    icon = icon,
    style = style,
    containerColor = containerColor,
    contentColor = contentColor,
    borderStroke = borderStroke,
    enabled = enabled
)

// ---------------------------------------------------------------------------------------------
// Scaffolds
// ---------------------------------------------------------------------------------------------

/**
 * A screen with a top bar (back arrow when onBack is given, the title, actions) over its content,
 * in the theme's colours. topBar replaces the whole bar; isScrollable scrolls the content.
 */
@Composable
fun LevelScaffold(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit = {},
    onBack: (() -> Unit)? = null,
    onBackPressed: (() -> Unit)? = onBack,
    onBackClick: (() -> Unit)? = onBackPressed,
    topBar: (@Composable () -> Unit)? = null,
    showTopBar: Boolean = true,
    actions: @Composable RowScope.() -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    showBottomBar: Boolean = true,
    backgroundColor: Color = LevelTheme.colors.background,
    containerColor: Color = backgroundColor,
    topBarColor: Color = containerColor,
    statusBarColor: Color = topBarColor,
    contentColor: Color = LevelTheme.colors.onSurface,
    titleColor: Color = contentColor,
    actionsColor: Color = titleColor,
    topBarElevation: Dp = 0.dp,
    horizontalPadding: Dp = 0.dp,
    contentPadding: Dp = 0.dp,
    listState: LazyListState? = null,
    lazyListState: LazyListState? = listState,
    scrollState: ScrollState? = null,
    isScrollable: Boolean = false,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Scaffold measures the top and bottom slots and passes the room they take, together with the
    // window insets it accounts for itself, to the content lambda as padding.
    Scaffold(
        modifier = modifier,
        containerColor = containerColor,
        contentColor = contentColor,
        topBar = {
            if (showTopBar) {
                // A caller's topBar replaces LevelTopBar entirely, so title, onBackClick, actions
                // and the bar colours are then unused. showTopBar set to false hides either kind
                // of bar.
                if (topBar != null) {
                    topBar()
                } else {
                    // onBackClick is the end of the onBack, onBackPressed, onBackClick default
                    // chain. Whichever of the three a caller set, with the later one winning,
                    // decides whether the back arrow appears.
                    LevelTopBar(title, onBackClick, actions, topBarColor, titleColor, statusBarColor, actionsColor, topBarElevation)
                }
            }
        },
        bottomBar = { if (showBottomBar) bottomBar() }
    ) { padding ->
        val scroll = if (isScrollable) Modifier.verticalScroll(scrollState ?: rememberScrollState()) else Modifier
        // The modifier order matters: first the Scaffold padding, then the caller's horizontal and
        // vertical padding, then scrolling. The padding therefore stays put and only what is
        // inside it scrolls. With an 80dp top bar and contentPadding of 8dp, content starts 88dp
        // down.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = horizontalPadding, vertical = contentPadding)
                .then(scroll)
        ) {
            // The Box has already applied this padding. content receives the values for reference,
            // not as room it still has to leave.
            content(padding)
        }
    }
}

/**
 * The default top bar paints the status bar inset in statusBarColor, then a 56dp row in color. The
 * row holds the back arrow or a 12dp lead-in, the title filling the middle, and the actions at the
 * end.
 */
@Composable
private fun LevelTopBar(
    title: @Composable () -> Unit,
    onBack: (() -> Unit)?,
    actions: @Composable RowScope.() -> Unit,
    color: Color,
    titleColor: Color,
    statusBarColor: Color,
    actionsColor: Color,
    elevation: Dp,
) {
    // Modifier order does the layout here. statusBarColor paints the whole area including the
    // inset, the inset padding pushes the rest down, and color and the 56dp height apply only
    // below it. With a 24dp status bar the row is 80dp tall, its top 24dp in statusBarColor.
    // shadow comes first so it spans the full height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(elevation)
            .background(statusBarColor)
            .windowInsetsPadding(WindowInsets.statusBars)
            .background(color)
            .height(56.dp)
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Without a back action no button is drawn and a 12dp gap stands in, so the title does not
        // touch the edge. The arrow is tinted with titleColor, not actionsColor.
        if (onBack != null) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = titleColor)
            }
        } else {
            WidthSpacer(12.dp)
        }
        // weight(1f) gives the title all the width left after the arrow and the actions, so wide
        // actions squeeze the title rather than being pushed off.
        Box(modifier = Modifier.weight(1f)) {
            // The title lambda gets titleColor and titleLarge as defaults through composition
            // locals. A plain Text inside it picks them up unless it sets its own.
            CompositionLocalProvider(LocalContentColor provides titleColor) {
                ProvideTextStyle(titleLarge) { title() }
            }
        }
        // Actions read actionsColor from LocalContentColor, so Icons inside them are tinted by it
        // by default. The actions lambda runs in its own end-aligned Row.
        CompositionLocalProvider(LocalContentColor provides actionsColor) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.End, content = actions)
        }
    }
}

/** A LevelScaffold under another name, with a title text and the same settings. */
@Composable
fun ScreenScaffold(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit = {},
    onBack: (() -> Unit)? = null,
    onClickNavigationBack: (() -> Unit)? = onBack,
    topBar: (@Composable () -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = LevelTheme.colors.background,
    topBarColor: Color = backgroundColor,
    statusBarColor: Color = topBarColor,
    contentColor: Color = LevelTheme.colors.onSurface,
    titleColor: Color = contentColor,
    headerContentColor: Color = titleColor,
    headerActionIconContentColor: Color = headerContentColor,
    headerElevation: Dp = 0.dp,
    contentPadding: Dp = 0.dp,
    isScrollable: Boolean = false,
    backTint: Color? = null,
    topBackgroundColor: Color? = null,
    contentBackgroundColor: Color? = null,
    onBackTap: (() -> Unit)? = null,
    extraHorizontalScreenPadding: Dp = 0.dp,
    content: @Composable (PaddingValues) -> Unit,
) = LevelScaffold(
    modifier = modifier,
    title = title,
    onBack = onBackTap ?: onClickNavigationBack,
    topBar = topBar,
    actions = actions,
    backgroundColor = contentBackgroundColor ?: backgroundColor,
    topBarColor = topBackgroundColor ?: topBarColor,
    statusBarColor = topBackgroundColor ?: statusBarColor,
    contentColor = contentColor,
    titleColor = backTint ?: headerContentColor,
    actionsColor = headerActionIconContentColor,
    topBarElevation = headerElevation,
    horizontalPadding = extraHorizontalScreenPadding,
    contentPadding = contentPadding,
    isScrollable = isScrollable,
    content = content
)

// ---------------------------------------------------------------------------------------------
// Backgrounds
// ---------------------------------------------------------------------------------------------

/**
 * A full-width header background of the given height: the image (imageUrl, else the drawable
 * drawableResourceId when it is not 0) over backgroundColor, fading into backgroundColor at the
 * bottom so text below it stays readable. content is drawn on top.
 */
@Composable
fun ImageBackground(
    drawableResourceId: Int = 0,
    backgroundColor: Color = LevelTheme.colors.background,
    height: Dp,
    imageUrl: String? = null,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit = {},
) {
    // The Box fixes the height and paints backgroundColor first, so that colour shows while an
    // image loads or when no image is given.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .background(backgroundColor)
    ) {
        // A non-blank imageUrl takes priority, and a null, empty or whitespace URL falls through
        // to the drawable. Crop fills the box and trims whatever overflows.
        if (!imageUrl.isNullOrBlank()) {
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.matchParentSize()
            )
        } else if (drawableResourceId != 0) {
            // 0 is never a valid Android resource ID, so it marks "no drawable" and leaves only
            // the background colour.
            Image(
                painter = painterResource(drawableResourceId),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.matchParentSize()
            )
        }
        // Drawn after the image, this gradient runs from clear at the top to backgroundColor at
        // the bottom. The image's lower edge therefore blends into the same colour as the area
        // beneath the Box.
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(Brush.verticalGradient(listOf(Color.Transparent, backgroundColor)))
        )
        // content comes last, so it draws above both the image and the gradient.
        content()
    }
}

/** The app's primary call-to-action button: a LevelButton (title is the same as text). */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String = "",
    title: String = text,
    onClick: () -> Unit = {},
    textStyle: TextStyle = buttonTextStyle,
    backgroundColor: Color = LevelBrand.primary,
    buttonColor: Color = backgroundColor,
    textColor: Color = Color.White,
    border: BorderStroke = BorderStroke(0.dp, Color.Transparent),
    borderStroke: BorderStroke = border,
    shape: Shape = RoundedCornerShape(20.dp),
) = LevelButton(
    modifier = modifier,
    text = title,
    onClick = onClick,
    style = textStyle,
    containerColor = buttonColor,
    contentColor = textColor,
    borderStroke = borderStroke,
    shape = shape
)

// ---------------------------------------------------------------------------------------------
// Lists, loaders and placeholders
// ---------------------------------------------------------------------------------------------

/** Each line of items as a bullet point. */
@Composable
fun bulletTextList(items: List<String>) {
    // Items are 6dp apart. An empty list draws an empty Column of zero height.
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        items.forEach { line ->
            Row {
                // The bullet is its own Text beside the line. When a long line wraps, its later
                // lines stay indented past the bullet instead of running under it.
                Text(text = "\u2022", style = bodyLarge, color = LevelTheme.colors.onSurface)
                WidthSpacer(8.dp)
                Text(text = line, style = bodyLarge, color = LevelTheme.colors.onSurface)
            }
        }
    }
}

/** A spinning progress indicator in the brand colour, centred in the space it gets. */
@Composable
fun LoaderAnimation(modifier: Modifier = Modifier) {
    // The Box takes all the size its modifier gives and centres the spinner in it. The spinner
    // keeps its own default size.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = LevelBrand.primary, strokeWidth = 3.dp)
    }
}

/** A screen-filling loader on the theme background. */
@Composable
fun FullScreenLoader() {
    // The opaque theme background covers the whole screen and hides anything under it, unlike the
    // half-transparent black of LoadingOverlay.
    LoaderAnimation(
        Modifier
            .fillMaxSize()
            .background(LevelTheme.colors.background)
    )
}

/** The loading state of a screen: the screen-filling loader. */
@Composable
fun LoadingView() = FullScreenLoader()

/** A loader over a dimmed copy of whatever is beneath it. */
@Composable
fun LoadingOverlay() {
    // Black at 0.5 alpha dims rather than hides what lies underneath, so the screen stays visible
    // behind the spinner.
    LoaderAnimation(
        Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
    )
}

/** The placeholder of an activity row while it loads: a thumbnail and two lines of text. */
@Composable
fun ActivityCardShimmer() {
    // The placeholder row holds a 70dp thumbnail, a 12dp gap and two text bars. The padding is
    // outside the content, taking 20dp off each side.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // clip comes before shimmerEffect, so whatever that modifier draws is cut to the 12dp
        // rounded corners.
        Box(
            modifier = Modifier
                .size(70.dp)
                .clip(RoundedCornerShape(12.dp))
                .shimmerEffect()
        )
        WidthSpacer(12.dp)
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // The Column has no weight, so the Row gives it the leftover width as its limit, and
            // these fractions apply to that width. On a 360dp screen, 360 − 40 padding − 70 − 12
            // leaves 238dp, so the bars are about 167dp and 95dp.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .height(15.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .shimmerEffect()
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .height(15.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .shimmerEffect()
            )
        }
    }
}

/** The placeholder of a section title while it loads. */
@Composable
fun ContextTitleShimmer() {
    // A fixed 160x20dp bar. The padding comes before the size, so the outer box is 200x40dp with
    // the bar inside.
    Box(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 10.dp)
            .width(160.dp)
            .height(20.dp)
            .clip(RoundedCornerShape(10.dp))
            .shimmerEffect()
    )
}

/** The placeholder of the Today section's banner while it loads. */
@Composable
fun TodaySectionShimmer() {
    // The bar spans the full width less 20dp on each side, with a fixed 180dp height and 20dp
    // rounded corners.
    Box(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 10.dp)
            .fillMaxWidth()
            .height(180.dp)
            .clip(RoundedCornerShape(20.dp))
            .shimmerEffect()
    )
}

// ---------------------------------------------------------------------------------------------
// Chips and small items
// ---------------------------------------------------------------------------------------------

/** A rounded chip showing text; tapping it passes the text to onClick. */
@Composable
fun ClickableChip(text: String, onClick: (String) -> Unit) {
    // clip precedes background and clickable, so both the fill and the press ripple are rounded.
    // padding comes after clickable, so the padded area is part of the tap target.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(LevelTheme.colors.surface2)
            .clickable { onClick(text) }
            .padding(horizontal = 14.dp, vertical = 8.dp)
    ) {
        Text(text = text, style = labelLarge, color = LevelTheme.colors.onSurface)
    }
}

/**
 * A category tile: its round image over its name. When isSelected the tile is outlined in the
 * brand colour.
 */
@Composable
fun CategoryItem(isSelected: Boolean = false, image: String?, name: String, onClick: () -> Unit) {
    // The whole tile, image and name together, is one tap target with a rounded ripple. The 6dp
    // padding sits inside it.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .clickable { onClick() }
            .padding(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The selection ring comes from the modifier order: the circle is filled, padded by 2dp,
        // then clipped again. When selected, the image inside is 60dp and leaves a 2dp
        // brand-coloured band. When unselected, the padding is 0 and the image covers the whole
        // 64dp circle.
        Box(
            modifier = Modifier
                .size(64.dp)
                .clip(CircleShape)
                .background(if (isSelected) LevelBrand.primary else LevelTheme.colors.surface2)
                .padding(if (isSelected) 2.dp else 0.dp)
                .clip(CircleShape)
        ) {
            // loadImageForThisUrl is an extension on the nullable URL, so image is passed as it
            // is, null included. The image fills the clipped circle.
            image.loadImageForThisUrl(modifier = Modifier.fillMaxSize())
        }
        HeightSpacer(6.dp)
        // The name is centred under the image. With no maxLines, a long name wraps onto more lines
        // and makes the tile taller.
        Text(text = name, style = labelLarge, color = LevelTheme.colors.onSurface, textAlign = TextAlign.Center)
    }
}

/**
 * The OTP code with the character at index replaced by newChar ("" clears it; past the end it is
 * appended), passed to onValueChange.
 */
fun updateCharAtIndex(otpKey: String, onValueChange: (String) -> Unit, index: Int, newChar: String) {
    // Inside the string, the character at index is swapped. "1234" with index 1 and "9" gives
    // "1934", while "" gives "134" and shortens the code. At or past the end, newChar is appended
    // whatever the index, so "12" with index 5 and "7" gives "127".
    val updated = if (index < otpKey.length) {
        // A newChar longer than one character is inserted whole while only one character is
        // removed, so the code grows. A negative index makes substring throw.
        otpKey.substring(0, index) + newChar + otpKey.substring(index + 1)
    } else {
        otpKey + newChar
    }
    // Nothing is returned. The caller gets the new string only through onValueChange, which is
    // called once per update.
    onValueChange(updated)
}

/**
 * A rounded card with a soft glow of shadowColor around it (borderWidth is how far the glow
 * reaches, glowAlpha how strong it is).
 */
@Composable
fun GlowingCard(
    modifier: Modifier = Modifier,
    backgroundColor: Color = LevelTheme.colors.surface3,
    cornerRadius: Dp = 16.dp,
    shadowColor: Color = LevelBrand.accent,
    borderWidth: Dp = 12.dp,
    glowAlpha: Float = 0.4f,
    contentPadding: Dp = 0.dp,
    content: @Composable BoxScope.() -> Unit,
) {
    // coloredShadow runs before clip, so the glow spreads outside the rounded shape instead of
    // being cut off. borderWidth is passed as its blurRadius and glowAlpha as its alpha.
    // background and contentPadding come after clip, so the fill is rounded and the padding sits
    // inside it.
    Box(
        modifier = modifier
            .coloredShadow(color = shadowColor, alpha = glowAlpha, borderRadius = cornerRadius, blurRadius = borderWidth)
            .clip(RoundedCornerShape(cornerRadius))
            .background(backgroundColor)
            .padding(contentPadding),
        content = content
    )
}

/** A pulsing circle in the recording colour, its size swelling with level (0..1, the input loudness). */
@Composable
fun RecordingAnimation(modifier: Modifier = Modifier, level: Float = 1f) {
    // The transition runs for as long as this composable stays in the composition. pulse moves
    // linearly from 0.8 to 1 over 700ms and back again, without end.
    val transition = rememberInfiniteTransition(label = "recording")
    val pulse = transition.animateFloat(
        initialValue = 0.8f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(700, easing = LinearEasing), RepeatMode.Reverse),
        label = "recordingPulse"
    )
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The halo's scale multiplies pulse by a level factor between 0.6 and 1. At level 1 it
        // pulses between 0.8 and 1.0 of the box, at level 0.5 between 0.64 and 0.8, and at level 0
        // between 0.48 and 0.6. level is clamped first, so 2 acts as 1 and -1 acts as 0.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .scale(pulse.value * (0.6f + 0.4f * level.coerceIn(0f, 1f)))
                .clip(CircleShape)
                .background(LevelBrand.warning.copy(alpha = 0.35f))
        )
        // The solid core stays at half the box with no animation. It is drawn after the halo, so
        // it sits on top.
        Box(
            modifier = Modifier
                .fillMaxSize(0.5f)
                .clip(CircleShape)
                .background(LevelBrand.warning)
        )
    }
}

/**
 * The body of LevelBottomSheet: a rounded panel of the given height with the coach's picture and
 * name when a coach is set, the title and subtitle, a primary button and a secondary (outlined)
 * button.
 */
@Composable
fun LevelSheetContent(
    height: Dp,
    title: String,
    subtitle: String,
    coachState: CoachNotification?,
    onPrimary: () -> Unit,
    primaryText: String,
    onSecondary: () -> Unit,
    secondaryText: String,
) {
    // The height is fixed, and spacedBy with CenterVertically keeps 12dp between children while
    // centring the group. The shape only rounds the top corners, and the fill comes after clip.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .background(LevelTheme.colors.surface3)
            .padding(horizontal = 20.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically)
    ) {
        // With no coach, the picture and name are skipped entirely, and the remaining items
        // re-centre in the same height.
        if (coachState != null) {
            coachState.coachImageUrl.loadImageForThisUrl(
                modifier = Modifier.clip(CircleShape),
                width = 64.dp,
                height = 64.dp
            )
            Text(text = coachState.coachName, style = labelLarge, color = LevelTheme.colors.onSurfaceMuted)
        }
        Text(text = title, style = titleLarge, color = LevelTheme.colors.onSurface, textAlign = TextAlign.Center)
        // An empty subtitle is left out rather than drawn as a blank line, so it also takes no
        // 12dp gap.
        if (subtitle.isNotEmpty()) {
            Text(text = subtitle, style = bodyLarge, color = LevelTheme.colors.onSurfaceMuted, textAlign = TextAlign.Center)
        }
        // The primary action uses LevelButton's defaults: brand fill and white text. The secondary
        // is a BorderedButton with a transparent fill and a 1dp theme border, so it reads as
        // outlined. Both fill the width.
        LevelButton(modifier = Modifier.fillMaxWidth(), onClick = onPrimary, text = primaryText)
        BorderedButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onSecondary,
            text = secondaryText,
            color = Color.Transparent,
            textColor = LevelTheme.colors.onSurface,
            border = BorderStroke(1.dp, LevelTheme.colors.border)
        )
    }
}

/** The loading state of a screen (same as LoadingView). */
@Composable
fun LevelLoader() = FullScreenLoader()

/** The loading state of a screen (same as LoadingView). */
@Composable
fun LoadingScreen() = FullScreenLoader()

/** A 1dp full-width rule between sections. */
@Composable
fun LevelDivider(modifier: Modifier = Modifier, color: Color = LevelTheme.colors.divider) {
    // The thickness is fixed at 1dp. Callers can change only the colour and the modifier.
    HorizontalDivider(modifier = modifier, thickness = 1.dp, color = color)
}

/** The foot of a long page: the app's logo, small and faded, centred with room around it. */
@Composable
fun LevelFooter(modifier: Modifier = Modifier, typography: Typography = MaterialTheme.typography) {
    // The Box fills the width and centres the logo, with 24dp above and below.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        // The logo is 28dp tall, Fit keeps its aspect ratio so its width follows, and alpha 0.4
        // fades it.
        Image(
            painter = painterResource(R.drawable.level_logo),
            contentDescription = null,
            modifier = Modifier.height(28.dp),
            contentScale = ContentScale.Fit,
            alpha = 0.4f
        )
    }
}

/** The brand banner at the bottom of the feature pages: the brand image across the width. */
@Composable
fun BottomBanner() {
    // FillWidth scales the image to the full width and takes its height from the image's aspect
    // ratio, so its height changes with screen width.
    Image(
        painter = painterResource(R.drawable.brand),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )
}

/**
 * One day of a streak week: the day's initial over a circle of iconSize that shows a tick for a
 * completed day, a snowflake for a freeze and an empty ring otherwise; a completed day also gets a
 * dot of size star under it. spacing is the gap between the label and the circle.
 */
@Composable
fun WeekDayItem(
    dayName: String,
    itemState: DayState,
    iconSize: Dp,
    fontSize: Float,
    spacing: Dp,
    star: Dp,
    labelColor: Color,
) {
    // Every item uses the same passed-in sizes, so a row of them lines up. fontSize is a Float
    // applied as sp.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = dayName, color = labelColor, fontSize = fontSize.sp, style = labelLarge)
        HeightSpacer(spacing)
        val circle = Modifier
            .size(iconSize)
            .clip(CircleShape)
        // Each state draws its own circle. Completed gets a brand fill with a tick, freeze a fill
        // in a fixed colour with a snowflake, and empty a 1dp ring in labelColor at 0.4 alpha.
        // Icons are 60% of iconSize, so a 40dp circle holds a 24dp icon.
        when (itemState) {
            DayState.COMPLETED -> Box(circle.background(LevelBrand.primary), contentAlignment = Alignment.Center) {
                Icon(Icons.Filled.Check, contentDescription = "Completed", tint = Color.White, modifier = Modifier.size(iconSize * 0.6f))
            }
            DayState.FREEZE -> Box(circle.background(Color(0xFF5AB8F0)), contentAlignment = Alignment.Center) {
                Icon(Icons.Filled.AcUnit, contentDescription = "Freeze", tint = Color.White, modifier = Modifier.size(iconSize * 0.6f))
            }
            DayState.EMPTY -> Box(circle.border(1.dp, labelColor.copy(alpha = 0.4f), CircleShape))
        }
        HeightSpacer(4.dp)
        // The dot is always laid out and is only made transparent for days that are not completed.
        // Every item therefore keeps the same height and the week stays aligned.
        Box(
            modifier = Modifier
                .size(star)
                .background(if (itemState == DayState.COMPLETED) LevelBrand.primary else Color.Transparent, CircleShape)
        )
    }
}

/** A small tile: a rounded image with its title under it; a tap anywhere calls onClickStarItemPart3. */
@Composable
fun ImageTitleCard(profileImage: String?, title: String?, onClickStarItemPart3: () -> Unit) {
    // fillMaxWidth lets the tile take the width its parent gives, and the image then matches that
    // width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClickStarItemPart3() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // aspectRatio(1f) makes the image a square as wide as the tile. The title doubles as the
        // image's content description, so a null title gives none.
        AsyncImage(
            model = profileImage,
            contentDescription = title,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(12.dp))
        )
        HeightSpacer(6.dp)
        // A null title shows as empty text. Limiting it to one line with an ellipsis keeps the
        // text to a single line's height.
        Text(
            text = title.orEmpty(),
            color = LevelTheme.colors.onSurface,
            style = labelLarge,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * A page's header image of the given height: the image at imageUrl (else the drawable) over
 * backgroundColor, fading into it at the bottom.
 */
@Composable
fun HeaderImage(
    drawable: Int,
    backgroundColor: Color,
    height: Dp,
    contentScale: ContentScale = ContentScale.Crop,
    imageUrl: String = "",
) {
    // The Box has a fixed height and is painted backgroundColor, which stays visible until the
    // image draws or when neither source is set.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .background(backgroundColor)
    ) {
        // Unlike ImageBackground, imageUrl here cannot be null. A blank URL falls back to
        // drawable, and 0 means no drawable.
        if (imageUrl.isNotBlank()) {
            AsyncImage(model = imageUrl, contentDescription = null, contentScale = contentScale, modifier = Modifier.matchParentSize())
        } else if (drawable != 0) {
            Image(painter = painterResource(drawable), contentDescription = null, contentScale = contentScale, modifier = Modifier.matchParentSize())
        }
        // This is the same fade as in ImageBackground: clear at the top to backgroundColor at the
        // bottom, drawn over the image.
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(Brush.verticalGradient(listOf(Color.Transparent, backgroundColor)))
        )
    }
}

/** A titled header: the logo image across the width with the title at its bottom start, raised by shadowElevation. */
@Composable
fun HeaderImage(logoImg: Int, backgroundColor: Color, shadowElevation: Dp, title: String) {
    // This HeaderImage overload is told apart by its parameter types. The Box wraps the image, so
    // its height comes from the image's aspect ratio rather than a parameter. shadow precedes
    // background, so the elevation shows around the filled box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(shadowElevation)
            .background(backgroundColor)
    ) {
        Image(
            painter = painterResource(logoImg),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier.fillMaxWidth()
        )
        // The title sits at the bottom start over the image in white, on one line. 90dp is kept
        // free at the end, so a long title ellipsizes before reaching the right side.
        Text(
            text = title,
            color = Color.White,
            style = titleLarge,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 20.dp, end = 90.dp, bottom = 20.dp)
        )
    }
}

/** A product recommendation card: the product's image beside its name and description; a tap calls onClick. */
@Composable
fun SuperSoulProductCard(prod: SuperSoulProduct, onClick: () -> Unit) {
    // The first padding is an outer margin. clip, then background and clickable, give a rounded
    // card with a rounded ripple. The last 12dp pads inside the card, around the image and text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(LevelTheme.colors.cardBackground)
            .clickable { onClick() }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = prod.image,
            contentDescription = prod.name,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(72.dp)
                .clip(RoundedCornerShape(12.dp))
        )
        WidthSpacer(12.dp)
        // weight(1f) gives the text column what is left after the 72dp image and the 12dp gap.
        // Long names wrap in that width instead of pushing the card wider.
        Column(modifier = Modifier.weight(1f)) {
            // The name is capped at two lines and the description at three, each ending in an
            // ellipsis, which bounds the card's height whatever the product text.
            Text(text = prod.name, color = LevelTheme.colors.onSurface, style = labelLarge, maxLines = 2, overflow = TextOverflow.Ellipsis)
            HeightSpacer(4.dp)
            // The description uses onSurface at 0.7 alpha, which sets it back from the name
            // without a separate theme colour.
            Text(
                text = prod.description,
                color = LevelTheme.colors.onSurface.copy(alpha = 0.7f),
                style = bodyLarge,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
