/*
 * Shares the event's coach link along with the current user's referral code.
 */
package level.game.feature_mind.presentation.viewmodels

import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.level_core.domain.User

internal suspend fun MeditationViewModel.shareCoach(event: MeditationScreenEvents){
       val coachId = (event as MeditationScreenEvents.ShareCoach).coachId.toString()
        // A null referral code is passed as empty, so sharing still goes ahead.
        val referralCode = (userState.value as User).referal_code ?: ""
        urlShareHelper.shareCoachLink(coachId, referralCode)
    }
