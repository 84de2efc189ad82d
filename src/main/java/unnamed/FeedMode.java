/*
 * Feed modes, each carrying a fixed integer code from 0 to 3 in declaration order.
 */
package unnamed;

public enum FeedMode {
  None(0),
  Discover(1),
  NewsFeed(2),
  Ofeed(3);

  public final int code;
  FeedMode(int code) {
    this.code = code;
  }
}
