/*
 * Like closeDrawer, suspends until the receiving drawer has finished closing.
 */
package level.game

import androidx.compose.material3.DrawerState

suspend fun DrawerState.closeNavigationDrawer() {
    close()
}
