package unnamed;

/** The shape_detection barcode detection interface: what it detects, and its reply. */
public interface BarcodeDetector extends BindingBase {
    interface Callback {
        void onResult(Object value);
    }

    void detect(ResultList<ArrayResultListener> results, DescriptorList options);

    void requestDetection(Callback callback);
}
