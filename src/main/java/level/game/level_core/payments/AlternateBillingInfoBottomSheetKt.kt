/*
 * Builds a full-width modal bottom sheet that explains checkout payment choices and offers two
 * actions. AlternateBillingSheet shows the sheet only while isVisible is true and fills it with
 * AlternateBillingSheetContent. That content renders a title, an intro, four BillingInfoBullet
 * rows, a footnote, an optional discount line and a pair of buttons. The sheet keeps no visibility
 * state of its own, so the caller must set isVisible back to false from its callbacks for the
 * sheet to close. The preview at the end shows that wiring with a single remembered flag.
 */
@file:JvmName("AlternateBillingInfoBottomSheetKt")

package level.game.level_core.payments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp

import level.game.level_resources.theme.bodyLarge
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.headlineMedium
import unnamed.LocalLevelContext

/**
 * Lays out one bullet row with a small dot and the text. The text takes the remaining width
 * through weight(1f), so long lines wrap instead of pushing the dot aside.
 */
@Composable
fun BillingInfoBullet(text: String) {
        val context = LocalLevelContext.current
        Row (
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Icon acting as bullet
            Box(
                modifier = Modifier.padding(top = 8.dp).size(4.dp)
            ) {
                // A 50 percent corner radius turns the 4dp square into a circle. The inner Spacer
                // gives the Surface its 4dp size. Top alignment plus the 8dp top padding places
                // the dot at 8–12dp, which is about the middle of the first 20sp text line and not
                // the middle of a wrapped block.
                Surface (
                    shape = RoundedCornerShape(50),
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                ) {
                    Spacer(modifier = Modifier.size(4.dp))
                }
            }
            
            // Fixed 12dp gap between the dot column and the text.
            Spacer(modifier = Modifier.width(12.dp))
            
            Text (
                text =  text,
                style = bodySmall,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
                modifier = Modifier.weight(1f),
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
        }
}

/**
 * Composes nothing while isVisible is false. A swipe or a scrim tap calls onDismiss. The buttons
 * call onConfirm or onCancel and never hide the sheet themselves. isLoading defaults to true when
 * the caller omits it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlternateBillingSheet(
    isVisible: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    isLoading: Boolean = true,
) {
    // Created outside the visibility check, so the same remembered state survives recompositions.
    // skipPartiallyExpanded makes the sheet open straight to full height.
    val AlternateBillingSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    
    if (isVisible) {
        // dragHandle = null removes the handle, and only the top corners are rounded so the sheet
        // sits flat on the bottom edge.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = AlternateBillingSheetState,
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomStart = 0.dp, bottomEnd = 0.dp),
            containerColor = MaterialTheme.colorScheme.surface,
            contentColor = MaterialTheme.colorScheme.onSurface,
            dragHandle = null,
            modifier = Modifier.padding(bottom = 10.dp).statusBarsPadding()
        ) {
            // onConfirm drives the "Learn more" button, onCancel drives the "Continue" button, and
            // isLoading decides whether the discount line is shown.
            AlternateBillingSheetContent(
                onLearnMore = onConfirm,
                onContinue = onCancel,
                showRazorpayOffer = isLoading,
            )
        }
    }
}

/**
 * Stateless layout of the sheet body. All text is fixed English strings, and the two lambdas are
 * passed straight to the buttons.
 */
@Composable
fun AlternateBillingSheetContent(
    onLearnMore: () -> Unit,
    onContinue: () -> Unit,
    showRazorpayOffer: Boolean
) {
        val context = LocalLevelContext.current
        Column (
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Changes to your checkout options",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                style = headlineMedium,
                modifier = Modifier.padding(bottom = 16.dp)
            )

            Text(
                text = "You now have more options at checkout, due to recent regulatory changes in South Korea. Your choice will determine:",
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
                fontSize = 14.sp,
                style = bodyLarge,
                modifier = Modifier.padding(bottom = 16.dp),
                lineHeight = 20.sp
            )

            // Nested column so the four bullets get a shared 24dp gap below them before the
            // footnote.
            Column (
                modifier = Modifier
                    .padding(bottom = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BillingInfoBullet("Who secures your purchase, processes your payment, and stores any payment information")
                BillingInfoBullet("Who provides customer support for the purchase")
                BillingInfoBullet("Which forms of payment you can use")
                BillingInfoBullet("Which benefits are available with your purchase")
            }

            // A lower alpha (0.6) and a smaller size (12sp) mark this footnote as secondary to the
            // intro text above.
            Text(
                text = "Only purchases through Google Play are secured by Google. Play features such as Play gift cards, Play Points, purchase controls, and subscription management are only available when you choose Google Play at checkout.",
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                fontSize = 12.sp,
                style = bodyLarge,
                modifier = Modifier.padding(bottom = 32.dp),
                lineHeight = 16.sp
            )

             // The offer text is added only when the flag is true, and its 32dp bottom padding is
             // added with it. Its color is a fixed black rather than a theme color, so it does not
             // follow the color scheme.
             if (showRazorpayOffer) {
                 Text(
                    text = "Get additional 5% off (up to \u20b9100) when you pay with Razorpay.",
                    color = Color.Black,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    style = bodyLarge,
                    modifier = Modifier.padding(bottom = 32.dp),
                    lineHeight = 16.sp
                 )
             }

             // Each button has weight(1f), so they split the row evenly. For example, a 360dp-wide
             // sheet minus 48dp of horizontal padding leaves 312dp, and after the 12dp spacing
             // each button gets 150dp.
             Row (
                 modifier = Modifier
                     .fillMaxWidth()
                     .statusBarsPadding()
                     .padding(bottom = 15.dp),
                 horizontalArrangement = Arrangement.spacedBy(12.dp)
             ) {
                 OutlinedButton (
                     onClick = onLearnMore,
                     modifier = Modifier
                         .statusBarsPadding()
                         .weight(1f),
                     colors = ButtonDefaults.outlinedButtonColors(
                         contentColor = MaterialTheme.colorScheme.primary
                     )
                 ) {
                     Text(text = "Learn more")
                 }

                 // The primary action uses a fixed container color instead of the theme primary,
                 // with white text to match.
                 Button (
                     onClick = onContinue,
                     modifier = Modifier
                         .weight(1f)
                         .statusBarsPadding(),
                     colors = ButtonDefaults.buttonColors(
                         containerColor = Color(0xFF0F9D58)
                     )
                 ) {
                     Text(text = "Continue", color = Color.White)
                 }
             }
        }
}

/**
 * Preview host that keeps visibility in one remembered flag. The button sets the flag to true, and
 * all three callbacks set it to false, so any action closes the sheet. isLoading is not passed, so
 * the default true shows the offer line.
 */
@Preview
@Composable
fun AlternateBillingInfoSection() {
    var showAlternateBillingSheet by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {

        // The button to show the bottom sheet
        Button(
            onClick = { showAlternateBillingSheet = true }
        ) {
              Text(text = "Show Alternate Billing Sheet")
        }
        
        // The bottom sheet implementation
        AlternateBillingSheet(
            isVisible = showAlternateBillingSheet,
            onDismiss = { showAlternateBillingSheet = false },
            onConfirm = { 
                showAlternateBillingSheet = false 
            },
            onCancel = { showAlternateBillingSheet = false }
        )
    }
}
