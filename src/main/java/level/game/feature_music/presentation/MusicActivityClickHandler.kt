/*
 * Adapts a MusicTopBarSlot to the (ActivityResponse) -> Unit function type, so it can be passed
 * wherever a one-argument activity callback is expected.
 */
package level.game.feature_music.presentation

import level.game.level_core.domain.ActivityResponse

class MusicActivityClickHandler(
    private val onActivitySelected: MusicTopBarSlot,
    private val activity: ActivityResponse,
    private val mode: Int
    ): (ActivityResponse) -> Unit {
    override fun invoke(value: ActivityResponse) {
        // Mode 0 adds the tag "Recent" as the third argument, and any other mode passes an empty
        // string.
        when(mode){
            0->{
                onActivitySelected(activity,"Music","Recent")
            }
            else ->{
                onActivitySelected(activity,"Music","")
            }
        }
    }
}
