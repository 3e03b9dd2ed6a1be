/*
 * Routes a click on an Android view to the video player view model's handlePlayClick; the clicked
 * view itself is ignored.
 */
package level.game.feature_media_player.video.ui;

import android.view.View;

import kotlin.reflect.KProperty;

public final class PlayClickListener implements View.OnClickListener {
	public final VideoPlayerViewModel viewModel;

	public PlayClickListener(VideoPlayerViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final void onClick(View view) {
		viewModel.handlePlayClick();
	}
}
