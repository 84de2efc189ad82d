/*
 * Runs image recognition through the Play services vision library and reports each detected group
 * as a ProtoPayload. detect converts the source to a Frame and turns grayscale frames into a
 * bitmap. It then rotates the bitmap upright, rewrites the frame metadata to match and calls the
 * remote VisionService. The results are grouped by zzeo and then zzep, and each group becomes
 * joined text, a box and corner points. When the service is unavailable or the frame cannot be
 * built, the callback receives an empty array; a RemoteException from the service call yields an
 * empty result list. close and onRelease release the LockedDisposer that wraps the service loader.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.RemoteException;
import android.support.annotation.LoggingProperties;
import android.util.SparseArray;

// The library's parcels: recognized lines (zzac), recognition options (zzae), recognizer
// options (zzah) and frame metadata (zzp).
import com.google.android.gms.internal.vision.zzac;
import com.google.android.gms.internal.vision.zzae;
import com.google.android.gms.internal.vision.zzah;
import com.google.android.gms.internal.vision.zzp;
import com.google.android.gms.vision.Frame;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import com.google.android.gms.common.internal.Preconditions;

public final class VisionDetector implements Detector {
    public final LockedDisposer detector;

    public VisionDetector() {
        // The service loader is created eagerly with a fresh zzah options parcel. It is wrapped in
        // a LockedDisposer so that close can release it.
        Context applicationContext = AppContextHolder.context;
        zzah initializer = new zzah();
        VisionServiceLoader loader = new VisionServiceLoader(applicationContext, initializer);
        this.detector = new LockedDisposer(loader);
    }

    @Override
    public final void detect(ImageSource source, final DetectorApi.Callback callback) {
        LockedDisposer wrapper = this.detector;
        VisionServiceLoader serviceHolder = (VisionServiceLoader) wrapper.resource;
        // Availability is checked before any image work, so an unavailable service costs only an
        // empty callback.
        if (!serviceHolder.isAvailable()) {
            LoggingProperties.DisableLogging();
            callback.onResult(new ProtoPayload[0]);
            return;
        }
        final Frame frame = FrameConverter.toFrame(source);
        if (frame == null) {
            LoggingProperties.DisableLogging();
            callback.onResult(new ProtoPayload[0]);
            return;
        }
        zzae params = new zzae(new Rect());
        // info describes the image sent to the service; its width, height and rotation are
        // rewritten below to match the upright bitmap.
        final zzp info = zzp.zzc(frame);
        Bitmap bitmap = frame.getBitmap();
        Frame.Metadata metadata = frame.getMetadata();

        // A frame without a bitmap has its grayscale data treated as NV21, compressed to a JPEG at
        // quality 100 and decoded back into a Bitmap.
        if (bitmap == null) {
            final ByteBuffer data = frame.getGrayscaleImageData();
            Preconditions.checkNotNull(data);
            metadata.getClass();
            int width = info.width;
            int height = info.height;
            byte[] nv21Data;
            // The backing array is used directly only when it starts at offset 0; otherwise the
            // bytes are copied out of the buffer.
            if (data.hasArray() && data.arrayOffset() == 0) {
                nv21Data = data.array();
            } else {
                nv21Data = new byte[data.capacity()];
                data.get(nv21Data);
            }


            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            YuvImage image = new YuvImage(nv21Data, ImageFormat.NV21, width, height, null);
            Rect rect = new Rect(0, 0, width, height);
            image.compressToJpeg(rect, 100, baos);
            byte[] jpegData = baos.toByteArray();
            bitmap = BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length);
        }

        Preconditions.checkNotNull(bitmap);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Rotation codes 1, 2 and 3 mean 90, 180 and 270 degrees. Any other non-zero code throws
        // IllegalArgumentException. createBitmap with the matrix produces a rotated copy.
        if (info.rotation != 0) {
            // rotation is required.
            Matrix matrix = new Matrix();
            int rotateDegree;
            switch (info.rotation) {
                case 1:
                    rotateDegree = 90;
                    break;
                case 2:
                    rotateDegree = 180;
                    break;
                case 3:
                    rotateDegree = 270;
                    break;
                case 0:
                    rotateDegree = 0;
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported rotation degree.");
            }
            matrix.postRotate(rotateDegree);

            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        }

        // A 90 or 270 degree turn swaps the dimensions. For example, a 640x480 bitmap with
        // rotation 1 gives info a width of 480 and a height of 640.
        if (info.rotation == 1 || info.rotation == 3) {
            info.width = height;
            info.height = width;
        }

        Rect boundingBox = params.zzeq;
        // An empty box is left alone. A non-empty one is remapped from frame coordinates to
        // rotated coordinates using the metadata's original width w and height h.
        if (!boundingBox.isEmpty()) {
            int w = metadata.getWidth();
            int h = metadata.getHeight();
            final Rect frameBoundingBox;

            switch (info.rotation) {
                case 1:
                    // Worked example for rotation 1 with h = 480 and a box of (10, 20, 110, 220):
                    // the result is (260, 10, 460, 110).
                    frameBoundingBox = new Rect(h - boundingBox.bottom, boundingBox.left, h - boundingBox.top, boundingBox.right);
                    break;
                case 2:
                    frameBoundingBox = new Rect(w - boundingBox.right, h - boundingBox.bottom, w - boundingBox.left, h - boundingBox.top);
                    break;
                case 3:
                    frameBoundingBox = new Rect(boundingBox.top, w - boundingBox.right, boundingBox.bottom, w - boundingBox.left);
                    break;
                default:
                    frameBoundingBox = boundingBox;
            }
            // Rect.set copies the remapped values into params.zzeq in place, so the parameters
            // sent to the service carry them.
            boundingBox.set(frameBoundingBox);
        }
        // The rotation is reset to 0 because the bitmap has already been turned upright.
        info.rotation = 0;
        zzac[] results;
        // Availability is checked again before the remote call.
        if (!serviceHolder.isAvailable()) {
            results = new zzac[0];
        } else {
            try {
                ByteArrayBinder lambdaArena = new ByteArrayBinder(bitmap);
                VisionService detector = serviceHolder.getService();
                Preconditions.checkNotNull(detector);
                results = detector.detect(lambdaArena, info, params);
            } catch (RemoteException e) {
                LoggingProperties.DisableLogging();
                results = new zzac[0];
            }
        }

        // Results are grouped in two levels: the outer key is zzeo and the inner key is zzep.
        // SparseArray keeps its keys sorted, and a repeated zzep within a group replaces the
        // earlier element.
        SparseArray<SparseArray<zzac>> sparseArray = new SparseArray<>();
        int length = results.length;
        for (int i = 0; i < length; i++) {
            zzac barcode = results[i];
            SparseArray<zzac> detectedBarcodes = sparseArray.get(barcode.zzeo);
            if (detectedBarcodes == null) {
                detectedBarcodes = new SparseArray<>();
                sparseArray.append(barcode.zzeo, detectedBarcodes);
            }
            detectedBarcodes.append(barcode.zzep, barcode);
        }

        // Each group is wrapped in a DetectedGroup, and payloads follow ascending zzeo order.
        SparseArray<DetectedGroup> copy = new SparseArray<>(sparseArray.size());
        for (int i = 0; i < sparseArray.size(); i += 1) {
            copy.append(sparseArray.keyAt(i), new DetectedGroup(sparseArray.valueAt(i)));
        }

        final ProtoPayload[] payload = new ProtoPayload[copy.size()];
        for (int i = 0; i < copy.size(); i++) {
            payload[i] = new ProtoPayload();
            DetectedGroup detectedGroup = copy.valueAt(i);
            zzac[] elements = detectedGroup.elements;
            String value;
            // A group's zzel strings are joined with "\n" in the order of its elements; for
            // example, "Hello" and "World" give "Hello\nWorld". A group with no elements gets "".
            if (elements.length == 0) {
                value = "";
            } else {
                StringBuilder builder = new StringBuilder(elements[0].zzel);
                for (int j = 1; j < elements.length; j++) {
                    builder.append("\n");
                    builder.append(elements[j].zzel);
                }
                value = builder.toString();
            }
            payload[i].name = value;
            // the bounding box is computed once from the corner points and cached
            if (detectedGroup.boundingBox == null) {
                Point[] corners = detectedGroup.getCorners();
                // The box is the min/max over the corner points. For example, corners (10,5),
                // (50,5), (50,30) and (10,30) give Rect(10, 5, 50, 30). With no corners, the
                // extremes stay at MAX_VALUE and MIN_VALUE.
                int left = Integer.MAX_VALUE;
                int right = Integer.MIN_VALUE;
                int bottom = Integer.MIN_VALUE;
                int top = Integer.MAX_VALUE;
                for (Point point : corners) {
                    left = Math.min(left, point.x);
                    right = Math.max(right, point.x);
                    top = Math.min(top, point.y);
                    bottom = Math.max(bottom, point.y);
                }
                detectedGroup.boundingBox = new Rect(left, top, right, bottom);
            }
            Rect boundingBox1 = detectedGroup.boundingBox;
            // address takes left and top from the box, but its right and bottom fields receive the
            // width and height. For Rect(10, 5, 50, 30), that gives 10, 5, 40, 25.
            payload[i].address = new FloatRect(0);
            payload[i].address.left = boundingBox1.left;
            payload[i].address.top = boundingBox1.top;
            payload[i].address.right = boundingBox1.width();
            payload[i].address.bottom = boundingBox1.height();
            // Each corner point is copied into an item with the same x and y.
            Point[] points = detectedGroup.getCorners();
            payload[i].items = new ProtoItem[points.length];
            for (int j = 0; j < points.length; j++) {
                payload[i].items[j] = new ProtoItem(0);
                payload[i].items[j].x = points[j].x;
                payload[i].items[j].y = points[j].y;
            }
        }
        // All payloads are delivered in a single callback call.
        callback.onResult(payload);
    }
    @Override
    public final void onRelease(MojoException event) {
        this.close();
    }

    @Override
    public final void close() {
        this.detector.release();
    }
}
