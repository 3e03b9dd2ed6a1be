/*
 * Draws a row of picker columns over one rounded highlight band that marks the middle of three
 * rows, where each column is either a scrolling list of strings or a fixed text label.
 * PickerWithStaticLabels lays out the band and the row, and hands each scrolling column's config
 * to ScrollablePicker, passing selections back to config.onSelected without the index.
 * ScrollablePicker keeps a remembered selected index and an init flag. Its LaunchedEffect scrolls
 * the initial item into place and then sets the flag; only after that do position callbacks select
 * whichever item rests in the middle row.
 */
package level.game.feature_body.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.abs
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.titleLarge

@Composable
@JvmName("PickerWithStaticLabels")
fun PickerWithStaticLabels(
    elements: List<PickerElement>,
    itemWidth: Dp,
    itemHeight: Dp = 50.dp,
    color: Color = Color.Unspecified,
    typography: Typography,
    enabled: Boolean = false,
    modifier: Modifier = Modifier,
) {
    val level = LevelTheme.colors
    // Color.Unspecified, the default, falls back to the theme background.
    val localColor = if(color == Color.Unspecified) level.background else color
    Box(contentAlignment = Alignment.Center, modifier = modifier.fillMaxWidth()) {
        // The band is offset down by one itemHeight below the 30dp top padding, so it covers the
        // second row. Its width is itemWidth, not the sum of the element widths.
        Box(
            modifier = Modifier
                .width(itemWidth)
                .padding(top = 30.dp)
        ) {
            // Highlight behind the middle row of the pickers
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = itemHeight)
                    .width(itemWidth)
                    .height(itemHeight)
                    .clip(RoundedCornerShape(10.dp))
                    .background(localColor, shape = RoundedCornerShape(10.dp))
                    .then(
                        if (enabled) Modifier.border(
                            2.dp,
                            Color.Gray,
                            RoundedCornerShape(10.dp)
                        ) else Modifier
                    )
            )
        }

        // The row is placed after the band, so it draws on top of it. Elements go left to right in
        // list order, each at its own width.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            elements.forEach { pickerElement ->
                when (pickerElement.type) {
                    ElementType.SCROLLABLE -> {
                        // A SCROLLABLE element with a null scrollableConfig renders nothing and
                        // takes no width, so later elements shift left.
                        pickerElement.scrollableConfig?.let { config ->
                            val alignment = when (config.textAlign) {
                                // Justify and any other alignment fall through to Center.
                                TextAlign.Start, TextAlign.Left -> Alignment.CenterStart
                                TextAlign.Center -> Alignment.Center
                                TextAlign.End, TextAlign.Right -> Alignment.CenterEnd
                                else -> Alignment.Center
                            }

                            Box(
                                modifier = Modifier.width(pickerElement.width),
                                contentAlignment = alignment
                            ) {
                                // Text size and colors come from the theme, not from the
                                // typography parameter.
                                ScrollablePicker(
                                    itemWidth = pickerElement.width,
                                    itemHeight = itemHeight,
                                    items = config.items,
                                    initialItem = config.initialItem,
                                    textStyle = titleLarge.copy(fontSize = 20.sp),
                                    selectedColor = level.accentColor,
                                    defaultColor = level.textColor,
                                    onSelected = { _, item -> config.onSelected(item) }
                                )
                            }
                        }
                    }
                    else -> {
                        // A label box three rows tall centres the text on the middle row. A null
                        // staticLabel renders nothing.
                        pickerElement.staticLabel?.let {
                            Box(
                                modifier = Modifier
                                    .width(pickerElement.width)
                                    .height(itemHeight * 3),
                                contentAlignment = Alignment.Center
                            ) {
                                // The explicit fontSize overrides the 20sp in style, giving
                                // titleLarge's own size times 1.1; for example, 20sp would become
                                // 22sp.
                                Text(
                                    text = it,
                                    style = titleLarge.copy(fontSize = 20.sp),
                                    color = level.textColor,
                                    fontSize = titleLarge.fontSize * 1.1f,
                                    textAlign = TextAlign.Center,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
@JvmName("ScrollablePicker")
fun ScrollablePicker(
    itemWidth: Dp,
    itemHeight: Dp,
    items: ArrayList<String>,
    initialItem: String,
    textStyle: TextStyle,
    selectedColor: Color,
    defaultColor: Color,
    onSelected: (Int, String) -> Unit,
    visibleItemsCount: Int = 3,
    scaleFactor: Float = 1.2f,
) {
    // With three visible rows, the middle row's top sits at one item height, or 2 ×
    // halfItemHeightPx, from the list top.
    val halfItemHeightPx = with(LocalDensity.current) { itemHeight.toPx() } / 2f
    val listState = rememberLazyListState()
    // This starting value is overwritten once the LaunchedEffect below runs.
    val selectedIndex = remember { mutableIntStateOf(if(items.size == 2) 1 else 0) }
    val isInit = remember { mutableStateOf(false) }
    // This runs on first composition and again whenever initialItem changes. If initialItem is not
    // found, indexOf gives -1, which is coerced to 0. Scrolling to index - 1 at offset 0 puts the
    // item in the second row: index 4 scrolls to 3, so item 4 sits at y = itemHeight. Index 0
    // cannot rise above the top, so it stays in the top row. isInit is set only after the
    // animation ends, so positions during the first scroll select nothing.
    LaunchedEffect(initialItem) {
        if(items.size == 2) {
            val index = items.indexOf(initialItem).coerceAtLeast(0)
            listState.animateScrollToItem((index - 1).coerceAtLeast(0), 0)
            selectedIndex.intValue = index
        } else {
            val index = items.indexOf(initialItem).coerceAtLeast(0)
            listState.animateScrollToItem((index - 1).coerceAtLeast(0), 0)
            selectedIndex.intValue = index
        }
        isInit.value = true
    }

    val itemCount = items.size
    // Snapping settles a fling on an item boundary, so one item comes to rest with its top exactly
    // at the middle row.
    val snappingLayout = rememberSnapFlingBehavior(lazyListState = listState)

    LazyColumn(
        state = listState,
        flingBehavior = snappingLayout,
        modifier = Modifier
            .width(itemWidth)
            .height(itemHeight * visibleItemsCount),
    ) {
        items(itemCount) { i ->
            val isSelected = i == selectedIndex.intValue
            Text(
                text = items[i],
                style = textStyle,
                color = if (isSelected) selectedColor else defaultColor,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(itemHeight)
                    .scale(if (isSelected) scaleFactor else 1f)
                    .onGloballyPositioned { coordinates ->
                        // The item resting in the middle row becomes the selection once the initial scroll is done
                        val distanceFromMiddle = abs(coordinates.positionInParent().y - halfItemHeightPx * 2)
                        // An item is chosen when its y lies within half a row of the middle row's
                        // top. With itemHeight 50dp at density 2, half is 50px: y 130 gives a
                        // distance of 30, so it is selected; y 160 gives 60, so it is not.
                        // Checking selectedIndex first means each change reports only once, even
                        // though positioning repeats.
                        if (isInit.value && distanceFromMiddle < halfItemHeightPx && selectedIndex.intValue != i) {
                            selectedIndex.intValue = i
                            onSelected(i, items[i])
                        }
                    }
                    .clickable {
                        // A click reports the item but neither scrolls nor changes selectedIndex. The
                        // callers' empty end rows are padding, not items, so a click on one reports nothing.
                        if (items[i].isNotEmpty()) onSelected(i, items[i])
                    }
            )
        }
    }
}
