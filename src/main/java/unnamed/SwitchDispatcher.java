package unnamed;

import com.opera.api.Callback;

import java.util.List;

/**
 * A result callback that forwards by kind. Kind 12: the fourth history source's list, handed to the
 * suggested sites refresh's SitesRepository.Merger as list 3 (UiTaskRunner kind 3).
 */
public final class SwitchDispatcher implements Callback {
    public final Object target;
    public final int kind;

    public SwitchDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult2(Object result) {
        switch (this.kind) {
            case 12:
                ((SitesRepository.Merger) this.target).accept(3, (List) result);
                return;
            default:
                return;
        }
    }
}
