/*
 * A Runnable that runs one of fifteen actions chosen by kind, each casting target to the type that
 * action expects. The actions range from UI updates and listener registration to network retries
 * and sanitised stack trace reporting. A target of the wrong type for its kind throws
 * ClassCastException when run.
 */
package unnamed;

import J.N;

import androidx.lifecycle.Lifecycle;

import com.opera.android.tabui.TabGalleryController;
import com.opera.android.touch.PairingCodeController;
import com.opera.android.touch.RestClient;
import com.opera.android.touch.SignInManager;
import com.opera.android.undo.UndoBar;
import com.opera.android.vpn.VpnInformationDialog;
import com.opera.android.vpn.VpnController;

import org.chromium.base.MemoryPressureListener;
import org.chromium.base.PiiElider;
import org.chromium.base.ThreadUtils;

public final class TaskRunner2 implements Runnable {
   public final int kind;
   public final Object target;

   public TaskRunner2(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         ((ActivityWrapper)this.target).get();
         break;
      case 1:
         ((TabGalleryController)this.target).updateSnackbarOffset(true);
         break;
      case 2:
         RestClient.RetryingCall retryingCall = (RestClient.RetryingCall)this.target;
         Call call = retryingCall.call;
         // Any call in flight is cancelled and cleared before the retry is counted.
         if(call != null) {
            call.cancel();
            retryingCall.call = null;
         }

         retryingCall.backoff.onRetry();
         // A cancelled retrying call starts no new request; otherwise the new call is stored and
         // enqueued with retryingCall as its callback.
         if(!retryingCall.cancelled) {
            Call pendingCall = retryingCall.newCall();
            retryingCall.call = pendingCall;
            pendingCall.enqueue(retryingCall);
         }
         break;
      case 3:
         ((PairingCodeController)this.target).startAuthentication();
         break;
      case 4:
         // A handled QR code: the scanner stops as if covered.
         com.opera.android.touch.QrScanFragment scanner = (com.opera.android.touch.QrScanFragment)this.target;
         scanner.covered = true;
         scanner.updateScanning();
         break;
      case 5:
         SignInManager.SignInTimeout timeout = (SignInManager.SignInTimeout)this.target;
         // The handle from posting the follow-up task is kept in timeoutTask.
         timeout.timeoutTask = timeout.outer.scheduler.post(new DeferredTask3(timeout, 15)).buildAndRun(null);
         break;
      case 6:
         ScheduledAction action = (ScheduledAction)this.target;
         action.fire();
         break;
      case 7:
         TranslationSheetView sheet = (TranslationSheetView)this.target;
         // The listener learns of the dismissal before the follow-up task with kind 1 is posted.
         sheet.dismissListener.onDismiss(TranslateDismissReason.DISMISS_DUE_TO_INACTION);
         TranslateController sheetController = sheet.translateController;
         sheetController.post(new TranslateTask(sheetController, 1));
         break;
      case 8:
         TranslateController translateController = (TranslateController)this.target;
         translateController.sheetView.setVisible(false);
         TranslateSession session = translateController.session;
         session.startCallback.run();
         TranslateDelegate delegate = session.delegate;
         TranslateCallback callback;
         if(delegate != null) {
            // A delegate of any type other than TranslateDelegateImpl throws here.
            callback = ((TranslateDelegateImpl)delegate).callback;
         } else {
            callback = null;
         }

         if(callback != null) {
            TranslateRequests requests = translateController.requests;
            TranslateRequest request = requests.cachedRequest;
            // The request is built once and cached, so later errors reuse it.
            if(request == null) {
               request = requests.builder.build(true);
               requests.cachedRequest = request;
            }

            // The callback gets a null result with the MALFORMED_LANGUAGE error.
            callback.onResult(null, request, TranslateError.MALFORMED_LANGUAGE);
         }
         break;
      case 9:
         ((UndoBar) this.target).dismiss(true);
         break;
      case 10:
         // MultiTaskListener's auto-hide timer: its time is up.
         ((AutoHideModule.Timer)this.target).onTimeout();
         break;
      case 11:
         VpnInformationDialog dialog = (VpnInformationDialog)this.target;
         VpnController.Observer switchHandler = dialog.vpnListener;
         // The VPN and settings listeners are registered before the title and state are refreshed
         // and the lifecycle is marked RESUMED.
         dialog.vpnState.addObserver(switchHandler);
         dialog.vpnSettings.listeners.add(dialog.settingsListener);
         dialog.updateTitle();
         dialog.refreshState();
         Lifecycle.State resumed = Lifecycle.State.RESUMED;
         dialog.lifecycleRegistry.setCurrentState(resumed);
         break;
      case 12:
         VpnController vpnManager = (VpnController)this.target;
         vpnManager.notifyObservers();
         break;
      case 13:
         MemoryPressureObserver observer = (MemoryPressureObserver)this.target;
         Object lock = ThreadUtils.a;
         // The shared observer list is created on first use.
         if(MemoryPressureListener.a == null) {
            MemoryPressureListener.a = new org.chromium.base.b<>();
         }

         MemoryPressureListener.a.b(observer);
         break;
      default:
         String stacktrace = (String)this.target;
         // The target is a stack trace string; PiiElider sanitises it before it is passed to
         // N.MmS4zlEt.
         N.MmS4zlEt(PiiElider.sanitizeStacktrace(stacktrace));
      }

   }
}
