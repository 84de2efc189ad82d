package unnamed;

/** A factory of a manager (BillingManagerFactory is one); no method is named. */
public interface ManagerFactory {
}
