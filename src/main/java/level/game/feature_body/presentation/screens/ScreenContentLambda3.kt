/*
 * Acts as a two-argument function object that either renders one of two composables or handles a
 * review submission, chosen by contentType in the constructor. In the composable cases the first
 * argument is the Composer and the second is ignored. The stored flags get their lowest bit set
 * and go through updateChangedFlags before the call. In the review case the two arguments are a
 * rating and a comment: they are logged, then wrapped with the stored values into a
 * SubmitReviewAction that is handed to a stored callback. Field names do not match their contents,
 * and each branch casts them to its own constructor's types.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_media_player.audio.presentation.ActivityActionsSheet
import level.game.feature_post_activity.presentation.PostActivityViewModel
import level.game.feature_post_activity.presentation.SubmitReviewAction
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

class ScreenContentLambda3 : Function2<Any?, Any?, Unit> {
    /**
     * Fixed per constructor: 0 draws WorkoutPlannerSetupScreen, 1 draws ActivityActionsSheet, and
     * 2 handles the review. No other value is assigned, so the when has no fallback.
     */
    val contentType: Int
    val primaryArg: Any?
    val helper: Any?
    val titleArg: Any?
    val valueArg: Any?
    val callbackArg: Any?
    val secondaryCallback: Any?
    val enabled: Boolean
    val selected: Boolean
    val themeArg: Any?
    val flags: Int
    /**
     * Passed to the callee unchanged in every branch, unlike flags, which the two composable
     * branches alter.
     */
    val modifierFlags: Int
    
    constructor(
        primaryArg: BodySectionViewModel,
        helper: EventHelper,
        titleArg: String,
        valueArg: Int?,
        enabled: Boolean,
        selected: Boolean,
        callbackArg: () -> Unit,
        secondaryCallback: () -> Unit,
        themeArg: androidx.compose.material3.Typography,
        flags: Int,
        modifierFlags: Int
    ) {
        this.contentType = 0
        this.primaryArg = primaryArg
        this.helper = helper
        this.titleArg = titleArg
        this.valueArg = valueArg
        this.callbackArg = callbackArg
        this.secondaryCallback = secondaryCallback
        this.enabled = enabled
        this.selected = selected
        this.themeArg = themeArg
        this.flags = flags
        this.modifierFlags = modifierFlags
    }
    
    constructor(
        primaryArg: ActivityResponse,
        enabled: Boolean,
        helper: DownloadProgress,
        titleArg: (Any?) -> Unit,
        valueArg: (Any?) -> Unit,
        callbackArg: (Any?) -> Unit,
        secondaryCallback: (Any?) -> Unit,
        themeArg: (Any?) -> Unit,
        selected: Boolean,
        flags: Int,
        modifierFlags: Int
    ) {
        this.contentType = 1
        this.primaryArg = primaryArg
        this.helper = helper
        this.titleArg = titleArg
        this.valueArg = valueArg
        this.callbackArg = callbackArg
        this.secondaryCallback = secondaryCallback
        this.enabled = enabled
        this.selected = selected
        this.themeArg = themeArg
        this.flags = flags
        this.modifierFlags = modifierFlags
    }
    
    /**
     * Review constructor: primaryArg is the callback that receives the built action. Most other
     * fields are only carried into SubmitReviewAction and are not used here.
     */
    constructor(
        helper: EventHelper,
        primaryArg: (Any?) -> Unit,
        valueArg: PostActivityViewModel,
        flags: Int,
        callbackArg: LevelContext,
        titleArg: String,
        secondaryCallback: String,
        enabled: Boolean,
        selected: Boolean,
        themeArg: NavHostController,
        modifierFlags: Int
    ) {
        this.contentType = 2
        this.primaryArg = primaryArg
        this.helper = helper
        this.titleArg = titleArg
        this.valueArg = valueArg
        this.callbackArg = callbackArg
        this.secondaryCallback = secondaryCallback
        this.enabled = enabled
        this.selected = selected
        this.themeArg = themeArg
        this.flags = flags
        this.modifierFlags = modifierFlags
    }
    
    override fun invoke(p1: Any?, p2: Any?) {
        when (contentType) {
            0 -> {
                val composer = p1 as Composer
                // Bit 0 is set before updateChangedFlags; for example, stored flags of 6 become 7
                // before being passed in. modifierFlags skip this step.
                val changedFlags = updateChangedFlags(flags or 1)
                WorkoutPlannerSetupScreen(
                    primaryArg as BodySectionViewModel,
                    helper as EventHelper,
                    titleArg as String,
                    valueArg as Int?,
                    enabled,
                    selected,
                    callbackArg as () -> Unit,
                    secondaryCallback as () -> Unit,
                    themeArg as androidx.compose.material3.Typography,
                    composer,
                    changedFlags,
                    modifierFlags
                )
            }
            1 -> {
                val composer = p1 as Composer
                val changedFlags = updateChangedFlags(flags or 1)
                // p2 is never read in this branch or the one above, so any value may be passed
                // there.
                ActivityActionsSheet(
                    primaryArg as ActivityResponse,
                    enabled,
                    helper as DownloadProgress,
                    titleArg as (Any?) -> Unit,
                    valueArg as (Any?) -> Unit,
                    callbackArg as (Any?) -> Unit,
                    secondaryCallback as (Any?) -> Unit,
                    themeArg as (Any?) -> Unit,
                    selected,
                    composer,
                    changedFlags,
                    modifierFlags
                )
            }
            2 -> {
                val eventHelper = helper as EventHelper
                // Here p1 is the rating rather than a Composer, so this instance must be called
                // with an Int and a String; other types throw ClassCastException.
                val rating = p1 as Int
                val comment = p2 as String
                
                // The rating and comment go into the event data under "rating" and "review" before
                // the action is built.
                eventHelper.buttonClickedEvent(
                    profileButtons = "Continue",
                    "Post Activity",
                    selectedValue = "Review",
                    data = mapOf("review" to comment, "rating" to rating)
                )
                
                // Unlike the composable branches, flags is passed through unchanged here. The
                // argument order also differs from the constructor's, so any change on either side
                // must be matched against SubmitReviewAction's parameter order.
                val reviewData = SubmitReviewAction(
                    valueArg as PostActivityViewModel,
                    flags,
                    rating,
                    comment,
                    callbackArg as level.game.level_core.components.LevelContext,
                    titleArg as String,
                    secondaryCallback as String,
                    enabled,
                    eventHelper,
                    selected,
                    themeArg as NavHostController,
                    modifierFlags
                )
                (primaryArg as (SubmitReviewAction) -> Unit).invoke(reviewData)
            }
        }
    }
}
