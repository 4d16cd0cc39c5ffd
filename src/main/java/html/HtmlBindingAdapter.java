package html;

import android.content.res.ColorStateList;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.AbsSpinner;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;

/**
 * Binding adapters for HTML text and a few attributes set from resource ids.
 */
public class HtmlBindingAdapter {

    /** Shows the HTML as styled text; its links stay plain. */
    public static void setHtml(TextView view, String html) {
        view.setText(html == null ? null : HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    /** Shows the HTML as styled text with clickable links. */
    public static void setHtmlText(TextView view, CharSequence html) {
        view.setText(html == null ? null : HtmlCompat.fromHtml(html.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void setSelection(AbsSpinner spinner, int position) {
        if (position >= 0 && position < spinner.getCount()) {
            spinner.setSelection(position);
        }
    }

    public static void setSelectedPosition(AbsSpinner spinner, int position) {
        setSelection(spinner, position);
    }

    public static void setBackgroundColorRes(View view, int colorRes) {
        if (colorRes != 0) {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
        }
    }

    public static void setIconRes(View view, int drawableRes) {
        if (drawableRes != 0) {
            view.setBackgroundResource(drawableRes);
        }
    }

    /** Tints the view with the colour resource; 0 removes the tint. */
    public static void setTint(View view, int colorRes) {
        ColorStateList tint = colorRes == 0 ? null : ContextCompat.getColorStateList(view.getContext(), colorRes);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageTintList(tint);
        } else {
            ViewCompat.setBackgroundTintList(view, tint);
        }
    }
}
