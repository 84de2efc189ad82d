/*
 * Joins the text of an iterable's items with a fixed separator and returns the resulting string.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

public final class TextJoiner
{
    public final String separator;

    public TextJoiner(String separator)
    {
        this.separator = separator;
    }

    public final String join(Iterable<? extends Object> iterable)
    {
        Iterator<? extends Object> iterator = iterable.iterator();
        StringBuilder out = new StringBuilder();
        try
        {
            // An empty iterable gives the empty string, and the separator goes only between items,
            // so [a, b, c] with ", " gives "a, b, c".
            if (iterator.hasNext())
            {
                Object o = iterator.next();
                // A null item throws NullPointerException rather than being written as null.
                Objects.requireNonNull(o);
                // CharSequences are appended as they are; any other object is appended through
                // toString.
                CharSequence s = (o instanceof CharSequence) ? (CharSequence) o : o.toString();
                ((Appendable) out).append(s);

                while (iterator.hasNext())
                {
                    ((Appendable) out).append((CharSequence) separator);
                    o = iterator.next();
                    Objects.requireNonNull(o);
                    s = (o instanceof CharSequence) ? (CharSequence) o : o.toString();
                    ((Appendable) out).append(s);
                }
            }
        } catch (IOException ioe)
        {
            // StringBuilder's append never throws IOException, so this catch exists only because
            // Appendable declares that exception.
            throw new AssertionError(ioe);
        }
        return out.toString();
    }
}
