/*
 * Implements a one-argument function over one LevelContext, where the kind fixed at construction
 * decides what each call does. Most kinds ignore the argument and return maxBannerHeight converted
 * with toInt. Kind 12 sets bannerHeight to 90 dp and returns a dispose object built from the same
 * context. Kind 28 stores the argument as referralCode2, and every unlisted kind writes it into
 * showShareDialog. Each call reads the context afresh, so results follow its current state.
 */
package unnamed

import level.game.feature_music.presentation.`MusicListKt$MusicList_26cPPc4$lambda$10$0$$inlined$onDispose$1`
import level.game.level_core.components.LevelContext
import androidx.compose.ui.unit.Dp

// One class serves several lambdas over a LevelContext; kind picks which one runs.
class LevelContextLambda(
    private val levelContext: LevelContext,
    private val kind: Int,
) : Function1<Any, Any> {

    /**
     * The result type depends on kind: an Int for the banner-height kinds, the dispose object for
     * kind 12, and Unit for kind 28 and the else branch, so callers must cast to match the kind
     * they built.
     */
    operator override fun invoke(p1: Any): Any {
        // Kinds 0 to 11 and 13 to 27 all return the same value; a new kind needs its own branch
        // before else, or it falls into the showShareDialog write.
        when (kind) {
            0 -> {
                return levelContext.maxBannerHeight.toInt()
            }
            1 -> {
                return levelContext.maxBannerHeight.toInt()
            }
            2 -> {
                return levelContext.maxBannerHeight.toInt()
            }
            3 -> {
                return levelContext.maxBannerHeight.toInt()
            }
            4 -> {
                return levelContext.maxBannerHeight.toInt()
            }
            5 -> {
                return levelContext.maxBannerHeight.toInt()
            }
            6 -> {
                return levelContext.maxBannerHeight.toInt()
            }
            7 -> {
                return levelContext.maxBannerHeight.toInt()
            }
            8 -> {
                return levelContext.maxBannerHeight.toInt()
            }
            9 -> {
                return levelContext.maxBannerHeight.toInt()
            }
            10 -> {
                return levelContext.maxBannerHeight.toInt()
            }
            11 -> {
                return levelContext.maxBannerHeight.toInt()
            }
            12 -> {
                // bannerHeight is already 90 dp by the time the caller receives the dispose
                // object.
                levelContext.bannerHeight.value = Dp(90f)
                val musicListOnDispose = `MusicListKt$MusicList_26cPPc4$lambda$10$0$$inlined$onDispose$1`(levelContext)
                return musicListOnDispose
            }
            13 -> {
                return levelContext.maxBannerHeight.toInt()
            }
            14 -> {
                return levelContext.maxBannerHeight.toInt()
            }
            15 -> {
                return levelContext.maxBannerHeight.toInt()
            }
            16 -> {
                return levelContext.maxBannerHeight.toInt()
            }
            17 -> {
                return levelContext.maxBannerHeight.toInt()
            }
            18 -> {
                return levelContext.maxBannerHeight.toInt()
            }
            19 -> {
                return levelContext.maxBannerHeight.toInt()
            }
            20 -> {
                return levelContext.maxBannerHeight.toInt()
            }
            21 -> {
                return levelContext.maxBannerHeight.toInt()
            }
            22 -> {
                return levelContext.maxBannerHeight.toInt()
            }
            23 -> {
                return levelContext.maxBannerHeight.toInt()
            }
            24 -> {
                return levelContext.maxBannerHeight.toInt()
            }
            25 -> {
                return levelContext.maxBannerHeight.toInt()
            }
            26 -> {
                return levelContext.maxBannerHeight.toInt()
            }
            27 -> {
                return levelContext.maxBannerHeight.toInt()
            }
            28 -> {
                val kotlinUnit = Unit
                // p1 must be a String here; any other type throws ClassCastException before
                // referralCode2 changes.
                levelContext.referralCode2 = p1 as String
                return kotlinUnit
            }
            else -> {
                val kotlinUnit = Unit
                // Negative kinds and kinds above 28 land here and need p1 to be a Boolean;
                // otherwise the cast throws and showShareDialog keeps its old value.
                levelContext.showShareDialog.value = p1 as Boolean
                return kotlinUnit
            }
        }
    }
}
