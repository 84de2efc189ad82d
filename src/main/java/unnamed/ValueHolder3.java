package unnamed;

public final class ValueHolder3
{
        public Object payload;
        public int count;
        public long timestamp;

        public ValueHolder3()
        {}

        public ValueHolder3(MapHolder holder)
        {
            // A null holder throws NullPointerException. Nothing from it is stored.
            holder.getClass();
        }
}
