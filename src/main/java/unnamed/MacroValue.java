package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A statement of the tag language as the entity gives it (EntityConverter): the name of the
 * command and its argument values, left for the interpreter to run.
 */
public final class MacroValue implements SettingValue {
    public final String name;
    public final List<SettingValue> args;

    public MacroValue(String name, List<? extends SettingValue> args) {
        this.name = name;
        this.args = new ArrayList<>(args);
    }

    /** The command and its arguments, as name(arg,arg). */
    @Override
    public String stringValue() {
        StringBuilder sb = new StringBuilder(String.valueOf(name)).append('(');
        for (int i = 0; i < args.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(args.get(i).stringValue());
        }
        return sb.append(')').toString();
    }

    @Override
    public String toString() {
        return stringValue();
    }
}
