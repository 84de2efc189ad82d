package unnamed;

public final class SchemaRegistry {
	public static final InstanceSchema fullSchema = loadSchemaForFullRuntime();
	public static final com.google.android.gms.internal.vision.e0 visionSchema = new com.google.android.gms.internal.vision.e0();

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
}
