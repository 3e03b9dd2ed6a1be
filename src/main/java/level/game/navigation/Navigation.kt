/*
 * Holds the selected bottom tab as observable Compose state, starting at TODAY.
 */
package level.game.navigation

import androidx.compose.runtime.mutableStateOf
import javax.inject.Singleton

@Singleton
class Navigation {
    val currentTab = mutableStateOf(BottomNavTabs.TODAY)
}
