/*
 * Declares an integer composition local defaulting to 0, plus rootIndex 0.
 */
package unnamed

import androidx.compose.runtime.compositionLocalOf

val NavigationRootLocal = compositionLocalOf { 0 }

val rootIndex = 0
