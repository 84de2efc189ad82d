package unnamed;

/** A task runner whose tasks run one after another, never at the same time. */
public interface SequencedRunner extends TaskRunner5 {
}
