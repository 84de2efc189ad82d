package unnamed;

import com.opera.api.Callback;

import java.util.List;

/**
 * Conditions checked one after another on an input, each answering later through a callback: the
 * chain answers false at the first condition that fails, true once all have passed
 * (BooleanResultCallback carries each answer on to the next condition).
 */
public final class ConditionChain {
    /** One condition: answers whether the input passes it. */
    public interface Condition {
        void check(ConditionInput input, Callback<Boolean> callback);
    }

    public final List<Condition> conditions;

    public ConditionChain(List<Condition> conditions) {
        this.conditions = conditions;
    }

    /** The conditions from index on, after the ones before it answered passed. */
    public final void checkNext(ConditionInput input, int index, Boolean passed, Callback next) {
        if (!passed || index >= conditions.size()) {
            next.onResult2(passed);
            return;
        }
        conditions.get(index).check(input, new BooleanResultCallback(this, input, index, next));
    }
}
