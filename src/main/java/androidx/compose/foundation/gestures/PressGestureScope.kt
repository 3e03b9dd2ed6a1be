/*
 * Declares a density-aware scope with two suspending members returning nullable values.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.unit.Density

public interface PressGestureScope : Density {

    public suspend fun P(): Any?

    public suspend fun v0(): Any?
}
