/*
 * Builds the image cache key for a File request: either the path alone, or the path plus its
 * last-modified time so that a rewritten file gets a new key.
 */
package app.image.key;

import coil.key.Keyer;
import coil.request.Options;

import java.io.File;

public final class FileKeyer implements Keyer
{
    public final boolean useLastModified;

    public FileKeyer(final boolean useLastModified)
    {
        this.useLastModified = useLastModified;
    }

    @Override
    public final String key(final Object obj, final Options options)
    {
        final File file = (File) obj;
        if (this.useLastModified)
        {
            // For example, /a/b.png modified at 1000 gives "/a/b.png:1000".
            return file.getPath() + ':' + file.lastModified();
        }
        return file.getPath();
    }
}
