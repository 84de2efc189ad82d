package unnamed;

/**
 * The listener an ApiRequestKey groups with its client id and api, told about that api request.
 * No caller calls a member of it yet.
 */
public interface RequestListener {
}
