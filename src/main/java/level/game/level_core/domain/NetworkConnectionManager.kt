/*
 * Defines how network connectivity is reported: as a status stream, a signal-strength stream, a
 * one-shot check and a StateFlow, with calls to start and stop listening.
 */
package level.game.level_core.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface NetworkConnectionManager {
    fun observe(): Flow<Status>
    fun observeSignalStrength(): Flow<Int>
    fun isNetworkConnected(): Boolean
    fun startListenNetworkState()
    fun stopListenNetworkState()
    fun isNetworkConnectedFlow(): StateFlow<Boolean>

    enum class Status(signalStrength: Int) {
        // Available takes Int.MAX_VALUE, while every other status takes Int.MIN_VALUE.
        Available(Int.MAX_VALUE),
        Unavailable(Int.MIN_VALUE),
        Losing(Int.MIN_VALUE),
        Lost(Int.MIN_VALUE),
        Unspecified(Int.MIN_VALUE);
    }
}
