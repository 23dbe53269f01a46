package app.dialogs;

/**
 * Has no state. getKoin makes the same call as PrivacyDialog.getKoin.
 */
public final class KoinComponentHolder implements dh.a_2 {
    @Override
    public final ch.a_2 getKoin() {
        return com.bumptech.glide.d.v();
    }
}
