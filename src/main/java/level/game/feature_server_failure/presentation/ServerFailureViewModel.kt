/*
 * Holds the server-failure screen's email-entry state and routes UI events to it. Email edits
 * update the state at once, while a Next click runs the submission in a coroutine. The screen
 * observes the read-only state flow, which starts with an empty email, isUserLoggedIn true and
 * isEmailSent false.
 */
package level.game.feature_server_failure.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_server_failure.events.ServerFailureEvents
import level.game.feature_server_failure.domain.ServerFailureRepo
import level.game.feature_server_failure.events.ServerFailureState
import level.game.level_core.data.JwtBuilder

@HiltViewModel
class ServerFailureViewModel @Inject constructor(internal val jwtBuilder: JwtBuilder,
                                         internal val serverFailureRepo: ServerFailureRepo) : ViewModel() {
  internal val mutableState = MutableStateFlow(ServerFailureState(userEmailId = "", isUserLoggedIn = true, isEmailSent = false))
  val state = mutableState.asStateFlow()

  fun onEvent(event: ServerFailureEvents) {
    when (event) {
      is ServerFailureEvents.OnEmailChange -> mutableState.update { it.copy(userEmailId = event.emailId) }
      // Each click starts its own coroutine in viewModelScope, so those launches end if the
      // ViewModel is cleared.
      ServerFailureEvents.NextButtonClicked -> viewModelScope.launch { runOnEventBlock() }
    }
  }
}
