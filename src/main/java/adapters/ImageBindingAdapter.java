package adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * android:src for a drawable the view model picks.
 */
public class ImageBindingAdapter {

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    public static void setImageDrawable(ImageView view, int drawableRes) {
        view.setImageResource(drawableRes);
    }
}
