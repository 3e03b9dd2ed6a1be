/*
 * Receives install referrer connection callbacks; after a successful setup it launches the
 * referrer upload in the view model's scope, passing along the client, context and device id given
 * at construction.
 */
package level.game.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlinx.coroutines.launch

class InstallReferrerListener(
    private val viewModel: HomeViewModel,
    private val installReferrerClient: InstallReferrerClient,
    private val context: Context,
    private val deviceId: String,
) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Any other response code is ignored, so nothing is sent when the referrer service is
        // unavailable or unsupported.
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                viewModel.viewModelScope.launch {
                    installReferrerSetupFinishedWork(installReferrerClient, viewModel, context, deviceId)
                }
            } catch (_: Exception) {
            }
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
    }
}
