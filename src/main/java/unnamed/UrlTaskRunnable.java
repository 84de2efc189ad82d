/*
 * Runnable that uses its URL in one of two ways by task type. Type 0 hands it to N.MP0_t_nz. Any
 * other type posts a new task carrying a browser request built for the URL with
 * DeepLinkRouter.Ipfs and false.
 */
package unnamed;

import J.N;

import com.opera.android.browser.BrowserNavigator;

public final class UrlTaskRunnable implements Runnable {
   public final int taskType;
   public final String url;

   public UrlTaskRunnable(String url, int taskType) {
      this.taskType = taskType;
      this.url = url;
   }

   @Override
   public final void run() {
      int taskType = this.taskType;
      String url = this.url;
      switch(taskType) {
      case 0:
         N.MP0_t_nz(url);
         return;
      default:
         NewsFeedUtils.postNewTask(BrowserNavigator.createRequest(url, DeepLinkRouter.Ipfs, false));
      }
   }
}
