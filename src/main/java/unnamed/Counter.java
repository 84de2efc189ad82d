/*
 * Countable holding a plain mutable count; prepare does nothing, so getCount returns the field as
 * set.
 */
package unnamed;

public final class Counter implements Countable {

	public int count;

	public Counter() {
	}

	public Counter(int initialCount) {
		count = initialCount;
	}

	@Override
	public void prepare() {

	}

	@Override
	public int getCount() {
		return count;
	}
}
