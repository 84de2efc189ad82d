package unnamed;

/**
 * Keeps the position chosen in a spinner's list; the listener hears each new choice.
 */
public class SpinnerHolder {
    public interface SelectionListener {
        void onSelected(int position);
    }

    public int selectedPosition;
}
