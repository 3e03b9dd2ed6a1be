/*
 * Supplies stateless pieces of the gift landing screen. Each reads the GiftASubscriptionState it
 * is given and reports user changes back as GiftSubscriptionEvents values through onEvent. The
 * view model therefore stays the only owner of the selected product, the message text and the
 * gift-list toggle. The other pieces only pass taps on to the lambdas they receive.
 */
package level.game.feature_gift_a_subscription.presenation.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState
import level.game.feature_gift_subscription.presentation.states.GiftSubscriptionEvents
import level.game.level_core.components.LevelButton
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.R

// Pieces of the gift landing screen (GiftSubscriptionMainScreenUI / GiftSubscriptionContent) that
// exist nowhere else, written from their calls there. Texts and layout are a GUESS.

/** Top of the gift screen: the gift banner and its title. */
@Composable
fun GiftScreenHeader(accentColor: Color, typography: Typography) {
    // The whole header sits 60 dp down from the top of its slot. spacedBy(10.dp) puts a fixed 10
    // dp gap between the banner and the title.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 60.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Image(
            painter = painterResource(id = R.drawable.gift_a_subscription_banner),
            contentDescription = "",
            modifier = Modifier.size(200.dp)
        )
        Text(
            text = "Gift a premium subscription",
            style = typography.titleLarge,
            color = accentColor
        )
    }
}

/** A clickable label with a trailing icon (the top bar's "History" action). */
@Composable
fun RowText(
    text: String,
    backgroundColor: Color,
    textColor: Color,
    onClick: () -> Unit,
    endIconImageVector: ImageVector
) {
    // clickable comes before padding, so the touch area includes the 12 by 8 dp padding around the
    // text and icon, not just the glyphs.
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = text, color = textColor)
        // The icon reuses the label text as its content description, so screen readers announce
        // the action's name and not a separate icon label.
        Icon(imageVector = endIconImageVector, contentDescription = text, tint = textColor, modifier = Modifier.size(18.dp))
    }
}

/** What is being gifted: the selected plan's length and price in the state's currency. */
@Composable
fun GiftAmountMessage(screenState: GiftASubscriptionState, typography: Typography) {
    // With no selected product the function returns before emitting anything. The message then
    // takes no space at all instead of showing partial text.
    val product = screenState.selectedProduct ?: return
    // Take a product with duration 12 and price 999 and a currency of "₹". It reads "You are
    // gifting 12 months of premium for ₹999", because currency and price are joined with no space.
    Text(
        text = "You are gifting ${product.duration} months of premium for ${screenState.currency}${product.price}",
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        style = typography.bodyLarge,
        color = LevelTheme.colors.textPrimary,
        textAlign = TextAlign.Center
    )
}

/** The gift message step: its title, "How it works", and whether the gift cards list is open. */
@Composable
fun GiftMessageFormSelector(
    screenState: GiftASubscriptionState,
    onEvent: (GiftSubscriptionEvents) -> Unit,
    typography: Typography,
    onHowItWorksClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "Add a message",
            style = typography.titleMedium,
            color = LevelTheme.colors.textPrimary,
            modifier = Modifier.clickable {
                // The event carries the negation of the current giftListOpened, so each tap asks
                // for the opposite state. The value comes from the screenState of this
                // composition, so two taps before the state updates both send the same value.
                onEvent(GiftSubscriptionEvents.OnGiftCardsVisibilityToggled(!screenState.giftListOpened))
            }
        )
        // This only calls onHowItWorksClick and sends no event, so whatever it opens is decided by
        // the caller.
        Text(
            text = "How it works",
            style = typography.bodyMedium,
            color = LevelBrand.primary,
            modifier = Modifier.clickable { onHowItWorksClick() }
        )
    }
}

/** A text-only button. */
@Composable
fun LTextButton(buttonText: String, onClick: () -> Unit) {
    // fillMaxWidth makes the button span the row, so the whole width is tappable, not only the
    // label.
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Text(text = buttonText, color = LevelBrand.primary)
    }
}

/** A secondary action under the main ones (e.g. "Redeem A Gift"). */
@Composable
fun AlternativeActions(text: String, onClick: () -> Unit) {
    // This is an outline button: a transparent fill with a 1 dp primary border and primary text.
    // That sets it apart from LevelFilledPrimaryButton, which fills with the same primary color.
    LevelButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        onClick = onClick,
        text = text,
        backgroundColor = Color.Transparent,
        textColor = LevelBrand.primary,
        border = androidx.compose.foundation.BorderStroke(1.dp, LevelBrand.primary)
    )
}

/** The personal message that goes with the gift. */
@Composable
fun MailingForm(onEvent: (GiftSubscriptionEvents) -> Unit, screenState: GiftASubscriptionState) {
    // The field is fully controlled: it shows screenState.customizedMessage and reports each edit
    // as OnCustomizedMessageChanged. Typed text therefore appears only once the view model stores
    // it in the state. The fixed 140 dp height keeps the field the same size however long the
    // message gets.
    OutlinedTextField(
        value = screenState.customizedMessage,
        onValueChange = { onEvent(GiftSubscriptionEvents.OnCustomizedMessageChanged(it)) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .height(140.dp),
        shape = RoundedCornerShape(15.dp),
        label = { Text("Your message") }
    )
}

/** The main filled button of a screen. */
@Composable
fun LevelFilledPrimaryButton(buttonText: String, onClick: () -> Unit) {
    // The button has the same width and 20 dp side padding as AlternativeActions and the gift
    // message, so stacked actions line up.
    LevelButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        onClick = onClick,
        text = buttonText,
        backgroundColor = LevelBrand.primary
    )
}

/** A failed load (the purchase history): the message, a retry button and back. */
@Composable
fun ErrorScreen(message: String, buttonText: String, buttonAction: () -> Unit, goBack: () -> Unit) {
    // While this view is composed, back runs goBack instead of the default back handling. The back
    // press and the retry button are the only ways out.
    androidx.activity.compose.BackHandler { goBack() }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(40.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        Text(text = message, color = LevelTheme.colors.textPrimary, textAlign = TextAlign.Center)
        // buttonAction goes straight to the button as its onClick, so what a retry does is left to
        // the caller.
        LevelFilledPrimaryButton(buttonText = buttonText, onClick = buttonAction)
    }
}
