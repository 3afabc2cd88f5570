/*
 * List iterator that either walks a range of an Object array or yields one value as a one-element
 * sequence, with kind choosing the form. The position and its bounds come from RangeIterator's
 * index and its hasNext and hasPrevious checks.
 */
package app.collections;

import java.util.NoSuchElementException;

public final class ArrayIterator extends RangeIterator
{
    public final Object array;
    /**
     * 0 means array is an Object[] read by index; 1 means array is the single element itself.
     */
    public final int kind;

    public ArrayIterator(Object[] array, int index, int size)
    {
        super(index, size);

        this.kind = 0;
        this.array = array;
    }

    // Iterates over a single element
    public ArrayIterator(Object array, int index)
    {
        super(index, 1);

        this.kind = 1;
        this.array = array;
    }

    @Override
    public final Object next()
    {
        switch(this.kind)
        {
            case 0:
                if(!this.hasNext())
                    throw new NoSuchElementException();

                // The element is read at the current index before the index advances, while
                // previous decrements first, so calling next and then previous returns the same
                // element.
                return ((Object[])this.array)[this.index++];
            default:
                if(!this.hasNext())
                    throw new NoSuchElementException();

                // In the single form, index only moves between 0 and 1, and the held value is
                // returned.
                ++this.index;
                return this.array;
        }
    }

    @Override
    public final Object previous()
    {
        switch(this.kind)
        {
            case 0:
                if(!this.hasPrevious())
                    throw new NoSuchElementException();

                return ((Object[])this.array)[--this.index];
            default:
                if(!this.hasPrevious())
                    throw new NoSuchElementException();

                --this.index;
                return this.array;
        }
    }
}
