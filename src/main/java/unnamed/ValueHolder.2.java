package unnamed;

public final class ValueHolder
{
        public Object payload;
        public int count;
        public long timestamp;

        public ValueHolder()
        {}

        public ValueHolder(MapHolder holder)
        {
            // A null holder throws NullPointerException. Nothing from it is stored.
            holder.getClass();
        }
}
