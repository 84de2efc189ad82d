/*
 * Two-state status: either the Idle singleton or a Toggle carrying a boolean. Equality and hashing
 * of a Toggle depend only on that boolean.
 */
package unnamed;

public abstract class Status2
{

    public static final class Idle extends Status2
    {

        /**
         * Single shared instance; Idle keeps Object's identity equality.
         */
        public static final Idle INSTANCE = new Idle();

    }


    public static final class Toggle extends Status2
    {

        @Override
        public final boolean equals(Object obj)
        {
            if(this != obj)
            {
                if(!(obj instanceof Toggle))
                    return false;
                Toggle other = (Toggle)obj;
                if(enabled != other.enabled)
                    return false;
            }
            return true;
        }

        @Override
        public final int hashCode()
        {
            // true hashes to 1 and false to 0, which agrees with equals.
            return enabled ? 1 : 0;
        }

        @Override
        public final String toString()
        {
            return "";
        }

        public final boolean enabled;

        public Toggle(boolean flag)
        {
            enabled = flag;
        }
    }

}
