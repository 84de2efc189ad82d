/*
 * Runs android.media.FaceDetector over the bitmap and reports each face found as a FaceResult with
 * a square box and no landmarks. The detector is sized from width and height, and the converter's
 * maxResults limits how many faces it returns.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.media.FaceDetector;

public final class FaceDetectTask implements Runnable {

    public final BitmapPixelConverter owner;
    public final int width;
    public final int height;
    public final Bitmap bitmap;
    public final FaceDetection.ResultCallback callback;

    public FaceDetectTask(BitmapPixelConverter owner, int width, int height, Bitmap bitmap, FaceDetection.ResultCallback callback) {
        this.owner = owner;
        this.width = width;
        this.height = height;
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override
    public final void run() {
        BitmapPixelConverter converter = owner;
        converter.getClass();
        // FaceDetector needs the bitmap to match these dimensions and use RGB_565; otherwise
        // findFaces throws.
        FaceDetector detector = new FaceDetector(width, height, converter.maxResults);
        FaceDetector.Face[] faces = new FaceDetector.Face[converter.maxResults];
        int faceCount = detector.findFaces(bitmap, faces);
        // Only the first faceCount slots of faces are filled, so results is sized to that count.
        FaceResult[] results = new FaceResult[faceCount];

        for (int i = 0; i < faceCount; i++) {
            results[i] = new FaceResult();
            FaceDetector.Face face = faces[i];
            PointF mid = new PointF();
            face.getMidPoint(mid);
            float eyesDistance = face.eyesDistance();
            FaceResult result = results[i];
            FloatRect rect = new FloatRect(0);
            result.boundingBox = rect;
            // The box is centred on the mid-point with half-size eyesDistance, and right and
            // bottom hold width and height rather than edges. For mid (100, 80) and eyesDistance
            // 20: left 80, top 60, right 40, bottom 40.
            rect.left = mid.x - eyesDistance;
            rect.top = mid.y - eyesDistance;
            rect.right = eyesDistance * 2.0f;
            rect.bottom = rect.right;
            result.landmarks = new FaceLandmark[0];
        }

        callback.onDetected(results);
    }
}
