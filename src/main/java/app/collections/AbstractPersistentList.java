/*
 * Builds the search, iteration, removal and sub-list members of a persistent list on top of a few
 * members that subclasses supply: indexOf, listIterator(int), removeAt, the predicate form of
 * removeAll, and builder. Bulk adding fills a builder and returns what it builds. Sub-lists are
 * SubList views over this list.
 */
package app.collections;

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList;

import app.immutable.SubList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.AbstractList;

public abstract class AbstractPersistentList extends AbstractList implements PersistentList
{
    @Override
    public PersistentList addAll_2(Collection collection)
    {
        // The whole collection goes into one builder, and build is called once at the end.
        var builder = builder();
        builder.addAll(collection);

        return builder.build();
    }

    @Override
    public final boolean contains(Object element)
    {
        // indexOf returns -1 for an absent element, so membership is a single scan.
        return indexOf(element) != -1;
    }

    @Override
    public final boolean containsAll(Collection elements)
    {
        // An empty argument returns true at once; the loop would give the same answer.
        if(elements.isEmpty())
            return true;

        for(var element : elements)
        {
            if(!this.contains(element))
                return false;
        }

        return true;
    }

    @Override
    public final Iterator iterator()
    {
        return (Iterator)this.listIterator(0);
    }

    @Override
    public final ListIterator listIterator()
    {
        return this.listIterator(0);
    }

    @Override
    public final PersistentList remove_2(Object element)
    {
        var index = this.indexOf(element);
        // An absent element returns this same list instead of calling removeAt.
        return index != -1 ? this.removeAt(index) : this;
    }

    @Override
    public final PersistentList removeAll_2(Collection collection)
    {
        // Mode 0 of CollectionPredicate tests membership in the collection, so every element
        // contained in it is removed.
        return this.removeAll(new CollectionPredicate(collection, 0));
    }

    @Override
    public final List subList(int fromIndex, int toIndex)
    {
        return new SubList(this, fromIndex, toIndex);
    }
}
