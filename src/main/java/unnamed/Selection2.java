/*
 * Two-state selection: either the None singleton or a Value holding a string. Equality and hashing
 * of a Value depend only on that string.
 */
package unnamed;

public abstract class Selection2
{

    public Selection2()
    {
    }

    public static final class None extends Selection2
    {

        /**
         * Single shared instance. None adds no equals, so it is told apart by identity.
         */
        public static final None INSTANCE = new None();

    }


    public static final class Value extends Selection2
    {

        @Override
        public final boolean equals(Object obj)
        {
            if(this != obj)
            {
                if(!(obj instanceof Value))
                    return false;
                Value other = (Value)obj;
                // hashCode relies on text.hashCode, so equal texts here must also hash alike for
                // hashing to stay consistent with equals.
                if(!Checks.areEqual(text, other.text))
                    return false;
            }
            return true;
        }

        @Override
        public final int hashCode()
        {
            return text.hashCode();
        }

        @Override
        public final String toString()
        {
            return "";
        }

        public final String text;

        public Value(String s)
        {
            text = s;
        }
    }

}
