package app.callback;

/**
 * The screen on which the start flow's last step, FreeAdLaunchTask, runs the ad-free offer check:
 * the main screen, whose FreeAdViewModel the check uses.
 */
public interface FreeAdHost {
}
