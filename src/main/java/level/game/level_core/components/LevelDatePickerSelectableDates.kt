/*
 * Implements SelectableDates without overriding anything, so the interface's default checks apply.
 */
package level.game.level_core.components

import androidx.compose.material3.SelectableDates

class LevelDatePickerSelectableDates :
    SelectableDates
