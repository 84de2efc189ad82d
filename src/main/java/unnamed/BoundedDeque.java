/*
 * An ArrayDeque with a fixed capacity. Its add, addFirst and addLast methods first drop the tail
 * element whenever the size already equals capacity.
 */
package unnamed;

import java.util.ArrayDeque;

public final class BoundedDeque<T> extends ArrayDeque<T> {
   public final int capacity;

   public BoundedDeque(int capacity) {
      super(capacity);
      this.capacity = capacity;
   }

   /**
    * Unlike ArrayDeque.add, this inserts at the front. With capacity 3 holding [a,b,c], add(d)
    * removes c and gives [d,a,b].
    */
   public final boolean add(T element) {
      if(this.size() == this.capacity) {
         this.removeLast();
      }

      super.addFirst(element);
      return true;
   }

   public final void addFirst(T element) {
      if(this.size() == this.capacity) {
         this.removeLast();
      }

      super.addFirst(element);
   }

   /**
    * Eviction still takes the tail, so when full the new element replaces the old last one.
    */
   public final void addLast(T element) {
      if(this.size() == this.capacity) {
         this.removeLast();
      }

      super.addLast(element);
   }
}
