/*
 * Supplies one of three objects from the holder's owning activity, chosen by kind: 0 gives the
 * SiteSettingsController service, 1 gives the component, and any other value gives the
 * ComponentService service.
 */
package unnamed;

public final class ServiceSupplier2 implements InstanceProvider, Provider4 {
    public final int kind;
    public final com.opera.android.BrowserActivity.ActivityHolder owner;

    public ServiceSupplier2(com.opera.android.BrowserActivity.ActivityHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        com.opera.android.BrowserActivity.ActivityHolder owner = this.owner;
        switch(kind) {
        case 0:
         return owner.this$0.getService(SiteSettingsController.class);
        case 1:
          return owner.this$0.getComponent();
        default:
          return owner.this$0.getService(ComponentService.class);
        }
   }
}
