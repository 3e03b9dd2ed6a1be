/*
 * Logs the user out by wiping local account state. It clears stored user data, then on the IO
 * dispatcher flushes pending progress and deletes offline data. It also empties Coil's image
 * caches, resets several preference fields, stores a blank User and signs out of Google Sign-In.
 */
package level.game.feature_profile.presentation

import android.content.Context
import coil.Coil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import level.game.level_core.domain.User

suspend fun logoutUser(viewModel: ProfileViewModel, context: Context) {
        viewModel.dataPreferencesManager.apply {
            clearUserData()
            withContext(Dispatchers.IO) {
                // Pending activity resume progress is pushed before the offline data is deleted;
                // reversing these two calls would discard it unsent.
                viewModel.commonOfflineRepository.pushUnsyncedActivityResumeProgress()
                viewModel.commonOfflineRepository.deleteAllOfflineData()
                Coil.imageLoader(context).memoryCache?.clear()
                Coil.imageLoader(context).diskCache?.clear()
                userGoals = ""
                trialPageShown = 0
                userSubGoal = 0
                loggedInPref = false
                isFromFacebook = false
                isInstallReferrerCalled = false
                userDeviceType = ""
                todayDynamicStructure = ""
                visitedTodayBannerScreens = ""
                viewModel.userDataRepository.updateData(User())
                val gso = GoogleSignInOptions
                    .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build()
                // The client is built with default sign-in options plus email, and signOut is
                // called without awaiting its result.
                val googleSignInClient = GoogleSignIn.getClient(context, gso)
                googleSignInClient.signOut()
            }
        }
}
