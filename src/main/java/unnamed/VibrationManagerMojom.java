/*
 * Bindings for the interface named device.mojom.VibrationManager. FACTORY makes a proxy that
 * serializes calls and a stub that decodes them for an ItemListener. vibrate sends a struct
 * holding the duration as message type 0, and vibratePattern sends an empty struct as type 1, each
 * with a responder attached. The stub's acceptWithResponder decodes those two types and calls the
 * implementation with a callback holding the runtime, responder and request id. The responder
 * classes send an empty struct of the same type to that callback's receiver.
 */
package unnamed;

public final class VibrationManagerMojom {
  /**
   * createProxy wraps a handle for callers. createStub adapts an implementation, which must be an
   * ItemListener, to incoming messages.
   */
  public static final BindingBase.ProxyFactory FACTORY = new BindingBase.ProxyFactory() {
  @Override
      public final void prepare() {
      }
  @Override
      public final BindingBase.Proxy2 createProxy(MojoRuntime vm, AsyncReceiver handle) {
        return new VibrationManagerMojom.VibrationManagerImpl(vm, handle);
      }
  @Override
      public final BindingBase.StubBase createStub(MojoRuntime vm, BindingBase impl) {
        return new VibrationManagerMojom.VibrationManagerRequestHandler(vm, (ItemListener) impl);
      }
  @Override
      public final String getName() {
        return "device.mojom.VibrationManager";
      }
    };

  public static final class VibrationRequestVersions extends ProtoBase {
    /**
     * Single-entry version table. The stub checks type 1 data headers against it, and
     * vibratePattern writes VERSION as its body.
     */
    public static final IntPair3[] VERSIONS = new IntPair3[1];
    static {
      VERSIONS[0] = new IntPair3(8, 0);
    }
    public static final IntPair3 VERSION = VERSIONS[0];

    protected VibrationRequestVersions() {
      super(0, 0, 0);
    }

  }

  public static final class VibrateDurationRequest extends ProtoBase {
    public static final IntPair3[] VERSIONS = new IntPair3[1];
    static {
      VERSIONS[0] = new IntPair3(16, 0);
    }
    public static final IntPair3 VERSION = VERSIONS[0];
    /**
     * Written at offset 8 of the struct by encode and read from the same offset by the stub.
     */
    public long duration;

    public VibrateDurationRequest(int elementsOrVersion) {
      super(16, elementsOrVersion, 1);
    }

    @Override
    public final void encode(ProtoWriter encoder) {
      encoder.structWriter(VERSION).writeLong(8, this.duration);
    }
  }

  public static final class VibrateCancelRequest extends ProtoBase {
    public static final IntPair3 VERSION = new IntPair3(8, 0);

    public VibrateCancelRequest() {
      super(8, 0, 1);
    }

    @Override
    public final void encode(ProtoWriter encoder) {
      encoder.structWriter(VERSION);
    }
  }

  public static final class VibrateCancelResponder extends NoOpCloseable implements MessageReceiver {
    public final ItemListener.Tag request;

    public VibrateCancelResponder(VibrateDurationCallback request) {
      this.request = request;
    }
  @Override
    public final boolean accept(PrintableTab message) {
      try {
        MessageFrame frame = message.getPrintSession();
        MessageHeader header = frame.header;
        // Only a message with type 0 and flag value 2 is taken; any other returns false.
        if (!header.matchesTypeAndFlags(0, 2)) {
          return false;
        }
        VibrateDurationCallback callback = (VibrateDurationCallback) request;
        ProtoBase request_impl = new VibrationManagerMojom.VibrateCancelRequest();
        // The reply header carries the id the stub stored in the callback's timestamp field.
        MessageHeader updateIdsOnBind = new MessageHeader(0, 2, callback.timestamp);
        MessageFrame request_frame = request_impl.serialize(callback.vmContext, updateIdsOnBind);
        callback.callback.accept(request_frame);
        return true;
      } catch (ParseException2 e) {
        return false;
      }
    }
  }

  public static final class VibratePatternRequest extends ProtoBase {
    public static final IntPair3 VERSION = new IntPair3(8, 0);

    public VibratePatternRequest() {
      super(8, 0, 1);
    }

    @Override
    public final void encode(ProtoWriter encoder) {
      encoder.structWriter(VERSION);
    }
  }

  public static final class VibratePatternResponder extends NoOpCloseable implements MessageReceiver {
    public final ItemListener.Marker request;

    public VibratePatternResponder(VibratePatternCallback request) {
      this.request = request;
    }

  @Override
  public final boolean accept(PrintableTab message) {
      try {
        MessageFrame frame = message.getPrintSession();
        MessageHeader header = frame.header;
        // Same steps as the duration responder, but for type 1.
        if (!header.matchesTypeAndFlags(1, 2)) {
          return false;
        }
        VibratePatternCallback callback = (VibratePatternCallback) request;
        ProtoBase request_impl = new VibratePatternRequest();
        MessageHeader updateIdsOnBind = new MessageHeader(1, 2, callback.timestamp);
        MessageFrame request_frame = request_impl.serialize(callback.vmContext, updateIdsOnBind);
        callback.callback.accept(request_frame);
        return true;
      } catch (ParseException2 e) {
        return false;
      }
    }
  }

  public static final class VibrateDurationCallback implements ItemListener.Tag {

    public final MojoRuntime vmContext;
    public final MessageReceiver callback;
    /**
     * Holds the incoming message's request id, copied from header.requestId by the stub.
     */
    public final long timestamp;

    public VibrateDurationCallback(MojoRuntime vmContext, MessageReceiver callback, long timestamp) {
      this.vmContext = vmContext;
      this.callback = callback;
      this.timestamp = timestamp;
    }
  }

  public static final class VibratePatternCallback implements ItemListener.Marker {

    public final MojoRuntime vmContext;
    public final MessageReceiver callback;
    public final long timestamp;

    public VibratePatternCallback(MojoRuntime vmContext, MessageReceiver callback, long timestamp) {
      this.vmContext = vmContext;
      this.callback = callback;
      this.timestamp = timestamp;
    }
  }

  public static final class VibrationManagerImpl extends BindingBase.ProxyBase implements ItemListener {

    public VibrationManagerImpl(MojoRuntime runtime, AsyncReceiver handle) {
      super(runtime, handle);
    }

  @Override
    public final void vibrate(long duration, VibrateDurationCallback callback) {
      // Sets the duration, then sends type 0 with flag value 1 and id 0, with a
      // VibrateCancelResponder attached to handle the reply.
      VibrateDurationRequest request_impl = new VibrateDurationRequest(0);
      request_impl.duration = duration;
      BindingBase.ProxyBase.ProxyState state = this.state;
      AsyncReceiver bindProxy = state.receiver;
      MessageReceiver proxyResponder = new VibrateCancelResponder(callback);
      MessageHeader updateIdsOnBind = new MessageHeader(0, 1, 0L);
      MessageFrame request_header = request_impl.serialize(state.runtime, updateIdsOnBind);
      bindProxy.acceptWithResponder(request_header, proxyResponder);
    }

  @Override
    public final BindingBase.ProxyBase.ProxyState getProxyState() {
      return state;
    }

  @Override
    public final void vibratePattern(VibratePatternCallback callback) {
      BindingBase.ProxyBase.ProxyState state = this.state;
      AsyncReceiver receiver = state.receiver;
      MessageReceiver proxyResponder = new VibratePatternResponder(callback);
      MessageHeader updateIdsOnBind = new MessageHeader(1, 1, 0L);
      IntPair3 dataHeader = updateIdsOnBind.dataHeader;
      // The header is written by hand: data header, a zero at offset 8, type at 12, flags at 16.
      // The id at 24 is written only when flags & 3 is nonzero. Example: flags 1 gives 1 & 3 = 1,
      // so the header's requestId is written.
      ProtoWriter encoder = new ProtoWriter(state.runtime, dataHeader.first + 8);
      encoder.writeDataHeader(dataHeader);
      encoder.writeInt(0, 8);
      encoder.writeInt(updateIdsOnBind.type, 12);
      int flags = updateIdsOnBind.flags;
      encoder.writeInt(flags, 16);
      boolean hasRequestId = (flags & 3) != 0;
      if (hasRequestId) {
        encoder.writeLong(24, updateIdsOnBind.requestId);
      }
      // The body is an empty struct with VibrationRequestVersions.VERSION.
      encoder.structWriter(VibrationManagerMojom.VibrationRequestVersions.VERSION);
      PrintableTab data = encoder.toMessage();
      MessageFrame message = new MessageFrame(data, updateIdsOnBind);
      MessageFrame request_frame = message;
      receiver.acceptWithResponder(request_frame, proxyResponder);
    }
  }

  public static final class VibrationManagerRequestHandler extends BindingBase.StubBase<ItemListener> {

    public VibrationManagerRequestHandler(MojoRuntime vmContext, ItemListener impl) {
      super(vmContext, impl);
    }

    @Override
    public final boolean acceptWithResponder(PrintableTab message, MessageReceiver responder) {
      try {
        MessageFrame frame = message.getPrintSession();
        MessageHeader header = frame.header;
        // Expects flag value 1, or 5 when flag 4 is set; anything else is rejected.
        if (!header.matchesFlags(header.hasFlag(4) ? 5 : 1)) {
          return false;
        }
        switch (header.type) {
          default:
            return false;
          case -1:
            return AdLoaderUtil.loadAd(runtime, VibrationManagerMojom.FACTORY, 
            frame, responder);
          case 0:
            {
              PrintableTab data = frame.getPayload();
              ProtoReader decoder = new ProtoReader(data);
              // exit runs in finally, so it is paired with enter even when reading the header
              // throws.
              decoder.enter();
              long duration;
              try {
                decoder.readDataHeader(VibrateDurationRequest.VERSIONS);
                duration = decoder.readLong(8);
              } finally {
                decoder.exit();
              }
              // The responder and request id travel in the callback, so a reply can be routed back
              // through the responder classes.
              impl.vibrate(duration, new VibrateDurationCallback(runtime, responder, header.requestId));
              return true;
            }
          case 1:
            {
              PrintableTab data = frame.getPayload();
              ProtoReader decoder2 = new ProtoReader(data);
              decoder2.enter();
              try {
                decoder2.readDataHeader(VibrationRequestVersions.VERSIONS);
              } finally {
                decoder2.exit();
              }
              impl.vibratePattern(new VibratePatternCallback(runtime, responder, header.requestId));
              return true;
            }
        }
      } catch (ParseException2 e) {
        // Malformed payloads are printed to stderr and reported as unhandled.
        System.err.println(e.toString());
        return false;
      }
    }

    @Override
    public final boolean accept(PrintableTab message) {
      try {
        MessageFrame frame = message.getPrintSession();
        MessageHeader header = frame.header;
        // A message without a responder must have flag value 0, or 4 when flag 4 is set.
        if (!header.matchesFlags(header.hasFlag(4) ? 4 : 0)) {
          return false;
        }
        switch (header.type) {
          default:
            return false;
          case -2:
            PrintableTab data = frame.getPayload();
            ProtoReader decoder = new ProtoReader(data);
            decoder.enter();
            StatusResponse status;
            try {
              decoder.readDataHeader(PtAttributeList.alternateSpecs);
              status = StatusResponse.read(decoder);
            } finally {
              decoder.exit();
            }
            // Accepts only when the status tag is 0 and the required version is at most 0.
            return (status.tag == 0) && (status.requireVersion.version <= 0);
        }
      } catch (ParseException2 e) {
        System.err.println(e.toString());
      }
      return false;
    }
  }
}
