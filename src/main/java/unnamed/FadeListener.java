package unnamed;

/** A view whose edge fade is redrawn when told (FadingTextView). */
public interface FadeListener {
    void onFadeRefresh();
}
