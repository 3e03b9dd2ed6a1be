package level.game.feature_server_failure.presentation

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import level.game.feature_server_failure.domain.ServerFailureRepo
import level.game.feature_server_failure.events.ServerFailureState
import level.game.level_core.data.JwtBuilder

class ServerFailureViewModel constructor(internal val jwtBuilder: JwtBuilder,
                                         internal val serverFailureRepo: ServerFailureRepo) : ViewModel() {
  /**
   * Starts with an empty email; runOnEventBlock sends whatever emailId holds here, so an unset
   * value goes out as an empty string.
   */
  internal val mutableState = MutableStateFlow(ServerFailureState("",true,false))
  val state = mutableState.asStateFlow()
}
