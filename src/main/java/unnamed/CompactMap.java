package unnamed;

import java.util.AbstractMap;

/** Base of the small fixed maps (EmptyMap): a map a subclass answers get/size/entrySet for. */
public abstract class CompactMap<K, V> extends AbstractMap<K, V> {
}
