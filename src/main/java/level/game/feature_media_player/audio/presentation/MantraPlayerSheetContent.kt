/*
 * Serves as a three-argument callback in one of two modes, chosen by the constructor that built
 * it. With the ActivityResponse constructor (variant 0) it is a composable body: it builds the
 * event-logging click actions for the activity details sheet, remembers each one across
 * recompositions and renders ActivityDetailsSheet. With the NavHostController constructor (variant
 * 1) it resets the bead counter, logs a start click and a player page visit from the current
 * MantraScreenState, then navigates to the mantra player route. The fields are untyped, and each
 * mode casts them back to the types its constructor took, so the same field means different things
 * in each mode.
 */
package level.game.feature_media_player.audio.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import level.game.feature_body.presentation.screens.StateToggleEventAction
import level.game.feature_mantra_meditation.presentation.MantraScreenState
import level.game.level_core.components.ActivityDetailsSheet
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.safeNavigate

class MantraPlayerSheetContent : (Any?, Any?, Any?) -> Any? {

  /**
   * 0 means the sheet mode and 1 the navigation mode; only the constructors set it.
   */
  val variant: Int

  val eventHelper: EventHelper

  /**
   * Holds the ActivityResponse shown in mode 0, or the NavHostController used for navigation in
   * mode 1.
   */
  val target: Any?

  val screenName: String

  /**
   * Holds a Map of event parameters in mode 0, and in mode 1 a String forwarded into the player
   * route.
   */
  val extra: Any?

  val primaryArg: Any?

  val secondaryArg: Any?

  val primaryFlag: Boolean

  val secondaryFlag: Boolean

  /**
   * Like primaryArg, secondaryArg and quaternaryArg, this holds a click callback in mode 0 and a
   * String route argument in mode 1.
   */
  val tertiaryArg: Any?

  val quaternaryArg: Any?

  val tertiaryFlag: Boolean

  /**
   * In mode 1 this is a MutableIntState that is reset to 0 before navigating; in mode 0 it is only
   * handed to the toggle action.
   */
  val counterState: MutableState<*>

  /**
   * In mode 1 it holds a MantraScreenState, which supplies bead, repeat count and chant mode; mode
   * 0 passes it to the state and toggle actions.
   */
  val screenState: MutableState<*>

  constructor(
    eventHelper: EventHelper,
    navController: NavHostController,
    screenName: String,
    extra: String,
    primaryArg: String,
    secondaryArg: String,
    primaryFlag: Boolean,
    secondaryFlag: Boolean,
    tertiaryArg: String,
    quaternaryArg: String,
    tertiaryFlag: Boolean,
    counterState: MutableIntState,
    screenState: MutableState<*>
  ) {
    // This constructor selects the navigation mode.
    this.variant = 1
    this.eventHelper = eventHelper
    this.target = navController
    this.screenName = screenName
    this.extra = extra
    this.primaryArg = primaryArg
    this.secondaryArg = secondaryArg
    this.primaryFlag = primaryFlag
    this.secondaryFlag = secondaryFlag
    this.tertiaryArg = tertiaryArg
    this.quaternaryArg = quaternaryArg
    this.tertiaryFlag = tertiaryFlag
    this.counterState = counterState
    this.screenState = screenState
  }

  constructor(
    response: ActivityResponse,
    primaryFlag: Boolean,
    eventHelper: EventHelper,
    screenName: String,
    extra: Map<String, String>,
    primaryArg: () -> Unit,
    secondaryArg: () -> Unit,
    secondaryFlag: Boolean,
    tertiaryArg: () -> Unit,
    quaternaryArg: () -> Unit,
    tertiaryFlag: Boolean,
    screenState: MutableState<*>,
    counterState: MutableState<*>
  ) {
    // This constructor selects the composable sheet mode.
    this.variant = 0
    this.target = response
    this.primaryFlag = primaryFlag
    this.eventHelper = eventHelper
    this.screenName = screenName
    this.extra = extra
    this.primaryArg = primaryArg
    this.secondaryArg = secondaryArg
    this.secondaryFlag = secondaryFlag
    this.tertiaryArg = tertiaryArg
    this.quaternaryArg = quaternaryArg
    this.tertiaryFlag = tertiaryFlag
    this.screenState = screenState
    this.counterState = counterState
  }

  /**
   * In mode 0 the parameters are an AnimatedVisibilityScope, the Composer and the changed bitmask.
   * In mode 1 they are the tapped ActivityResponse (nullable), the English mantra and the Hindi
   * mantra.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(receiver: Any?, composerOrEnglishMantra: Any?, changedOrHindiMantra: Any?): Any? {
    when (variant) {
      0 -> {
        val response = target as ActivityResponse
        val onPrimary = primaryArg as () -> Unit
        val onSecondary = secondaryArg as () -> Unit
        val onTertiary = tertiaryArg as () -> Unit
        val onQuaternary = quaternaryArg as () -> Unit
        receiver as AnimatedVisibilityScope
        val composer = composerOrEnglishMantra as Composer
        changedOrHindiMantra as Int
        val isFavourite = primaryFlag
        // The sheet shows primaryFlag as the favourite state, overriding the value the response
        // carried.
        val updatedResponse = response.copy(isFavourite = isFavourite)
        val eventHelper = this.eventHelper
        val screenName = this.screenName
        val extra = this.extra
        val screenState = this.screenState

        // Each action is remembered and only recreated when one of its inputs changes
        val stateActionInvalid =
          composer.changedInstance(eventHelper) or composer.changed(screenName) or composer.changed(extra)
        // Each rememberedValue call reads the composer's next slot, so these reads must keep the
        // same order on every composition. The non-short-circuit or chains run every changed call,
        // so each input is recorded in its own slot every time.
        var stateAction = composer.rememberedValue()
        if (stateActionInvalid || stateAction === Composer.Empty) {
          stateAction = StateEventAction(eventHelper, screenName, extra as Map<String, String>, screenState, 0)
          composer.updateRememberedValue(stateAction)
        }

        // This action is rebuilt when the favourite flag or onPrimary changes, as well as on the
        // shared event inputs.
        val primaryActionInvalid = composer.changedInstance(eventHelper) or composer.changed(isFavourite) or
          composer.changed(screenName) or composer.changed(extra) or composer.changed(onPrimary)
        var primaryAction = composer.rememberedValue()
        if (primaryActionInvalid || primaryAction === Composer.Empty) {
          val action = FlagEventAction(eventHelper, isFavourite, screenName, extra as Map<String, String>, onPrimary)
          composer.updateRememberedValue(action)
          primaryAction = action
        }

        val secondaryActionInvalid = composer.changedInstance(eventHelper) or composer.changed(screenName) or
          composer.changed(extra) or composer.changed(onSecondary)
        var secondaryAction = composer.rememberedValue()
        if (secondaryActionInvalid || secondaryAction === Composer.Empty) {
          val action = CallbackEventAction(eventHelper, screenName, extra as Map<String, String>, onSecondary, 0)
          composer.updateRememberedValue(action)
          secondaryAction = action
        }

        // It has no keys, so it is created on the first composition and reused after that.
        var idleAction = composer.rememberedValue()
        if (idleAction === Composer.Empty) {
          idleAction = PlayerScreenCallbacks(11)
          composer.updateRememberedValue(idleAction)
        }

        val tertiaryInvalidBase =
          composer.changedInstance(eventHelper) or composer.changed(screenName) or composer.changed(extra)
        val secondaryFlag = this.secondaryFlag
        val tertiaryActionInvalid =
          tertiaryInvalidBase or composer.changed(secondaryFlag) or composer.changed(onTertiary)
        var tertiaryAction = composer.rememberedValue()
        if (tertiaryActionInvalid || tertiaryAction === Composer.Empty) {
          // secondaryFlag is part of the key, so a new value rebuilds this action with that value
          // captured.
          val action = FlagEventAction(eventHelper, screenName, extra as Map<String, String>, secondaryFlag, onTertiary)
          composer.updateRememberedValue(action)
          tertiaryAction = action
        }

        val quaternaryActionInvalid = composer.changedInstance(eventHelper) or composer.changed(screenName) or
          composer.changed(extra) or composer.changed(onQuaternary)
        var quaternaryAction = composer.rememberedValue()
        if (quaternaryActionInvalid || quaternaryAction === Composer.Empty) {
          // This is the same action type as the secondary one, built with 1 as its last argument
          // where that one uses 0.
          quaternaryAction = CallbackEventAction(eventHelper, screenName, extra as Map<String, String>, onQuaternary, 1)
          composer.updateRememberedValue(quaternaryAction)
        }

        val toggleInvalidBase =
          composer.changedInstance(eventHelper) or composer.changed(screenName) or composer.changed(extra)
        val tertiaryFlag = this.tertiaryFlag
        // tertiaryFlag is part of the key, but screenState and counterState are only captured, so
        // replacing those objects alone keeps the earlier action.
        val toggleActionInvalid = toggleInvalidBase or composer.changed(tertiaryFlag)
        var toggleAction = composer.rememberedValue()
        if (toggleActionInvalid || toggleAction === Composer.Empty) {
          val counterState = this.counterState
          val action = StateToggleEventAction(
            eventHelper,
            screenName,
            extra as Map<String, String>,
            tertiaryFlag,
            screenState,
            counterState
          )
          composer.updateRememberedValue(action)
          toggleAction = action
        }

        ActivityDetailsSheet(
          updatedResponse,
          stateAction as () -> Unit,
          primaryAction as () -> Unit,
          secondaryAction as () -> Unit,
          idleAction as () -> Unit,
          tertiaryAction as () -> Unit,
          quaternaryAction as () -> Unit,
          toggleAction as () -> Unit,
          false,
          composer,
          ActivityResponse.`$stable` or 0x6000,
          256
        )
        return Unit
      }
      else -> {
        val navController = target as NavHostController
        val extra = this.extra as String
        val primary = primaryArg as String
        val secondary = secondaryArg as String
        val tertiary = tertiaryArg as String
        val quaternary = quaternaryArg as String
        val selectedBead = counterState as MutableIntState
        val response = receiver as ActivityResponse?
        val englishMantra = composerOrEnglishMantra as String
        val hindiMantra = changedOrHindiMantra as String
        // The bead counter goes back to 0 before any event is logged or any navigation happens.
        selectedBead.intValue = 0
        val mantraState = screenState
        val bead = (mantraState.value as MantraScreenState).selectedBead.toString()
        // The same type parameter is sent with both the click event and the page visit event:
        // Guided when chantMeditation is true, Self Paced otherwise.
        val params = androidx.datastore.preferences.protobuf.a_2.s(
          "type",
          if ((mantraState.value as MantraScreenState).chantMeditation) "Guided" else "Self Paced"
        )
        val eventHelper = this.eventHelper
        // The Start click is logged first, then the page visit, and both happen before navigating.
        eventHelper.buttonClickedEvent("Start", "Digi Mala", bead, params)
        eventHelper.pageVisitEvent(
          "Digi Mala Player",
          "Digi Mala",
          (mantraState.value as MantraScreenState).selectedBead.toString(),
          androidx.datastore.preferences.protobuf.a_2.s(
            "type",
            if ((mantraState.value as MantraScreenState).chantMeditation) "Guided" else "Self Paced"
          )
        )
        // A null response gives the id text null instead of throwing, so navigation still goes
        // ahead.
        val responseId = (response?.id).toString()
        val category = response?.category ?: ""
        val screenName = this.screenName
        val categoryTitle = if (screenName == "") "Digi Mala" else screenName
        // Bead, repeat count and chant mode are read from the MantraScreenState at click time and
        // fixed into the route.
        val selected = (mantraState.value as MantraScreenState).selectedBead
        val repeatCount = (mantraState.value as MantraScreenState).repeatCount
        val chantMeditation = (mantraState.value as MantraScreenState).chantMeditation
        val primaryFlag = this.primaryFlag
        val secondaryFlag = this.secondaryFlag
        val tertiaryFlag = this.tertiaryFlag
        // The route gets the mantra texts, the activity details, the stored string arguments and
        // all three flags, in the order its constructor takes them.
        navController.safeNavigate(
          Screens.MantraPlayer(
            englishMantra,
            hindiMantra,
            responseId,
            category,
            categoryTitle,
            selected,
            repeatCount,
            chantMeditation,
            extra,
            primary,
            secondary,
            primaryFlag,
            secondaryFlag,
            tertiary,
            quaternary,
            tertiaryFlag
          )
        )
        return Unit
      }
    }
  }
}
