/*
 * Fetches the user's favorites with a JWT built from an empty claim map, stores the list in
 * profile state and keeps the "Favorites" navigation item in step with the result. Any status
 * other than SUCCESS leaves state untouched.
 */
package level.game.feature_profile.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.data.FavoritesResponse
import level.game.level_core.domain.NavigationItem
import level.game.level_core.networking.Status

internal suspend fun profileViewModelOnEvent6Part4(profileViewModel:ProfileViewModel) {
    // The token carries no extra claims.
    val jwt = profileViewModel.jwtBuilder.createJwt(emptyMap())
    val response = profileViewModel.profileRepository.getAllFavorites(jwt)
    when (response.status) {
        Status.SUCCESS -> {
            // A null payload becomes an empty list and a size of 0, so it takes the branch that
            // restores the nav item.
            val favorites = response.data as FavoritesResponse?
            profileViewModel.stateFlow.update { it.copy(favourites = favorites?.data ?: listOf()) }
            val size = favorites?.data?.size ?: 0
            // The "Favorites" nav item is removed when favorites exist and added back when there are none
            if (size > 0) {
                // The list is read from the current value, copied and written back in a separate
                // update step.
                val newList = profileViewModel.stateFlow.value.navItems.toMutableList()
                newList.removeIf { it.title == "Favorites" }
                profileViewModel.stateFlow.update { it.copy(navItems = newList) }
            } else {
                val favoritesItem =
                    profileViewModel.stateFlow.value.navItems.find { it.title == "Favorites" }
                // This check keeps repeated loads from inserting a second Favorites entry.
                if (favoritesItem == null) {
                    val newList = profileViewModel.stateFlow.value.navItems.toMutableList()
                    // Index 0 puts the restored item at the front of the navigation list.
                    newList.add(
                        0, NavigationItem(
                            title = "Favorites",
                            iconId = level.game.feature_profile.R.drawable.outline_favorite_24
                        )
                    )
                    profileViewModel.stateFlow.update { it.copy(navItems = newList) }
                }
            }
        }

        else -> {}
    }
}
