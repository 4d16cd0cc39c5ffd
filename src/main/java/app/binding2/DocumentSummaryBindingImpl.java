/*
 * Binds the document summary layout, which embeds one header binding and four selection item
 * bindings. Setters and child-change handlers set bits in mDirtyFlags under a lock and request a
 * rebind. executeBindings takes and clears the bits and updates only what they select: bit 128
 * does one-time wiring of listeners, titles, indices and descriptions, bit 32 pushes the UiState
 * to the items and the submit button, and bit 64 gives the items the SummaryViewModel as callback.
 * Every pass ends by running the five child bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.BR;
import app.LayoutIds;
import app.StringIds;
import app.viewmodel4.UiState;
import app.ViewIds;
import callback.ClickListener;
import face.detection.BindingAdapters;
import app.faceid.viewmodel.SummaryViewModel;

public class DocumentSummaryBindingImpl extends DocumentSummaryBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // There are fourteen slots. Inside the root at slot 0, the header include goes to slot 7
        // and four copies of layout_support_document go to slots 8 to 11. The divider and icon are
        // found by id into slots 12 and 13.
        sIncludes.setIncludes(0, new String[] { "layout_header", "layout_support_document", "layout_support_document", "layout_support_document", "layout_support_document" },
                new int[] { 7, 8, 9, 10, 11 },
                new int[] { LayoutIds.layoutHeader, LayoutIds.layoutSupportDocument,
                        LayoutIds.layoutSupportDocument, LayoutIds.layoutSupportDocument,
                        LayoutIds.layoutSupportDocument });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.divider, 12);
        sViewsWithIds.put(ViewIds.icon, 13);
    }

    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public DocumentSummaryBindingImpl(DataBindingComponent e, View view) {
        this(e, view, ViewDataBinding.mapBindings(e, view, 14, sIncludes, sViewsWithIds));
    }

    private DocumentSummaryBindingImpl(DataBindingComponent e, View view, Object[] aobj) {
        // Slots 6 and 5 become the positive and negative buttons, 8 to 11 the four items, and 7
        // the header. Slots 2, 1, 4 and 3 become the title, subtitle, hint and footer. The 5 is
        // the number of observed fields.
        super(e, view, 5, (AppCompatButton) aobj[6], (AppCompatButton) aobj[5], (SelectionItemBinding) aobj[8], (SelectionItemBinding) aobj[9], (SelectionItemBinding) aobj[10], (SelectionItemBinding) aobj[11], (HeaderBinding) aobj[7], (ImageView) aobj[13], (View) aobj[12], (TextView) aobj[2], (TextView) aobj[1], (TextView) aobj[4], (TextView) aobj[3]);
        mDirtyFlags = -1L;
        positiveButton.setTag(null);
        negativeButton.setTag(null);
        setContainedBinding(item1);
        setContainedBinding(item2);
        setContainedBinding(item3);
        setContainedBinding(item4);
        // Each child is marked as contained, so its rebind requests are handled through this
        // binding.
        setContainedBinding(header);
        rootLayout = (ConstraintLayout) aobj[0];
        rootLayout.setTag(null);
        title.setTag(null);
        subtitle.setTag(null);
        hint.setTag(null);
        footer.setTag(null);
        setRootTag(view);
        // The listener ids decide the onClick branch: 2 for the positive button, 1 for the
        // negative one.
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    private boolean onChangeItemSelfie(SelectionItemBinding selectionitembinding, int i) {
        if (i == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemFront(SelectionItemBinding selectionitembinding, int i) {
        if (i == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemExtra(SelectionItemBinding selectionitembinding, int i) {
        if (i == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemBack(SelectionItemBinding selectionitembinding, int i) {
        if (i == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeader(HeaderBinding headerbinding, int i) {
        if (i == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * On a BR.all change, field ids 0 to 4 each set one bit: 1, 2, 4, 8 and 16 in turn.
     * executeBindings tests none of these bits, but the pass they trigger still runs every child
     * binding.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        switch (i) {
            case 0:
                return onChangeItemFront((SelectionItemBinding) obj, j);
            case 1:
                return onChangeHeader((HeaderBinding) obj, j);
            case 2:
                return onChangeItemBack((SelectionItemBinding) obj, j);
            case 3:
                return onChangeItemSelfie((SelectionItemBinding) obj, j);
            case 4:
                return onChangeItemExtra((SelectionItemBinding) obj, j);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        // Every child gets the same owner, so all six bindings follow one lifecycle.
        item1.setLifecycleOwner(lifecycleOwner);
        item2.setLifecycleOwner(lifecycleOwner);
        item3.setLifecycleOwner(lifecycleOwner);
        item4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (BR.viewModel == i) {
            setViewModel((UiState) obj);
        } else if (BR.screenModel == i) {
            setSummaryState((SummaryViewModel) obj);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(UiState uistate) {
        viewModel = uistate;
        synchronized (this) {
            // Bit 32 selects the UiState-dependent updates. The rebind request lets them reach the
            // views on the next pass.
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setSummaryState(SummaryViewModel summaryviewmodel) {
        summaryState = summaryviewmodel;
        synchronized (this) {
            // Bit 64 selects only the item callback updates.
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(BR.screenModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        SummaryViewModel summaryviewmodel;
        // Each branch reads summaryState once, so the null check and the call use the same object.
        // With no model set, a tap does nothing.
        switch (i) {
            case 1:
                summaryviewmodel = summaryState;
                if (summaryviewmodel != null) {
                    summaryviewmodel.onNegativeClicked();
                }
                break;
            case 2:
                summaryviewmodel = summaryState;
                if (summaryviewmodel != null) {
                    summaryviewmodel.onPositiveClicked();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps any bit set during this pass for
            // the next one.
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UiState uistate = viewModel;
        SummaryViewModel summaryviewmodel = summaryState;
        // 160 is 128 plus 32, so the UiState updates run on a full refresh or after setViewModel.
        long viewModelDirty = l & 160L;
        // The button is enabled only when those bits are set and a UiState exists. For example, a
        // full refresh (l = 128) with no UiState yet disables it. A refresh with a UiState whose
        // hasScanBitmaps() returns true enables it.
        boolean submitEnabled = viewModelDirty != 0L && uistate != null ? uistate.hasScanBitmaps() : false;
        // 192 is 128 plus 64, so callbacks are passed on a full refresh or after setSummaryState.
        long summaryDirty = l & 192L;
        if (viewModelDirty != 0L) {
            positiveButton.setEnabled(submitEnabled);
            // A null UiState is handed to the items as well and replaces any earlier one.
            item1.setViewModel(uistate);
            item2.setViewModel(uistate);
            item3.setViewModel(uistate);
            item4.setViewModel(uistate);
        }
        if ((l & 128L) != 0) {
            positiveButton.setOnClickListener(mCallback2);
            BindingAdapters.setButtonContentDescription(positiveButton, positiveButton.getResources().getString(StringIds.summaryPositiveButtonDescription));
            negativeButton.setOnClickListener(mCallback1);
            BindingAdapters.setButtonContentDescription(negativeButton, negativeButton.getResources().getString(StringIds.summaryNegativeButtonDescription));
            // The indices 0 to 3 and the four title strings never change, so they are set only on
            // a full refresh.
            item1.setIndex(0);
            item1.setTitle(getRoot().getResources().getString(StringIds.firstDocumentTitle));
            item2.setIndex(1);
            item2.setTitle(getRoot().getResources().getString(StringIds.secondDocumentTitle));
            item3.setIndex(2);
            item3.setTitle(getRoot().getResources().getString(StringIds.thirdDocumentTitle));
            item4.setIndex(3);
            item4.setTitle(getRoot().getResources().getString(StringIds.fourthDocumentTitle));
            BindingAdapters.setTextContentDescription(title, title.getResources().getString(StringIds.summaryTitleDescription));
            BindingAdapters.setTextContentDescription(subtitle, subtitle.getResources().getString(StringIds.summarySubtitleDescription));
            BindingAdapters.setTextContentDescription(hint, hint.getResources().getString(StringIds.summaryHintDescription));
            BindingAdapters.setTextContentDescription(footer, footer.getResources().getString(StringIds.summaryFooterDescription));
        }
        if (summaryDirty != 0L) {
            // A null SummaryViewModel is passed through as well.
            item1.setCallback(summaryviewmodel);
            item2.setCallback(summaryviewmodel);
            item3.setCallback(summaryviewmodel);
            item4.setCallback(summaryviewmodel);
        }
        // The children run after they have received the UiState, callback, index and title, so
        // those values take effect in this same pass.
        ViewDataBinding.executeBindingsOn(header);
        ViewDataBinding.executeBindingsOn(item1);
        ViewDataBinding.executeBindingsOn(item2);
        ViewDataBinding.executeBindingsOn(item3);
        ViewDataBinding.executeBindingsOn(item4);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding or any of the five children has some. The first
            // true ends the checks.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (item1.hasPendingBindings()) {
            return true;
        }
        if (item2.hasPendingBindings()) {
            return true;
        }
        if (item3.hasPendingBindings()) {
            return true;
        }
        if (item4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 128 drops earlier bits. Because 128 lies inside both 160 and 192, the full
            // refresh still reapplies the UiState and the callbacks.
            mDirtyFlags = 128L;
        }
        header.invalidateAll();
        item1.invalidateAll();
        item2.invalidateAll();
        item3.invalidateAll();
        item4.invalidateAll();
        super.requestRebind();
    }

}
