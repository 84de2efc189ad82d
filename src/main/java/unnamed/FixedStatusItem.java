/*
 * A ConfigReader whose answers are fixed apart from its name and the profile derived from mode: it
 * reports FIXED kind, a null flag and false for every boolean query.
 */
package unnamed;

public final class FixedStatusItem implements ConfigReader {

    public final int mode;

    public final String name;

    public FixedStatusItem(String name, int mode) {
        this.name = name;
        this.mode = mode;
    }

    @Override
    public Boolean getFlag() {
        return null;
    }

    @Override
    public ResultStatus getProfile() {
        // SPECIAL only when ConcatUtil.ordinal(mode) is 1; any other result gives STANDARD.
        return ConcatUtil.ordinal(mode) == 1
                ? ResultStatus.SPECIAL
                : ResultStatus.STANDARD;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public ItemKind getMode() {
        return ItemKind.FIXED;
    }

    @Override
    public boolean isDefault() {
        return false;
    }
}
