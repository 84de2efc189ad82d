package unnamed;

/** Told that a section source's items changed. */
public interface SectionListener {
    void onChanged();
}
