package unnamed;

/**
 * What a native ad's clicks ask for (UrlOpener): open a URL in the in-ad preview, open it in the
 * browser, or download a file. Each answers whether it handled the request.
 */
public interface AdActionHandler {
    boolean openInPreview(String url);

    boolean openUrl(String url);

    boolean download(String fileUrl, String fileName);
}
