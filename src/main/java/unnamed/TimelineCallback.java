/*
 * One callback with two roles, and its fields mean different things in each. As a listener event,
 * target is a Timeline and flag becomes reason 1 or 0 for onTimelineChanged. As a success
 * listener, target is an SmsRequestHandler whose status 1 is recorded; when flag is set, the
 * provider's broadcast receiver is also unregistered.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

import org.chromium.content.browser.sms.SmsProviderGms;

public final class TimelineCallback implements ListenerSet.ListenerEvent, SuccessListener {
   public final Object target;
   public final boolean flag;

   public TimelineCallback(Object target, boolean flag) {
      this.target = target;
      this.flag = flag;
   }

   @Override
   public final void invoke(Object listener) {
      Timeline timeline = (Timeline)this.target;
      ((Player.Listener)listener).onTimelineChanged(timeline, this.flag ? 1 : 0);
   }

   @Override
   public final void onSuccess(Object result) {
      SmsRequestHandler handler = (SmsRequestHandler)this.target;
      Void unused = (Void)result;
      int status = SmsRequestHandler.status;
      handler.getClass();
      SmsRequestHandler.recordStatus(1);
      SmsProviderGms provider = handler.provider;
      if(!this.flag) {
         provider.getClass();
      } else {
         SmsBroadcastReceiver receiver = (SmsBroadcastReceiver) provider.broadcastReceiver;
         // The destroyed flag guards against unregistering twice, since Context.unregisterReceiver
         // throws IllegalArgumentException for a receiver that is no longer registered.
         if(receiver != null && !receiver.destroyed) {
            receiver.destroyed = true;
            receiver.context.unregisterReceiver(receiver);
         }
      }

   }
}
