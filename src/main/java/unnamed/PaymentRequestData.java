package unnamed;

/**
 * The page's payment request as the payment sheet shows it: the controller keeps it as its
 * details and the sheet's order summary section is bound to it. The sheet reads nothing from it
 * yet, so it carries no fields.
 */
public final class PaymentRequestData {
}
