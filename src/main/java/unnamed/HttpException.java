/*
 * Unchecked exception that carries an ApiResponse, with a message built from the raw code and
 * message, for example "HTTP 404 Not Found".
 */
package unnamed;

public class HttpException extends RuntimeException {
  public final transient ApiResponse<?> response;

  public HttpException(ApiResponse<?> response) {
    super(messageFor(response));
    Article article = response.raw;
    int code = article.code;
    String message = article.message;
    this.response = response;
  }

  /**
   * This runs inside the super call, before any field is set, so a null response is rejected here
   * with an explicit message.
   */
  private static String messageFor(ApiResponse<?> response) {
    if (response == null) throw new NullPointerException("response == null");
    Article article = response.raw;
    String code = String.valueOf(article.code);
    return "HTTP "
        + code
        + " "
        + article.message;
  }
}
