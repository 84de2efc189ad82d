/*
 * Merges and freezes repeated list fields addressed by a memory offset inside message objects.
 * putObject makes the target message's list writable and appends the source message's elements,
 * choosing the copy type from the target list's kind; getObject turns the list at an offset into
 * an unmodifiable or immutable one. Both read and write fields only through MemoryUtil at the
 * given offset.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RepeatedListSchema extends MemoryAccessor
{
    /**
     * Runtime class that Collections.unmodifiableList returns for a random-access list; the empty
     * list is just a sample used to obtain it, so targets wrapped in that class can be spotted.
     */
    public static final Class<?> unmodifiableListClass = Collections.unmodifiableList( Collections.emptyList() ).getClass();

    @Override
    public final void putObject( long offset, Object target, Object source )
    {
        // list is the source message's list, targetList the target's; both come from the same
        // field offset.
        List list = (List) MemoryUtil.readObject( offset, source );
        int sourceListSize = list.size();
        List targetList = (List) MemoryUtil.readObject( offset, target );

        // An empty target is replaced by a fresh list sized for the source, of a kind that matches
        // the old one.
        if ( targetList.isEmpty() )
        {
            if ( targetList instanceof LazyList )
            {
                targetList = new LazyStringArrayList( sourceListSize );
            }
            else
            {
                if ( targetList instanceof RandomAccessList && targetList instanceof ProtoList )
                {
                    targetList = ( (ProtoList) targetList ).copyWithCapacity( sourceListSize );
                }
                else
                {
                    targetList = new ArrayList( sourceListSize );
                }
            }

            MemoryUtil.writeObject( offset, target, targetList );
        }
        else
        {
            Class<?> targetListClass = targetList.getClass();

            // Frozen target, e.g. [a, b] merged with source [c]: copied into an ArrayList of
            // capacity 3, stored in the target, and [c] is appended below.
            if ( unmodifiableListClass.isAssignableFrom( targetListClass ) )
            {
                AbstractList list2 = new ArrayList( targetList.size() + sourceListSize );

                list2.addAll( targetList );
                MemoryUtil.writeObject( offset, target, list2 );

                targetList = list2;
            }
            else if ( targetList instanceof ReadOnlyStringList )
            {
                AbstractList list2 = new LazyStringArrayList( targetList.size() + sourceListSize );

                list2.addAll( (ReadOnlyStringList) targetList );
                MemoryUtil.writeObject( offset, target, list2 );

                targetList = list2;
            }
            else
            {
                if ( targetList instanceof RandomAccessList && targetList instanceof ProtoList )
                {
                    ProtoList protoList = (ProtoList) targetList;

                    // A mutable ProtoList is kept as is and appended to in place; only an
                    // immutable one is copied.
                    if ( !protoList.isMutable() )
                    {
                        targetList = protoList.copyWithCapacity( targetList.size() + sourceListSize );
                        MemoryUtil.writeObject( offset, target, targetList );
                    }
                }
            }
        }

        // From here sourceListSize holds the target list's size, not the source's.
        sourceListSize = targetList.size();
        int listSize = list.size();

        if ( sourceListSize > 0 && listSize > 0 )
        {
            targetList.addAll( list );
        }

        // A target with elements keeps its own list; an empty target ends up holding the source
        // list object itself, which replaces the fresh list stored earlier, so both messages then
        // share one list.
        if ( sourceListSize > 0 )
        {
            list = targetList;
        }

        MemoryUtil.writeObject( offset, target, list );
    }

    @Override
    public final void getObject( long offset, Object message )
    {
        // Freezes the list stored at offset in message.
        List list = (List) MemoryUtil.readObject( offset, message );
        List unmodifiableList;

        if ( list instanceof LazyList )
        {
            // A lazy list is swapped for its own unmodifiable view, written back below.
            unmodifiableList = ( (LazyList) list ).getUnmodifiable();
        }
        else if ( unmodifiableListClass.isAssignableFrom( list.getClass() ) )
        {
            return;
        }
        else
        {
            if ( list instanceof RandomAccessList && list instanceof ProtoList )
            {
                ProtoList protoList = (ProtoList) list;

                if ( protoList.isMutable() )
                {
                    // A random-access ProtoList is made immutable in place, so nothing needs to be
                    // written back.
                    protoList.makeImmutable();
                }

                return;
            }

            // Any other list is wrapped so that callers cannot change it.
            unmodifiableList = Collections.unmodifiableList( list );
        }

        MemoryUtil.writeObject( offset, message, unmodifiableList );
    }
}
