/*
 * Launches four sibling coroutines in the receiver scope to load profile data; they run
 * concurrently, so their state updates can land in any order.
 */
package level.game.feature_profile.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.handleLoadProfileData(profileViewModel:ProfileViewModel) {
    launch { ProfileViewModelOnEvent61(profileViewModel)() }
    launch { ProfileViewModelOnEvent62(profileViewModel)() }
    launch { ProfileViewModelOnEvent63(profileViewModel)() }
    launch { profileViewModelOnEvent6Part4(profileViewModel) }
}
