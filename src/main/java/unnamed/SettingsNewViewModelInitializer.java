package unnamed;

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
      return (new w79(owner, ((BrowserActivity) owner.requireActivity()).getViewModelFactory())).a(SettingsNewViewModel.class);
    }
  }
