/*
 * Renders one lazy-list card for the player screen. The card is a clipped, bordered rounded box
 * holding a translucent background layer and a column of sections, each shown under its own
 * condition. Every input is a constructor property that invoke reads on each composition.
 * Callbacks are passed down to the child composables, several of them wrapped in remembered
 * lambdas. The one state this class writes is expandedState, which the action row's last callback
 * sets to true.
 */
package level.game.feature_media_player.audio.presentation

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.components.LevelContext
import level.game.level_core.components.NewDescriptionSection
import level.game.level_core.components.SectionDivider
import level.game.level_core.components.SectionGap
import level.game.level_core.components.SuperSoulProductCard
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.EventHelper
import level.game.level_core.data.SuperSoulProduct
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.getHeightFor
import level.game.level_core.ui.PlayerCardBackground
import level.game.level_resources.theme.BodyTextStyle
import level.game.level_resources.theme.LabelTextStyle
import level.game.level_resources.theme.TitleTextStyle

// Lazy list item with the player's details card: texts, controls, descriptions, series, coach and product.
class PlayerItemContent(
    val isSelected: Boolean,
    val title: String,
    val subtitle: String,
    val hasCoach: Boolean,
    val coachName: String,
    val isActive: Boolean,
    val isLocked: Boolean,
    val isFavorite: Boolean,
    val onClick: () -> Unit,
    val downloadProgress: DownloadProgress,
    val isDownloadable: Boolean,
    val onSkipBack: () -> Unit,
    val onSkipForward: () -> Unit,
    val eventHelper: EventHelper,
    val sourceId: String,
    val extras: Map<String, Any>,
    val hideCoach: Boolean,
    val response: ActivityResponse,
    val typography: Typography,
    val items: List<ActivityResponse>,
    val context: LevelContext,
    val selectedId: Int?,
    val labels: Map<*, *>,
    val playerStates: AudioPlayerStates,
    val onItemSelected: (Any?) -> Unit,
    val styles: Map<*, *>,
    val onCardClick: (Any?) -> Unit,
    val onDismiss: (Any?) -> Unit,
    val onRetry: (Any?) -> Unit,
    val onPageChange: (Any?, Any?) -> Unit,
    val onRate: (Any?, Any?) -> Unit,
    val onShare: (Any?) -> Unit,
    val isCoachFree: Boolean,
    val onCoachSelect: (Any?) -> Unit,
    val onCoachAction: (Any?, Any?) -> Unit,
    val product: SuperSoulProduct?,
    val appContext: Context,
    val expandedState: MutableState<Boolean>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The same shape is used for clip and border, so the 1dp outline follows the clipped 20dp
        // corners.
        val shape = RoundedCornerShape(20.dp, 20.dp, 20.dp, 20.dp)
        // Padding comes before clip, so the 10dp side margin stays outside the rounded area and
        // the background does not paint into it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .clip(shape)
                .border(1.dp, Color.White.copy(alpha = 0.1f), shape)
        ) {
            // An unselected card gets a 40dp-blurred background at 0.4 alpha. A selected card gets
            // a sharper, denser one at 0.8 alpha. matchParentSize sizes the layer to the column
            // without taking part in measurement.
            if (!isSelected) {
                Box(
                    Modifier
                        .matchParentSize()
                        .blur(40.dp)
                        .background(PlayerCardBackground.copy(alpha = 0.4f))
                )
            } else {
                Box(
                    Modifier
                        .matchParentSize()
                        .background(PlayerCardBackground.copy(alpha = 0.8f))
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            ) {
                Spacer(Modifier.height(35.dp))
                // Each optional text brings its own 16dp spacer, so an empty title or subtitle
                // leaves no gap. A title such as "morning" is shown as "MORNING".
                if (title.isNotEmpty()) {
                    Text(
                        text = title.uppercase(),
                        color = Color.White.copy(alpha = 0.6f),
                        style = LabelTextStyle.copy(fontSize = 12.sp, letterSpacing = (-0.24).sp)
                    )
                    Spacer(Modifier.height(16.dp))
                }
                if (subtitle.isNotEmpty()) {
                    Text(
                        text = subtitle,
                        modifier = Modifier.fillMaxWidth(),
                        color = Color(0xFFF7F7F7),
                        style = TitleTextStyle.copy(
                            fontSize = 24.sp,
                            fontWeight = FontWeight.i,
                            lineHeight = 32.sp
                        )
                    )
                    Spacer(Modifier.height(16.dp))
                }
                // The coach name line depends only on hasCoach; hideCoach does not suppress it.
                if (hasCoach) {
                    Text(
                        text = coachName,
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.White.copy(alpha = 0.6f),
                        style = BodyTextStyle.copy(fontSize = 16.sp)
                    )
                    Spacer(Modifier.height(16.dp))
                }
                // Controls show only when the card is neither active nor locked. For example,
                // isActive = true hides them even if isLocked is false.
                val showControls = !isActive && !isLocked
                // The lambda is rebuilt whenever one of the listed keys changes. Whichever
                // instance is current, it only sets expandedState to true.
                val onFavoriteClick = remember(eventHelper, sourceId, subtitle, extras, isFavorite) {
                    { expandedState.value = true }
                }
                PlayerActionRow(
                    showControls,
                    isFavorite,
                    onClick,
                    downloadProgress,
                    isDownloadable,
                    onSkipBack,
                    onSkipForward,
                    onFavoriteClick
                )
                // newDescription takes priority. The plain description is used only when
                // newDescription is null and description is non-empty, and both are skipped when
                // hideCoach is set. Map plus replaces any existing "coachName" entry in extras.
                if (!hideCoach && response.newDescription != null) {
                    Spacer(Modifier.height(36.dp))
                    NewDescriptionSection(
                        eventHelper,
                        sourceId,
                        extras + ("coachName" to coachName),
                        response.newDescription,
                        response.videoDescription
                    )
                } else if (!hideCoach && !response.description.isNullOrEmpty()) {
                    Spacer(Modifier.height(36.dp))
                    // The elvis only satisfies the type, because the branch condition already
                    // rules out null.
                    DescriptionText(response.description ?: "", typography, null)
                }
                // The series player appears only when the card is active or a favourite and there
                // is at least one item.
                if ((isActive || isFavorite) && items.isNotEmpty()) {
                    SectionDivider()
                    // Card height is derived from the screen width for the rectangle card type.
                    val cardHeight = getHeightFor(context.screenWidth, ActivityCardType.RECTANGLE_CARD)
                    // An explicit selection wins over the card's own id.
                    val currentId = selectedId ?: response.id
                    val isPlaying = playerStates.isPlaying
                    val onSeriesItemClick = remember(isFavorite, response, eventHelper, extras, onItemSelected) {
                        { item: Any? -> onItemSelected(item) }
                    }
                    val screenHeight = context.screenHeight
                    // If no item has that id, the card's own response is used. For example,
                    // selectedId 7 with no item of id 7 falls back to response.
                    val currentItem = items.firstOrNull { it.id == currentId } ?: response
                    // Page changes from the series are always reported with false as the second
                    // argument.
                    val onSeriesPageChange = remember(onPageChange) {
                        { item: Any? -> onPageChange(item, false) }
                    }
                    // Progress is divided by 100 and clamped to 0..1: 45 gives 0.45, 130 gives 1.0
                    // and -5 gives 0.
                    val progress = (playerStates.progress / 100f).coerceIn(0f, 1f)
                    MeditationSeriesPlayer(
                        eventHelper,
                        labels,
                        isPlaying,
                        items,
                        onSeriesItemClick,
                        screenHeight,
                        cardHeight,
                        typography,
                        styles,
                        currentItem,
                        onCardClick,
                        onDismiss,
                        onRetry,
                        onSeriesPageChange,
                        onRate,
                        onShare,
                        progress
                    )
                }
                // The coach section needs three things at once: coaches not hidden, hasCoach true,
                // and a non-empty coach description. A missing thumbnail becomes an empty string.
                if (!hideCoach && hasCoach && !response.coachDescription.isNullOrEmpty()) {
                    SectionGap()
                    val coachThumbnail = response.coachThumbnail ?: ""
                    val coachDescription = response.coachDescription ?: ""
                    // The click forwards the whole response and the coach name to onCoachAction.
                    val onCoachClick = remember(eventHelper, sourceId, coachName, extras, onCoachAction, response) {
                        { onCoachAction(response, coachName) }
                    }
                    CoachSection(
                        isDownloadable,
                        coachThumbnail,
                        coachDescription,
                        coachName,
                        typography,
                        isCoachFree,
                        onCoachSelect,
                        onCoachClick
                    )
                }
                // The product card is shown only when coaches are not hidden and a product is
                // present.
                if (!hideCoach && product != null) {
                    SectionDivider()
                    val onProductClick = remember(eventHelper, sourceId, response, subtitle, product, appContext) {
                        { }
                    }
                    SuperSoulProductCard(product, onProductClick)
                }
                // A closing gap is always added, so every card ends with the same bottom spacing
                // whatever sections appeared.
                SectionGap()
            }
        }
    }
}
