package unnamed;

import android.content.res.Resources;

/** An option of a picker: its label, value, description (a string resource, 0 for none) and icon. */
public interface MenuEntry {

    String getLabel(Resources resources);

    int getValue();

    int getDescription();

    int getIcon();

    default String resolveTitle(Resources resources) {
        return getLabel(resources);
    }
}
