package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A block of the tag language: its statements in order, run one by one by AdRequestHolder.evaluateAll. */
public final class StatementBlock implements SettingValue {
    public final List<SettingValue> statements;

    public StatementBlock(List<? extends SettingValue> statements) {
        this.statements = new ArrayList<>(statements);
    }

    /** The statement at the index. */
    public final SettingValue get(int index) {
        return statements.get(index);
    }

    /** The statements' indices, in order. */
    public final Iterator<Integer> indexIterator() {
        return new Iterator<Integer>() {
            int next = 0;

            @Override
            public boolean hasNext() {
                return next < statements.size();
            }

            @Override
            public Integer next() {
                if (!hasNext()) {
                    throw new java.util.NoSuchElementException();
                }
                return next++;
            }
        };
    }

    @Override
    public final String stringValue() {
        return statements.toString();
    }
}
