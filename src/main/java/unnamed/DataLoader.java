package unnamed;

import android.content.Context;

/**
 * Loads data for its listener (the entry of the host that holds it); an abandoned loader
 * delivers nothing.
 */
public abstract class DataLoader<D> {
    public final Context context;
    public LoadListener<D> listener;
    public boolean abandoned;

    public DataLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Whoever takes the loaded data. */
    public interface LoadListener<D> {
    }
}
