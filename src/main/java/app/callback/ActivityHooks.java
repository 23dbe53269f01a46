package app.callback;

/**
 * The main screen's role: it hosts the start flow's dialogs (NodeCallback) and its ad-free offer
 * (FreeAdHost), and BaseActivity calls checkCacheData at the end of onCreate to start the
 * refresh of the user's info on each resume.
 */
public interface ActivityHooks extends NodeCallback, FreeAdHost {
    void checkCacheData();
}
