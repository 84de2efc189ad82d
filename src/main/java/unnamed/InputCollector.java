package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the texts entered in input dialogs (DispatchAdapter2.onInput): each non-null text is
 * added to entries in the order it arrives.
 */
public final class InputCollector {
    /** The id its input dialogs are queued under; none is set apart, so it is the default 0. */
    public static final int DIALOG_ID = 0;

    public final List<String> entries = new ArrayList<>();
}
