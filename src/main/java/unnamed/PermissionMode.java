/*
 * Three modes, None, Enabled and RequireConfirm, each carrying a long flag of 0, 1 or 2.
 */
package unnamed;

import java.util.EnumSet;

public enum PermissionMode {
    None(0),
    Enabled(1),
    RequireConfirm(2);

    public static final EnumSet<PermissionMode> ALL_VALUES = EnumSet.allOf(PermissionMode.class);
    public final long flag;

    PermissionMode(long flag) {
        this.flag = flag;
    }
}
