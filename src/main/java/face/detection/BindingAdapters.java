package face.detection;

import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;

/**
 * Binding adapters the face-id bindings call: texts, content descriptions, images, the
 * capture-state flags and the frame ratios of the document masks.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
    }

    public static void bindText(TextView view, CharSequence text) {
        view.setText(text);
    }

    public static void setTitleText(TextView view, CharSequence text) {
        view.setText(text);
    }

    public static void setLabelText(TextView view, CharSequence text) {
        view.setText(text);
    }

    public static void setButtonText(TextView button, CharSequence text) {
        button.setText(text);
    }

    public static void bindButtonText(TextView button, CharSequence text) {
        button.setText(text);
    }

    /** Text given with simple HTML markup (bold, links) is shown styled. */
    public static void setStyledText(TextView view, String text) {
        view.setText(text == null ? null : Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
    }

    public static void setTextContentDescription(View view, CharSequence description) {
        view.setContentDescription(description);
    }

    public static void setButtonContentDescription(View button, CharSequence description) {
        button.setContentDescription(description);
    }

    public static void setImageBitmap(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    public static void bindImageBitmap(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    public static void setBitmap(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    /** A preview is shown only once a bitmap is there. */
    public static void setPreviewBitmap(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
        view.setVisibility(bitmap != null ? View.VISIBLE : View.GONE);
    }

    /** 0 means no image. */
    public static void setImageResource(ImageView view, int resId) {
        if (resId != 0) {
            view.setImageResource(resId);
        } else {
            view.setImageDrawable(null);
        }
    }

    public static void bindImageResource(ImageView view, int resId) {
        setImageResource(view, resId);
    }

    /** Views that take part in a capture are shown activated while it runs. */
    public static void bindCapturing(View view, boolean capturing) {
        view.setActivated(capturing);
    }

    /** The camera preview and its mask are shown only while capturing. */
    public static void bindCapturingPreview(View view, boolean capturing) {
        view.setVisibility(capturing ? View.VISIBLE : View.INVISIBLE);
    }

    public static void setHighlighted(View view, boolean highlighted) {
        view.setSelected(highlighted);
    }

    public static void setProgressHighlighted(View view, boolean highlighted) {
        view.setSelected(highlighted);
    }

    /** Ratio as ConstraintLayout reads it, e.g. "H,85.6:54"; applies inside a ConstraintLayout only. */
    public static void setDimensionRatio(View view, String ratio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) params).dimensionRatio = ratio;
            view.setLayoutParams(params);
        }
    }

    public static void bindDimensionRatio(View view, String ratio) {
        setDimensionRatio(view, ratio);
    }

    public static void setAspectRatio(View view, String ratio) {
        setDimensionRatio(view, ratio);
    }

    /** Weight inside a LinearLayout parent. */
    public static void setLayoutWeight(View view, float weight) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).weight = weight;
            view.setLayoutParams(params);
        }
    }

    public static void setOnClick(View view, Function0<?> action) {
        view.setOnClickListener(action == null ? null : v -> action.invoke());
    }

    public static void setOnClickAction(View view, Function0<?> action) {
        setOnClick(view, action);
    }
}
