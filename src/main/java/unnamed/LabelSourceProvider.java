package unnamed;

/** Hands out the news editions on offer and the one chosen. */
public interface LabelSourceProvider extends Provider4<LabelSource> {
}
