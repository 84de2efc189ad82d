package unnamed;

/**
 * The extra data of a log request (AutoValueModel.getExtra); nothing reads a member of it.
 */
public abstract class ExtraData {
}
