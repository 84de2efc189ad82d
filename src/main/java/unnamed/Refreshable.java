package unnamed;

/**
 * A feed part that can load its content again on request (LiveScoreDelegate retries the live
 * scores).
 */
public interface Refreshable {
    void onRefresh();
}
