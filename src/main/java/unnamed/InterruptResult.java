package unnamed;

/**
 * What a statement of the tag language gives when it leaves its block early (break, continue,
 * return): the kind of jump and, for a return, the returned value. AdRequestHolder.evaluateAll
 * stops at the first one and hands it up.
 */
public final class InterruptResult implements SettingValue {
    public final String kind;
    public final SettingValue value;

    public InterruptResult(String kind, SettingValue value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final String stringValue() {
        return kind;
    }
}
