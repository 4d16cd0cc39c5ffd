/*
 * Abstract binding for a scrollable list screen with a fast-scroll indicator. It holds the close
 * and top buttons, the RecyclerView, the FastScrollerView and its thumb view, and a
 * RoamingCountryViewModel field for a subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

import roaming.RoamingCountryViewModel;

public abstract class FastScrollerBinding extends ViewDataBinding {
    public final ImageButton closeButton;
    public final RecyclerView recyclerViewRoaming;
    public final FastScrollerView fastScrollerViewRoaming;
    public final FastScrollerThumbView thumbView;
    public final ImageButton topButton;
    protected RoamingCountryViewModel mViewModel;

    /**
     * The arguments arrive as close button, thumb view, scroller view, top button and then
     * RecyclerView. This order differs from the field declarations, so callers must follow it.
     */
    protected FastScrollerBinding(Object bindingComponent, View view, int localFieldCount, ImageButton imageButton, FastScrollerThumbView fastScrollerThumbView, FastScrollerView fastScrollerView, ImageButton imageButton2, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.closeButton = imageButton;
        this.thumbView = fastScrollerThumbView;
        this.fastScrollerViewRoaming = fastScrollerView;
        this.topButton = imageButton2;
        this.recyclerViewRoaming = recyclerView;
    }
}
