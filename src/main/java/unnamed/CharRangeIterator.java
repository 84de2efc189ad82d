/*
 * Steps through a char range from start toward endInclusive by step, in either direction. The
 * constructor works out the last value actually reached and whether any value exists at all.
 * nextChar then advances until it returns that last value and clears hasMore.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class CharRangeIterator extends kotlin.collections.CharIterator
{
    public final int last;
    public final int step;
    public int next;
    public boolean hasMore;

    public CharRangeIterator(char start, char endInclusive, int step)
    {
        this.step = step;
        this.hasMore = step > 0 ? ObjectUtils.compare(start, endInclusive) <= 0 : ObjectUtils.compare(start, endInclusive) >= 0;
        // Example: start 97, end 102, step 2: floorMod(5, 2) is 1, so last is 101 and 102 is never
        // produced.
        this.last = !this.hasMore || step == 0 ? endInclusive
                : step > 0 ? endInclusive - Math.floorMod(endInclusive - start, step)
                : endInclusive + Math.floorMod(start - endInclusive, -step);
        // An empty range parks next on endInclusive, which equals last, so the first nextChar
        // throws.
        this.next = this.hasMore ? start : endInclusive;
    }

    @Override
    public final boolean hasNext()
    {
        return hasMore;
    }

    @Override
    public char nextChar()
    {
        int value = next;
        if (value != last) {
            next += step;
        } else {
            if (!hasMore) throw new NoSuchElementException();
            hasMore = false;
        }
        return (char) value;
    }
}
