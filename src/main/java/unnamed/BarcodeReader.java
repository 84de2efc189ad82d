package unnamed;

import com.google.zxing.BarcodeFormat;

import java.util.EnumMap;

public interface BarcodeReader {

  /**
   * Builds a matrix for contents in the given format. Failures throw BarcodeException.
   */
  BarcodeMatrix decode(String contents, BarcodeFormat format, EnumMap hints) throws BarcodeException;

}
