/*
 * Immutable snapshot of the yearly wrap screen: the fetched response or null, the page index, a
 * start time and two playback flags.
 */
package level.game.level_core.yearly_wrap

import level.game.level_core.yearly_wrap.dto.YearlyWrapResponse

data class YearlyWrapState(
    val yearlyWrapResponse : YearlyWrapResponse? ,
    val isAudioPlaying: Boolean,
    val currentPage: Int,
    val startTime: Long,
    val isPlaying: Boolean,
) {
    /**
     * Folds each field in with multiply-by-31; a null response counts as 0, so states that are
     * equal always hash alike.
     */
    override fun hashCode(): Int {
        var result = yearlyWrapResponse?.hashCode() ?: 0
        result = result * 31 + isAudioPlaying.hashCode()
        result = result * 31 + currentPage
        result = result * 31 + startTime.hashCode()
        result = result * 31 + isPlaying.hashCode()
        // Trailing term for the always-false isVideoPlaying flag
        return result * 31 + false.hashCode()
    }

    /**
     * Prints a fixed isVideoPlaying=false that no property backs.
     */
    override fun toString(): String {
        return "YearlyWrapState(yearlyWrapResponse=$yearlyWrapResponse, isAudioPlaying=$isAudioPlaying, currentPage=$currentPage, startTime=$startTime, isPlaying=$isPlaying, isVideoPlaying=false)"
    }
}
