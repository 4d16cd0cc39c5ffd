/*
 * Base for a layout binding that exposes a clear button, a constraint container, a search input
 * and a result list. It also keeps a VoucherViewModel for subclasses to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import voucher.VoucherViewModel;

public abstract class SearchBarBinding extends ViewDataBinding {

    public final ImageButton clearButton;
    public final ConstraintLayout container;
    public final EditText searchInput;
    public final RecyclerView resultList;

    protected VoucherViewModel viewModel;

    /**
     * Views arrive already looked up and are stored under new names: ibClose as clearButton,
     * clMain as container, inputSearch as searchInput and rvMain as resultList.
     */
    protected SearchBarBinding(Object bindingComponent, View rootView, int localFieldCount, ImageButton ibClose, ConstraintLayout clMain, EditText inputSearch, RecyclerView rvMain) {
        super(bindingComponent, rootView, localFieldCount);
        this.clearButton = ibClose;
        this.container = clMain;
        this.searchInput = inputSearch;
        this.resultList = rvMain;
    }
}
