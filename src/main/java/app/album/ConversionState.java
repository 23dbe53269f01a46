package app.album;

/**
 * Where the copy of the album's picked images stands (AlbumViewModel.state): Prepare before it,
 * Converting while it runs, then Result with the picked paths or Error with a message.
 */
public interface ConversionState {
}
