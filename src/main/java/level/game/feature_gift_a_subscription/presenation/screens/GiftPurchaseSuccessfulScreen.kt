/*
 * Shows the purchased gift cards inside a top-bar scaffold, as a grid of at most three tiles per
 * row. The grid shows either the first row or the full list. GiftPurchaseSuccessfulScreen sizes
 * the tiles from the banner heights, wires back navigation and turns a tile tap into a plain-text
 * share chooser. GiftCardsSection lays out the tiles and the expand/collapse toggle, and
 * GiftCardTile picks an illustration by position and frames it in a bordered card. The open/closed
 * state is read from screenState.giftListOpened and changed only by sending an event through
 * onEvent, so the list changes only after the caller updates that state.
 */
package level.game.feature_gift_a_subscription.presenation.screens

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.game.feature_gift_a_subscription.R
import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState
import level.game.feature_gift_subscription.presentation.states.GiftSubscriptionEvents
import level.game.level_core.components.LevelTopBarScaffold
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.getHeaderHeight
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.labelSmall
import level.game.level_resources.theme.titleMedium
import unnamed.LocalLevelContext

/**
 * allGiftCards is typed as Any. Each item is only counted, indexed and turned into share text with
 * toString(). The expanded flag switches the title and hides History.
 */
@Composable
fun GiftPurchaseSuccessfulScreen(
   allGiftCards: List<Any>,
   screenState: GiftASubscriptionState,
   onEvent: (Any) -> Unit,
   navigateToHistory: () -> Unit,
   goBack: () -> Unit,
   expanded: Boolean
) {
   val levelContext = LocalLevelContext.current
   val typography = MaterialTheme.typography
   // The content column below is padded down by this height, so the tiles start below the header
   // area behind the transparent top bar.
   val headerHeight = levelContext.maxBannerHeight.getHeaderHeight()
   // System back sends ResetState only when not expanded, and goBack always runs after
   // it. The top-bar back arrow calls goBack alone, with no reset.
   BackHandler {
      if (!expanded) {
         onEvent(GiftSubscriptionEvents.ResetState)
      }
      goBack()
   }
   // Tile width comes from maxBannerHeight and tile height from minBannerHeight. For example, 400
   // dp and 300 dp give tiles of 84 dp by 81 dp.
   val cardWidth = levelContext.maxBannerHeight * 0.21f
   val cardHeight = levelContext.minBannerHeight * 0.27f
   val context = LocalContext.current

   // isScrollable is false, so this scaffold does not scroll the card section. A topBarElevation
   // of 0 dp keeps the transparent bar flat.
   LevelTopBarScaffold(
      backgroundColor = LevelTheme.colors.howItWorksItems,
      title = {
         Text(
            text = if (expanded) "Gift Cards" else "Gift a Subscription",
            style = titleMedium
         )
      },
      titleColor = Color.White,
      topBarColor = Color.Transparent,
      onBackClick = { goBack() },
      actions = {
         if (!expanded) {
            // History is offered only when expanded is false. bounceClick runs navigateToHistory
            // on a tap.
            Text(
               text = "History",
               style = bodySmall,
               modifier = Modifier.bounceClick { navigateToHistory() }
            )
         }
      },
      content = {
         Column(
            modifier = Modifier
               .fillMaxSize()
               .padding(top = headerHeight)
         ) {
            // allGiftCardsSize is passed separately from the list, but here it is always
            // allGiftCards.size.
            GiftCardsSection(
               screenState = screenState,
               allGiftCardsSize = allGiftCards.size,
               allGiftCards = allGiftCards,
               horizontal = cardWidth,
               vertical = cardHeight,
               onGiftScreenEvent = onEvent,
               onExpandAllCards = { giftCard ->
                  val shareIntent = Intent(Intent.ACTION_SEND).apply {
                     // ACTION_SEND with a text/plain type lets any app that accepts shared text
                     // receive the card. createChooser shows the system picker, here with no
                     // title.
                     type = "text/plain"
                     // The shared text is the card's toString(), so what gets shared depends
                     // entirely on the item type's toString.
                     putExtra(Intent.EXTRA_TEXT, giftCard.toString())
                  }
                  context.startActivity(Intent.createChooser(shareIntent, null))
               },
               typography = typography
            )
         }
      },
      topBarElevation = 0.dp,
      isScrollable = false
   )
}

/**
 * width and height come from the caller. The 10 dp vertical padding applied after height is taken
 * out of that height, not added to it, so a 81 dp tile draws a 61 dp card. typography is accepted
 * but not passed on.
 */
@Composable
fun GiftCardTile(
   cardNumber : Int,
   width: Dp,
   height: Dp,
   cardUsed: Boolean,
   onCardClick :()->Unit,
   typography: Typography,
) {
   // The drawable is chosen from the tile's position and remembered per cardNumber. Indices 0–3
   // get ic_think_creatively, 4–6 get ic_stay_focused, and 7 onward get ic_be_positive. With eight
   // cards, tiles 0–3, 4–6 and 7 show the three images in turn.
   val shortenText = remember(cardNumber) {
      if (cardNumber in 0..3) {
         R.drawable.ic_think_creatively
      } else if (cardNumber in 4..6) {
         R.drawable.ic_stay_focused
      } else {
         R.drawable.ic_be_positive
      }
   }
   Card(
      shape = RoundedCornerShape(20.dp),
      modifier = Modifier
         .width(width)
         .height(height)
         .padding(vertical = 10.dp),
      border = BorderStroke(2.dp,  LevelTheme.colors.cardBorder )

   ) {
      GiftCardContent(
         cardUsed,
         onCardClick = onCardClick,
         imageRes = shortenText,
         number = cardNumber
      ).invoke(this, currentComposer, 0)
   }
}

/**
 * FlowRow and its maxItemsInEachRow need the ExperimentalLayoutApi opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun GiftCardsSection(
   screenState: GiftASubscriptionState,
   allGiftCardsSize: Int,
   allGiftCards: List<Any>,
   horizontal: Dp,
   vertical: Dp,
   onGiftScreenEvent: (Any) -> Unit,
   onExpandAllCards: (Any) -> Unit,
   typography: Typography
) {
   // The vertical padding comes before background, so the 20 dp above and below stay unpainted
   // while the section itself is filled with cardsBackground.
   Box(
      modifier = Modifier
         .padding(vertical = 20.dp)
         .fillMaxWidth()
         .background(color = LevelTheme.colors.cardsBackground, RectangleShape)
   ) {
      Column(
         modifier = Modifier.padding(top = 20.dp, bottom = 20.dp),
         verticalArrangement = Arrangement.Top,
         horizontalAlignment = Alignment.Start
      ) {
         // The title and the FlowRow share a 20 dp start inset, so the title lines up with the
         // first tile.
         Text(
            text = "Your gift is here – share it now!",
            color = LevelTheme.colors.textPrimary,
            style = titleMedium,
            modifier = Modifier.padding(start = 20.dp)
         )
         Spacer(Modifier.height(10.dp))
         // Three tiles per row at most. All cards are composed when giftListOpened is set; otherwise
         // only the first row of three is shown.
         FlowRow(
            modifier = Modifier.padding(start = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            maxItemsInEachRow = 3
         ) {
            (if (screenState.giftListOpened) allGiftCards else allGiftCards.take(3)).forEachIndexed { index, giftCard ->
               GiftCardTile(
                  cardNumber = index,
                  width = horizontal,
                  height = vertical,
                  cardUsed = false,
                  onCardClick = { onExpandAllCards(giftCard) },
                  typography = typography
               )
            }
         }
         // The toggle appears only past three cards, which is more than one row. Its whole column
         // is clickable and toggles the cards' visibility to expand and to collapse alike.
         if (allGiftCardsSize > 3) {
            Column(
               modifier = Modifier
                  .bounceClick {
                     // The event carries the negated current flag. Nothing flips locally, so the
                     // view changes only once screenState comes back with giftListOpened updated.
                     onGiftScreenEvent(
                        GiftSubscriptionEvents.OnGiftCardsVisibilityToggled(!screenState.giftListOpened)
                     )
                  }
                  .fillMaxWidth(),
               verticalArrangement = Arrangement.spacedBy(3.dp),
               horizontalAlignment = Alignment.CenterHorizontally
            ) {
               Spacer(Modifier.height(10.dp))
               if (!screenState.giftListOpened) {
                  // This counts the cards beyond the first row, zero-padded to two digits. Five
                  // cards show "+ 02 more" and fifteen show "+ 12 more". padStart never truncates,
                  // so 103 extra cards show "+ 103 more".
                  Text(
                     text = "+ " + (allGiftCardsSize - 3).toString().padStart(2, '0') + " more",
                     color = LevelTheme.colors.textPrimary,
                     style = labelSmall,
                  )
                  Spacer(Modifier.height(3.dp))
                  Text(
                     text = "View All",
                     color = LevelTheme.colors.textPrimary,
                     style = bodySmall
                  )
                  Icon(
                     imageVector = Icons.Default.KeyboardArrowDown,
                     contentDescription = "expand icon",
                     tint = LevelTheme.colors.textPrimary
                  )
               } else {
                  Icon(
                     imageVector = Icons.Default.KeyboardArrowUp,
                     contentDescription = "collapse icon",
                     tint = LevelTheme.colors.textPrimary
                  )
                  Text(
                     text = "Collapse",
                     color = LevelTheme.colors.textPrimary,
                     style = bodySmall,
                  )
               }
            }
         }

      }
   }

}

/**
 * This is the shared gift-card colour, reused by redeemedTextColor below.
 */
val giftCardColor = Color(0xFF51B7B3)
// The "Redeemed" label of a used card (GiftCardContent)
val redeemedTextColor = giftCardColor
const val defaultFlag = 0
