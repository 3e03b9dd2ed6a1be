package level.game.feature_body.presentation.screens

/**
 * Edited Field Info für Display
 */
data class EditedFieldDisplay(
    val fieldName: String,
    val newValue: String,
    val difference: String?,
)
