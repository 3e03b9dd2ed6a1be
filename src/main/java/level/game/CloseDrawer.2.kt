/*
 * Suspends the caller while this drawer state runs its close animation.
 */
package level.game

import androidx.compose.material3.DrawerState

suspend fun DrawerState.closeDrawer() { close() }
