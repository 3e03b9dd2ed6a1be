package level.game.ui

import android.content.Context
import coil.imageLoader
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import level.game.level_core.domain.User

internal suspend fun HomeViewModel.logoutBlock(context: Context) {
    screenStateFlow.update { it.copy(logoutLoading = true) }

    // Clear all user data
    dataPreferencesManager.clearUserData()

    // Repository, cache and sign-in work runs on IO; the preferences clear above runs on the
    // caller's dispatcher.
    withContext(Dispatchers.IO) {
        // Push all data in sync before clearing all data
        commonOfflineRepo.pushUnsyncedActivityResumeProgress()
        // Must stay after the push, or progress not yet sent would be discarded.
        commonOfflineRepo.deleteAllOfflineData()


        // Clear all caches
        context.imageLoader.memoryCache?.clear()
        // Either cache can be null, and then that clear is skipped.
        context.imageLoader.diskCache?.clear()

        // Clear process edited user info
        dataPreferencesManager.isAppInForeground = true
        dataPreferencesManager.userWeight = 0

        // Clear local user data
        userDataRepository.updateData(User())

        // Clear Google Sign-In data
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        val googleSignInClient = GoogleSignIn.getClient(context, gso)

        googleSignInClient.signOut()
    }
}
