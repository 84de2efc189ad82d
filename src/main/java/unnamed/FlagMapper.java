/*
 * A shared IdFilter that accepts view ids 0 through 4 and rejects every other id.
 */
package unnamed;

public final class FlagMapper implements IdFilter {
    public static final FlagMapper INSTANCE = new FlagMapper();

    @Override
    public final boolean accepts(int viewId) {
        int flag;
        // The chain maps ids 0 to 4 onto flags 1 to 5 and everything else onto 0, so 3 gives 4 and
        // 7 gives 0; only a non-zero flag is accepted.
        if (viewId != 0) {
            flag = 2;
            if (viewId != 1) {
                if (viewId != 2) {
                    flag = 4;
                    if (viewId != 3) {
                        flag = viewId != 4 ? 0 : 5;
                    }
                } else {
                    flag = 3;
                }
            }
        } else {
            flag = 1;
        }
        return flag != 0;
    }
}
