package unnamed;

public abstract class AbstractMessageBase extends BaseBinderStub
        implements IRequestService {

  /**
   * Zero, meaning no flags set.
   */
  public static final int DEFAULT_FLAGS = 0;

  protected AbstractMessageBase() {
    // Always passes null to ServiceBase.
    super(null);
  }

}
