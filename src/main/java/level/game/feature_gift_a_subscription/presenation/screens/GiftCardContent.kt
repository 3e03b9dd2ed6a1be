package level.game.feature_gift_a_subscription.presenation.screens

import androidx.compose.foundation.clickable
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import level.game.feature_gift_a_subscription.R
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.badgeBackgroundColor
import level.game.level_core.ui.closeIconColor
import level.game.level_resources.theme.displayStyle
import level.game.level_resources.theme.labelStyle

/**
 * Draws one gift card. An unredeemed card is clickable and carries a close badge. A redeemed card
 * has no click handling, and its number is shown above a "Redeemed" label.
 */
class GiftCardContent(
    val redeemed: Boolean,
    val onCardClick: () -> Unit,
    val imageRes: Int,
    val number: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {

    private val body: @Composable ColumnScope.() -> Unit = {
        val content = Modifier
        val contentScale = ContentScale.FillBounds
        val topStart = Alignment.TopStart
        // Any number below 10, including zero and negative numbers, gets a "0" prefix. Numbers of
        // 10 and above print as they are, so 12 shows "12".
        val text = if (number < 10) "0$number" else number.toString()
        // Each branch is its own group, so the two layouts never share slots.
        if (!redeemed) {
            // The click wraps the whole box, so a tap anywhere on the image counts as a card click.
            // The card click and the close badge both lead to onCardClick.
            Box(content.clickable(onClick = onCardClick), contentAlignment = topStart) {
                Image(painterResource(imageRes), "gift_card", content.fillMaxSize(1.0f), contentScale = contentScale)
                Text(
                    text, content.padding(start = 17f.dp, top = 30f.dp), color = Color.White,
                    style = displayStyle.copy(fontSize = 35.sp)
                )
                // The badge is 37 square with 5 padding on each side, which leaves 27 for the icon
                // itself.
                val iconPadding = 5f
                val topEnd = Alignment.TopEnd
                Box(
                    content.padding(top = 15f.dp, end = iconPadding.dp).align(topEnd).align(topEnd)
                        .background(badgeBackgroundColor, CircleShape).clip(CircleShape)
                        .bounceClick { onCardClick() },
                    contentAlignment = topStart
                ) {
                    Icon(
                        painterResource(R.drawable.ic_share_small), "",
                        content.size(37f.dp).padding(iconPadding.dp), tint = closeIconColor
                    )
                }
            }
        } else {
            // This branch never reads imageRes or onCardClick. It always draws the same fixed
            // drawable and attaches no click.
            Box(content, contentAlignment = topStart) {
                Image(painterResource(R.drawable.gift_card), "gift_card", content.fillMaxSize(1.0f), contentScale = contentScale)
                // This padding matches the unredeemed number's offset of 17 start and 30 top, so
                // the number sits in the same place in both states.
                Column(content.padding(start = 17f.dp, top = 30f.dp)) {
                    Text(text, color = Color.White, style = displayStyle.copy(fontSize = 35.sp))
                    // The label is fixed English text shown in redeemedTextColor with labelStyle.
                    Text("Redeemed", color = redeemedTextColor, style = labelStyle)
                }
            }
        }
    }

    override fun invoke(
        Column: ColumnScope,
        composer: Composer,
        index: Int,
    ) {
        // The compiler makes body a ComposableLambda; it is invoked as one (never cast to Function3).
        (body as ComposableLambda).invoke(Column, composer, index)
    }
}
