package unnamed;

/**
 * The page side of a payment request: the browser tells it what the user chose or changed, how
 * the request ended, and errors. Each call is one message to the page.
 */
public interface PaymentRequestClient extends BindingBase {

    /** Answers a call that waits for a reply. */
    interface ResponseCallback {
        void onResult(Object result);
    }

    void sendNamePair(String name, String value);

    void sendSelection(SelectionValue selection);

    void sendText(String text);

    void sendOption(StringRecord option);

    void sendItem(PaymentItem item);

    void onError(int errorCode, String errorMessage);

    void sendVoid();

    void sendFlag(boolean flag);

    void sendBinaryChoice(int option);

    void sendStatus(int status);

    void sendNoArgs();

    /** Closes the connection to the page; nothing more is sent. */
    void close();

    void sendPaymentSetup(UrlValue primaryUrl, UrlValue secondaryUrl, boolean enabled,
            PaymentRequestClientMojom.BooleanReplyCallback callback);
}
