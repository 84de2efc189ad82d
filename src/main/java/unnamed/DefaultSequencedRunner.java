package unnamed;

/** A background runner whose tasks run one at a time, in the order posted. */
public class DefaultSequencedRunner extends DefaultTaskRunner implements SequencedRunner {
    public DefaultSequencedRunner(ParseOptions traits) {
        super(traits, "SequencedTaskRunnerImpl", 1);
    }
}
