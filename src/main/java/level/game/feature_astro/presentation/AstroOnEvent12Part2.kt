package level.game.feature_astro.presentation

import kotlinx.coroutines.flow.first

suspend fun astroOnEvent12Part2(viewModel: AstroViewModel) {
    val userLocalRepo = viewModel.userRepo
    val stateFlow = viewModel.stateFlow
    val jwt =
        viewModel.jwtBuilder.createJwt(
            map =
                mapOf(
                    "birthday" to stateFlow.value.birthday,
                ),
        )
    // The result is ignored, so the stored user below is rewritten whatever this call returns.
    viewModel.astroRepo.updateUserBirthday(
        jwt = jwt,
    )
    // first() reads the stored user once rather than collecting further changes.
    val oldUser = userLocalRepo.getData().first()
    val updatedUser =
        oldUser.copy(
            birthday = stateFlow.value.birthday,
            birthtime = stateFlow.value.birthTime,
            mbti = stateFlow.value.birthPlace,
        )
    userLocalRepo.updateData(updatedUser)
}
