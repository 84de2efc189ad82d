/*
 * Creates the binding for a render frame. With no frame it returns a DisabledPaymentClient. When
 * f() returns true it returns a PaymentRequestController; otherwise it returns null.
 * DisabledPaymentClient keeps the client passed to prepare and answers later calls with fixed
 * codes. resume sends choice 1 and stop sends status 1. setMuted reports error 1 with a
 * disabled-API message and then closes the client. Its other methods do nothing.
 */
package unnamed;

import org.chromium.content_public.browser.RenderFrameHost;

public final class PaymentHandlerFactory implements ItemFactory {
  public final RenderFrameHost frameHost;

  public PaymentHandlerFactory(RenderFrameHost renderFrameHost) {
    this.frameHost = renderFrameHost;
  }

  @Override
  public final BindingBase create() {
    RenderFrameHost renderFrameHost = this.frameHost;
    BindingBase controller = null;
    if (renderFrameHost == null) {
      controller = new DisabledPaymentClient();
    } else if (renderFrameHost.f()) {
      controller = new PaymentRequestController(renderFrameHost);
    } else {
      // No binding is created in this branch, so null is returned after the call.
      renderFrameHost.e();
    }
    return controller;
  }

  public static final class DisabledPaymentClient implements PlaybackController2 {
    public PaymentRequestClient callback;

    public final void onConnectionError(ConnectionError error) {}

    public final void close() {}

    @Override
    public final void pause() {}

    @Override
    public final void prepare(PaymentRequestClient responseCallback, ConfigMessage3[] methodData, MediaSourceInfo supportedInstruments, PlaybackOptions options) {
      // The stored client receives every later reply. Until prepare runs, resume, stop and
      // setMuted do nothing.
      this.callback = responseCallback;
    }

    @Override
    public final void resume() {
      PaymentRequestClient c = this.callback;
      if (c != null) {
        c.sendBinaryChoice(1);
      }
    }

    @Override
    public final void setCallback(MixedStruct entry) {}

    @Override
    public final void setMuted(boolean playerState) {
      PaymentRequestClient c = this.callback;
      if (c != null) {
        c.onError(1, "Web Payments API is disabled.");
        this.callback.close();
      }
    }

    @Override
    public final void setRepeatMode(int mode) {}

    @Override
    public final void setSource(MediaSourceInfo errorMessages) {}

    @Override
    public final void stop() {
      PaymentRequestClient c = this.callback;
      if (c != null) {
        c.sendStatus(1);
      }
    }

    @Override
    public final void release() {}
  }
}
