/*
 * Each public frame maps its own parameter names onto FrameTopBar and hands that bar to
 * LevelScaffold's topBar slot. The list frames then put a LazyColumn in the body, using the
 * caller's LazyListState or a remembered one when none is given. The frames with a floating button
 * wrap the whole scaffold in FramedWithFab, so the button lies over both bar and body. The
 * LevelScaffold declared near the end takes no topBar. It forwards its arguments in order to the
 * second LevelScreen: appBarBackground becomes topBarColor, titleColor becomes contentColor,
 * onBackClick becomes onBack and lazyListState becomes items.
 */
package level.game.level_core.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.text.TextStyle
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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyLarge
import level.game.level_resources.theme.titleLarge

/*
 * The screen frames the feature screens call under their own names: a top bar with a back button,
 * a title and actions, over a body that is either composable content or the items of a lazy list.
 * All of them are LevelScaffold with the top bar below.
 */

/**
 * The top bar of these frames. iconBackground, when not transparent, is a circle behind the back
 * arrow; navIconOffsetY moves the back button down from the bar's top.
 */
@Composable
private fun FrameTopBar(
    title: @Composable () -> Unit,
    onBack: (() -> Unit)?,
    actions: @Composable RowScope.() -> Unit,
    barColor: Color,
    contentColor: Color,
    iconBackground: Color = Color.Transparent,
    elevation: Dp = 0.dp,
    navIconOffsetY: Dp = 0.dp,
    centerTitle: Boolean = false,
) {
    // Order matters here. The shadow is drawn before the background, so it falls outside the bar.
    // The bar colour is painted before the status-bar inset, so it also fills the area behind the
    // status bar. The 56.dp height is applied after the inset, so the row is 56.dp tall below the
    // status bar.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(elevation)
            .background(barColor)
            .windowInsetsPadding(WindowInsets.statusBars)
            .height(56.dp)
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null onBack is the only thing that hides the back button. In that case the 12.dp
        // WidthSpacer takes the button's place at the start of the row.
        if (onBack != null) {
            // offset moves the button only where it is drawn and tapped; the row's height and the
            // title's position do not change. clip comes before background, so the fill and the
            // button's ripple are both cut to the circle. The default transparent iconBackground
            // paints nothing.
            IconButton(
                onClick = onBack,
                modifier = Modifier
                    .offset(y = navIconOffsetY)
                    .clip(CircleShape)
                    .background(iconBackground, CircleShape)
            ) {
                // The tint is set directly from contentColor, because this function provides
                // LocalContentColor only around the title and the actions below.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = contentColor)
            }
        } else {
            WidthSpacer(12.dp)
        }
        // weight(1f) gives the title all the width left after the back button and the actions,
        // which keeps the actions at the right end. centerTitle centres the title within that
        // leftover width, not across the whole bar, so it is centred on screen only when both
        // sides are equally wide.
        Box(modifier = Modifier.weight(1f), contentAlignment = if (centerTitle) Alignment.Center else Alignment.CenterStart) {
            CompositionLocalProvider(LocalContentColor provides contentColor) {
                // titleLarge is only the default style; a Text in title that passes its own style
                // uses that style instead.
                ProvideTextStyle(titleLarge) { title() }
            }
        }
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            // The actions run in this inner Row's RowScope and are laid out at the natural width
            // of what they draw.
            Row(verticalAlignment = Alignment.CenterVertically, content = actions)
        }
    }
}

/** A floating button laid over a frame at its bottom end. */
@Composable
private fun FramedWithFab(floatingActionButton: @Composable () -> Unit, frame: @Composable () -> Unit) {
    // The frame is composed first and the button after it, so the button is drawn on top and takes
    // taps where the two overlap.
    Box(modifier = Modifier.fillMaxSize()) {
        frame()
        // navigationBarsPadding comes before the 16.dp padding, so the button first clears the
        // navigation bar and then keeps a further 16.dp from the edges.
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .navigationBarsPadding()
                .padding(16.dp)
        ) {
            floatingActionButton()
        }
    }
}

/** A frame over composable content, titled by a string resource (0 = no title); backgroundComposable is drawn under the content. */
@Composable
fun LevelScreenScaffold(
    topSectionColor: Color,
    backgroundComposable: @Composable () -> Unit = {},
    contentColor: Color = Color.White,
    gradiantColorPair: Color = topSectionColor,
    onBack: () -> Unit,
    navActions: @Composable RowScope.() -> Unit = {},
    titleResId: Int = 0,
    content: @Composable () -> Unit,
) {
    // This overload has no list. The bar is painted topSectionColor, and the body uses
    // gradiantColorPair, which defaults to the same colour.
    LevelScaffold(
        topBar = {
            FrameTopBar(
                title = { if (titleResId != 0) Text(text = stringResource(titleResId)) },
                onBack = onBack,
                actions = navActions,
                barColor = topSectionColor,
                contentColor = contentColor
            )
        },
        backgroundColor = gradiantColorPair,
        contentColor = contentColor
    ) {
        // backgroundComposable is composed first, so content is drawn over it. Both fill the same
        // Box and are stacked, not placed one after the other.
        Box(modifier = Modifier.fillMaxSize()) {
            backgroundComposable()
            content()
        }
    }
}

/** A frame whose body is a lazy list of the given items, with an optional bottom bar and floating button. */
@Composable
fun LevelScreenScaffold(
    backgroundColor: Color,
    title: @Composable () -> Unit = {},
    contentColor: Color = Color.White,
    titleColor: Color = contentColor,
    headerColor: Color = backgroundColor,
    topBarColor: Color = headerColor,
    onBack: (() -> Unit)? = null,
    onBackClicked: (() -> Unit)? = onBack,
    headerAction: @Composable RowScope.() -> Unit = {},
    listState: LazyListState? = null,
    topPadding: Dp = 0.dp,
    navIconOffsetY: Dp = 0.dp,
    bottomBar: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    content: LazyListScope.() -> Unit,
) {
    // FramedWithFab wraps the whole scaffold, so the button is placed against the full screen and
    // drawn over any bottomBar.
    FramedWithFab(floatingActionButton) {
        // onBackClicked defaults to onBack, so a caller may use either name; when both are given,
        // onBackClicked wins. topBarColor defaults to headerColor, which defaults to
        // backgroundColor. The bar's arrow and title take titleColor, while contentColor goes to
        // the scaffold.
        LevelScaffold(
            topBar = {
                FrameTopBar(
                    title = title,
                    onBack = onBackClicked,
                    actions = headerAction,
                    barColor = topBarColor,
                    contentColor = titleColor,
                    navIconOffsetY = navIconOffsetY
                )
            },
            bottomBar = bottomBar,
            backgroundColor = backgroundColor,
            contentColor = contentColor
        ) {
            // topPadding is the list's only content padding. It is added above the first item and
            // scrolls away with it. When listState is null, a remembered state keeps the scroll
            // position across recompositions, but the caller cannot read it.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState ?: rememberLazyListState(),
                contentPadding = PaddingValues(top = topPadding),
                content = content
            )
        }
    }
}

/** A frame with top bar actions and a floating button over composable content. */
@Composable
fun LevelTemplate(
    backgroundColor: Color,
    title: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    titleColor: Color = Color.White,
    topBarColor: Color = backgroundColor,
    onBackClicked: (() -> Unit)? = null,
    topBarActions: @Composable RowScope.() -> Unit = {},
    content: @Composable () -> Unit,
) {
    // As in the list frame above, the floating button is laid over the whole scaffold.
    FramedWithFab(floatingActionButton) {
        // There is no separate content colour here: titleColor, white by default, goes to the bar
        // and to the scaffold alike.
        LevelScaffold(
            topBar = {
                FrameTopBar(
                    title = title,
                    onBack = onBackClicked,
                    actions = topBarActions,
                    barColor = topBarColor,
                    contentColor = titleColor
                )
            },
            backgroundColor = backgroundColor,
            contentColor = titleColor
        ) {
            content()
        }
    }
}

/** A frame over a lazy list, leaving bottomContentPadding free under its last item. */
@Composable
fun LevelScrollableScreen(
    lazyListState: LazyListState? = null,
    onBackClick: (() -> Unit)? = null,
    title: @Composable () -> Unit = {},
    backgroundColor: Color = LevelTheme.colors.background,
    titleColor: Color = Color.White,
    headerColor: Color = backgroundColor,
    bottomContentPadding: Dp = 0.dp,
    content: LazyListScope.() -> Unit,
) {
    // This frame has no actions and no floating button. headerColor, which defaults to
    // backgroundColor, paints the bar, and titleColor tints its arrow and title.
    LevelScaffold(
        topBar = {
            FrameTopBar(
                title = title,
                onBack = onBackClick,
                actions = {},
                barColor = headerColor,
                contentColor = titleColor
            )
        },
        backgroundColor = backgroundColor,
        contentColor = titleColor
    ) {
        // bottomContentPadding is added after the last item inside the scroll, so the last item
        // can scroll up past it. For example, 80.dp leaves 80.dp of empty list below the last
        // item.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyListState ?: rememberLazyListState(),
            contentPadding = PaddingValues(bottom = bottomContentPadding),
            content = content
        )
    }
}

/**
 * A list screen with an optional toolbar (centred title, actions at the right end), a spacer of
 * spacerHeight under it, a lazy body and a floating button. With isColored the toolbar is painted
 * toolbarBg, else it is transparent over the list.
 */
@Composable
fun LevelScreen(
    showToolbar: Boolean = true,
    toolbarBg: Color = LevelTheme.colors.background,
    toolbarCenterTitle: @Composable () -> Unit = {},
    toolbarColorOn: Color = LevelTheme.colors.text,
    spacerToolbarBg: Color = toolbarBg,
    onBack: (() -> Unit)? = null,
    rightEndContent: @Composable RowScope.() -> Unit = {},
    largeContent: LazyListScope.(PaddingValues) -> Unit,
    listState: LazyListState? = null,
    spacerHeight: Dp = 0.dp,
    contentPadding: PaddingValues = PaddingValues(),
    floatingContent: @Composable () -> Unit = {},
    isColored: Boolean = true,
) {
    // floatingContent wraps the whole scaffold, so it stays fixed while the list scrolls under it.
    FramedWithFab(floatingContent) {
        LevelScaffold(
            topBar = {
                if (showToolbar) {
                    // The Column puts the bar and the spacer together into the single topBar slot.
                    // With showToolbar false, the slot composes nothing and neither is drawn.
                    Column {
                        // isColored affects only this row. The spacer below keeps spacerToolbarBg
                        // either way, and that colour defaults to toolbarBg.
                        FrameTopBar(
                            title = toolbarCenterTitle,
                            onBack = onBack,
                            actions = rightEndContent,
                            barColor = if (isColored) toolbarBg else Color.Transparent,
                            contentColor = toolbarColorOn,
                            centerTitle = true
                        )
                        // With the default spacerHeight of 0.dp the spacer takes no room; only a
                        // positive height adds a band under the toolbar.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(spacerHeight)
                                .background(spacerToolbarBg)
                        )
                    }
                }
            },
            backgroundColor = toolbarBg
        ) { padding ->
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState ?: rememberLazyListState(),
                contentPadding = contentPadding
            ) {
                // The scaffold's padding reaches largeContent only as an argument. The list's own
                // padding is contentPadding, which is empty by default, so any offset the scaffold
                // padding stands for is left to largeContent's items.
                largeContent(padding)
            }
        }
    }
}

/** A titled list screen whose items come from content; items is the list's state. */
@Composable
fun LevelScreen(
    topBarColor: Color,
    title: @Composable () -> Unit = {},
    contentColor: Color = LevelTheme.colors.text,
    backgroundColor: Color = topBarColor,
    onBack: (() -> Unit)? = null,
    items: LazyListState? = null,
    horizontalPadding: Dp = 0.dp,
    content: LazyListScope.(PaddingValues) -> Unit,
) {
    // The LevelScaffold declared below forwards to this overload. horizontalPadding goes to the
    // scaffold here, not to the list.
    LevelScaffold(
        topBar = {
            FrameTopBar(
                title = title,
                onBack = onBack,
                actions = {},
                barColor = topBarColor,
                contentColor = contentColor
            )
        },
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        horizontalPadding = horizontalPadding
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = items ?: rememberLazyListState()
        ) {
            // As in the frame above, the padding reaches content only as an argument; this
            // LazyColumn has no content padding of its own.
            content(padding)
        }
    }
}

/**
 * A LevelScaffold whose body is a lazy list of content's items (content gets the scaffold's
 * padding), under a top bar painted appBarBackground.
 */
@Composable
fun LevelScaffold(
    backgroundColor: Color,
    titleColor: Color = Color.White,
    appBarBackground: Color,
    title: @Composable () -> Unit = {},
    onBackClick: (() -> Unit)? = null,
    lazyListState: LazyListState? = null,
    horizontalPadding: Dp = 0.dp,
    content: LazyListScope.(PaddingValues) -> Unit,
) = LevelScreen(appBarBackground, title, titleColor, backgroundColor, onBackClick, lazyListState, horizontalPadding, content)

/**
 * A tip bubble that pops in (fade and grow) when first shown: text on a dark rounded bubble; a
 * tap on it calls onClick.
 */
@Composable
fun OverlayAnimatedTipPopUp(text: String, textStyle: TextStyle, onClick: () -> Unit) {
    // The state starts false, and targetState is set to true on every composition.
    // AnimatedVisibility therefore plays the enter animation once on first show; later
    // recompositions set the same target, so nothing replays while the bubble stays in
    // composition.
    val visible = remember { MutableTransitionState(false) }.apply { targetState = true }
    // The fade and the scale run together. The state is never set back to false, so no exit
    // animation runs; the bubble goes away only when the call leaves composition.
    AnimatedVisibility(visibleState = visible, enter = fadeIn() + scaleIn()) {
        // clip comes before background and clickable, so the fill and the ripple are rounded. The
        // outer 20.dp padding lies outside the clip and cannot be tapped, while the inner padding
        // is part of the bubble.
        Box(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(Color.Black.copy(alpha = 0.85f))
                .clickable { onClick() }
                .padding(horizontal = 14.dp, vertical = 10.dp)
        ) {
            Text(text = text, style = textStyle)
        }
    }
}
