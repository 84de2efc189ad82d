package unnamed;

/**
 * The safe parcel field readers of ParcelReader, under the name the media and intent creators use.
 */
public final class ParcelFieldReader extends ParcelReader {
    private ParcelFieldReader() {
    }
}
