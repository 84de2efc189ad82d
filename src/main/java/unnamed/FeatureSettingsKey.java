/*
 * An immutable value key built from six fields. equals compares the fields in declaration order
 * and hashCode folds them with multiplier 31, so the two methods must change together. toString
 * returns an empty string.
 */
package unnamed;

import com.opera.android.settings.SettingsManager;

public final class FeatureSettingsKey {
    public final boolean flag;
    public final SettingsManager.ReadingMode setting;
    public final SubtitleInfo valueHolder;
    public final CityEntry owner;
    public final int level;
    public final ContentState option;

    public FeatureSettingsKey(boolean flag, SettingsManager.ReadingMode setting, SubtitleInfo valueHolder, CityEntry owner, int level, ContentState option) {
        this.flag = flag;
        this.setting = setting;
        this.valueHolder = valueHolder;
        this.owner = owner;
        this.level = level;
        this.option = option;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeatureSettingsKey)) {
            return false;
        }
        FeatureSettingsKey target = (FeatureSettingsKey) other;

        // flag and level are compared as primitives, and setting is compared by reference with !=.
        // The three object fields go through ObjectUtils.equal.
        if (flag != target.flag) {
            return false;
        }
        if (setting != target.setting) {
            return false;
        }

        if (!ObjectUtils.equal(valueHolder, target.valueHolder)) {
            return false;
        }
        if (!ObjectUtils.equal(owner, target.owner)) {
            return false;
        }
        if (level != target.level) {
            return false;
        }
        if (!ObjectUtils.equal(option, target.option)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Worked example: with flag true, setting, valueHolder and owner null, and level 0, the
        // steps give 31, 961, 29791, 923521, 28629151, and the result is 28629151 +
        // option.hashCode(). Larger values wrap around in int arithmetic.
        int objectHash = this.flag ? 1 : 0;
        int result = objectHash * 31 + (setting == null ? 0 : setting.hashCode());
        result *= 31;
        result += valueHolder == null ? 0 : valueHolder.hashCode();
        result *= 31;
        result += owner == null ? 0 : owner.hashCode();
        result *= 31;
        // A level of 0 contributes 0; any other level is hashed through ConcatUtil.hash.
        result += level != 0 ? ConcatUtil.hash(level) : 0;
        result *= 31;
        return result + option.hashCode();
    }

    @Override
    public final String toString() {
        return "";
    }
}
