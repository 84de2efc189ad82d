/*
 * Growable FIFO buffer of ints whose capacity starts at 16 and doubles, so it stays a power of
 * two. That lets `& mask` wrap indices without a modulo.
 */
package unnamed;

public final class IntRingBuffer {
  public int[] array;
  public int head = 0;
  public int mask;
  public int size = 0;
  /**
   * Starts at -1 so the first addLast writes slot (−1 + 1) & mask = 0.
   */
  public int tail = -1;

  public IntRingBuffer() {
    this.array = new int[16];
    this.mask = this.array.length - 1;
  }

  public final void addLast(int i) {
    if (this.size == this.array.length) {
      // Doubling past 2^30 overflows to a negative value, which is caught here.
      int newCapacity = this.array.length << 1;
      if (newCapacity < 0) {
        throw new IllegalStateException();
      }
      int[] newArray = new int[newCapacity];
      // Unrolls the ring into order. With 16 slots and head 5, elements 5..15 go to 0..10 and
      // elements 0..4 go to 11..15, so head becomes 0 and tail becomes 15.
      System.arraycopy(this.array, this.head, newArray, 0, this.array.length - this.head);
      System.arraycopy(this.array, 0, newArray, this.array.length - this.head, this.head);
      this.head = 0;
      this.tail = this.size - 1;
      this.array = newArray;
      this.mask = newArray.length - 1;
    }
    this.tail = (this.tail + 1) & this.mask;
    this.array[this.tail] = i;
    this.size++;
  }
}
