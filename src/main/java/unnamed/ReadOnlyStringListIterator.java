/*
 * Read-only ListIterator over a wrapped list's delegate, starting at the given index. Navigation
 * calls pass straight through, and each returned element is cast to String, so a non-String
 * element throws ClassCastException. add, set and remove always throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyStringListIterator implements ListIterator {
   public final ListIterator iterator;

   public ReadOnlyStringListIterator(ListViewWrapper list, int index) {
      super();
      this.iterator = list.delegate.listIterator(index);
   }

   @Override
   public final void add(Object obj) {
      // The argument is cast before the throw, so a non-String argument fails with
      // ClassCastException instead of UnsupportedOperationException.
      String s = (String)obj;
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean hasNext() {
      return this.iterator.hasNext();
   }

   @Override
   public final boolean hasPrevious() {
      return this.iterator.hasPrevious();
   }

   @Override
   public final Object next() {
      return (String)this.iterator.next();
   }

   @Override
   public final int nextIndex() {
      return this.iterator.nextIndex();
   }

   @Override
   public final Object previous() {
      return (String)this.iterator.previous();
   }

   @Override
   public final int previousIndex() {
      return this.iterator.previousIndex();
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void set(Object obj) {
      String s = (String)obj;
      throw new UnsupportedOperationException();
   }
}
