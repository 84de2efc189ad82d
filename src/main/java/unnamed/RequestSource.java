/*
 * Initializable source of a request that supplies a count, request options, and a primary and a
 * secondary message builder.
 */
package unnamed;

public interface RequestSource extends Initializable {
    int getCount();

    RequestOptions getOptions();

    MessageBuilder getPrimary();

    MessageBuilder getSecondary();
}
