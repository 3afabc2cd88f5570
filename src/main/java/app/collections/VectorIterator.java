/*
 * Iterates a vector stored as a trie of full 32-element leaves plus a tail array. Positions below
 * the trie iterator's size are read through TrieIterator, and the rest are read from tail. Both
 * halves share RangeIterator's index.
 */
package app.collections;

import java.util.NoSuchElementException;

public final class VectorIterator extends RangeIterator
{
    public final TrieIterator trie;
    public final Object[] tail;

    public VectorIterator(Object[] root, int index, Object[] tail, int size, int shift)
    {
        super(index, size);
        
        this.tail = tail;

        // Number of elements held in the trie, rounded down to a full 32-element leaf
        int rootSize = size - 1 & -32;
        // The start index is clamped so the trie iterator begins no further than its end. For
        // example, size 70 gives rootSize 64, so index 68 starts the trie at 64. Size 64 gives
        // rootSize 32, so the last full leaf is read from tail.
        if (index > rootSize)
            index = rootSize;
        
        this.trie = new TrieIterator(root, index, rootSize, shift);
    }

    @Override
    public final Object next()
    {
        if(!hasNext())
            throw new NoSuchElementException();

        else 
        {
            if(this.trie.hasNext() )
            {
                ++this.index;
                return this.trie.next();
            } 
            
            else 
            {
                // Once the trie is used up, the index is turned into a tail offset by subtracting
                // the trie's size; index 66 with trie size 64 reads tail[2].
                int tailIndex = this.index++ - this.trie.size;
                return tail[tailIndex];
            }
        }
    }

    @Override
    public final Object previous()
    {
        if(!hasPrevious())
            throw new NoSuchElementException();

        else 
        {
            int index = this.index;
            TrieIterator trie = this.trie;
            int trieSize = trie.size;
            // The test is strictly greater because at index == trieSize the previous element is
            // the trie's last one. Index 65 with trieSize 64 decrements to 64 and reads tail[0],
            // leaving the trie iterator where it was.
            if (index > trieSize) 
            {
                --index;
                this.index = index;
                return tail[index - trieSize];
            } 
            
            else 
            {
                --index;
                this.index = index;
                return trie.previous();
            }
        }
    }
}
