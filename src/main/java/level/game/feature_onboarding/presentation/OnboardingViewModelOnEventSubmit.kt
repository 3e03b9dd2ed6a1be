/*
 * Chooses which onboarding customise screen to resume at from a fetched User, then writes that
 * choice into the view model's state. A positive sub-goal sends the user to screen 1 with the
 * mapped state. Otherwise the checks run in order (goals, gender, full birthday, then email plus
 * phone) and give screens 5, 4, 3 and 2, falling back to 1.
 */
package level.game.feature_onboarding.presentation

import android.text.TextUtils
import kotlinx.coroutines.flow.update
import level.game.feature_onboarding.domain.OnboardingScreenResult
import level.game.level_core.domain.User

suspend fun OnboardingViewModel.onEventSubmit(user: User) {
    val goals = user.goal?.split(",").orEmpty().map { it.toIntOrNull() }
    val subGoals = user.subGoal?.toIntOrNull()?:0
    var screenResult: OnboardingScreenResult
    if(subGoals > 0){
        screenResult = OnboardingScreenResult(1,mapUserToState(user))
    }
    else {
        // Counts the digit-only parts of the birthday, so "1990-05-12" gives 3 and hasDob becomes
        // true.
        val dob = user.birthday?.split("-")?.count { TextUtils.isDigitsOnly(it) }?:0
        var hasDob = dob == 3
        // Gender counts only when it parses to a positive integer, so "0" or "M" both give 0 and
        // skip the gender branch.
        val gender = user.gender?.toIntOrNull()?:0
        var hasGender = gender > 0
        val cGoals = goals.mapNotNull { it }
        user.gender.toString()
        if (cGoals.isNotEmpty()) {
            val currentState = mapUserToState(user)
            val mappedState = cGoals.map { "${it}" }
            val listOf = currentState.copy(
                selectedGoals = mappedState,
                customiseScreenNum = 5, currProgress = 1f
            )
            // Goals win over every other field and send the user to the last screen, 5, with the
            // goals stored as strings.
            screenResult = OnboardingScreenResult(5, listOf)

        } else if (hasGender) {
            screenResult = OnboardingScreenResult(
                4, mapUserToState(user).copy(
                    customiseScreenNum = 4, currProgress = 0.80f,
                    gender = user.gender ?: "",
                )
            )
        } else if (hasDob) {
            screenResult = OnboardingScreenResult(
                3, mapUserToState(user).copy(
                    customiseScreenNum = 3, currProgress = 0.60f,
                    birthday = user.birthday ?: "",

                    )
            )
        } else if ((user.email?:"").isNotEmpty() && (user.contact_number?:"").isNotEmpty()) {
            screenResult = OnboardingScreenResult(
                2, mapUserToState(user).copy(
                    customiseScreenNum = 2, currProgress = 0.50f,
                    )
            )
        } else {
            screenResult = OnboardingScreenResult(
                1, mapUserToState(user).copy(
                    customiseScreenNum = 1, currProgress = 0.25f
                )
            )
        }
    }
    if (screenResult.screenNum > 0) {

        val userName = mutableState.value.userName
        val referralCode = mutableState.value.referralCode
        val validName = mutableState.value.isValidName
        val validEmail = mutableState.value.isValidEmail
        val validPhone = mutableState.value.isValidPhone
        // The selected country is always kept. A blank typed name takes the server name and its
        // validity, while a non-blank one keeps the typed name and its own flag.
        mutableState.value = screenResult.state.copy(
            selectedCountryData = mutableState.value.selectedCountryData,
            userName = userName.ifBlank { screenResult.state.userName },
            referralCode = referralCode.ifBlank { screenResult.state.referralCode },
            isValidName = if (userName.isBlank()) screenResult.state.isValidName else validName,
            isValidEmail = if (mutableState.value.emailId.isBlank()) screenResult.state.isValidEmail else validEmail,
            isValidPhone = if (mutableState.value.phoneNumber.isBlank()) screenResult.state.isValidPhone else validPhone,
            onboardingCompletionStatus = OnbCompletionStatus.ONB_INCOMPLETE
        )
    } else {
        mutableState.update {
            it.copy(
                onboardingCompletionStatus = OnbCompletionStatus.ONB_INCOMPLETE
            )
        }
    }
}
