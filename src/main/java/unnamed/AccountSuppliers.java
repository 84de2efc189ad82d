package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android.utilities.MainThread;
import com.opera.android.wallet2.WalletManager;

public final class AccountSuppliers
  implements Provider4
{
  public final int type;
  public final OperaApplication application;
  
  public AccountSuppliers(OperaApplication paramOperaApplication, int paramInt)
  {
    this.type = paramInt;
    this.application = paramOperaApplication;
  }
  
  @Override
  public final Object get()
  {
    switch (this.type) {
    case 0: 
      return this.application.getGateKeeper();
    case 1: 
      return new UserIdProvider(this.application);
    case 2: 
      return new AppService(this.application, MainThread.removeCallbacks);
    case 3: 
      return new WalletManager(this.application, MainThread.removeCallbacks, this.application.getSettingsManager(), AppServices.getNotifications(), AppServices.getUserState());
    }
    return this.application.getSettingsManager();
  }
}
