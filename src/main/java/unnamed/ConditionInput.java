package unnamed;

/** What a ConditionChain's conditions are checked on. */
public interface ConditionInput {
}
