package imagezoom;

/** Told when the loading layout's reload button is clicked after a failed load. */
public interface LoadLayoutListener {
    void onReload();
}
