/*
 * When run, records how many rows the media route chooser dialog's device list holds, as a count
 * histogram.
 */
package unnamed;

import android.widget.ListView;

import com.browser.operb.R;

public final class MediaRouteDeviceCountReporter implements Runnable {
   public final MediaRouteChooser.Controller.ChooserDialog host;

   public MediaRouteDeviceCountReporter(MediaRouteChooser.Controller.ChooserDialog host) {
      this.host = host;
   }

   @Override
   public final void run() {
      ListView list = (ListView)this.host.findViewById(R.id.mr_chooser_list);
      // Nothing is recorded if the dialog has no list view.
      if (list != null) {
         Histograms.recordCount(list.getCount(), "MediaRouter.Ui.Device.Count");
      }
   }
}
