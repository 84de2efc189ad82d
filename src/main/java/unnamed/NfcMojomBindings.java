/*
 * Message bindings for the device.mojom.NFC interface. NfcProxy turns each NfcInterface call into
 * a serialized struct tagged with a message type number and hands it to a receiver. NfcStub
 * decodes incoming messages by that type and calls the matching method on its implementation.
 * Types 1, 3 and 5 expect replies: the stub wraps the responder in a callback adapter that
 * serializes the result with the same type and request id. On the proxy side, a response receiver
 * checks and decodes that reply before handing it on. Types 0, 2, 4 and 6 are one-way.
 */
package unnamed;

public final class NfcMojomBindings {
   public static final BindingBase.ProxyFactory FACTORY;

   static {
      // Other binding code builds both sides through FACTORY. createProxy wraps a message handle
      // in an NfcProxy, createStub wraps an implementation in an NfcStub, and getName returns the
      // interface name string.
      FACTORY = new BindingBase.ProxyFactory() {
         @Override
         public final BindingBase.Proxy2 createProxy(MojoRuntime runtime, AsyncReceiver handle) {
            return new NfcMojomBindings.NfcProxy(runtime, handle);
         }

         @Override
         public final BindingBase.StubBase createStub(MojoRuntime runtime, BindingBase impl) {
            // The implementation must be an NfcInterface; any other type fails here with
            // ClassCastException.
            NfcInterface nfc = (NfcInterface)impl;
            return new NfcMojomBindings.NfcStub(runtime, nfc);
         }

         @Override
         public final String getName() {
            return "device.mojom.NFC";
         }

         @Override
         public final void onRelease() {
         }
      };
   }

   /**
    * Payload of the one-way type 6 message that sendValue sends. It is a 16-byte struct holding
    * one int at offset 8.
    */
   public static final class IntValueRequest extends ProtoBase {
      public static final IntPair3[] structInfos = new IntPair3[]{new IntPair3(16, 0)};
      public static final IntPair3 structInfo;
      public int value;

      static {
         // structInfo is the only entry of structInfos. write uses that single entry, while
         // decoding passes the whole array to readHeader.
         structInfo = structInfos[0];
      }

      public IntValueRequest(int version) {
         super(16, version, 1);
      }

      @Override
      public final void write(ProtoWriter writer) {
         // beginStruct returns the writer used for the fields, and the int lands at offset 8, just
         // after the 8 bytes that an empty struct takes here.
         writer.beginStruct(structInfo).writeInt(this.value, 8);
      }
   }

   /**
    * Stub-side reply path for type 5. The implementation calls onResponse with its result, and the
    * adapter sends the result back through the responder it was built with, carrying the request
    * id taken from the incoming message.
    */
   public static final class ReadCallbackAdapter implements NfcInterface.ReadCallback {
      public final MojoRuntime proxy;
      public final MessageReceiver callback;
      public final long requestId;

      public ReadCallbackAdapter(MojoRuntime proxy, MessageReceiver callback, long requestId) {
         super();
         this.proxy = proxy;
         this.callback = callback;
         this.requestId = requestId;
      }

      @Override
      public final void onResponse(Object value) {
         NfcResult result = (NfcResult)value;
         NfcMojomBindings.DataStruct response = new NfcMojomBindings.DataStruct(0);
         response.data = result;
         // Type 5 with flag value 2 is exactly what ResponseReceiver validates on the proxy side,
         // so changing either number here makes that check reject the reply.
         MessageHeader header = new MessageHeader(5, 2, this.requestId);
         MessageFrame message = response.serialize(this.proxy, header);
         this.callback.receive(message);
      }
   }

   /**
    * Proxy-side receiver for the type 5 reply. It accepts only a header that validates as type 5
    * with flags 2, decodes the DataStruct layout, and forwards the NfcResult to the
    * ReadCallbackAdapter given at construction. A failed header check or a ParseException2 returns
    * false instead of propagating.
    */
   public static final class ResponseReceiver extends NoOpCloseable implements MessageReceiver {
      public final NfcInterface.ReadCallback callback;

      public ResponseReceiver(NfcMojomBindings.ReadCallbackAdapter callback) {
         super();
         this.callback = callback;
      }

      @Override
      public final boolean receive(PrintableTab message) {
         try {
            MessageFrame frame = message.getPrintSession();
            if (!frame.header.validate(5, 2)) {
               return false;
            } else {
               PrintableTab payload = frame.getPayload();
               ProtoReader reader = new ProtoReader(payload);
               // Depth is raised before reading and lowered in the finally block, so it stays
               // balanced even when readHeader or decoding throws ParseException2.
               reader.increaseDepth();

               NfcResult result;
               try {
                  reader.readHeader(NfcMojomBindings.DataStruct.structInfos);
                  // The pointer at offset 8 is read with the nullable flag set, matching the true
                  // flag that DataStruct.write passes.
                  result = NfcResult.decode(reader.readPointer(8, true));
               } finally {
                  reader.decreaseDepth();
               }

               ((NfcMojomBindings.ReadCallbackAdapter)this.callback).onResponse(result);
               return true;
            }
         } catch (ParseException2 e) {
            return false;
         }
      }
   }

   /**
    * Reply payload for type 5: one NfcResult pointer at offset 8, written with the nullable flag.
    */
   public static final class DataStruct extends ProtoBase {
      public static final IntPair3[] structInfos = new IntPair3[]{new IntPair3(16, 0)};
      public static final IntPair3 structInfo;
      public NfcResult data;

      static {
         structInfo = structInfos[0];
      }

      public DataStruct(int version) {
         super(16, version, 1);
      }

      @Override
      public final void write(ProtoWriter writer) {
         writer.beginStruct(structInfo).writeStruct(this.data, 8, true);
      }
   }

   /**
    * Same reply path as ReadCallbackAdapter, but for type 3. The result is wrapped in an
    * ObjectStruct and sent with type 3, flags 2 and the stored request id, which is the
    * combination ObjectResponseReceiver validates.
    */
   public static final class ObjectCallbackAdapter implements NfcInterface.ObjectCallback {
      public final MojoRuntime proxy;
      public final MessageReceiver callback;
      public final long requestId;

      public ObjectCallbackAdapter(MojoRuntime proxy, MessageReceiver callback, long requestId) {
         super();
         this.proxy = proxy;
         this.callback = callback;
         this.requestId = requestId;
      }

      @Override
      public final void onResponse(Object value) {
         NfcResult result = (NfcResult)value;
         NfcMojomBindings.ObjectStruct response = new NfcMojomBindings.ObjectStruct(0);
         response.data = result;
         MessageHeader header = new MessageHeader(3, 2, this.requestId);
         MessageFrame message = response.serialize(this.proxy, header);
         this.callback.receive(message);
      }
   }

   /**
    * Accepts only type 3 replies with flags 2, decodes the ObjectStruct layout and forwards the
    * result to the ObjectCallbackAdapter it holds. A header mismatch or a ParseException2 yields
    * false.
    */
   public static final class ObjectResponseReceiver extends NoOpCloseable implements MessageReceiver {
      public final NfcInterface.ObjectCallback callback;

      public ObjectResponseReceiver(NfcMojomBindings.ObjectCallbackAdapter callback) {
         super();
         this.callback = callback;
      }

      @Override
      public final boolean receive(PrintableTab message) {
         try {
            MessageFrame frame = message.getPrintSession();
            if (!frame.header.validate(3, 2)) {
               return false;
            } else {
               PrintableTab payload = frame.getPayload();
               ProtoReader reader = new ProtoReader(payload);
               reader.increaseDepth();

               NfcResult result;
               try {
                  reader.readHeader(NfcMojomBindings.ObjectStruct.structInfos);
                  result = NfcResult.decode(reader.readPointer(8, true));
               } finally {
                  reader.decreaseDepth();
               }

               ((NfcMojomBindings.ObjectCallbackAdapter)this.callback).onResponse(result);
               return true;
            }
         } catch (ParseException2 e) {
            return false;
         }
      }
   }

   /**
    * Reply payload for type 3, laid out like DataStruct: a nullable NfcResult pointer at offset 8.
    */
   public static final class ObjectStruct extends ProtoBase {
      public static final IntPair3[] structInfos = new IntPair3[]{new IntPair3(16, 0)};
      public static final IntPair3 structInfo;
      public NfcResult data;

      static {
         structInfo = structInfos[0];
      }

      public ObjectStruct(int version) {
         super(16, version, 1);
      }

      @Override
      public final void write(ProtoWriter writer) {
         writer.beginStruct(structInfo).writeStruct(this.data, 8, true);
      }
   }

   /**
    * Empty 8-byte payload of the one-way type 4 message; write emits only the struct header.
    */
   public static final class EmptyAckRequest extends ProtoBase {
      public static final IntPair3[] structInfos = new IntPair3[]{new IntPair3(8, 0)};
      public static final IntPair3 structInfo;

      static {
         structInfo = structInfos[0];
      }

      public EmptyAckRequest(int version) {
         super(8, version, 1);
      }

      @Override
      public final void write(ProtoWriter writer) {
         writer.beginStruct(structInfo);
      }
   }

   /**
    * Empty 8-byte layout for the type 3 request. The stub checks incoming headers against it, and
    * requestObject writes its structInfo directly rather than building an instance.
    */
   public static final class BaseStruct extends ProtoBase {
      public static final IntPair3[] structInfos = new IntPair3[]{new IntPair3(8, 0)};
      public static final IntPair3 structInfo;

      static {
         structInfo = structInfos[0];
      }

      protected BaseStruct() {
         super(0, 0, 0);
      }
   }

   /**
    * Payload of the one-way type 2 message that sendEmpty sends and the stub checks. It carries no
    * fields and is 8 bytes long.
    */
   public static final class EmptyResponse extends ProtoBase {
      public static final IntPair3[] structInfos = new IntPair3[]{new IntPair3(8, 0)};
      public static final IntPair3 structInfo;

      static {
         structInfo = structInfos[0];
      }

      public EmptyResponse(int version) {
         super(8, version, 1);
      }

      @Override
      public final void write(ProtoWriter writer) {
         writer.beginStruct(structInfo);
      }
   }

   /**
    * Reply path for type 1 (requestPair). It serializes the result as a BytesStruct with type 1,
    * flags 2 and the stored request id, which is the combination BytesResponseReceiver accepts.
    */
   public static final class BytesCallbackAdapter implements NfcInterface.BytesCallback {
      public final MojoRuntime proxy;
      public final MessageReceiver callback;
      public final long requestId;

      public BytesCallbackAdapter(MojoRuntime proxy, MessageReceiver callback, long requestId) {
         super();
         this.proxy = proxy;
         this.callback = callback;
         this.requestId = requestId;
      }

      @Override
      public final void onResponse(Object value) {
         NfcResult result = (NfcResult)value;
         NfcMojomBindings.BytesStruct response = new NfcMojomBindings.BytesStruct(0);
         response.data = result;
         MessageHeader header = new MessageHeader(1, 2, this.requestId);
         MessageFrame message = response.serialize(this.proxy, header);
         this.callback.receive(message);
      }
   }

   /**
    * Proxy-side receiver for type 1 replies. It takes the same steps as ResponseReceiver, but uses
    * the BytesStruct layout and targets the BytesCallbackAdapter.
    */
   public static final class BytesResponseReceiver extends NoOpCloseable implements MessageReceiver {
      public final NfcInterface.BytesCallback callback;

      public BytesResponseReceiver(NfcMojomBindings.BytesCallbackAdapter callback) {
         super();
         this.callback = callback;
      }

      @Override
      public final boolean receive(PrintableTab message) {
         try {
            MessageFrame frame = message.getPrintSession();
            if (!frame.header.validate(1, 2)) {
               return false;
            } else {
               PrintableTab payload = frame.getPayload();
               ProtoReader reader = new ProtoReader(payload);
               reader.increaseDepth();

               NfcResult result;
               try {
                  reader.readHeader(NfcMojomBindings.BytesStruct.structInfos);
                  result = NfcResult.decode(reader.readPointer(8, true));
               } finally {
                  reader.decreaseDepth();
               }

               ((NfcMojomBindings.BytesCallbackAdapter)this.callback).onResponse(result);
               return true;
            }
         } catch (ParseException2 e) {
            return false;
         }
      }
   }

   /**
    * Reply payload for type 1: a nullable NfcResult pointer at offset 8.
    */
   public static final class BytesStruct extends ProtoBase {
      public static final IntPair3[] structInfos = new IntPair3[]{new IntPair3(16, 0)};
      public static final IntPair3 structInfo;
      public NfcResult data;

      static {
         structInfo = structInfos[0];
      }

      public BytesStruct(int version) {
         super(16, version, 1);
      }

      @Override
      public final void write(ProtoWriter writer) {
         writer.beginStruct(structInfo).writeStruct(this.data, 8, true);
      }
   }

   /**
    * Request payload for type 1, 24 bytes long: a non-nullable NfcPayload pointer at offset 8 and
    * a nullable IconBadge pointer at offset 16.
    */
   public static final class PairStruct extends ProtoBase {
      public static final IntPair3[] structInfos = new IntPair3[]{new IntPair3(24, 0)};
      public static final IntPair3 structInfo;
      public NfcPayload first;
      public IconBadge second;

      static {
         structInfo = structInfos[0];
      }

      public PairStruct(int version) {
         super(24, version, 1);
      }

      /**
       * Reads the header, then each field at the offset that write uses. The struct is created
       * with the version read from the header rather than with 0.
       */
      public static NfcMojomBindings.PairStruct decode(PrintableTab message) {
         ProtoReader reader = MessageDecoders.newReader(message);

         NfcMojomBindings.PairStruct result;
         try {
            IntPair3 header = reader.readHeader(NfcMojomBindings.PairStruct.structInfos);
            NfcMojomBindings.PairStruct struct = new NfcMojomBindings.PairStruct(header.version);
            struct.first = NfcPayload.decode(reader.readPointer(8, false));
            // A null reader means no badge was written, so second stays null. That is why this
            // pointer is read as nullable while first is not.
            ProtoReader badgeReader = reader.readPointer(16, true);
            IconBadge badge;
            if (badgeReader == null) {
               badge = null;
            } else {
               badgeReader.increaseDepth();

               try {
                  // IconBadge is decoded inline: its header is checked against IconBadge.POINTS,
                  // and one boolean is read from offset 8 into selected.
                  IntPair3 badgeHeader = badgeReader.readHeader(IconBadge.POINTS);
                  IconBadge decoded = new IconBadge(badgeHeader.version);
                  decoded.selected = badgeReader.readBoolean(8, 0);
                  badge = decoded;
               } finally {
                  // The badge reader has its own finally, apart from the outer reader's, so its
                  // depth is lowered even when the badge fails to parse.
                  badgeReader.decreaseDepth();
               }
            }

            struct.second = badge;
            result = struct;
         } finally {
            reader.decreaseDepth();
         }

         return result;
      }

      @Override
      public final void write(ProtoWriter writer) {
         ProtoWriter structWriter = writer.beginStruct(structInfo);
         structWriter.writeStruct(this.first, 8, false);
         structWriter.writeStruct(this.second, 16, true);
      }
   }

   /**
    * Payload of the one-way type 0 message: one non-nullable NfcClient interface at offset 8,
    * written and read through NfcClientBindings.FACTORY.
    */
   public static final class ListStruct extends ProtoBase {
      public static final IntPair3[] structInfos = new IntPair3[]{new IntPair3(16, 0)};
      public static final IntPair3 structInfo;
      public NfcClient list;

      static {
         structInfo = structInfos[0];
      }

      public ListStruct(int version) {
         super(16, version, 1);
      }

      public static NfcMojomBindings.ListStruct decode(PrintableTab message) {
         ProtoReader reader = MessageDecoders.newReader(message);

         NfcMojomBindings.ListStruct result;
         try {
            IntPair3 header = reader.readHeader(NfcMojomBindings.ListStruct.structInfos);
            NfcMojomBindings.ListStruct struct = new NfcMojomBindings.ListStruct(header.version);
            struct.list = reader.readInterface(8, false, NfcClientBindings.FACTORY);
            result = struct;
         } finally {
            reader.decreaseDepth();
         }

         return result;
      }

      @Override
      public final void write(ProtoWriter writer) {
         ProtoWriter structWriter = writer.beginStruct(structInfo);
         structWriter.writeInterface(this.list, 8, false, NfcClientBindings.FACTORY);
      }
   }

   /**
    * Request payload for type 5, laid out like IntValueRequest: an int at offset 8 in a 16-byte
    * struct.
    */
   public static final class IntStruct extends ProtoBase {
      public static final IntPair3[] structInfos = new IntPair3[]{new IntPair3(16, 0)};
      public static final IntPair3 structInfo;
      public int value;

      static {
         structInfo = structInfos[0];
      }

      public IntStruct(int version) {
         super(16, version, 1);
      }

      @Override
      public final void write(ProtoWriter writer) {
         writer.beginStruct(structInfo).writeInt(this.value, 8);
      }
   }

   /**
    * Implementation-side dispatcher. receiveAsync handles the types that need a reply and receive
    * handles the one-way ones. Each decodes the payload for its type and calls the NfcInterface
    * implementation passed at construction.
    */
   public static final class NfcStub extends BindingBase.StubBase<NfcInterface> {
      public NfcStub(MojoRuntime runtime, NfcInterface impl) {
         super(runtime, impl);
      }

      @Override
      public final boolean receiveAsync(PrintableTab message, MessageReceiver responder) {
         try {
            MessageFrame frame = message.getPrintSession();
            MessageHeader header = frame.header;
            // NfcProxy builds reply-expecting messages with flag value 1, which is the value
            // passed here when flag 4 is absent; with flag 4 present, 5 is passed instead.
            if (!header.validateFlags(header.hasFlag(4) ? 5 : 1)) {
               return false;
            } else {
               int type = header.type;
               MojoRuntime runtime = this.runtime;
               // Type -1 goes to AdLoaderUtil.loadAd with this interface's FACTORY. Types 1, 3 and
               // 5 are decoded here, and any other type returns false.
               if (type != -1) {
                  NfcInterface nfc = this.impl;
                  if (type != 1) {
                     switch (type) {
                        case 3:
                           try {
                              PrintableTab payload = frame.getPayload();
                              ProtoReader reader = new ProtoReader(payload);
                              reader.increaseDepth();

                              try {
                                 // Type 3 has no arguments, but the header is still checked
                                 // against BaseStruct, so a malformed payload throws
                                 // ParseException2 before the implementation is called.
                                 reader.readHeader(NfcMojomBindings.BaseStruct.structInfos);
                              } finally {
                                 reader.decreaseDepth();
                              }

                              // The adapter keeps the runtime, the responder and this message's
                              // request id, so the implementation's later onResponse call goes
                              // back as the type 3 reply.
                              nfc.requestObject(new NfcMojomBindings.ObjectCallbackAdapter(runtime, responder, header.requestId));
                              return true;
                           } catch (ParseException2 e) {
                              System.err.println(e.toString());
                              return false;
                           }
                        case 5:
                           try {
                              PrintableTab payload = frame.getPayload();
                              ProtoReader reader = new ProtoReader(payload);
                              reader.increaseDepth();

                              int value;
                              try {
                                 reader.readHeader(NfcMojomBindings.IntStruct.structInfos);
                                 value = reader.readInt(8);
                              } finally {
                                 reader.decreaseDepth();
                              }

                              // For example, a type 5 message holding 7 at offset 8 gives value 7.
                              // requestInt then receives 7 and an adapter that will reply with
                              // type 5 and the same request id.
                              nfc.requestInt(value, new NfcMojomBindings.ReadCallbackAdapter(runtime, responder, header.requestId));
                              return true;
                           } catch (ParseException2 e) {
                              System.err.println(e.toString());
                              return false;
                           }
                     }

                     return false;
                  } else {
                     try {
                        // Type 1 is decoded by PairStruct.decode, and its reply goes out through a
                        // BytesCallbackAdapter as a type 1 message.
                        NfcMojomBindings.PairStruct request = NfcMojomBindings.PairStruct.decode(frame.getPayload());
                        nfc.requestPair(request.first, request.second, new NfcMojomBindings.BytesCallbackAdapter(runtime, responder, header.requestId));
                        return true;
                     } catch (ParseException2 e) {
                        System.err.println(e.toString());
                        return false;
                     }
                  }
               } else {
                  return AdLoaderUtil.loadAd(runtime, NfcMojomBindings.FACTORY, frame, responder);
               }
            }
         } catch (ParseException2 e) {
            // Failures from getPrintSession or the header check are printed to System.err and
            // become a false return, just like a per-type parse failure.
            System.err.println(e.toString());
            return false;
         }
      }

      @Override
      public final boolean receive(PrintableTab message) {
         try {
            MessageFrame frame = message.getPrintSession();
            MessageHeader header = frame.header;
            if (!header.validateFlags(header.hasFlag(4) ? 4 : 0)) {
               return false;
            } else {
               int type = header.type;
               // Type -2 is answered without the implementation. The payload is read as a
               // StatusResponse, and the message is accepted only when the tag is 0 and the
               // variantZero value is 0 or less.
               if (type == -2) {
                  PrintableTab payload = frame.getPayload();
                  ProtoReader reader = new ProtoReader(payload);
                  reader.increaseDepth();

                  StatusResponse status;
                  try {
                     reader.readHeader(PtAttributeList.alternateSpecs);
                     status = StatusResponse.read(reader);
                  } finally {
                     reader.decreaseDepth();
                  }

                  boolean accepted;
                  // For example, tag 0 with value 0 returns true, while tag 0 with value 1, or any
                  // non-zero tag, returns false.
                  if (status.tag == 0 && status.variantZero.value <= 0) {
                     accepted = true;
                  } else {
                     accepted = false;
                  }

                  return accepted;
               } else {
                  NfcInterface nfc = this.impl;
                  // The remaining one-way types map as follows: 0 calls sendData, 2 calls
                  // sendEmpty, 4 calls sendAck and 6 calls sendValue; anything else returns false.
                  if (type != 0) {
                     if (type != 2) {
                        if (type != 4) {
                           if (type != 6) {
                              return false;
                           } else {
                              try {
                                 PrintableTab payload = frame.getPayload();
                                 ProtoReader reader = new ProtoReader(payload);
                                 reader.increaseDepth();

                                 int value;
                                 try {
                                    reader.readHeader(NfcMojomBindings.IntValueRequest.structInfos);
                                    value = reader.readInt(8);
                                 } finally {
                                    reader.decreaseDepth();
                                 }

                                 nfc.sendValue(value);
                                 return true;
                              } catch (ParseException2 e) {
                                 System.err.println(e.toString());
                                 return false;
                              }
                           }
                        } else {
                           try {
                              PrintableTab payload = frame.getPayload();
                              ProtoReader reader = new ProtoReader(payload);
                              reader.increaseDepth();

                              try {
                                 // Types 2 and 4 have no arguments, but their headers are still
                                 // validated, so a bad payload is rejected before the
                                 // implementation runs.
                                 reader.readHeader(NfcMojomBindings.EmptyAckRequest.structInfos);
                              } finally {
                                 reader.decreaseDepth();
                              }

                              nfc.sendAck();
                              return true;
                           } catch (ParseException2 e) {
                              System.err.println(e.toString());
                              return false;
                           }
                        }
                     } else {
                        try {
                           PrintableTab payload = frame.getPayload();
                           ProtoReader reader = new ProtoReader(payload);
                           reader.increaseDepth();

                           try {
                              reader.readHeader(NfcMojomBindings.EmptyResponse.structInfos);
                           } finally {
                              reader.decreaseDepth();
                           }

                           nfc.sendEmpty();
                           return true;
                        } catch (ParseException2 e) {
                           System.err.println(e.toString());
                           return false;
                        }
                     }
                  } else {
                     try {
                        NfcMojomBindings.ListStruct request = NfcMojomBindings.ListStruct.decode(frame.getPayload());
                        nfc.sendData(request.list);
                        return true;
                     } catch (ParseException2 e) {
                        System.err.println(e.toString());
                        return false;
                     }
                  }
               }
            }
         } catch (ParseException2 e) {
            System.err.println(e.toString());
            return false;
         }
      }
   }

   /**
    * Caller-side NfcInterface. Each method fills the request struct for its type, serializes it
    * with the runtime held in ProxyState, and passes it to that state's receiver. One-way calls
    * use receive with a header that holds only the type. Calls with replies use receiveAsync, with
    * a response receiver wrapping the caller's adapter.
    */
   public static final class NfcProxy extends BindingBase.ProxyBase implements NfcInterface {
      public NfcProxy(MojoRuntime runtime, AsyncReceiver handle) {
         super(runtime, handle);
      }

      @Override
      public final void sendData(NfcClient client) {
         NfcMojomBindings.ListStruct request = new NfcMojomBindings.ListStruct(0);
         request.list = client;
         ProxyState state = this.state;
         MessageReceiver receiver = state.receiver;
         MojoRuntime runtime = state.runtime;
         // MessageHeader(0) holds only the type, which matches what the stub's one-way receive
         // path checks for.
         MessageHeader header = new MessageHeader(0);
         MessageFrame message = request.serialize(runtime, header);
         receiver.receive(message);
      }

      @Override
      public final void sendValue(int value) {
         NfcMojomBindings.IntValueRequest request = new NfcMojomBindings.IntValueRequest(0);
         request.value = value;
         ProxyState state = this.state;
         MessageReceiver receiver = state.receiver;
         MojoRuntime runtime = state.runtime;
         MessageHeader header = new MessageHeader(6);
         MessageFrame message = request.serialize(runtime, header);
         receiver.receive(message);
      }

      @Override
      public final void sendEmpty() {
         ProtoBase request = new NfcMojomBindings.EmptyResponse(0);
         ProxyState state = this.state;
         MessageReceiver receiver = state.receiver;
         MojoRuntime runtime = state.runtime;
         MessageHeader header = new MessageHeader(2);
         MessageFrame message = request.serialize(runtime, header);
         receiver.receive(message);
      }

      @Override
      public final void requestInt(int value, NfcMojomBindings.ReadCallbackAdapter callback) {
         NfcMojomBindings.IntStruct request = new NfcMojomBindings.IntStruct(0);
         request.value = value;
         ProxyState state = this.state;
         AsyncReceiver receiver = state.receiver;
         MojoRuntime runtime = state.runtime;
         // Flag value 1 is used by every call sent through receiveAsync. The request id is 0 here,
         // and the reply is handed to a ResponseReceiver wrapping the callback.
         MessageHeader header = new MessageHeader(5, 1, 0L);
         MessageFrame message = request.serialize(runtime, header);
         receiver.receiveAsync(message, new NfcMojomBindings.ResponseReceiver(callback));
      }

      @Override
      public final void sendAck() {
         ProtoBase request = new NfcMojomBindings.EmptyAckRequest(0);
         ProxyState state = this.state;
         MessageReceiver receiver = state.receiver;
         MojoRuntime runtime = state.runtime;
         MessageHeader header = new MessageHeader(4);
         MessageFrame message = request.serialize(runtime, header);
         receiver.receive(message);
      }

      @Override
      public final void requestPair(NfcPayload first, IconBadge second, NfcMojomBindings.BytesCallbackAdapter callback) {
         NfcMojomBindings.PairStruct request = new NfcMojomBindings.PairStruct(0);
         request.first = first;
         request.second = second;
         ProxyState state = this.state;
         AsyncReceiver receiver = state.receiver;
         MojoRuntime runtime = state.runtime;
         MessageHeader header = new MessageHeader(1, 1, 0L);
         MessageFrame message = request.serialize(runtime, header);
         receiver.receiveAsync(message, new NfcMojomBindings.BytesResponseReceiver(callback));
      }

      @Override
      public final ProxyState getProxyState() {
         return this.state;
      }

      @Override
      public final void requestObject(NfcMojomBindings.ObjectCallbackAdapter callback) {
         // Unlike the other calls, this message is assembled by hand. The header fields are
         // written at offsets 8, 12 and 16, followed by an empty BaseStruct payload, with no
         // request struct object.
         ProxyState state = this.state;
         AsyncReceiver receiver = state.receiver;
         MojoRuntime runtime = state.runtime;
         MessageHeader header = new MessageHeader(3, 1, 0L);
         IntPair3 headerInfo = header.structInfo;
         // The writer is sized for the header plus the 8 bytes of the empty BaseStruct.
         ProtoWriter writer = new ProtoWriter(runtime, headerInfo.size + 8);
         writer.writeHeader(headerInfo);
         writer.writeInt(0, 8);
         writer.writeInt(header.type, 12);
         int flags = header.flags;
         writer.writeInt(flags, 16);
         boolean hasRequestId;
         // A non-zero flags & 3 makes the request id get written at offset 24. Here flags is 1, so
         // 1 & 3 = 1 and the id 0 is written.
         if ((flags & 3) == 0) {
            hasRequestId = false;
         } else {
            hasRequestId = true;
         }

         if (hasRequestId) {
            writer.writeLong(24, header.requestId);
         }

         writer.beginStruct(NfcMojomBindings.BaseStruct.structInfo);
         PrintableTab payload = writer.toMessage();
         MessageFrame message = new MessageFrame(payload, header);
         // The reply is routed through an ObjectResponseReceiver, which accepts only type 3 with
         // flags 2.
         receiver.receiveAsync(message, new NfcMojomBindings.ObjectResponseReceiver(callback));
      }
   }
}
