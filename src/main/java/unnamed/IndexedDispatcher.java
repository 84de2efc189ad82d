package unnamed;

import com.opera.api.Callback;

import java.util.List;

/**
 * A result callback that forwards by kind. Kind 8: the fifth history source's list, handed to the
 * suggested sites refresh's SitesRepository.Merger as list 4 (UiTaskRunner kind 3).
 */
public final class IndexedDispatcher implements Callback {
    public final Object target;
    public final int kind;

    public IndexedDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult2(Object result) {
        switch (this.kind) {
            case 8:
                ((SitesRepository.Merger) this.target).accept(4, (List) result);
                return;
            default:
                return;
        }
    }
}
