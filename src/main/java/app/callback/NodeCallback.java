package app.callback;

/**
 * The screen a start flow's DialogNode shows its dialog on: the main screen, which the node's
 * steps use as their activity and dialog host.
 */
public interface NodeCallback {
}
