package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;

import com.opera.android.BrowserActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsNewViewModelInitializer
      extends Lambda implements Function0 {

    public final Fragment owner;

    public SettingsNewViewModelInitializer(Fragment owner) {
      super(0);
      this.owner = owner;
    }

    @Override
    public final Object invoke() {
      // requireActivity() must return a BrowserActivity, or this cast fails; that activity supplies the view
      // model factory.
      return (new ViewModelProvider(owner, ((BrowserActivity) owner.requireActivity()).getViewModelFactory())).get(ProtectionSettingsPresenter.class);
    }
  }
