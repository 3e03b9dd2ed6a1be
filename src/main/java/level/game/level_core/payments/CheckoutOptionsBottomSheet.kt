/*
 * Shows a modal bottom sheet where the user picks a checkout provider. CheckoutBottomSheet owns a
 * local visibility flag and hosts CheckoutOptions, which lays out a header and provider cards.
 * Each card is a PaymentOptionCard that lists a PaymentMethodIcon for every method it accepts.
 * Taps go straight back through the caller's callbacks, so choosing a provider does not hide the
 * sheet by itself. A dismiss request hides the sheet locally before calling onDismiss.
 */
package level.game.level_core.payments

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.R
import level.game.level_resources.theme.bodyLarge
import level.game.level_resources.theme.displayLarge
import level.game.level_resources.theme.labelSmall

// Bottom Sheet Wrapper

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CheckoutBottomSheet(
    onDismiss: () -> Unit,
    onDevvySelected: () -> Unit,
    onGooglePlaySelected: () -> Unit,
    onStripeSelected: (() -> Unit)?,
    showRazorpay: Boolean
) {
    // 1. Track visibility state
    var isVisible by remember { mutableStateOf(false) }

    // 2. Trigger visibility on the first frame
    LaunchedEffect(Unit) {
        // Runs once when the composable enters composition, because the Unit key never changes.
        // The flag starts false, so the sheet is first composed in the recomposition this write
        // triggers, not in the initial pass.
        isVisible = true
    }

    // 3. Render sheet only if isVisible is true
    if (isVisible) {
        // Dismissal first clears the local flag, which removes the sheet from composition, and
        // then tells the caller. If the caller keeps this composable in place, the sheet stays
        // hidden, because nothing sets the flag back to true.
        ModalBottomSheet(
            onDismissRequest = {
                isVisible = false
                onDismiss()
            },
            containerColor = Color.White
        ) {
            // The Razorpay card invokes onDevvySelected. None of the option callbacks change
            // isVisible, so picking a provider leaves the sheet open until the caller removes it
            // or it is dismissed.
            CheckoutOptions(
                onRazorpaySelected = onDevvySelected,
                onGooglePlaySelected = onGooglePlaySelected,
                onStripeSelected = onStripeSelected,
                showRazorpay = showRazorpay
            )
        }
    }
}


/**
 * Lays out the header, the explanatory text and the provider cards in one full-width column. It
 * has 24dp side padding and 32dp bottom padding, and 16dp spacers go between the cards.
 */
@Composable
private fun CheckoutOptions(
    onRazorpaySelected: () -> Unit,
    onGooglePlaySelected: () -> Unit,
    onStripeSelected: (() -> Unit)?,
    showRazorpay: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(bottom = 32.dp)
    ) {
        // Header
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "Choose how to check out",
            style = displayLarge,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.fillMaxWidth(),
            color = Color.Black
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = "Choose who will secure and process your payment and provide customer service. Benefits and available forms of payment may vary. Learn more",
            lineHeight = 20.sp,
            style = bodyLarge,
            modifier = Modifier.fillMaxWidth(),
            color = Color.Gray
        )

        Spacer(modifier = Modifier.height(24.dp))

       // The two checks are complementary, so exactly one of the Razorpay and Stripe cards appears
       // above Google Play. True gives Razorpay with UPI, Mastercard, Visa and PayPal, and false
       // gives Stripe.
       if (showRazorpay){
           PaymentOptionCard(
               name = "Razorpay",
               color = 0xFF6B46C1,
               methods = listOf(PaymentMethod.Upi, PaymentMethod.MasterCard, PaymentMethod.Visa, PaymentMethod.PayPal),
               onClick = { onRazorpaySelected() }
           )
           Spacer(modifier = Modifier.height(16.dp))
       }
       if (!showRazorpay){
            // The safe call means a null onStripeSelected still renders the card, but a tap does
            // nothing. For example, showRazorpay = false with onStripeSelected = null yields a
            // Stripe card that ignores taps.
            PaymentOptionCard(
                name = "Stripe",
                color = 0xFF635BFF,
                methods = listOf(PaymentMethod.Visa, PaymentMethod.MasterCard, PaymentMethod.PayPal),
                onClick = { onStripeSelected?.invoke() }
            )

            Spacer(modifier = Modifier.height(16.dp))
        }


        // Google Play Option
        PaymentOptionCard(
            name = "Google Play",
            color = 0xFF4285F4,
            methods = listOf(PaymentMethod.Visa, PaymentMethod.Upi, PaymentMethod.MasterCard, PaymentMethod.PayPal, PaymentMethod.GooglePay),
            onClick = { onGooglePlaySelected() }
        )

        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Custom Composables
 */
@Composable
private fun PaymentMethodIcon(method: PaymentMethod) {
    // Computed per method but not applied to the icon
    val backgroundColor = when (method) {
        PaymentMethod.Upi -> Color.Gray.copy(alpha = 0.2f)
        PaymentMethod.PayPal -> Color(0xFF003087)
        PaymentMethod.GooglePay -> Color(0xFF4285F4)
        else -> Color.Transparent
    }
    // Only contentColor is used below. It colors the PayPal and Google Pay letter glyphs and tints
    // the fallback icon, which is gray for any method not listed here.
    val contentColor = when (method) {
        PaymentMethod.Upi -> Color.Gray
        PaymentMethod.PayPal -> Color.White
        PaymentMethod.GooglePay -> Color.White
        else -> Color.Gray
    }
    // UPI, Mastercard and Visa draw 20dp bundled drawables, and PayPal and Google Pay draw a
    // single extra-bold letter. Any other PaymentMethod value falls through to a 12dp
    // shopping-cart icon.
    when (method) {
        PaymentMethod.Upi -> Image( painter = painterResource(id = R.drawable.ic_upi),
            contentDescription = "Credit Card",
            modifier = Modifier
                .size(20.dp))
        PaymentMethod.MasterCard -> Image( painter = painterResource(id = R.drawable.ic_mastercard),
            contentDescription = "Credit Card",
            modifier = Modifier.size(20.dp))
        PaymentMethod.Visa ->

            Image(
                painter = painterResource(id = R.drawable.ic_visa),
                contentDescription = "Credit Card",
                modifier = Modifier.size(20.dp)
            )
        PaymentMethod.PayPal ->
            Text(
                text = "P",
                color = contentColor,
                fontWeight = FontWeight.ExtraBold,
                style = labelSmall
            )
        PaymentMethod.GooglePay ->
            Text(
                text = "G",
                color = contentColor,
                fontWeight = FontWeight.ExtraBold,
                style = labelSmall
            )
        else -> {
            Icon(
                imageVector = Icons.Filled.ShoppingCart,
                contentDescription = "Credit Card",
                modifier = Modifier.size(12.dp),
                tint = contentColor

            )
        }
    }
}

/**
 * The whole card is the tap target. Inside, the provider name sits above the method icons, which
 * stack vertically in the order of the methods list, one row per entry, duplicates included.
 */
@Composable
private fun PaymentOptionCard(
    name: String,
    color: Long,
    methods: List<PaymentMethod>,
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
        border = BorderStroke(1.dp,
            Color.Gray.copy(alpha = 0.2f)),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = name)
            methods.forEach { method ->
                PaymentMethodIcon(method = method)
            }
        }
    }
}
