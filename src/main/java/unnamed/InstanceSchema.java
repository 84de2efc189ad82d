package unnamed;

/**
 * The schema that makes new message instances, as SchemaRegistry loads it for the full protobuf
 * runtime when that runtime is present.
 */
public interface InstanceSchema {
}
