package app.collections;

import java.util.NoSuchElementException;

/**
 * Walks the leaves of a vector trie in order. Each node holds up to 32 children, leaves hold the
 * elements; path keeps the nodes from the root down to the leaf of the current index.
 */
public final class TrieIterator extends RangeIterator
{
    public final int height;
    public final Object[] path;
    // True when index == size: the path still points at the leaf of the last element.
    public boolean isInRightEdge;

    public TrieIterator(Object[] root, int index, int size, int height)
    {
        super(index, size);

        this.height = height;
        this.path = new Object[height];
        this.isInRightEdge = index == size;
        this.path[0] = root;
        fillPath(index - (this.isInRightEdge ? 1 : 0), 1);
    }

    // Five bits of index per level, the lowest five picking the element in the leaf.
    private static int segment(int index, int shift)
    {
        return (index >> shift) & 31;
    }

    private void fillPath(int index, int startLevel)
    {
        int shift = (this.height - startLevel) * 5;
        for (int level = startLevel; level < this.height; level++)
        {
            this.path[level] = ((Object[])this.path[level - 1])[segment(index, shift)];
            shift -= 5;
        }
    }

    // After a step across a leaf boundary, reloads the levels below the lowest one that changed.
    private void fillPathIfNeeded(int segmentAtBoundary)
    {
        int shift = 0;
        while (shift < 32 && segment(this.index, shift) == segmentAtBoundary)
            shift += 5;

        if (shift > 0)
            fillPath(this.index, this.height - shift / 5);
    }

    private Object elementAtCurrentIndex()
    {
        return ((Object[])this.path[this.height - 1])[this.index & 31];
    }

    @Override
    public Object next()
    {
        if (!hasNext())
            throw new NoSuchElementException();

        Object result = elementAtCurrentIndex();
        ++this.index;
        if (this.index == this.size)
        {
            this.isInRightEdge = true;
            return result;
        }
        fillPathIfNeeded(0);
        return result;
    }

    @Override
    public Object previous()
    {
        if (!hasPrevious())
            throw new NoSuchElementException();

        --this.index;
        if (this.isInRightEdge)
        {
            this.isInRightEdge = false;
            return elementAtCurrentIndex();
        }
        fillPathIfNeeded(31);
        return elementAtCurrentIndex();
    }
}
