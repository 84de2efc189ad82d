package unnamed;

public final class SchemaRegistry {
	public static final InstanceSchema fullSchema = loadSchemaForFullRuntime();
	public static final com.google.android.gms.internal.vision.e0 visionSchema = new com.google.android.gms.internal.vision.e0();
	public static final SchemaRegistry INSTANCE = new SchemaRegistry();

	/**
	 * Loaded by reflection. If the full protobuf runtime class is absent, fullSchema is null.
	 */
	private static InstanceSchema loadSchemaForFullRuntime() {
		try {
			return (InstanceSchema) Class
					.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor()
					.newInstance();
		} catch (Exception unused) {
			return null;
		}
	}

	/** The schema of a measurement message class. */
	public final ClassSchema schemaFor(Class<?> messageClass) {
		return new ClassSchema(messageClass);
	}

	/**
	 * How messages of one class are merged, parsed, checked and frozen. Merging hands on to the
	 * message's own field merge; parsing reads nothing (the messages have no wire format here).
	 */
	public static final class ClassSchema {
		public final Class<?> messageClass;

		public ClassSchema(Class<?> messageClass) {
			this.messageClass = messageClass;
		}

		public final void mergeFrom(com.google.android.gms.internal.measurement.f0 message, com.google.android.gms.internal.measurement.f0 other) {
			message.mergeFields(other);
		}

		public final void parseInto(com.google.android.gms.internal.measurement.f0 message, byte[] data, int position, int limit, ParseContext context) throws java.io.IOException {
		}

		public final boolean isInitialized(com.google.android.gms.internal.measurement.f0 message) {
			return true;
		}

		public final void makeImmutable(com.google.android.gms.internal.measurement.f0 message) {
		}
	}
}
