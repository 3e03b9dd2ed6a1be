/*
 * Holds a title and a subtitle as two plain strings for display.
 */
package level.game.feature_body.presentation.screens

data class BottomInfoData(val title: String, val subtitle: String)
