/*
 * Finds faces in the top-left 128 by 128 pixels of a Bitmap using a TensorFlow Lite model read
 * from assets. create maps the model, allocates reusable input and output buffers and builds 896
 * anchors whose order matches the model's output rows, so detect depends on create having run.
 * detect scales pixels to floats in [-1, 1], runs the interpreter, keeps rows whose logistic score
 * is above 0.7, decodes each kept row against its anchor into a box, then merges overlapping boxes
 * by score-weighted averaging. The buffers are instance state reused by each detect call, so
 * concurrent calls on one instance would overwrite each other's data.
 */
package face.detection;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.Log;
import android.os.Trace;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.tensorflow.lite.Interpreter;

public class FaceDetector {

    /**
     * One entry per output layer; consecutive equal strides form one feature-map group in
     * generateAnchors, giving a 16 by 16 grid for stride 8 and one 8 by 8 grid shared by the three
     * stride-16 layers.
     */
    private static final int[] strides = new int[]{8, 16, 16, 16};

    /**
     * Scratch ARGB array refilled by getPixels on each call, one int per pixel of the 128 by 128
     * region.
     */
    private int[] pixels;
    /**
     * Model input in batch, row, column, channel order, where channel 0 holds red, 1 green and 2
     * blue.
     */
    private float[][][][] input;
    /**
     * Wraps input as input tensor 0 for runForMultipleInputsOutputs.
     */
    private Object[] inputs;

    /**
     * 896 rows of 16 floats from output tensor 0; the first four values of a row are decoded as x
     * and y center offsets, width and height.
     */
    private FloatBuffer boxes;
    /**
     * One raw score per anchor from output tensor 1, before the logistic step.
     */
    private FloatBuffer scores;
    private Map<Integer, Object> outputs;

    private Interpreter interpreter;
    /**
     * Anchor i lines up with score i and box row i, so the order generateAnchors produces must not
     * change.
     */
    private List<Anchor> anchors;

    private FaceDetector() {}

    /**
     * Spreads values linearly from min at index 0 to max at index total - 1; with 0.1484375, 0.75
     * and total 4, index 1 gives 0.1484375 + 0.6015625 / 3 ≈ 0.3490.
     */
    private static float calculateScale(float min, float max, int index, int total) {
        return min + (max - min) * 1.0f * index / (total - 1.0f);
    }

    // Builds the anchors of every feature map; layers with the same stride share one map.
    private static List<Anchor> generateAnchors() {
        final List<Anchor> anchors = new ArrayList<>();
        for (int i = 0; i < 4; ) {
            final List<Float> anchorWidth = new ArrayList<>();
            final List<Float> anchorHeight = new ArrayList<>();
            final List<Float> aspectRatios = new ArrayList<>();
            final List<Float> scales = new ArrayList<>();
            int l;
            // Each layer in the group adds two scale entries, so stride 8 yields 2 anchors per
            // cell and the three stride-16 layers yield 6; the last layer pairs its scale with a
            // next scale of 1.0.
            for (l = i; l < strides.length && strides[l] == strides[i]; l++) {
                final float scale = calculateScale(0.1484375f, 0.75f, l, strides.length);
                aspectRatios.add(1.0f);
                scales.add(scale);
                final float scaleNext = l == strides.length - 1 ? 1.0f : calculateScale(0.1484375f, 0.75f, l + 1, strides.length);
                scales.add((float) Math.sqrt(scale * scaleNext));
                aspectRatios.add(1.0f);
            }
            // These width and height lists only decide how many anchors each cell gets; each
            // anchor stored below takes size 1 in both directions.
            for (int ratio_id = 0; ratio_id < aspectRatios.size(); ++ratio_id) {
                final float ratioSqrts = (float) Math.sqrt(aspectRatios.get(ratio_id));
                anchorWidth.add(scales.get(ratio_id) / ratioSqrts);
                anchorHeight.add(scales.get(ratio_id) * ratioSqrts);
            }

            final int stride = strides[i];
            // Grid side is 128 / stride rounded up, 16 for stride 8 and 8 for stride 16, giving
            // 16·16·2 + 8·8·6 = 512 + 384 = 896 anchors, the row count detect reads.
            final int featureMapHeight = (int) Math.ceil(128 / (stride * 1.0));
            final int featureMapWidth = (int) Math.ceil(128 / (stride * 1.0));

            for (int y = 0; y < featureMapHeight; ++y) {
                for (int x = 0; x < featureMapWidth; ++x) {
                    for (int anchor_id = 0; anchor_id < anchorWidth.size(); ++anchor_id) {
                        final Anchor newAnchor = new Anchor();
                        // Centers sit mid-cell in normalized units: cell 0 of the 16-wide grid is
                        // at 0.5 / 16 = 0.03125.
                        Anchor.setXCenter(newAnchor, (x + 0.5f) * 1.0f / featureMapWidth);
                        Anchor.setYCenter(newAnchor, (y + 0.5f) * 1.0f / featureMapHeight);
                        Anchor.setHeight(newAnchor, 1f);
                        Anchor.setWidth(newAnchor, 1f);
                        anchors.add(newAnchor);
                    }
                }
            }
            // Jumps past the whole group so layers sharing a stride don't build a second grid.
            i = l;
        }
        return anchors;
    }

    /**
     * Intersection over union: two 2 by 2 boxes offset by 1 horizontally share area 2 out of 4 + 4
     * - 2 = 6, ratio 0.333, which clears the 0.3 merge threshold. Boxes that only touch edges give
     * 0, since RectF.intersects needs strict overlap.
     */
    private float overlapRatio(RectF rect1, RectF rect2) {
        if (!RectF.intersects(rect1, rect2)) {
            return 0;
        }
        final RectF intersection = new RectF();
        intersection.setIntersect(rect1, rect2);
        final float intersectHeight = intersection.height();
        final float intersectWidth = intersection.width();
        final float intersectArea = intersectHeight * intersectWidth;
        final float union = rect1.height() * rect1.width() + rect2.height() * rect2.width() - intersectArea;
        return (union > 0) ? intersectArea / union : 0;
    }

    /**
     * Greedy clustering: the first remaining entry seeds a cluster, each remaining entry whose
     * overlap with the seed is above 0.3 joins it, and the rest carry over to the next round.
     * indexedScores must be sorted by descending score and its indexes must point into detections.
     */
    private List<RectF> weightedNonMaxSuppression(List<IndexedScore> indexedScores, List<Detection> detections) {
        final List<IndexedScore> remained = new ArrayList<>(indexedScores);
        final List<IndexedScore> candidates = new ArrayList<>();
        final List<IndexedScore> overlapping = new ArrayList<>();
        final List<RectF> results = new ArrayList<>();


        while (!remained.isEmpty()) {
            final IndexedScore ith_pred = remained.get(0);
            final Detection detection = detections.get(IndexedScore.getIndex(ith_pred));
            if ((int) Detection.getScore(detection) < -1.0f) {
                break;
            }
            candidates.clear();
            overlapping.clear();

            final RectF prev_location = new RectF(Detection.getBox(detection));
            // The scan includes the seed itself; a seed with positive width and height overlaps
            // itself with ratio 1, so it joins its own cluster and leaves the list.
            for (final IndexedScore score : remained) {
                final Detection otherDetection = detections.get(IndexedScore.getIndex(score));
                final RectF loc = new RectF(Detection.getBox(otherDetection));
                final float sim = overlapRatio(loc, prev_location);
                if (sim > 0.3f) {
                    overlapping.add(score);
                } else {
                    candidates.add(score);
                }
            }

            final RectF locationWeighted = new RectF(Detection.getBox(detection));
            if (!overlapping.isEmpty()) {
                float sum_score = 0;
                float left = 0, top = 0, right = 0, bottom = 0;
                for (final IndexedScore v : overlapping) {
                    sum_score += IndexedScore.getScore(v);
                    final RectF box = Detection.getBox(detections.get(IndexedScore.getIndex(v)));
                    left += (box.left * IndexedScore.getScore(v));
                    top += (box.top * IndexedScore.getScore(v));
                    right += (box.right * IndexedScore.getScore(v));
                    bottom += (box.bottom * IndexedScore.getScore(v));
                }
                // Score-weighted mean of the cluster's edges, scaled by 128 into input pixels:
                // scores 0.9 and 0.8 with left edges 0.2 and 0.3 give (0.18 + 0.24) / 1.7 ≈ 0.247,
                // about 31.6 pixels.
                left = left / sum_score * 128f;
                top = top / sum_score * 128f;
                right = right / sum_score * 128f;
                bottom = bottom / sum_score * 128f;

                locationWeighted.left = left;
                locationWeighted.top = top;
                locationWeighted.right = right;
                locationWeighted.bottom = bottom;
            }
            // Only entries outside this cluster survive to the next round.
            remained.clear();
            remained.addAll(candidates);

            results.add(locationWeighted);
        }
        return results;
    }

    /**
     * Loads the model and allocates the reusable input and output buffers. Without its model (the
     * asset is not shipped here) the detector has no interpreter and detects no face.
     */
    public static FaceDetector create(AssetManager assetManager) {

        // A model load failure is logged and leaves interpreter null instead of failing create, so
        // detect then returns an empty list.
        final FaceDetector d = new FaceDetector();
        try {
            d.interpreter = new Interpreter(loadModel(assetManager));
        } catch (Exception e) {
            Log.e("FACE_ID", "Failed to load the face model: " + e.getLocalizedMessage());
        }

        d.pixels = new int[128 * 128];
        d.input = new float[1][128][128][3];
        d.inputs = new Object[]{d.input};

        // Direct buffers in native byte order let the interpreter write floats straight in: 896
        // scores of 4 bytes each, and 896 rows of 16 floats for boxes.
        d.scores = ByteBuffer.allocateDirect(1 * 896 * 1 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        final FloatBuffer xyMap = ByteBuffer.allocateDirect(1 * 896 * 1 * 16 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        d.boxes = xyMap;

        // Keys are output tensor indexes: tensor 0 fills boxes and tensor 1 fills scores.
        d.outputs = new HashMap<>();
        d.outputs.put(0, d.boxes);
        d.outputs.put(1, d.scores);

        d.anchors = generateAnchors();
        return d;
    }

    /**
     * Memory-maps just the asset's byte range within the APK, from its start offset for its
     * declared length; openFd throws an IOException for a missing asset or one stored compressed,
     * which create catches.
     */
    private static ByteBuffer loadModel(AssetManager assetManager) throws IOException {
        final AssetFileDescriptor fileDescriptor = assetManager.openFd("face_detection_front.tflite");
        final FileInputStream inputStream = new FileInputStream(fileDescriptor.getFileDescriptor());
        final FileChannel fileChannel = inputStream.getChannel();
        final long startOffset = fileDescriptor.getStartOffset();
        final long declaredLength = fileDescriptor.getDeclaredLength();
        return fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength);
    }

    /**
     * Returns merged face rectangles, or an empty list when the model failed to load or no row
     * scores above 0.7. Reads the bitmap's top-left 128 by 128 region, so a smaller bitmap makes
     * getPixels throw.
     */
    public List<RectF> detect(Bitmap bitmap) {
        if (interpreter == null) {
            return new ArrayList<>();
        }

        Trace.beginSection("detect");

        // Log this method so that it can be analyzed with systrace.
        Trace.beginSection("preprocessBitmap");

        bitmap.getPixels(pixels, 0, 128, 0, 0, 128, 128);
        for (int r = 0; r < 128; r++) {
            for (int c = 0; c < 128; c++) {
                final int pixel = pixels[r * 128 + c];
                // Each 0..255 channel maps to [-1, 1], 0 to -1 and 255 to 1; blue is the low byte
                // and red sits in bits 16 to 23.
                input[0][r][c][2] = ((pixel & 0xFF) / 127.5f) - 1.0f;
                input[0][r][c][1] = (((pixel >> 8) & 0xFF) / 127.5f) - 1.0f;
                input[0][r][c][0] = (((pixel >> 16) & 0xFF) / 127.5f) - 1.0f;
            }
        }
        // Write the bitmap's r, g, and b channels into the input buffer.

        Trace.endSection();

        Trace.beginSection("run");
        interpreter.runForMultipleInputsOutputs(inputs, outputs);
        Trace.endSection();

        // The get(i) calls below read by absolute index regardless of position; clear() after
        // decoding restores position 0 and full limit for the next run.
        scores.flip();
        boxes.flip();

        final List<Detection> detections = new ArrayList<>();
        final int numBoxes = 896;
        for (int i = 0; i < numBoxes; ++i) {
            // Clamped to [-100, 100] before the logistic; raw 0 gives 0.5 and is dropped, raw 1
            // gives about 0.731 and is kept.
            float score = scores.get(i);
            if (score < -100.0f) {
                score = -100.0f;
            }
            if (score > 100.0f) {
                score = 100.0f;
            }
            final float expScore = 1.0f / ((float) Math.exp(-score) + 1.0f);
            // The negated test keeps any value not at or below 0.7, NaN included.
            if (!(expScore <= 0.7f)) {
                // Row i holds 16 floats; values 0 and 1 are center offsets, 2 and 3 width and
                // height, each divided by 128 and scaled by anchor size 1. For anchor 0, centered
                // at 0.03125, a raw x of 64 gives 0.5 + 0.03125 = 0.53125.
                final float xcenter = boxes.get(i * 16) / 128 * Anchor.getHeight(anchors.get(i)) + Anchor.getXCenter(anchors.get(i));
                final float ycenter = boxes.get(i * 16 + 1) / 128 * Anchor.getWidth(anchors.get(i)) + Anchor.getYCenter(anchors.get(i));
                final float h = boxes.get(i * 16 + 3) / 128 * Anchor.getWidth(anchors.get(i));
                final float w = boxes.get(i * 16 + 2) / 128 * Anchor.getHeight(anchors.get(i));
                final float halfW = w / 2.0f;
                final float halfH = h / 2.0f;
                // Turns center and size into edges, keeping the same normalized units.
                final RectF loc = new RectF(xcenter - halfW, ycenter - halfH, xcenter + halfW, ycenter + halfH);
                detections.add(new Detection(loc, expScore));
            }
        }
        scores.clear();
        boxes.clear();
        if (detections.isEmpty())
            return new ArrayList<>();
        // Each entry records its position in detections, so the sort reorders scores without
        // moving detections.
        final List<IndexedScore> indexedScores = new ArrayList<>();
        for (int i = 0; i < detections.size(); ++i) {
            final float score = Detection.getScore(detections.get(i));
            indexedScores.add(new IndexedScore(i, score));
        }
        // Sorts by descending score, so the highest-scoring detection seeds each cluster.
        indexedScores.sort((lhs, rhs) -> {
            if (IndexedScore.getScore(lhs) > IndexedScore.getScore(rhs)) {
                return -1;
            } else if (IndexedScore.getScore(lhs) == IndexedScore.getScore(rhs)) {
                return 0;
            } else {
                return 1;
            }
        });
        final List<RectF> faces = weightedNonMaxSuppression(indexedScores, detections);
        Trace.endSection();
        return faces;
    }

    /**
     * Plain holder for one anchor's normalized center and size, read and written only through the
     * static accessors.
     */
    private static class Anchor {
        private float width;
        private float height;
        private float xCenter;
        private float yCenter;

        static float getWidth(Anchor a) {
            return a.width;
        }

        static float getHeight(Anchor a) {
            return a.height;
        }

        static float getXCenter(Anchor a) {
            return a.xCenter;
        }

        static float getYCenter(Anchor a) {
            return a.yCenter;
        }

        static void setWidth(Anchor a, float width) {
            a.width = width;
        }

        static void setHeight(Anchor a, float height) {
            a.height = height;
        }

        static void setXCenter(Anchor a, float xCenter) {
            a.xCenter = xCenter;
        }

        static void setYCenter(Anchor a, float yCenter) {
            a.yCenter = yCenter;
        }
    }

    /**
     * Pairs a decoded box with its logistic score.
     */
    private class Detection {
        private RectF box;
        private float score;

        Detection(RectF location, float score) {
            this.box = location;
            this.score = score;
        }

        static RectF getBox(Detection d) {
            return d.box;
        }

        static float getScore(Detection d) {
            return d.score;
        }

    }

    /**
     * Links a score to its detection's position in the detections list.
     */
    private class IndexedScore {
        private int index;
        private float score;

        IndexedScore(int index, float score) {
            this.index = index;
            this.score = score;
        }

        static int getIndex(IndexedScore i) {
            return i.index;
        }

        static float getScore(IndexedScore i) {
            return i.score;
        }
    }

}
