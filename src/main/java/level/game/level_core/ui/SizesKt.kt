/*
 * Declares one private shape value, typed RoundedCornerShape and set to CircleShape.
 */
package level.game.level_core.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape

private val roundedCornerShape: RoundedCornerShape = CircleShape
