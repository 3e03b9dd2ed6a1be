/*
 * Sends the state's birthday to the server as a JWT claim. It then rewrites the locally stored
 * user with the state's birthday, birth time and birth place, keeping every other user field.
 */
package level.game.feature_astro.presentation

import kotlinx.coroutines.flow.first

suspend fun astroOnEvent12Part2(viewModel: AstroViewModel) {
    val userLocalRepo = viewModel.userRepo
    val _stateFlow = viewModel._stateFlow
    val jwt =
        viewModel.jwtBuilder.createJwt(
            claims =
                mapOf(
                    "birthday" to _stateFlow.value.birthday,
                ),
        )
    viewModel.astroRepo.updateUserBirthday(
        jwt = jwt,
    )
    val oldUser = userLocalRepo.data.first()
    val updatedUser =
        oldUser.copy(
            birthday = _stateFlow.value.birthday,
            birthTime = _stateFlow.value.birthTime,
            birthPlace = _stateFlow.value.birthPlace,
        )
    userLocalRepo.updateData(updatedUser)
}
