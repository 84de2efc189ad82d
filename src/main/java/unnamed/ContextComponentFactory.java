package unnamed;

import android.content.Context;
import com.google.android.datatransport.runtime.time.Clock;
import javax.inject.Provider;

public final class ContextComponentFactory implements Provider {

   public final Provider<Context> contextProvider;
   public final Provider<ComponentConfig> configProvider;
   public final Provider<ComponentStore> storeProvider;
   public final Provider<Clock> clockProvider;

   public ContextComponentFactory(Provider contextProvider, Provider configProvider, ComponentStoreFactory storeProvider) {
      // The clock provider is always the shared ObjectFactory instance and is not passed in by the
      // caller.
      ObjectFactory clockSource = ObjectFactory.Holder.INSTANCE;
      this.contextProvider = contextProvider;
      this.configProvider = configProvider;
      this.storeProvider = storeProvider;
      this.clockProvider = clockSource;
   }

   /**
    * Each call fetches every dependency again and builds a new ContextComponent.
    */
   @Override
   public final Object get() {
      Context context = this.contextProvider.get();
      ComponentConfig config = this.configProvider.get();
      ComponentStore store = this.storeProvider.get();
      Clock clock = this.clockProvider.get();
      return new ContextComponent(context, config, store);
   }
}
