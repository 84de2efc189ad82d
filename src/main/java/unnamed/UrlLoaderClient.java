/*
 * Bindings for the network.mojom.URLLoaderClient interface. The factory names the interface and
 * builds a stub or a proxy. The proxy turns each call into a message struct and encodes it under a
 * header whose type is the method's ordinal (0 redirect, 1 response, 2 start of body, 3 byte
 * counts, 4 data length, 5 cached metadata), then sends it through its receiver. The stub decodes
 * incoming frames by that type and calls the implementation. Only ordinal 3 is sent with a
 * responder, which ResponseCallback and ResponseReceiver carry.
 */
package unnamed;

public final class UrlLoaderClient {

	/**
	 * One shared factory instance; the stub also passes it to AdLoaderUtil.loadAd for type -1
	 * frames.
	 */
	public static final URL_LOADER_CLIENT_FACTORY FACTORY = new URL_LOADER_CLIENT_FACTORY();

	public static final class URL_LOADER_CLIENT_FACTORY extends BindingBase.ProxyFactory {

		@Override
		public final String getName() {
			return "network.mojom.URLLoaderClient";
		}

		@Override
		public final void onRelease() {
		}

		@Override
		public final BindingBase.StubBase createStub(MojoRuntime runtime, BindingBase binding) {
			// The binding is cast to UrlLoaderClientApi, so any other binding type fails here with
			// ClassCastException.
			return new UrlLoaderClientStub(runtime, (UrlLoaderClientApi) binding);
		}

		@Override
		public final BindingBase.Proxy2 createProxy(MojoRuntime runtime, AsyncReceiver handle) {
			return new UrlLoaderClientProxy(runtime, handle);
		}

	}

	public static final class ResponseReceiver extends NoOpCloseable
			implements MessageReceiver {

		/**
		 * Declared as the interface type, but the only constructor takes a ResponseCallback, and
		 * accept casts back to it.
		 */
		public final UrlLoaderClientApi.Callback callback;

		public ResponseReceiver(ResponseCallback callback) {
			this.callback = callback;
		}

		/**
		 * Only a frame whose header matches (3, 2) is handled: an EmptyMessage is encoded under
		 * header (3, 2) with the callback's request id and handed to the callback's receiver. Any
		 * other header gives false, and so does a parse error, which is dropped without logging.
		 */
		@Override
		public final boolean accept(PrintableTab message) {
			try {
				MessageFrame frame = message.getPrintSession();
				if (frame.header.matches(3, 2)) {
					ResponseCallback c = (ResponseCallback) callback;
					ProtoBase msg = new EmptyMessage();
					MessageFrame response = msg.toFrame(c.runtime,
							new MessageHeader(3, 2, c.requestId));
					c.receiver.accept(response);
					return true;
				}
			} catch (ParseException2 e) {
			}
			return false;
		}

	}

	/**
	 * Carries what the reply to one ordinal 3 call needs: the runtime to encode with, the
	 * responder to send through, and the request id taken from the incoming header.
	 */
	public static final class ResponseCallback
			implements UrlLoaderClientApi.Callback {

		public final MojoRuntime runtime;
		public final MessageReceiver receiver;
		public final long requestId;

		public ResponseCallback(MojoRuntime runtime, MessageReceiver receiver, long requestId) {
			this.runtime = runtime;
			this.receiver = receiver;
			this.requestId = requestId;
		}

	}

	public static final class UrlLoaderClientStub
			extends BindingBase.StubBase<UrlLoaderClientApi> {

		public UrlLoaderClientStub(MojoRuntime runtime, UrlLoaderClientApi impl) {
			super(runtime, impl);
		}

		/**
		 * Handles frames that expect no reply. A frame that fails header validation or fails to
		 * parse before the switch returns false; a parse error inside a case is printed to
		 * standard error and also gives false. Types not listed, 3 included, end in false, since 3
		 * is served by acceptWithResponder.
		 */
		@Override
		public final boolean accept(PrintableTab message) {
			MessageFrame request;
			int type;
			try {
				request = message.getPrintSession();
				MessageHeader header = request.header;
				// The validation argument is chosen by whether the header has field 4; an invalid
				// header is rejected before any payload is read.
				if (!header.isValid(header.hasField(4) ? 4 : 0)) {
					return false;
				}
				type = header.type;
				// Type -2 never reaches the implementation: it only decodes a StatusResponse and
				// returns true when status is 0 and details.value is at most 0.
				if (type == -2) {
					ProtoReader reader4 = new ProtoReader(request.getPayload());
					reader4.enter();
					StatusResponse response;
					try {
						reader4.readStructHeader(PtAttributeList.alternateSpecs);
						response = StatusResponse.read(reader4);
					} finally {
						// Each reader is released in finally, so it is released even when decoding
						// throws.
						reader4.release();
					}
					return response.status == 0
							&& response.details.value <= 0;
				}
			} catch (ParseException2 e) {
				System.err.println(e.toString());
				return false;
			}
			// request and type are always set here, because every path through the try that leaves
			// them unset returns.
			switch (type) {
				case 0: {
					try {
						ProtoReader reader = new ProtoReader(request.getPayload());
						reader.enter();
						RedirectInfo redirectInfo;
						try {
							reader.readStructHeader(RedirectMessage.VERSIONS);
							// Reads the nested struct at offset 8, the offset
							// RedirectMessage.encode writes it to.
							redirectInfo = RedirectInfo.decode(reader.readNested(8, false));
						} finally {
							reader.release();
						}
						impl.onReceiveRedirect(redirectInfo);
						return true;
					} catch (ParseException2 e) {
						System.err.println(e.toString());
					}
					break;
				}
				case 1: {
					try {
						ResponseMessage message2 = ResponseMessage.decode(
								request.getPayload());
						impl.onReceiveResponse(message2.head,
								message2.body, message2.data);
						return true;
					} catch (ParseException2 e) {
						System.err.println(e.toString());
					}
					break;
				}
				case 2: {
					try {
						ResponseHeaderMessage message3 = ResponseHeaderMessage.decode(
								request.getPayload());
						impl.onStartLoadingResponseBody(message3.head, message3.body);
						return true;
					} catch (ParseException2 e) {
						System.err.println(e.toString());
					}
					break;
				}
				case 4: {
					try {
						ProtoReader reader2 = new ProtoReader(request.getPayload());
						reader2.enter();
						int dataLength;
						try {
							reader2.readStructHeader(ReceivedLengthMessage.VERSIONS);
							// Reads the int at offset 8 that ReceivedLengthMessage.encode writes.
							dataLength = reader2.readInt(8);
						} finally {
							reader2.release();
						}
						impl.onDataLength(dataLength);
						return true;
					} catch (ParseException2 e) {
						System.err.println(e.toString());
					}
					break;
				}
				case 5: {
					try {
						ProtoReader reader3 = new ProtoReader(request.getPayload());
						reader3.enter();
						CachedMetadata metadata;
						try {
							reader3.readStructHeader(CachedMetadataMessage.VERSIONS);
							metadata = CachedMetadata.read(reader3.readNested(8, false));
						} finally {
							reader3.release();
						}
						impl.onReceiveCachedMetadata(metadata);
						return true;
					} catch (ParseException2 e) {
						System.err.println(e.toString());
					}
					break;
				}
			}
			return false;
		}

		@Override
		public final boolean acceptWithResponder(PrintableTab message, MessageReceiver responder) {
			MessageFrame request;
			MessageHeader header;
			int type;
			try {
				request = message.getPrintSession();
				header = request.header;
				if (!header.isValid(header.hasField(4) ? 5 : 1)) {
					return false;
				}
				type = header.type;
			} catch (ParseException2 e) {
				System.err.println(e.toString());
				return false;
			}
			switch (type) {
				case -1: {
					// Type -1 is handed, with the runtime, the factory, the frame and the
					// responder, to AdLoaderUtil.loadAd, and its result is returned.
					try {
						return AdLoaderUtil.loadAd(runtime,
								UrlLoaderClient.FACTORY, request,
								responder);
					} catch (ParseException2 e) {
						System.err.println(e.toString());
					}
					break;
				}
				case 3: {
					try {
						ByteCountsMessage message4 = ByteCountsMessage.decode(
								request.getPayload());
						// The callback keeps the responder and this request's id, so a later reply
						// from the implementation goes back under that id.
						impl.onLoadBytes(message4.count, message4.written,
								new ResponseCallback(runtime,
										responder, header.requestId));
						return true;
					} catch (ParseException2 e) {
						System.err.println(e.toString());
					}
				}
			}
			return false;
		}

	}

	public static final class UrlLoaderClientProxy extends BindingBase.ProxyBase
			implements UrlLoaderClientApi {

		public UrlLoaderClientProxy(MojoRuntime runtime, AsyncReceiver handle) {
			super(runtime, handle);
		}

		@Override
		public final BindingBase.ProxyBase.ProxyState getProxyState() {
			return state;
		}

		/**
		 * Like the other one-way proxy methods, this builds a version 0 message, encodes it under
		 * a header holding only the ordinal, and passes it to the receiver without waiting for a
		 * reply.
		 */
		@Override
		public final void onDataLength(int dataLength) {
			ReceivedLengthMessage msg = new ReceivedLengthMessage(
					0);
			msg.length = dataLength;
			state.receiver.accept(msg.toFrame(state.runtime,
					new MessageHeader(4)));
		}

		@Override
		public final void onLoadBytes(long count, long written, ResponseCallback callback) {
			ByteCountsMessage message = new ByteCountsMessage(
					0);
			message.count = count;
			message.written = written;
			AsyncReceiver receiver = state.receiver;
			// The only call sent with a responder: it goes under header (3, 1) with request id 0,
			// and the ResponseReceiver wrapping the callback gets whatever frame comes back.
			receiver.acceptWithResponder(message.toFrame(state.runtime,
					new MessageHeader(3, 1, 0L)), new ResponseReceiver(callback));
		}

		@Override
		public final void onReceiveCachedMetadata(CachedMetadata metadata) {
			CachedMetadataMessage msg = new CachedMetadataMessage(
					0);
			msg.metadata = metadata;
			state.receiver.accept(msg.toFrame(state.runtime,
					new MessageHeader(5)));
		}

		@Override
		public final void onReceiveRedirect(RedirectInfo redirectInfo) {
			RedirectMessage msg = new RedirectMessage(
					0);
			msg.redirect = redirectInfo;
			state.receiver.accept(msg.toFrame(state.runtime,
					new MessageHeader(0)));
		}

		@Override
		public final void onReceiveResponse(TableInfo head, ReadableMarker body, DataPipe data) {
			ResponseMessage msg = new ResponseMessage(
					0);
			msg.head = head;
			msg.body = body;
			msg.data = data;
			state.receiver.accept(msg.toFrame(state.runtime,
					new MessageHeader(1)));
		}

		@Override
		public final void onStartLoadingResponseBody(ResponseInfo head, TableInfo body) {
			ResponseHeaderMessage msg = new ResponseHeaderMessage(
					0);
			msg.head = head;
			msg.body = body;
			state.receiver.accept(msg.toFrame(state.runtime,
					new MessageHeader(2)));
		}

	}

	public static final class RedirectMessage extends ProtoBase {

		/**
		 * This single pair is both what encode writes through VERSION and what decode checks the
		 * struct header against; the other message classes follow the same pattern.
		 */
		public static final IntPair3[] VERSIONS = {
				new IntPair3(16, 0),
		};

		public static final IntPair3 VERSION = VERSIONS[0];

		public RedirectInfo redirect;

		public RedirectMessage(int version) {
			super(16, version, 1);
		}

		@Override
		public final void encode(ProtoWriter writer) {
			writer = writer.startStruct(VERSION);
			// Field offsets must agree with the decoding side: redirect sits at offset 8, where
			// the stub's case 0 reads it.
			writer.writeStruct(redirect, 8, false);
		}

	}

	public static final class ResponseMessage extends ProtoBase {

		public static final IntPair3[] VERSIONS = {
				new IntPair3(40, 0),
		};

		public static final IntPair3 VERSION = VERSIONS[0];

		public TableInfo head;

		/**
		 * body defaults to MarkerConstants.EMPTY, so a message encoded without setting body writes
		 * that marker instead of leaving it null.
		 */
		public ReadableMarker body = MarkerConstants.EMPTY;

		public DataPipe data;

		public ResponseMessage(int version) {
			super(40, version, 1);
		}

		public static ResponseMessage decode(PrintableTab message) {
			ProtoReader reader = MessageDecoders.reader(message);
			ResponseMessage response;
			try {
				IntPair3 structVersion = reader.readStructHeader(VERSIONS);
				response = new ResponseMessage(
						structVersion.version);
				// Offsets 8, 16 and 24 mirror encode; body is read as a handle and cast to
				// ReadableMarker, and its true flag matches the one encode writes it with.
				response.head = TableInfo.read(reader.readNested(8, false));
				response.body = (ReadableMarker) reader.readHandle(16, true);
				response.data = DataPipe.read(reader, 24);
			} finally {
				reader.release();
			}
			return response;
		}

		@Override
		public final void encode(ProtoWriter writer) {
			writer = writer.startStruct(VERSION);
			writer.writeStruct(head, 8, false);
			writer.writeMarker(body, 16, true);
			writer.writeHandle(data, 24, true);
		}

	}

	public static final class ResponseHeaderMessage extends ProtoBase {

		public static final IntPair3[] VERSIONS = {
				new IntPair3(24, 0),
		};

		public static final IntPair3 VERSION = VERSIONS[0];

		/**
		 * Declared first but written at offset 16, after head at offset 8; the wire order follows
		 * the offsets, not the declarations.
		 */
		public TableInfo body;

		public ResponseInfo head;

		public ResponseHeaderMessage(int version) {
			super(24, version, 1);
		}

		public static ResponseHeaderMessage decode(PrintableTab message) {
			ProtoReader reader = MessageDecoders.reader(message);
			ResponseHeaderMessage response;
			try {
				IntPair3 structVersion = reader.readStructHeader(VERSIONS);
				response = new ResponseHeaderMessage(
						structVersion.version);
				ProtoReader headReader = reader.readNested(8, false);
				ResponseInfo head;
				// A missing nested struct yields a null head. Otherwise only its struct header is
				// read, and head becomes a new ResponseInfo of that version with none of its
				// fields decoded.
				if (headReader == null) {
					head = null;
				} else {
					headReader.enter();
					try {
						int headVersion = headReader.readStructHeader(ResponseInfo.VERSIONS).version;
						head = new ResponseInfo(headVersion);
					} finally {
						headReader.release();
					}
				}
				response.head = head;
				response.body = TableInfo.read(reader.readNested(16, false));
			} finally {
				reader.release();
			}
			return response;
		}

		@Override
		public final void encode(ProtoWriter writer) {
			writer = writer.startStruct(VERSION);
			writer.writeStruct(head, 8, false);
			writer.writeStruct(body, 16, false);
		}

	}

	public static final class ByteCountsMessage extends ProtoBase {

		public static final IntPair3[] VERSIONS = {
				new IntPair3(24, 0),
		};

		public static final IntPair3 VERSION = VERSIONS[0];

		public long count;

		public long written;

		public ByteCountsMessage(int version) {
			super(24, version, 1);
		}

		public static ByteCountsMessage decode(PrintableTab message) {
			ProtoReader reader = MessageDecoders.reader(message);
			ByteCountsMessage response;
			try {
				IntPair3 structVersion = reader.readStructHeader(VERSIONS);
				response = new ByteCountsMessage(
						structVersion.version);
				// count and written are longs at offsets 8 and 16; the last one ends at 16 + 8 =
				// 24, the size given in VERSIONS and to super.
				response.count = reader.readLong(8);
				response.written = reader.readLong(16);
			} finally {
				reader.release();
			}
			return response;
		}

		@Override
		public final void encode(ProtoWriter writer) {
			writer = writer.startStruct(VERSION);
			writer.writeLong(8, count);
			writer.writeLong(16, written);
		}

	}

	public static final class ReceivedLengthMessage extends ProtoBase {

		public static final IntPair3[] VERSIONS = {
				new IntPair3(16, 0),
		};

		public static final IntPair3 VERSION = VERSIONS[0];

		public int length;

		public ReceivedLengthMessage(int version) {
			super(16, version, 1);
		}

		@Override
		public final void encode(ProtoWriter writer) {
			writer = writer.startStruct(VERSION);
			// writeInt takes the value before the offset, the reverse of writeLong's argument
			// order in ByteCountsMessage.
			writer.writeInt(length, 8);
		}

	}

	public static final class CachedMetadataMessage extends ProtoBase {

		public static final IntPair3[] VERSIONS = {
				new IntPair3(16, 0),
		};

		public static final IntPair3 VERSION = VERSIONS[0];

		public CachedMetadata metadata;

		public CachedMetadataMessage(int version) {
			super(16, version, 1);
		}

		@Override
		public final void encode(ProtoWriter writer) {
			writer = writer.startStruct(VERSION);
			writer.writeStruct(metadata, 8, false);
		}

	}

	public static final class EmptyMessage extends ProtoBase {

		/**
		 * Header-only message with no fields: encode writes nothing after the struct header, and
		 * ResponseReceiver sends it as its reply.
		 */
		public static final IntPair3 HEADER = new IntPair3(8, 0);

		public EmptyMessage() {
			super(8, 0, 1);
		}

		@Override
		public final void encode(ProtoWriter writer) {
			writer.startStruct(HEADER);
		}

	}

}
