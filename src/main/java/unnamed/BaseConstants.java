package unnamed;

public abstract class BaseConstants extends BinderBase implements IBillingService {
    /**
     * NONE is zero and is inherited by every subclass.
     */
    public static final int NONE = 0;
}
