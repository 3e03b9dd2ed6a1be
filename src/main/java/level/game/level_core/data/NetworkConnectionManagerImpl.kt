/*
 * Turns ConnectivityManager's default-network callbacks into flows of connection status and signal
 * strength, and keeps one shared connected flag. The flag starts from a one-time capability check,
 * so isNetworkConnectedFlow() has a value before any callback arrives. startListenNetworkState
 * collects observe() in the injected scope and sets the flag to true only for Available.
 * stopListenNetworkState cancels that collection, and a later start launches a new one.
 */
package level.game.level_core.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import level.game.level_core.domain.NetworkConnectionManager
import level.game.level_core.domain.NetworkConnectionManager.Status

/**
 * Watches the default network through ConnectivityManager callbacks. observe() and
 * observeSignalStrength() register a callback per collector and drop it when the collector stops;
 * start/stopListenNetworkState keep isNetworkConnectedFlow() current.
 */
class NetworkConnectionManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val coroutineScope: CoroutineScope,
) : NetworkConnectionManager {

    /**
     * getSystemService may return null, so every method has a fallback: observe() sends
     * Unavailable, observeSignalStrength() sends nothing, and isNetworkConnected() returns false.
     */
    private val connectivityManager: ConnectivityManager? =
        context.getSystemService(ConnectivityManager::class.java)

    private val connected = MutableStateFlow(isNetworkConnected())

    /**
     * The single job collecting for the connected flag; it is null or finished while nobody is
     * listening.
     */
    private var listenJob: kotlinx.coroutines.Job? = null

    override fun observe(): Flow<Status> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(Status.Available)
            }

            override fun onLosing(network: Network, maxMsToLive: Int) {
                trySend(Status.Losing)
            }

            override fun onLost(network: Network) {
                trySend(Status.Lost)
            }

            override fun onUnavailable() {
                trySend(Status.Unavailable)
            }
        }
        val manager = connectivityManager
        if (manager == null) {
            trySend(Status.Unavailable)
            // awaitClose keeps the flow open until its collector stops, even though there is
            // nothing to unregister.
            awaitClose { }
        } else {
            // With no connected network, the default callback may report nothing at first, so
            // Unavailable is sent up front to give collectors a first value.
            if (!isNetworkConnected()) trySend(Status.Unavailable)
            manager.registerDefaultNetworkCallback(callback)
            awaitClose { manager.unregisterNetworkCallback(callback) }
        }
    }.distinctUntilChanged()

    override fun observeSignalStrength(): Flow<Int> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                // signalStrength exists only from Android Q, so on older releases this flow emits
                // only the reset value from onLost.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    trySend(networkCapabilities.signalStrength)
                }
            }

            override fun onLost(network: Network) {
                trySend(NetworkCapabilities.SIGNAL_STRENGTH_UNSPECIFIED)
            }
        }
        val manager = connectivityManager
        if (manager == null) {
            awaitClose { }
        } else {
            manager.registerDefaultNetworkCallback(callback)
            awaitClose { manager.unregisterNetworkCallback(callback) }
        }
    }.distinctUntilChanged()

    override fun isNetworkConnected(): Boolean {
        val manager = connectivityManager ?: return false
        // With no active network the capabilities are null, giving false. INTERNET alone does not
        // mean the connection has been validated.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    override fun startListenNetworkState() {
        // A running job turns a second start into a no-op, so the flag keeps a single writer.
        if (listenJob?.isActive == true) return
        listenJob = coroutineScope.launch {
            // Every status other than Available, Losing included, writes false; for example Losing
            // followed by Available gives false, then true.
            observe().collect { status ->
                connected.value = status == Status.Available
            }
        }
    }

    override fun stopListenNetworkState() {
        // Cancelling ends the collect, which unregisters the callback through awaitClose. The flag
        // keeps its last value.
        listenJob?.cancel()
        listenJob = null
    }

    override fun isNetworkConnectedFlow(): StateFlow<Boolean> = connected.asStateFlow()
}
