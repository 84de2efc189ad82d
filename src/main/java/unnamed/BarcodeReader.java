/*
 * Declares a decoder from contents, format and hints to a BitGrid.
 */
package unnamed;

import java.util.EnumMap;

public interface BarcodeReader {

  BitGrid decode(String contents, CodeFormat format, EnumMap hints) throws BarcodeException;

}
