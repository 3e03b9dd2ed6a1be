/*
 * Draws the body of a support entry as a row. A weighted column holds the item's title and
 * description, and a fixed-size arrow icon follows it. The text colours come from the LevelColors
 * passed in: primary for the title and icon, secondary for the description. Title and description
 * come straight from the SupportItem, with no formatting.
 */
package level.game.feature_support.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import level.game.feature_support.R
import level.game.level_core.constants.SupportItem
import level.game.level_core.ui.LevelColors
import level.game.level_resources.theme.bodyLarge
import level.game.level_resources.theme.bodySmall

// Card content for a support item: title and description with a trailing arrow icon.
class SupportItemCard(
    private val colors: LevelColors,
    private val item: SupportItem,
) {

    /**
     * Because invoke is an operator, callers can write SupportItemCard(colors, item)(scope) inside
     * a Column's content.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The 16dp padding comes before fillMaxWidth, so it is applied on all four sides of the
        // full-width row.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f, true) makes the column fill all the width left after the 35dp icon. Long
            // text then wraps instead of pushing the arrow out of the row.
            Column(
                modifier = Modifier
                    .weight(1f, true)
            ) {
                // 0.7.em sets the letter spacing relative to the font size. For example, a 16sp
                // bodyLarge gives 11.2sp between letters.
                Text(
                    item.title,
                    style = bodyLarge,
                    color = colors.primaryText,
                    letterSpacing = 0.7.em
                )
                Spacer(modifier = Modifier.height(14.dp))
                // The fixed 19sp line height keeps wrapped description lines evenly spaced,
                // whatever line height bodySmall defines.
                Text(
                    item.description,
                    style = bodySmall,
                    color = colors.secondaryText,
                    letterSpacing = 0.7.em,
                    lineHeight = 19.sp
                )
            }
            // The contentDescription "GO" is the text accessibility services read for the arrow
            // icon.
            Icon(
                painter = painterResource(R.drawable.right_arrow),
                contentDescription = "GO",
                tint = colors.primaryText,
                modifier = Modifier
                    .size(35.dp)
            )
        }
    }
}
