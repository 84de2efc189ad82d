package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Flattens message arguments: arrays among them (nested ones too) are replaced by their items. */
public final class ArgumentArrays {
    private ArgumentArrays() {
    }

    public static Object[] flatten(Object[] args) {
        List<Object> list = new ArrayList<>();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof Object[]) {
                    for (Object item : flatten((Object[]) arg)) {
                        list.add(item);
                    }
                } else {
                    list.add(arg);
                }
            }
        }
        return list.toArray();
    }
}
