package unnamed;

/**
 * A request that exposes a count, options, and a primary and secondary message builder.
 */
public interface RequestSource extends BaseRequest {
    int getCount();

    RequestOptions getOptions();

    MessageBuilder getPrimary();

    MessageBuilder getSecondary();
}
