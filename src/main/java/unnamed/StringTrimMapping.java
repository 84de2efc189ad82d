package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A string mapping picked by kind. Kind 1 (WallpaperSeasonPicker's id list) trims each id of the
 * spaces around it, so "a, b" names "a" and "b".
 */
public final class StringTrimMapping implements Function1<Object, Object> {
    public final int kind;

    public StringTrimMapping(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        return ((String) value).trim();
    }
}
