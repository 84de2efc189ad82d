package unnamed;

/** A barcode writer could not encode the contents (BarcodeReader.decode). */
public class BarcodeException extends Exception {
}
