package unnamed;

import android.view.View;

/**
 * The views of a small layout bound by id: its root and five children in layout order.
 */
public final class TextBoxHolder {
    public final View root;
    public final View first;
    public final View list;
    public final View label;
    public final View fourth;
    public final View fifth;

    public TextBoxHolder(View root, View first, View second, View third, View fourth, View fifth) {
        this.root = root;
        this.first = first;
        this.list = second;
        this.label = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
