/*
 * Draws one section of a playlist picker: an optional heading, a "Select all" row, up to five
 * activity cards, and a footer that is either a filtered-results notice with a clear-filters pill
 * or a "See all" link. Every input comes in through the constructor, and the composable invoke
 * only reads those inputs and passes user actions back through the callbacks. Each callback
 * receives selectionKey, so one handler can serve several sections. Only selectAllState is
 * observed Compose state; the other values stay as they were when the instance was built, so new
 * data needs a new instance.
 */
package level.game.feature_create_playlist.presentation.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.SectionSpacer
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.BodyTextStyle
import level.game.level_resources.theme.CaptionTextStyle

/**
 * Holds the data and callbacks for one section. selectedIds decides which cards look selected, and
 * maxResults is compared with the size of activities to choose the footer.
 */
class PlaylistSelectionContent(
    private val title: String,
    private val rowContent: (String, List<ActivityResponse>, MutableState<Boolean>) -> Unit,
    private val selectionKey: String,
    private val selectAllState: MutableState<Boolean>,
    private val activities: List<ActivityResponse>,
    private val filterQuery: String,
    private val maxResults: Int,
    private val onClearFilters: () -> Unit,
    private val onSeeAll: (String) -> Unit,
    private val typography: Typography,
    private val selectedIds: List<Int>,
    private val onItemSelected: (Int, String) -> Unit
) {
    /**
     * The scope parameter is required by the signature but is not read in the body. Calling this
     * therefore still needs an AnimatedVisibilityScope, for example inside AnimatedVisibility
     * content.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        Column(
            Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SectionSpacer()
            // An empty title drops both the heading and its spacer, so the "Select all" row comes
            // right after the top SectionSpacer.
            if (title.isNotEmpty()) {
                Text(
                    text = title,
                    color = LevelTheme.colors.textPrimary,
                    style = BodyTextStyle.copy(
                        // font resource id
                        fontFamily = FontFamily(Font(2131296273)),
                        fontSize = 16.sp,
                    )
                )
                SmallSpacer2()
            }
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(
                    text = "Select all",
                    color = LevelTheme.colors.textPrimary,
                    style = BodyTextStyle.copy(
                        fontFamily = FontFamily(Font(2131296273)),
                        fontSize = 16.sp,
                    )
                )
                // The Box takes the row's remaining width so the button can be aligned to its end
                // edge, whatever the length of the label.
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The button mirrors selectAllState and toggles it through rowContent. Because
                    // enabled is true, Material3 draws it with the first two (brand) colours.
                    RadioButton(
                        selected = selectAllState.value,
                        onClick = {
                            rowContent(selectionKey, activities, selectAllState)
                        },
                        modifier = Modifier.align(Alignment.CenterEnd),
                        enabled = true,
                        colors = RadioButtonColors(
                            LevelBrand.primary,
                            LevelBrand.primary,
                            Color.White,
                            Color.Transparent,
                        )
                    )
                }
            }
            SectionSpacer()
            Column(
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxWidth()
            ) {
                Column(
                    Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(
                        15.dp,
                    ), horizontalAlignment = Alignment.Start
                ) {
                    // Only the first five activities become cards, and an empty list draws none.
                    // The rest can only be reached through the "See all" callback below.
                    for (activity in activities.take(5)) {
                        // Membership is checked by id against selectedIds, which is a List. Each
                        // card therefore does a linear scan, and duplicate ids in selectedIds
                        // change nothing.
                        val isSelected = activity.id in selectedIds
                        // The card reports the activity it was given. Only that activity's id and
                        // this section's key go upward, and the card's new selected state is not
                        // passed on.
                        PlaylistActivityCard(
                            activity = activity,
                            typography = typography,
                            selected = isSelected,
                            onSelected = { selected ->
                                onItemSelected(selected.id, selectionKey)
                            },
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
                // The notice appears only when a filter query is set and the list is either empty
                // or at least four short of maxResults. For example, maxResults 20 with 10
                // activities gives 20 - 10 = 10 > 3, so the notice shows. With 18 activities it
                // gives 2, so the code falls through to the "See all" check. With no filter query
                // the notice never shows.
                if (filterQuery.isNotEmpty() && (maxResults - activities.size > 3 || activities.isEmpty())) {
                    MediumSpacer()
                    Text(
                        text = "You are viewing limited results as\nfilters are applied",
                        modifier = Modifier.fillMaxWidth(),
                        color = LevelTheme.colors.textSecondary,
                        textAlign = TextAlign.Center,
                        style = CaptionTextStyle
                    )
                    SmallSpacer()
                    // clip comes before clickable so the press ripple stays inside the 50.dp
                    // rounded pill instead of filling a rectangle.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(50.dp))
                            .background(
                                LevelBrand.secondary,
                                shape = RoundedCornerShape(50.dp)
                            )
                            .clickable { onClearFilters() }
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(5.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier.padding(horizontal = 10.dp)
                        ) {
                            // contentDescription is empty, and the "Remove Filters" text next to
                            // it carries the meaning.
                            Icon(
                                imageVector = Icons.Filled.Close,
                                contentDescription = "",
                                modifier = Modifier.size(20.dp),
                                tint = LevelTheme.colors.textOnBrand
                            )
                            Text(
                                text = "Remove Filters",
                                modifier = Modifier.padding(vertical = 10.dp),
                                color = LevelTheme.colors.textOnBrand,
                                textAlign = TextAlign.Center,
                                style = CaptionTextStyle
                            )
                        }
                    }
                } else if (activities.size > 5) {
                    // This branch is reached only when the filter notice is not shown and more
                    // than five activities exist. When the notice is shown, "See all" is hidden
                    // even if more than five items are hidden from view.
                    SmallSpacer()
                    Text(
                        text = "See all",
                        modifier = Modifier.clickable {
                            // The callback receives only the section key, not the list. The
                            // receiver must work out which full list to open from that key.
                            onSeeAll(selectionKey)
                        },
                        color = LevelTheme.colors.textPrimary,
                        style = BodyTextStyle.copy(
                            fontFamily = FontFamily(Font(2131296273)),
                            fontSize = 16.sp,
                        )
                    )
                }
            }
        }
    }
}
