package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.opera.android.FragmentRequest;
import com.opera.android.settings.BasePasswordsSettingsFragment;
import com.opera.android.settings.PasswordInfoFragment;

/**
 * A list row's click. Kind 3 (LanguageSettingsFragment): a click on the row's click target is the
 * row's own click, which onBindViewHolder sets for the bound language. Kind 4
 * (BasePasswordsSettingsFragment): opens the entry's info page with the list's title, remove
 * message and button; the adapter's listener hears a removal or change there.
 */
public final class ItemClickAction implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object argument;

    public ItemClickAction(Object target, int kind) {
        this(target, kind, null);
    }

    public ItemClickAction(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                ((LayoutRowCardBinding) target).root.performClick();
                return;
            case 4: {
                BasePasswordsSettingsFragment.PasswordsAdapter adapter =
                        (BasePasswordsSettingsFragment.PasswordsAdapter) target;
                // The fragment whose list holds the clicked row.
                BasePasswordsSettingsFragment fragment = FragmentManager.findFragment(view);
                BasePasswordsSettingsFragment.AdapterListener listener =
                        new BasePasswordsSettingsFragment.AdapterListener(adapter);
                adapter.callback = listener;
                // The list holds excluded sites (its only kind, NeverSavedPasswordsFragment): no
                // user name or password to show, so the page is read-only.
                FragmentRequest.forFragmentWithId(new PasswordInfoFragment(adapter.passwords, (FilterItem) argument,
                        true, fragment.infoTitleRes, listener, fragment.removeConfirmMessageRes,
                        fragment.removeButtonRes), 4099).showOn(view.getContext());
                return;
            }
            default:
                throw new IllegalStateException("Unknown item click kind " + kind);
        }
    }
}
