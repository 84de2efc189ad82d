/*
 * Binds the barcode detection interface to message passing. FACTORY pairs a sending side
 * (BarcodeDetectorImpl, which encodes calls into messages) with a receiving side
 * (BarcodeDetectorProxy, which decodes messages and calls the real BarcodeDetector). detect is
 * one-way with message type 0. requestDetection is type 1 and expects a reply: the receiver hands
 * the implementation a DetectionCallback, which answers with a BarcodeResult carrying the
 * request's timestamp. On the caller's side, ResponseHandler decodes that reply and passes the
 * codes to the caller's callback.
 */
package unnamed;

public final class BarcodeDetectionMojom {

	public static final BindingBase.ProxyFactory FACTORY = new BindingBase.ProxyFactory() {
		@Override
		public BindingBase.Proxy2 createProxy(MojoRuntime vm, AsyncReceiver connector) {
			return new BarcodeDetectorImpl(vm, connector);
		}

		@Override
		public BindingBase.StubBase createStub(MojoRuntime vm, BindingBase receiver) {
			// The receiver must be a BarcodeDetector, because the stub forwards decoded calls to
			// it.
			return new BarcodeDetectorProxy(vm, (BarcodeDetector) receiver);
		}

		@Override
		public void prepare() {
		}

		@Override
		public String getName() {
			return "shape_detection.mojom.BarcodeDetectionProvider";
		}
	};

	public static final class BarcodeResult extends ProtoBase {

		public static final IntPair3[] descriptors = new IntPair3[] {
			new IntPair3(16, 0)
		};
		public static final IntPair3 descriptor = descriptors[0];
		public int[] codes;

		public BarcodeResult(int i) {
			super(16, i, 1);
		}

		/**
		 * The reader is closed in the finally block even when the header or array read throws, so
		 * a failed parse still releases it.
		 */
		public static BarcodeResult parse(PrintableTab fixedArray) {
			ProtoReader reader = MessageDecoders.createReader(fixedArray);
			try {
				int version = reader.getHeader(descriptors).version;
				BarcodeResult barcodeResult = new BarcodeResult(version);
				// The codes array is read at offset 8 in the struct, the same offset writeTo uses.
				barcodeResult.codes = reader.readIntArray(8, 0);
				int i = 0;
				// Each code is passed to ByteStringUtils.validate before the result is returned. A
				// value that fails aborts the whole parse.
				while (i < barcodeResult.codes.length) {
					int code = barcodeResult.codes[i];
					ByteStringUtils.validate(code);
					i++;
				}
				return barcodeResult;
			} finally {
				reader.close();
			}
		}

		@Override
		public final void writeTo(ProtoWriter writer) {
			ProtoWriter msg = writer.startMessage(descriptor);
			msg.writeIntArray(8, 0, codes);
		}
	}

	public static final class BarcodeDetectorImpl extends BindingBase.ProxyBase implements BarcodeDetector {

		public BarcodeDetectorImpl(MojoRuntime runtime, AsyncReceiver handle) {
			super(runtime, handle);
		}

		@Override
		public final void detect(ResultList<ArrayResultListener> results, DescriptorList options) {
			DetectionResultsParams params = new DetectionResultsParams(0);
			params.results = results;
			params.options = options;
			BindingBase.ProxyBase.ProxyState state = this.state;
			// No response handler is attached. The header type 0 is what the stub's handle method
			// routes to detect.
			state.receiver.handle(params.toMessage(state.runtime, new MessageHeader(0)));
		}

		@Override
		public final BindingBase.ProxyBase.ProxyState getProxyState() {
			return state;
		}

		@Override
		public final void requestDetection(BarcodeDetector.Callback callback) {
			BindingBase.ProxyBase.ProxyState state = this.state;
			AsyncReceiver receiver = state.receiver;
			// The header has type 1, which the stub's dispatchRequest routes to requestDetection.
			// Unlike detect, this header is encoded by hand, field by field, into the buffer.
			MessageHeader header = new MessageHeader(1, 1, 0L);
			IntPair3 prefix = header.prefix;
			int bufferSize = prefix.size + 8;
			MojoRuntime runtime = state.runtime;
			ProtoWriter fixedArray = new ProtoWriter(runtime, bufferSize);
			fixedArray.writeHeader(prefix);
			fixedArray.writeVarint(0, 8);
			fixedArray.writeVarint(header.type, 12);
			int versionTag = header.tag;
			fixedArray.writeVarint(versionTag, 16);
			// The timestamp at offset 24 is written only when either of the low two bits of
			// header.tag is set.
			boolean has = (versionTag & 3) == 0 ? false : true;
			if (has) {
				fixedArray.writeLong(24, header.timestamp);
			}
			fixedArray.startMessage(EmptyParams.descriptor);
			PrintableTab message = fixedArray.build();
			MessageFrame msg = new MessageFrame(message, header);
			// The ResponseHandler receives the reply frame later and unwraps it into the caller's
			// callback.
			receiver.dispatchRequest(msg, new ResponseHandler(callback));
		}
	}

	public static final class BarcodeDetectorProxy extends BindingBase.StubBase<BarcodeDetector> {

		public BarcodeDetectorProxy(MojoRuntime runtime, BarcodeDetector impl) {
			super(runtime, impl);
		}

		/**
		 * Handles messages that expect a reply. Type 1 is requestDetection, and type -1 goes to
		 * AdLoaderUtil.loadAd with FACTORY. Any other type, a failed header check or a parse error
		 * returns false; parse errors are also printed.
		 */
		@Override
		public final boolean dispatchRequest(PrintableTab message, MessageReceiver responder) {
			MessageFrame fixedArray;
			MessageHeader header;
			int msgType;
			try {
				fixedArray = message.getPrintSession();
				header = fixedArray.header;
				if (!header.checkType(header.hasBit(4) ? 5 : 1)) {
					return false;
				}
				msgType = header.type;
			} catch (ParseException2 e) {
				System.err.println(e.toString());
				return false;
			}
			MojoRuntime runtime = this.runtime;
			ParseException2 error;
			if (msgType != -1) {
				if (msgType != 1) {
					return false;
				}
				try {
					PrintableTab payload = fixedArray.getPayload();
					ProtoReader reader = new ProtoReader(payload);
					reader.rewind();
					try {
						// The payload carries no arguments, but its header is still checked
						// against EmptyParams' descriptors, so a malformed payload is refused
						// before the implementation is called.
						reader.getHeader(EmptyParams.descriptors);
					} finally {
						reader.close();
					}
					// The request's timestamp is kept in the callback so the reply can be matched
					// to this request.
					impl.requestDetection(new DetectionCallback(runtime, responder, header.timestamp));
					return true;
				} catch (ParseException2 e) {
					error = e;
				}
			} else {
				try {
					return AdLoaderUtil.loadAd(runtime, FACTORY, fixedArray, responder);
				} catch (ParseException2 e) {
					error = e;
				}
			}
			System.err.println(error.toString());
			return false;
		}

		@Override
		public final boolean handle(PrintableTab message) {
			try {
				MessageFrame fixedArray = message.getPrintSession();
				MessageHeader messageHeader = fixedArray.header;
				if (!messageHeader.checkType(!messageHeader.hasBit(4) ? 0 : 4)) {
					return false;
				}
				int msgType = messageHeader.type;
				if (msgType != -2) {
					if (msgType != 0) {
						return false;
					}
					DetectionResultsParams params = DetectionResultsParams.parse(fixedArray.getPayload());
					impl.detect(params.results, params.options);
					return true;
				}
				PrintableTab payload = fixedArray.getPayload();
				ProtoReader reader = new ProtoReader(payload);
				reader.rewind();
				StatusResponse mojoError;
				try {
					reader.getHeader(PtAttributeList.alternateSpecs);
					mojoError = StatusResponse.read(reader);
				} finally {
					reader.close();
				}
				return mojoError.code == 0 && mojoError.variantZero.value <= 0;
			} catch (ParseException2 e) {
				System.err.println(e.toString());
				return false;
			}
		}
	}

	public static final class DetectionCallback implements BarcodeDetector.Callback {

		public final MojoRuntime vm;
		public final MessageReceiver callback;
		public final long timestamp;

		public DetectionCallback(MojoRuntime vm, MessageReceiver callback, long timestamp) {
			this.vm = vm;
			this.callback = callback;
			this.timestamp = timestamp;
		}

		@Override
		public final void onResult(Object value) {
			int[] codes = (int[]) value;
			BarcodeResult result = new BarcodeResult(0);
			result.codes = codes;
			// The header (1, 2, timestamp) is exactly the one ResponseHandler.handle accepts with
			// matches(1, 2).
			MessageHeader header = new MessageHeader(1, 2, timestamp);
			MessageFrame encodePtr = result.toMessage(vm, header);
			callback.handle(encodePtr);
		}
	}

	public static final class DetectionResultsParams extends ProtoBase {

		public static final IntPair3[] descriptors = new IntPair3[] {
			new IntPair3(24, 0)
		};
		public static final IntPair3 descriptor = descriptors[0];
		public ResultList<ArrayResultListener> results;
		public DescriptorList options;

		public DetectionResultsParams(int i) {
			super(24, i, 1);
		}

		public static DetectionResultsParams parse(PrintableTab message) {
			ProtoReader reader = MessageDecoders.createReader(message);
			DetectionResultsParams messageCollector;
			try {
				int version = reader.getHeader(descriptors).version;
				messageCollector = new DetectionResultsParams(version);
				messageCollector.results = reader.readList(8);
				// The options struct is read from offset 16 and the results list from offset 8,
				// matching the offsets in writeTo.
				messageCollector.options = DescriptorList.read(reader.readMessage(16, false));
			} finally {
				reader.close();
			}
			return messageCollector;
		}

		@Override
		public final void writeTo(ProtoWriter writer) {
			ProtoWriter builder = writer.startMessage(descriptor);
			ResultList<ArrayResultListener> resultList = results;
			builder.writeList(resultList, 8);
			DescriptorList fontSynth = options;
			builder.writeMessage(fontSynth, 16, false);
		}
	}

	public static final class EmptyParams extends ProtoBase {

		public static final IntPair3[] descriptors = new IntPair3[] {
			new IntPair3(8, 0)
		};
		public static final IntPair3 descriptor = descriptors[0];

		protected EmptyParams() {
			super(0, 0, 0);
		}
	}

	public static final class ResponseHandler extends NoOpCloseable implements MessageReceiver {

		public final BarcodeDetector.Callback listener;

		public ResponseHandler(BarcodeDetector.Callback listener) {
			super();
			this.listener = listener;
		}

		@Override
		public final boolean handle(PrintableTab message) {
			try {
				MessageFrame messageView = message.getPrintSession();
				MessageHeader header = messageView.header;
				// Any reply whose header does not match (1, 2) is refused, and the listener is not
				// called. A parse failure is also swallowed as false.
				if (!header.matches(1, 2)) {
					return false;
				}
				PrintableTab content = messageView.getPayload();
				BarcodeResult parse = BarcodeResult.parse(content);
				int[] codes = parse.codes;
				listener.onResult(codes);
				return true;
			}
			catch (ParseException2 e) {
				return false;
			}
		}
	}
}
