/*
 * Abstract subclass of ViewAdapterBase that adds no members of its own.
 */
package app.base;

public abstract class AbstractViewAdapter extends ViewAdapterBase
{
}
