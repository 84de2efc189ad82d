/*
 * Callback whose tag decides how a result is handled. Tag 0 treats the target as a
 * BitmapGenerationRequest and the result as an Integer status, updating the request's result size
 * and its generator's state. Every other tag passes the result, as a NotificationChannel, to the
 * target's ChannelRegistryImpl.handleChannel.
 */
package unnamed;

import android.app.NotificationChannel;
import android.graphics.Point;
import android.util.Size;

import java.util.Iterator;

import org.chromium.base.Callback;

public final class TaggedCallback3 implements Callback {
   public final int tag;
   public final Object target;

   public TaggedCallback3(Object obj, int tag) {
      super();
      this.tag = tag;
      this.target = obj;
   }

   @Override
   public final void onResult(Object obj) {
      int tag = this.tag;
      Object object = this.target;
      switch (tag) {
         case 0: {
            com.opera.android.browser.chromium.bitmap_generation.BitmapGenerationRequest request = (com.opera.android.browser.chromium.bitmap_generation.BitmapGenerationRequest)object;
            int i = ((Integer)obj).intValue();
            // Status 0 copies the source size into the result before the generator is updated; any
            // other status leaves the result size unchanged.
            if (i == 0) {
               Size size = request.source.size;
               request.result.size = size;
            }
            com.opera.android.browser.chromium.bitmap_generation.BitmapGenerator generator = ((com.opera.android.browser.chromium.bitmap_generation.GeneratorCallback)request.callback).generator;
            // Statuses 13 and 14 set state 1 and return without notifying observers. For example,
            // status 5 falls through to state 2.
            if (i == 13 || i == 14) {
               generator.setState(1);
               return;
            }
            if (i == 0) {
               generator.setState(4);
               BitmapGeometry geometry = generator.geometryHolder.geometry;
               // When there is no geometry, observers receive null for both size and point.
               Size size2 = (geometry == null) ? null : geometry.size;
               Point point = (geometry == null) ? null : geometry.point;
               Iterator<com.opera.android.browser.chromium.bitmap_generation.BitmapGenerator.Observer> it = generator.observers.iterator();
               while (it.hasNext()) {
                  it.next().onGeometryChanged(size2, point);
               }
            } else {
               generator.setState(2);
            }
            return;
         }
      }
      ChannelRegistry channelRegistry = (ChannelRegistry)object;
      NotificationChannel notificationChannel = (NotificationChannel)obj;
      // The target is cast to ChannelRegistryImpl, so any other ChannelRegistry fails here with
      // ClassCastException.
      ChannelRegistryImpl channelRegistryImpl = (ChannelRegistryImpl)channelRegistry;
      channelRegistryImpl.handleChannel(notificationChannel);
   }
}
