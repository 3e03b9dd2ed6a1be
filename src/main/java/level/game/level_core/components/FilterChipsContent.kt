/*
 * Draws one selectable chip for each entry of response.data inside a flow row, with one of two
 * layouts chosen by response.key. With key "coach", each entry is a square tile with a thumbnail
 * and a caption, and tapping it writes the entry's name straight into selectedName without calling
 * onItemSelected. With any other key, each entry is a rounded pill whose tap calls onItemSelected
 * and leaves selectedName untouched, so the caller has to update selectedName to move the
 * highlight. selectedName is read during composition, so changing it redraws the chips. Selection
 * is matched by name, so entries that share a name all show as selected.
 */
package level.game.level_core.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.data.FilterData
import level.game.level_core.data.FilterResponse
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.leagueSpartan

/**
 * itemSize is used only by the coach layout, where it sets the tile's width and height and the
 * caption width.
 */
internal class FilterChipsContent(
    val response: FilterResponse,
    val onItemSelected: (FilterData) -> Unit,
    val selectedName: MutableState<String>,
    val itemSize: Dp,
) : @Composable (FlowRowScope) -> Unit {

    @Composable
    override fun invoke(flowRowScope: FlowRowScope) {
        with(flowRowScope) {
            // Entries are drawn in list order, and an empty data list draws nothing.
            response.data.forEach { filterData ->
                if (response.key == "coach") {
                    // A tap anywhere on the tile or caption selects this entry by name.
                    Column(
                        modifier = Modifier
                            .clickable(
                                onClick = {
                                    selectedName.value = filterData.name
                                },
                            ),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The children are stacked in the order written and aligned to the bottom
                        // center, so the selection image lies underneath, the thumbnail sits above
                        // it, and the gradient strip is drawn over both.
                        Box(
                            modifier = Modifier
                                .size(itemSize),
                            contentAlignment = Alignment.BottomCenter,
                        ) {
                            // The selection marker appears only on the entry whose name equals
                            // selectedName.
                            if (selectedName.value == filterData.name) {
                                Image(
                                    modifier = Modifier
                                        .width(itemSize),
                                    // Drawable resource marking the selected item.
                                    painter = painterResource(2131230976),
                                    contentDescription = "image",
                                )
                            }

                            // Copying the property into a local value lets the null check below
                            // smart-cast it to a non-null String.
                            val thumbnailUrl = filterData.thumbnailUrl
                            if (thumbnailUrl != null) {
                                // The thumbnail is 70 percent of itemSize on each side, so an 80
                                // dp item gives a 56 dp image, and a tap on it also selects this
                                // entry. With no URL, the tile shows only the marker and the
                                // strip.
                                thumbnailUrl.loadImageForThisUrl(
                                    width = itemSize * 0.7f,
                                    height = itemSize * 0.7f,
                                    onClick = {
                                        selectedName.value = filterData.name
                                    },
                                )
                            }

                            // A 10 dp strip along the bottom edge that fades from transparent to
                            // brandSurface2, blending the tile's base into the surface color.
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth(1f)
                                    .height(10.dp)
                                    .background(
                                        brush = Brush.verticalGradient(
                                            listOf(
                                                Color.Transparent,
                                                LevelTheme.colors.brandSurface2,
                                            ),
                                        ),
                                    ),
                            )
                        }

                        verticalPadding()

                        // The caption matches the tile width, wraps to at most two lines and then
                        // ends with an ellipsis.
                        Text(
                            modifier = Modifier
                                .width(itemSize),
                            text = (
                                "${filterData.letter} ${filterData.title}"
                                    .trim().ifEmpty { filterData.name }
                                ),
                            color = LevelTheme.colors.colorTextSecondary,
                            style = leagueSpartan.copy(
                                fontSize = 14.sp,
                            ),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                    }
                } else {
                    // The tap only reports the entry through onItemSelected, and this Box never
                    // writes selectedName itself.
                    Box(
                        modifier = Modifier
                            .clickable(onClick = {
                                onItemSelected.invoke(
                                    filterData,
                                )
                            })
                            .then(
                                if (selectedName.value == filterData.name) {
                                    // A selected pill gets a gradient from the light to the
                                    // regular brand color, with corners rounded at 20 percent.
                                    Modifier.background(
                                        brush = Brush.linearGradient(
                                            colors = listOf(
                                                LevelBrand.light,
                                                LevelBrand.regular,
                                            ),
                                        ),
                                        RoundedCornerShape(20),
                                    )
                                } else {
                                    // An unselected pill gets a flat brandSurface2 fill with the
                                    // same 20 percent corners.
                                    Modifier.background(LevelTheme.colors.brandSurface2, RoundedCornerShape(20))
                                },
                            )
                            .then(
                                if (selectedName.value != filterData.name) {
                                    // Only unselected pills get the 1 dp outline in the secondary
                                    // text color, and a selected pill shows its gradient without a
                                    // border.
                                    Modifier.border(
                                        BorderStroke(1.dp, LevelTheme.colors.colorTextSecondary),
                                        RoundedCornerShape(20),
                                    )
                                } else {
                                    // An empty Modifier leaves the chain unchanged for a selected
                                    // pill.
                                    Modifier
                                },
                            )
                            .clip(RoundedCornerShape(50)),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The padding of 15 dp across and 7 dp down sets the pill's size around
                        // the label, and align comes from the enclosing BoxScope.
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 15.dp, vertical = 7.dp)
                                .align(Alignment.Center),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The label joins letter and title with a space and trims it; for
                            // example, letter "A" with an empty title gives "A", and when both are
                            // empty the trim leaves "" and the entry's name is shown instead.
                            val text = ("${filterData.letter} ${filterData.title}").trim().ifEmpty {
                                filterData.name
                            }

                            // White text stands on the gradient of a selected pill, and the
                            // secondary color is used on the flat fill.
                            val color = if (selectedName.value == filterData.name) {
                                Color.White
                            } else {
                                LevelTheme.colors.colorTextSecondary
                            }

                            // This label sets no line limit or overflow, unlike the coach caption.
                            Text(
                                text = text,
                                color = color,
                                style = leagueSpartan.copy(
                                    fontSize = 14.sp,
                                ),
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
            }
        }
    }
}
