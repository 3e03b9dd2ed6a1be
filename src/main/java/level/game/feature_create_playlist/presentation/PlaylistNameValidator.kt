/*
 * Declares PlaylistNameValidator with no body, constructor parameters or members.
 */
package level.game.feature_create_playlist.presentation

class PlaylistNameValidator
