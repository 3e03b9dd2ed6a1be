/*
 * Holds festival screen state in a MutableStateFlow and exposes it read-only as state; stateFlow
 * changes only in init and handleEvent. On creation it fetches festival data with a JWT built from
 * an empty claim map and stores the response only on SUCCESS. Each handleEvent branch replaces the
 * state through update with a copied FestivalState, so collectors see a new value for every
 * change.
 */
package level.game.feature_festival.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_festival.domain.FestivalRepo
import level.game.feature_festival.events.FestivalEvents
import level.game.feature_festival.events.FestivalState
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.JwtBuilder
import level.game.level_core.networking.Status

class FestivalViewModel(
    private val jwtBuilder: JwtBuilder,
    private val festivalRepo: FestivalRepo,
    private val dataPreferencesManager: DataPreferencesManager
) : ViewModel() {
    init {
        viewModelScope.launch {
            val jwt = jwtBuilder.createJwt(emptyMap())
            val festivalData = festivalRepo.getFestivalData(jwt)
            // Any status other than SUCCESS is ignored, so festivalDataResponse keeps whatever
            // value it already had.
            when (festivalData.status) {
                Status.SUCCESS -> {
                    stateFlow.update { it.copy(festivalDataResponse = festivalData.data) }
                }
                else -> {}
            }
        }
    }

    private val stateFlow = MutableStateFlow(FestivalState())
    val state = stateFlow.asStateFlow()

    fun handleEvent(events: FestivalEvents) {
        when (events) {
            is FestivalEvents.GetSubGoalFromPreference -> {
                // Copies the sub goal from DataPreferencesManager as it is when the event arrives;
                // later preference changes are not picked up until this event is sent again.
                stateFlow.update { it.copy(subGoal = dataPreferencesManager.userSubGoal) }
            }

            is FestivalEvents.MarkActivityAsCompleted ->{
                // Rebuilds the response so that every puja item and every recommendation item
                // whose id equals activityId has completed set to true, and keeps all other items
                // as they are. A null response stays null, and a festival with null pujaData keeps
                // null, so nothing is marked in those cases. If the id appears in several lists,
                // every match is marked.
                stateFlow.update {
                    it.copy(
                        festivalDataResponse = it.festivalDataResponse?.copy(
                            data = it.festivalDataResponse.data.map { festivalData ->
                                festivalData.copy(
                                    pujaData = festivalData.pujaData?.copy(
                                        data = festivalData.pujaData.data.map { pujaData ->
                                            if (pujaData.id == events.activityId) {
                                                pujaData.copy(
                                                    completed = true
                                                )
                                            } else {
                                                pujaData
                                            }
                                        }
                                    ),
                                    recommendations = festivalData.recommendations.map { rec ->
                                        rec.copy(
                                            data = rec.data.map {recoData ->
                                                if (recoData.id == events.activityId){
                                                    recoData.copy(completed = true)
                                                }else{
                                                    recoData
                                                }
                                            }
                                        )
                                    }
                                )
                            }
                        )
                    )
                }
            }
            is FestivalEvents.MarkPageVisitTracked -> {
                // This flag is set once and never cleared here, which is why
                // FestivalPageVisitEffect acts only the first time.
                stateFlow.update { it.copy(hasTrackedInitialPageVisit = true) }
            }
            is FestivalEvents.UpdateSelectedFestival -> {
                stateFlow.update { it.copy(selectedFestivalId = events.festivalId) }
            }
        }
    }
}
