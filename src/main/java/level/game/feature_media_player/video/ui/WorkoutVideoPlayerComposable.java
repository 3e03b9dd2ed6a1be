/*
 * Captures every argument of one VideoPlayerScreen call in final fields and replays that call on
 * demand. The constructor only stores values, and invoke, given a Composer as its first argument,
 * hands the fields back to WorkoutVideoPlayerKtKt.VideoPlayerScreen together with the composer and
 * a run of flag words, then returns Unit. Nothing is recomputed between calls, so every invoke on
 * one instance draws the screen from the same captured values. Showing a different video, state or
 * callback set needs a new instance.
 */
package level.game.feature_media_player.video.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.media3.common.Player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.FunctionN;

public final class WorkoutVideoPlayerComposable implements Function2 {
   public final String videoId;
   public final String title;
   public final String description;
   public final String thumbnailUrl;
   public final String contentUrl;
   public final String coachName;
   public final String category;
   public final String subtitle;
   public final int durationSeconds;
   public final String language;
   public final int position;
   public final VideoPlayerState playerState;
   public final boolean isPlaying;
   public final boolean isMuted;
   public final Player player;
   /**
    * Raw Function1 with no declared event type, so nothing here checks which events it accepts; it
    * is forwarded unchanged.
    */
   public final Function1 onEvent;
   public final Function0<Unit> onPlay;
   public final Function0<Unit> onPause;
   public final Function0<Unit> onSeek;
   public final Function0<Unit> onMute;
   public final Function0<Unit> onExit;
   public final String tag;
   public final String level;
   public final String source;
   public final String quality;
   /**
    * FunctionN accepts any number of arguments, so no arity is checked at this point; the value
    * passes straight through to VideoPlayerScreen.
    */
   public final FunctionN content;
   public final Function0<Unit> onRetry;
   public final boolean isFullscreen;
   public final String errorMessage;
   public final String label;
   public final boolean isLoading;
   public final boolean isEnabled;
   /**
    * Forwarded in the flag word slot right after the freshly derived changed word.
    */
   public final int changedBits;
   /**
    * Forwarded after two zero words; moving it to another slot changes which flag word
    * VideoPlayerScreen reads it as.
    */
   public final int defaultBits;

   public WorkoutVideoPlayerComposable(String videoId, String title, String description, String thumbnailUrl, String contentUrl, String coachName, String category, String subtitle, int durationSeconds, String language, int position, VideoPlayerState playerState, boolean isPlaying, boolean isMuted, Player player, Function1 onEvent, Function0<Unit> onPlay, Function0<Unit> onPause, Function0<Unit> onSeek, Function0<Unit> onMute, Function0<Unit> onExit, String tag, String level, String source, String quality, FunctionN content, Function0<Unit> onRetry, boolean isFullscreen, String errorMessage, String label, boolean isLoading, boolean isEnabled, int changed, int changedBits, int defaultBits) {
      this.videoId = videoId;
      this.title = title;
      this.description = description;
      this.thumbnailUrl = thumbnailUrl;
      this.contentUrl = contentUrl;
      this.coachName = coachName;
      this.category = category;
      this.subtitle = subtitle;
      this.durationSeconds = durationSeconds;
      this.language = language;
      this.position = position;
      this.playerState = playerState;
      this.isPlaying = isPlaying;
      this.isMuted = isMuted;
      this.player = player;
      this.onEvent = onEvent;
      this.onPlay = onPlay;
      this.onPause = onPause;
      this.onSeek = onSeek;
      this.onMute = onMute;
      this.onExit = onExit;
      this.tag = tag;
      this.level = level;
      this.source = source;
      this.quality = quality;
      this.content = content;
      this.onRetry = onRetry;
      this.isFullscreen = isFullscreen;
      this.errorMessage = errorMessage;
      this.label = label;
      this.isLoading = isLoading;
      this.isEnabled = isEnabled;
      this.changedBits = changedBits;
      this.defaultBits = defaultBits;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      // Throws ClassCastException if the first argument is not a Composer.
      Composer composer = (Composer) composerArg;
      // Derived from the constant 1 on every call, not from stored state, so each replay passes
      // the same first flag word.
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      // The argument order must match VideoPlayerScreen's parameter list exactly. Many
      // neighbouring parameters are Strings or Function0, so a swap would still compile and
      // silently pass the wrong values.
      WorkoutVideoPlayerKtKt.VideoPlayerScreen(videoId, title, description, thumbnailUrl, contentUrl, coachName, category, subtitle, durationSeconds, language, position, playerState, isPlaying, isMuted, player, onEvent, onPlay, onPause, onSeek, onMute, onExit, tag, level, source, quality,
              content, onRetry, isFullscreen, errorMessage, label, isLoading, isEnabled, composer, changed, changedBits, 0, 0, defaultBits, 0);
      // Function2 must return an object, so the Unit singleton is returned.
      return Unit.INSTANCE;
   }
}
