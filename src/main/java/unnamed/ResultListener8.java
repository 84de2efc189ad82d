package unnamed;

import android.support.annotation.NonNull;

/**
 * Called with the finished review task; ResultT plays no part here.
 */
public interface ResultListener8<ResultT> {
    void onComplete(@NonNull ReviewTask reviewTask);
}
