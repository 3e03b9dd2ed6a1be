/*
 * Renders the mantra list screen. It shows a loader while the state is loading, and otherwise
 * shows a scaffold with a lazy list and a bottom sheet-style thumbnail overlay that slides over
 * it. Every user action goes out through the callback parameters, so the screen holds only local
 * UI state: the list scroll position and the thumbnail's visibility and selected activity.
 * MantraListContent supplies the list items as a lambda, and the LazyColumn invokes that lambda
 * with its own scope and the scaffold's padding. EmptyMantraList is a separate centered
 * placeholder with a message and an illustration.
 */
package level.game.feature_mantra_meditation.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.components.LevelScaffold
import level.game.level_core.components.LoaderAnimation
import level.game.level_core.components.TallSpacer
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.getHeightFor
import level.game.level_core.extensions.getWidthFor
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.R
import level.game.level_resources.theme.titleMedium
import unnamed.LocalLevelContext

/**
 * Stateless apart from remembered UI holders: all data comes in through state, and every action is
 * reported through the callbacks.
 */
@Composable
fun MantraListScreen(
    state: MantraScreenState,
    onActivityClicked: (ActivityResponse) -> Unit,
    onBack: () -> Unit,
    onShare: (String, String) -> Unit,
    eventHelper: EventHelper,
    selectCategory: (String) -> Unit,
    deleteMantra: (ActivityResponse) -> Unit,
    navigateToAddMantra: () -> Unit,
    checkFavorite: (ActivityResponse) -> Unit,
    toggleFavorite: (ActivityResponse) -> Unit,
    downloadClicked: (ActivityResponse) -> Unit,
    deleteDownloadedMantra: (ActivityResponse) -> Unit,
    shareClicked: (ActivityResponse) -> Unit
) {

    // Intercepts system back while this screen is composed and routes it to the same onBack as the
    // top bar's back action, so both paths behave alike.
    BackHandler {
        onBack()
    }

    val context = LocalLevelContext.current
    val width = getWidthFor(context.minBannerHeight, ActivityCardType.RECTANGLE_CARD)
    val height = getHeightFor(context.maxBannerHeight, ActivityCardType.RECTANGLE_CARD)

    // These two holders are remembered outside the loading branch, so they keep their values when
    // isLoading toggles.
    val thumbnailVisuallyVisible = remember { mutableStateOf(false) }
    val thumbnailToBeDisplayed: MutableState<ActivityResponse?> = remember {
        mutableStateOf(null)
    }

    Box {
        if (state.isLoading) {
            LoaderAnimation()
        } else {
            Box {

                // Remembered inside the non-loading branch, so a switch to loading and back
                // disposes it and the list starts again at the top.
                val listState = rememberLazyListState()

                // The list content builds the LazyColumn's items with the scaffold's padding.
                val listContent = remember(
                    state, context, selectCategory, width, height, eventHelper, deleteMantra,
                    onActivityClicked, checkFavorite, toggleFavorite, downloadClicked,
                    deleteDownloadedMantra, shareClicked
                ) {
                    // This is inside a remember keyed on every value passed here. The content
                    // lambda is rebuilt whenever any of them changes, including a new state
                    // instance. The card width and height are its horizontal/vertical sizes.
                    MantraListContent(state, context, selectCategory, verticalPadding = height.value, horizontalPadding = width.value, eventHelper, deleteMantra, onActivityClicked, checkFavorite, toggleFavorite, downloadClicked, deleteDownloadedMantra, shareClicked)
                }
                // The scaffold gets the same listState as the LazyColumn, and contentPadding is
                // 0.dp, so the only inset applied to the items is the padding value the scaffold
                // hands to the content lambda.
                LevelScaffold(
                    backgroundColor = LevelTheme.colors.surfaceColor,
                    title = {
                        Text(text = "Choose Your Mantra")
                    },
                    contentColor = LevelTheme.colors.textColor,
                    topBarColor = LevelTheme.colors.surfaceColor,
                    onBack = {
                        onBack()
                    },
                    listState = listState,
                    contentPadding = 0.dp,
                    actions = {
                        IconButton(onClick = { navigateToAddMantra() }) {
                            // The add action only calls navigateToAddMantra; the list itself is
                            // not changed here.
                            Icon(imageVector = Icons.Default.Add, contentDescription = null)
                        }
                    },
                    isScrollable = false
                ) { padding ->
                    LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                        // listContent is a function of the LazyListScope and the scaffold padding,
                        // so the remembered item builder is applied inside this LazyColumn on each
                        // composition of the content.
                        listContent(this, padding)
                    }
                }


                // Declared after the scaffold in the same Box, so it draws on top of the list. The
                // offset lambdas return the full measured height, so the overlay enters from just
                // below its final position and leaves the same way. MantraThumbnailContent
                // receives the MutableState holders themselves, not their current values.
                AnimatedVisibility(
                    visible = thumbnailVisuallyVisible.value,
                    enter = slideInVertically(initialOffsetY = { it }),
                    exit = slideOutVertically(targetOffsetY = { it }),
                    content = {
                        MantraThumbnailContent(onShare, thumbnailToBeDisplayed, thumbnailVisuallyVisible)

                    }
                )
            }
        }
    }
}


/**
 * Fills the screen with the surface color and centers a message above an illustration, both
 * vertically and horizontally.
 */
@Composable
fun EmptyMantraList() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LevelTheme.colors.surfaceColor, RectangleShape),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 30.dp horizontal padding keeps the centered message off the screen edges.
        Text(
            text = "Oops! It looks like you haven’t added any custom mantras",
            modifier = Modifier
                .padding(horizontal = 30.dp),
            color = LevelTheme.colors.textColor,
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
            style = titleMedium
        )
        TallSpacer()

        // Fixed at 350.dp square, whatever the screen size.
        Image(
            painter = painterResource(id = R.drawable.img_1),
            contentDescription = "",
            modifier = Modifier.size(350.dp)
        )
    }

}
