/*
 * Closes the receiving drawer, suspending while DrawerState animates it closed.
 */
package level.game

import androidx.compose.material3.DrawerState

suspend fun DrawerState.closeDrawer() {
    close()
}
