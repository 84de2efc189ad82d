/*
 * Encodes and decodes the messages of the blink.mojom.AndroidFontLookup interface, which has three
 * calls: ordinal 0 returns a list of font names, ordinal 1 looks up one FontEntry by name, and
 * ordinal 2 returns a name-to-FontEntry map. FontLookupClient writes requests and attaches a reply
 * handler that decodes the answer and calls the caller's callback. FontLookupStub decodes incoming
 * requests, calls the implementation and passes it a callback that encodes the reply under the
 * request id taken from the request header. The factory links the client, the stub and the
 * interface name.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class AndroidFontLookupMojom {

	public static final class EmptyHeaderStruct extends ProtoBase {

		/**
		 * The first value of each IntPair3 is the struct size: 8 bytes here, as this struct has no
		 * fields.
		 */
		public static final IntPair3[] versions;
		public static final IntPair3 header;
		static {
			IntPair3[] pts = new IntPair3[1];
			IntPair3 pt = pts[0] = new IntPair3(8, 0);
			versions = pts;
			header = pt;
		}

		protected EmptyHeaderStruct() {
			super(0, 0, 0);
		}

	}

	public static final class FontNameStruct extends ProtoBase {

		public static final IntPair3[] versions;
		public static final IntPair3 header;
		public String name;
		static {
			IntPair3[] pts = new IntPair3[1];
			// 16 bytes: the 8-byte struct header plus one 8-byte field at offset 8, where the name
			// is written.
			IntPair3 pt = pts[0] = new IntPair3(16, 0);
			versions = pts;
			header = pt;
		}

		public FontNameStruct(int flags) {
			super(16, flags, 1);
		}

		@Override
		public final void encode(ProtoWriter protWriter) {
			ProtoWriter pw = protWriter.beginStruct(FontNameStruct.header);
			pw.writeString(this.name, 8, false);
		}

	}

	public static final class FontNamesStruct extends ProtoBase {

		public static final IntPair3[] versions;
		public static final IntPair3 header;
		public String[] names;
		static {
			IntPair3[] pts = new IntPair3[1];
			IntPair3 pt = pts[0] = new IntPair3(16, 0);
			versions = pts;
			header = pt;
		}

		public FontNamesStruct(int flags) {
			super(16, flags, 1);
		}

		/**
		 * Reads the version header, then the nested string array at offset 8; the array header
		 * gives the count, and string k sits at offset 8 + 8k, so k = 2 is read at 24.
		 */
		public static FontNamesStruct decode(PrintableTab message) {
			ProtoReader pr = MessageDecoders.createReader(message);
			try {
				IntPair3 result = pr.expect(FontNamesStruct.versions);
				FontNamesStruct fstr = new FontNamesStruct(result.second);
				ProtoReader namesReader = pr.readNested(8, false);
				// -1 is passed as the expected length, so the count is taken from the data.
				IntPair3 pair = namesReader.readArray(-1);
				int size = pair.second;
				fstr.names = new String[size];
				for (int k = 0; k < size; ++k) {
					fstr.names[k] = namesReader.readString(8 + k * 8, false);
				}
				return fstr;
			}
			finally {
				pr.close();
			}
		}

		@Override
		public final void encode(ProtoWriter protoWriter) {
			ProtoWriter protoWriter2 = protoWriter.beginStruct(FontNamesStruct.header);
			String[] arrstring = this.names;
			// A null array is written as a null pointer at offset 8, not as an empty array; an
			// empty array still writes a zero-length array.
			if (arrstring == null) {
				protoWriter2.writeNull(8, false);
			}
			else {
				int k;
				ProtoWriter protoWriter3 = protoWriter2.beginArray(arrstring.length, 8);
				String[] arrstring2 = this.names;
				for (k = 0; k < arrstring2.length; ++k) {
					ProtoWriter protoWriter4 = protoWriter3;
					protoWriter4.writeString(arrstring2[k], 8 + k * 8, false);
				}
			}
		}

	}

	public static final class FontEntryStruct extends ProtoBase {

		public static final IntPair3[] versions;
		public static final IntPair3 header;
		public FontEntry entry;
		static {
			IntPair3[] pts = new IntPair3[1];
			IntPair3 pt = pts[0] = new IntPair3(16, 0);
			versions = pts;
			header = pt;
		}

		public FontEntryStruct(int flags) {
			super(16, flags, 1);
		}

		@Override
		public final void encode(ProtoWriter protWriter) {
			ProtoWriter pw = protWriter.beginStruct(header);
			// The entry slot is written as nullable, and FontEntryReplyHandler reads it back with
			// nullable set as well.
			pw.writeObject(entry, 8, true);
		}

	}

	public static final class FontMapStruct extends ProtoBase {

		public static final IntPair3[] versions;
		public static final IntPair3 header;
		public Map<String, FontEntry> entries;
		static {
			IntPair3[] pts = new IntPair3[1];
			IntPair3 pt = pts[0] = new IntPair3(16, 0);
			versions = pts;
			header = pt;
		}

		public FontMapStruct(int flags) {
			super(16, flags, 1);
		}

		/**
		 * The map is read as two parallel arrays inside a nested struct at offset 8: keys at
		 * offset 8 and values at offset 16, with value k paired with key k.
		 */
		public static FontMapStruct decode(PrintableTab message) {
			ProtoReader pr = MessageDecoders.createReader(message);
			try {
				IntPair3 result = pr.expect(FontMapStruct.versions);
				FontMapStruct fms = new FontMapStruct(result.second);
				ProtoReader mapReader = pr.readNested(8, false);
				mapReader.skipRest();
				ProtoReader keysReader = mapReader.readNested(8, false);
				IntPair3 pair = keysReader.readArray(-1);
				int size = pair.second;
				final String[] arrstring_ = new String[size];
				for (int k = 0; k < size; ++k) {
					arrstring_[k] = keysReader.readString(8 + k * 8, false);
				}
				ProtoReader valuesReader = mapReader.readNested(16, false);
				// The key count is passed as the expected length, so the values array is read
				// against the number of keys.
				pair = valuesReader.readArray(size);
				int size_ = pair.second;
				FontEntry[] arrfontEntry = new FontEntry[size_];
				for (int k = 0; k < size_; ++k) {
					arrfontEntry[k] = FontEntry.parseFrom(ConstantNames.seekTo(k, 8, 8, valuesReader, false));
				}
				// Later duplicate keys overwrite earlier ones in the HashMap.
				fms.entries = new HashMap<String, FontEntry>();
				for (int k = 0; k < size; ++k) {
					fms.entries.put(arrstring_[k], arrfontEntry[k]);
				}
				return fms;
			}
			finally {
				pr.close();
			}
		}

		@Override
		public final void encode(ProtoWriter protoWriter) {
			ProtoWriter protoWriter2 = protoWriter.beginStruct(header);
			if (this.entries == null) {
				protoWriter2.writeNull(8, false);
			}
			else {
				// pointer from field 8 to the map data that follows
				protoWriter2.writeLong(8, (long) protoWriter2.buffer.position - (protoWriter2.start + 8));
				ProtoWriter protoWriter3 = protoWriter2.beginStruct(ObjectUtils.mapHeader);
				int size = this.entries.size();
				String[] arrstring = new String[size];
				FontEntry[] arrfontEntry = new FontEntry[size];
				int n = 0;
				// Keys and values are copied in a single pass over entrySet, so index k in both
				// arrays belongs to the same entry.
				for (Map.Entry<String, FontEntry> entry : this.entries.entrySet()) {
					arrstring[n] = entry.getKey();
					arrfontEntry[n] = entry.getValue();
					n++;
				}
				ProtoWriter keysWriter = protoWriter3.beginArray(size, 8);
				for (int k = 0; k < size; ++k) {
					keysWriter.writeString(arrstring[k], 8 + k * 8, false);
				}
				ProtoWriter valuesWriter = protoWriter3.beginArray(size, 16);
				for (int k = 0; k < size; ++k) {
					// Value k goes to offset 8 + 8k in the values array, which is written after
					// the keys array within the map struct.
					valuesWriter.writeObject(arrfontEntry[k], 8 + k * 8, false);
				}
			}
		}

	}

	/**
	 * Reply handler for ordinal 0: it accepts only headers matching (0, 6), and returns false for
	 * a mismatch or a MojoException without calling the callback.
	 */
	public static final class FontNamesReplyHandler extends NoOpCloseable implements MessageReceiver {

		public final ResultListener6.StringArrayCallback callback;

		public FontNamesReplyHandler(FontNamesCallback callback) {
			this.callback = callback;
		}

		@Override
		public final boolean handle(PrintableTab message) {
			try {
				MessageFrame ms2 = message.getPrintSession();
				if (ms2.header.matches(0, 6)) {
					FontNamesStruct fstr = FontNamesStruct.decode(ms2.getBody());
					ResultListener6.StringArrayCallback stringArrayCallback = this.callback;
					String[] arrstring = fstr.names;
					((FontNamesCallback) stringArrayCallback).accept(arrstring);
					return true;
				}
				return false;
			}
			catch (MojoException e) {
				return false;
			}
		}

	}

	/**
	 * Stub-side reply for ordinal 0: wraps the names in a FontNamesStruct and sends it under
	 * header (0, 6) with the request id.
	 */
	public static final class FontNamesCallback implements ResultListener6.StringArrayCallback {

		public final MessageReceiver responder;
		public final MojoRuntime core;
		public final long requestId;
		public FontNamesCallback(MojoRuntime mj, MessageReceiver mr, long requestId) {
			this.core = mj;
			this.responder = mr;
			this.requestId = requestId;
		}

		@Override
		public final void accept(Object result) {
			String[] arrstring = (String[]) result;
			// A null array from the implementation is encoded as a null pointer by
			// FontNamesStruct.encode.
			FontNamesStruct fstr = new FontNamesStruct(0);
			fstr.names = arrstring;
			MessageHeader msb = new MessageHeader(0, 6, this.requestId);
			MojoRuntime mojoRuntime = this.core;
			MessageFrame msf2 = fstr.toMessage(mojoRuntime, msb);
			MessageReceiver messageReceiver = this.responder;
			messageReceiver.handle(msf2);
		}

	}

	public static final class EmptyInlineStruct extends ProtoBase {

		public static final IntPair3[] versions;
		public static final IntPair3 header;
		static {
			IntPair3[] pts = new IntPair3[1];
			IntPair3 pt = pts[0] = new IntPair3(8, 0);
			versions = pts;
			header = pt;
		}

		protected EmptyInlineStruct() {
			super(0, 0, 0);
		}

	}

	/**
	 * Stub-side reply for ordinal 1: sends the looked-up entry under header (1, 6) with the
	 * request id taken from the request.
	 */
	public static final class FontEntryCallback implements ResultListener6.ItemCallback {

		public final MessageReceiver responder;
		public final MojoRuntime core;
		public final long requestId;
		public FontEntryCallback(MojoRuntime mj, MessageReceiver mr, long requestId) {
			this.core = mj;
			this.responder = mr;
			this.requestId = requestId;
		}

		@Override
		public final void accept(Object result) {
			FontEntry fontEntry2 = (FontEntry) result;
			int n = 0;
			FontEntryStruct fstr = new FontEntryStruct(n);
			fstr.entry = fontEntry2;
			// The (1, 6) pair must match the check in FontEntryReplyHandler, or the client
			// discards the reply.
			MessageHeader msb = new MessageHeader(1, 6, this.requestId);
			MojoRuntime mojoRuntime = this.core;
			MessageFrame msf2 = fstr.toMessage(mojoRuntime, msb);
			MessageReceiver messageReceiver = this.responder;
			messageReceiver.handle(msf2);
		}

	}

	public static final class FontEntryReplyHandler extends NoOpCloseable implements MessageReceiver {

		public final ResultListener6.ItemCallback callback;

		public FontEntryReplyHandler(FontEntryCallback callback) {
			this.callback = callback;
		}

		@Override
		public final boolean handle(PrintableTab message) {
			try {
				MessageFrame ms2 = message.getPrintSession();
				// The body is parsed inline rather than through a decode method, and the reader is
				// closed even when parsing throws.
				if (ms2.header.matches(1, 6)) {
					PrintableTab body = ms2.getBody();
					final ProtoReader protoReader = new ProtoReader(body);
					protoReader.start();
					FontEntry fontEntry;
					try {
						protoReader.expect(FontEntryStruct.versions);
						ProtoReader pr6 = protoReader.readNested(8, true);
						fontEntry = FontEntry.parseFrom(pr6);
					}
					finally {
						protoReader.close();
					}
					ResultListener6.ItemCallback itemCallback = this.callback;
					((FontEntryCallback) itemCallback).accept(fontEntry);
					return true;
				}
				return false;
			}
			catch (MojoException e) {
				return false;
			}
		}

	}

	/**
	 * Client proxy: each call builds a request on the shared ProxyState receiver and registers the
	 * matching reply handler with send.
	 */
	public static final class FontLookupClient extends BindingBase.ProxyBase implements ResultListener6 {

		@Override
		public final ProxyState getBinding() {
			return this.state;
		}

		public FontLookupClient(MojoRuntime mj, AsyncReceiver handle) {
			super(mj, handle);
		}

		@Override
		public final void addCallback(String string, FontEntryCallback callback) {
			String name = string;
			FontEntryCallback callback2 = callback;
			int n = 0;
			FontNameStruct name2 = new FontNameStruct(n);
			name2.name = name;
			ProxyState state = this.state;
			AsyncReceiver messageReceiver = state.receiver;
			MessageHeader msb = new MessageHeader(1, 1, (long) n);
			MojoRuntime mojoRuntime = state.runtime;
			MessageFrame msf = name2.toMessage(mojoRuntime, msb);
			MessageReceiver messageReceiver2 = new FontEntryReplyHandler(callback2);
			messageReceiver.send(msf, messageReceiver2);
		}

		@Override
		public final void onEvent(FontMapCallback callback) {
			FontMapCallback fontMapCallback = callback;
			ProxyState state = this.state;
			AsyncReceiver messageReceiver = state.receiver;
			// Ordinal 2 request; the header is written by hand because the request body is an
			// empty struct.
			MessageHeader msb = new MessageHeader(2, 1, 0L);
			IntPair3 pair = msb.header;
			// The buffer is sized as 8 plus the header size from msb.header, before the empty
			// struct is added.
			int n = 8 + pair.first;
			MojoRuntime mj = state.runtime;
			ProtoWriter pw = new ProtoWriter(mj, n);
			pw.writeHeader(pair);
			pw.writeInt(0, 8);
			pw.writeInt(msb.type, 12);
			int n2 = msb.flags;
			pw.writeInt(n2, 16);
			// The payloadSize long at offset 24 is written only when flags has bit 0 or bit 1 set,
			// as header (2, 1) does with flags 1.
			int n3 = (n2 & 3) == 0 ? 0 : 1;
			if (n3 != 0) {
				long l = msb.payloadSize;
				n = 24;
				pw.writeLong(n, l);
			}
			pw.beginStruct(EmptyInlineStruct.header);
			PrintableTab payload = pw.build();
			MessageFrame ms3 = new MessageFrame(payload, msb);
			messageReceiver.send(ms3, new FontMapReplyHandler(fontMapCallback));
		}

		@Override
		public final void onUpdate(FontNamesCallback callback) {
			FontNamesCallback fontNamesCallback = callback;
			ProxyState state = this.state;
			AsyncReceiver messageReceiver = state.receiver;
			// Ordinal 0 request, built the same way as onEvent but with type 0 and
			// EmptyHeaderStruct as the body.
			MessageHeader msb = new MessageHeader(0, 1, 0L);
			IntPair3 pair = msb.header;
			int n = 8 + pair.first;
			MojoRuntime mj = state.runtime;
			ProtoWriter pw = new ProtoWriter(mj, n);
			pw.writeHeader(pair);
			pw.writeInt(0, 8);
			pw.writeInt(msb.type, 12);
			int n2 = msb.flags;
			pw.writeInt(n2, 16);
			int n3 = (n2 & 3) != 0 ? 1 : 0;
			if (n3 != 0) {
				long l = msb.payloadSize;
				n = 24;
				pw.writeLong(n, l);
			}
			pw.beginStruct(EmptyHeaderStruct.header);
			PrintableTab payload = pw.build();
			MessageFrame ms3 = new MessageFrame(payload, msb);
			messageReceiver.send(ms3, new FontNamesReplyHandler(fontNamesCallback));
		}

	}

	public static final class FontMapReplyHandler extends NoOpCloseable implements MessageReceiver {

		public final ResultListener6.MapCallback callback;

		public FontMapReplyHandler(FontMapCallback callback) {
			this.callback = callback;
		}

		@Override
		public final boolean handle(PrintableTab message) {
			try {
				MessageFrame ms2 = message.getPrintSession();
				// Map replies use (2, 2), unlike the (0, 6) and (1, 6) pairs of the other two
				// replies, and FontMapCallback sends the same pair.
				if (ms2.header.matches(2, 2)) {
					FontMapStruct fontMapStruct = FontMapStruct.decode(ms2.getBody());
					ResultListener6.MapCallback mapCallback = this.callback;
					Map<String, FontEntry> map = fontMapStruct.entries;
					((FontMapCallback) mapCallback).accept(map);
					return true;
				}
				return false;
			}
			catch (MojoException e) {
				return false;
			}
		}

	}

	/**
	 * Stub-side reply for ordinal 2: encodes the map as parallel key and value arrays and sends it
	 * under header (2, 2) with the request id.
	 */
	public static final class FontMapCallback implements ResultListener6.MapCallback {

		public final MessageReceiver responder;
		public final MojoRuntime core;
		public final long requestId;
		public FontMapCallback(MojoRuntime mj, MessageReceiver mr, long requestId) {
			this.core = mj;
			this.responder = mr;
			this.requestId = requestId;
		}

		@Override
		public final void accept(Object result) {
			Map<String, FontEntry> map = (Map<String, FontEntry>) result;
			FontMapStruct fontMapStruct = new FontMapStruct(0);
			fontMapStruct.entries = map;
			MessageHeader msb = new MessageHeader(2, 2, this.requestId);
			MojoRuntime mojoRuntime = this.core;
			MessageFrame msf2 = fontMapStruct.toMessage(mojoRuntime, msb);
			MessageReceiver messageReceiver = this.responder;
			messageReceiver.handle(msf2);
		}

	}

	/**
	 * Stub that dispatches decoded requests to the implementation, handing each one a callback
	 * bound to the runtime, the responder and the request id.
	 */
	public static final class FontLookupStub extends BindingBase.StubBase<ResultListener6> {

		public FontLookupStub(MojoRuntime mj, ResultListener6 impl) {
			super(mj, impl);
		}

		/**
		 * Path for messages that carry no responder: only type -2 is handled, and it returns true
		 * only when the status flags are 0 and variantZero.value is 0 or less.
		 */
		@Override
		public final boolean handle(PrintableTab message) {
			try {
				MessageFrame ms2 = message.getPrintSession();
				MessageHeader msb = ms2.header;
				// Flag 4 on the header changes which flag mask the header must accept.
				int n = msb.hasFlag(4) ? 4 : 0;
				if (msb.accepts(n)) {
					int n2 = msb.type;
					if (n2 == -2) {
						PrintableTab payload = ms2.getBody();
						final ProtoReader protoReader = new ProtoReader(payload);
						protoReader.start();
						StatusResponse statusResponse;
						try {
							protoReader.expect(PtAttributeList.alternateSpecs);
							statusResponse = StatusResponse.read(protoReader);
						}
						finally {
							protoReader.close();
						}
						return statusResponse.flags == 0 && statusResponse.variantZero.value <= 0;
					}
				}
				return false;
			}
			catch (MojoException e) {
				System.err.println(e.toString());
				return false;
			}
		}

		@Override
		public final boolean accept(PrintableTab message, MessageReceiver messageReceiver) {
			MessageFrame ms2;
			MessageHeader msb;
			int n2;
			try {
				ms2 = message.getPrintSession();
				msb = ms2.header;
				boolean bl = msb.hasFlag(4);
				int n = bl ? 5 : 1;
				if (!msb.accepts(n)) {
					return false;
				}
				n2 = msb.type;
			}
			catch (MojoException mojoException) {
				System.err.println(mojoException.toString());
				return false;
			}
			MojoRuntime mojoRuntime = this.runtime;
			try {
				switch (n2) {
					case 1: {
						PrintableTab payload = ms2.getBody();
						final ProtoReader protoReader = new ProtoReader(payload);
						protoReader.start();
						String string;
						try {
							protoReader.expect(FontNameStruct.versions);
							string = protoReader.readString(8, false);
						}
						finally {
							protoReader.close();
						}
						ResultListener6 resultListener6 = this.impl;
						// The header's payloadSize is passed on as the request id, which the reply
						// header then carries.
						FontEntryCallback fontEntryCallback = new FontEntryCallback(mojoRuntime, messageReceiver, msb.payloadSize);
						resultListener6.addCallback(string, fontEntryCallback);
						return true;
					}
					case 2: {
						PrintableTab payload = ms2.getBody();
						final ProtoReader protoReader = new ProtoReader(payload);
						protoReader.start();
						try {
							protoReader.expect(EmptyInlineStruct.versions);
						}
						finally {
							protoReader.close();
						}
						ResultListener6 resultListener6 = this.impl;
						FontMapCallback fontMapCallback = new FontMapCallback(mojoRuntime, messageReceiver, msb.payloadSize);
						resultListener6.onEvent(fontMapCallback);
						return true;
					}
					case 0: {
						PrintableTab payload = ms2.getBody();
						final ProtoReader protoReader = new ProtoReader(payload);
						protoReader.start();
						try {
							protoReader.expect(EmptyHeaderStruct.versions);
						}
						finally {
							protoReader.close();
						}
						ResultListener6 resultListener6 = this.impl;
						FontNamesCallback fontNamesCallback = new FontNamesCallback(mojoRuntime, messageReceiver, msb.payloadSize);
						resultListener6.onUpdate(fontNamesCallback);
						return true;
					}
					case -1: {
						// Type -1 is handed to AdLoaderUtil.loadAd together with this interface's
						// factory, the message and the responder.
						BindingBase.ProxyFactory factory = AndroidFontLookupMojom.factory;
						return AdLoaderUtil.loadAd(mojoRuntime, factory, ms2, messageReceiver);
					}
					// Unknown types return false and are not dispatched.
					default:
						return false;
				}
			}
			catch (MojoException mojoException) {
				System.err.println(mojoException.toString());
				return false;
			}
		}

	}

	public static final BindingBase.ProxyFactory factory;
	static {
		// Ties the interface name to its proxy and stub; createStub expects the implementation to
		// be a ResultListener6 and fails with a ClassCastException otherwise.
		factory = new BindingBase.ProxyFactory(){

			@Override
			public final BindingBase.Proxy2 createProxy(MojoRuntime mj, AsyncReceiver handle) {
				AsyncReceiver serviceHandle = handle;
				return new FontLookupClient(mj, serviceHandle);
			}

			@Override
			public final BindingBase.StubBase createStub(MojoRuntime mj, BindingBase impl) {
				BindingBase bindingBase = impl;
				MojoRuntime mojoRuntime = mj;
				ResultListener6 resultListener6 = (ResultListener6) bindingBase;
				return new FontLookupStub(mojoRuntime, resultListener6);
			}

			@Override
			public final String interfaceName() {
				return "blink.mojom.AndroidFontLookup";
			}

			@Override
			public final void onRelease() {
			}

		};
	}

}
