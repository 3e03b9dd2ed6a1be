/*
 * Binds a click to one playlist: invoke passes onClick either the playlist's id or the whole
 * PlaylistObject, depending on id, and returns Unit.
 */
package level.game.level_core.components;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.level_core.data.responses.PlaylistObject;

public final class PlaylistClickAction implements Function0 {
    public final int id;
    public final Function1 onClick;
    public final PlaylistObject playlist;

    /**
     * The id comes last here, although it is the first field.
     */
    public PlaylistClickAction(Function1 onClick, PlaylistObject playlist, int id) {
        this.id = id;
        this.onClick = onClick;
        this.playlist = playlist;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and 1 pass getPlaylistId(), while 2 and every other value, such as 7 or -1, pass
        // the object itself, so onClick must accept whichever of the two the id selects.
        switch (id) {
            case 0:
                {
                    onClick.invoke(playlist.getPlaylistId());
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    onClick.invoke(playlist.getPlaylistId());
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    onClick.invoke(playlist);
                    return Unit.INSTANCE;
                }
            default:
                {
                    onClick.invoke(playlist);
                    return Unit.INSTANCE;
                }
        }
    }
}
