package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;

import com.opera.android.BrowserActivity;

public final class SettingsNewViewModelInitializer
      extends vj4 implements kq3 {

    public final Fragment owner;

    public SettingsNewViewModelInitializer(Fragment owner) {
      this.owner = owner;
      super(0);
    }

    @Override
    public final Object invoke() {
      // x1() must return a BrowserActivity, or this cast fails; that activity supplies the view
      // model factory.
      return (new ViewModelProvider(owner, ((BrowserActivity) owner.requireActivity()).getViewModelFactory())).get(SettingsNewViewModel.class);
    }
  }
