/*
 * Passes a Boolean result back into ConditionChain and asks it to check the next condition at
 * index + 1, with the same key and continuation. getClass() throws NullPointerException early if
 * owner is null.
 */
package unnamed;

import com.opera.api.Callback;

public final class BooleanResultCallback implements Callback {

    public final ConditionChain owner;
    public final ConditionInput key;
    public final int index;
    public final Callback next;

    public BooleanResultCallback(ConditionChain owner, ConditionInput key, int index, Callback next) {
        this.owner = owner;
        this.key = key;
        this.index = index;
        this.next = next;
    }

    @Override
    public final void onResult2(Object result) {
        Boolean value = (Boolean) result;
        ConditionChain owner = this.owner;
        owner.getClass();
        owner.checkNext(key, index + 1, value, next);
    }
}
