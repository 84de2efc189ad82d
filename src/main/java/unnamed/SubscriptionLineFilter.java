package unnamed;

import android.text.TextUtils;

import com.google.common.base.Predicate;

/** Keeps the subscription status lines that have text (an empty line stands for a missing value). */
public final class SubscriptionLineFilter implements Predicate<Object> {
    public final int kind;

    public SubscriptionLineFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object line) {
        return !TextUtils.isEmpty((CharSequence) line);
    }
}
