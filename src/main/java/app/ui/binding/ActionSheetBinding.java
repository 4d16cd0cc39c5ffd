/*
 * Binds an AlertDialogViewModel to a scrollable sheet that has a title, a message and two buttons,
 * and tracks what needs refreshing in a bit mask. setViewModel, the LiveData change callbacks and
 * invalidateAll only set bits in dirtyFlags and request a rebind. executeBindings later reads and
 * clears the mask in one locked step and updates only the views whose bits are set. Title and
 * message come from LiveData that executeBindings registers under local ids 1 and 0, so
 * onFieldChange can route later value changes back into the mask.
 */
package app.ui.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import alertdialog2.AlertDialogViewModel;
import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import app.resources2.ResourceIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
public class ActionSheetBinding extends TextPairBinding3 {

	// views
	private final ScrollView scrollView;
	private final TextView titleText4;
	private final Button primaryButton;
	private final Button secondaryButton;

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Id 12 is the id that setVariable dispatches here. Bit 0x4 appears in the button, title and
	 * message masks, so the next pass refreshes all of those views.
	 */
	public void setViewModel(AlertDialogViewModel newViewModel) {
		this.viewModel = newViewModel;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(12);
		super.requestRebind();
	}

	// fields
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Puts the view with id message at slot 5 of the bindings array, which the constructor
		// hands to the superclass as its second text view.
		sViewsWithIds.put(ResourceIds.message, 5);
	}

	// listeners
	private PrimaryClickListener primaryListener;
	/**
	 * Both listeners are created the first time they are needed and then reused; each later bind
	 * only swaps the view model they forward to.
	 */
	private SecondaryClickListener secondaryListener;

	// bits: 0x1 message data, 0x2 title data, 0x4 view model, 0x8 full rebind
	private long dirtyFlags = -1L;

	// constructors
	public ActionSheetBinding(DataBindingComponent bindingComponent, View root) {
		// The array has six slots, indices 0 to 5, matching the casts in the private constructor.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private ActionSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 2 sizes the superclass's observable slots, one for each local field id that
		// onFieldChange handles.
		super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
		this.scrollView = (ScrollView) bindings[0];
		this.scrollView.setTag(null);
		this.titleText4 = (TextView) bindings[1];
		this.titleText4.setTag(null);
		this.primaryButton = (Button) bindings[3];
		this.primaryButton.setTag(null);
		this.secondaryButton = (Button) bindings[4];
		this.secondaryButton.setTag(null);
		titleText.setTag(null);
		setRootTag(root);
		// Sets the mask to 0x8 so the first executeBindings fills every view.
		invalidateAll();
	}

	/**
	 * Only field id 0 counts as a change; any other id returns false and leaves the mask
	 * untouched.
	 */
	private boolean onFirstObservableChanged(MutableLiveData messageData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onSecondObservableChanged(MutableLiveData titleData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local id 0 is the message LiveData and 1 is the title LiveData, as registered in
		// executeBindings; unknown ids report no change.
		switch (localFieldId) {
			case 0 :
				return onFirstObservableChanged((MutableLiveData) object, fieldId);
			case 1 :
				return onSecondObservableChanged((MutableLiveData) object, fieldId);
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch(variableId) {
			case 12 :
				setViewModel((AlertDialogViewModel) variable);
				return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Reading and clearing under the lock means a change signalled while this pass runs sets
		// fresh bits for the next pass instead of being lost.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final AlertDialogViewModel localViewModel = viewModel;
		String viewModelTitle = null;
		PrimaryClickListener primaryClick;
		SecondaryClickListener secondaryClick;
		CharSequence viewModelMessage;
		// 0xc covers view model and full rebind, 0xd adds message, and 0xe adds title. For
		// example, a message change alone sets 0x1: 0x1 & 0xd is nonzero, so the message is
		// re-read, while 0x1 & 0xc and 0x1 & 0xe are zero, so the buttons and title are not
		// touched.
		if ((dirtyFlags & 0xfL) != 0L) {
			// With no view model, both listeners stay null, and setClickAndDisable receives null
			// for both buttons.
			if ((dirtyFlags & 0xcL) != 0L && localViewModel != null) {
				PrimaryClickListener primary = primaryListener;
				if (primary == null) {
					primary = new PrimaryClickListener();
					primaryListener = primary;
				}
				primaryClick = primary.bind(localViewModel);
				SecondaryClickListener secondary = secondaryListener;
				if (secondary == null) {
					secondary = new SecondaryClickListener();
					secondaryListener = secondary;
				}
				secondaryClick = secondary.bind(localViewModel);
			} else {
				primaryClick = null;
				secondaryClick = null;
			}
			if ((dirtyFlags & 0xdL) != 0L) {
				LiveData messageData;
				if (localViewModel != null) {
					messageData = localViewModel.getMessageData();
				} else {
					messageData = null;
				}
				// Moves the observer at local id 0 to whatever LiveData the current view model
				// returns, so later message changes reach onFirstObservableChanged.
				updateLiveDataRegistration(0, messageData);
				if (messageData != null) {
					// The cast expects the LiveData to hold a CharSequence; a null value is passed
					// on to setText as null.
					viewModelMessage = (CharSequence) messageData.getValue();
				} else {
					viewModelMessage = null;
				}
			} else {
				viewModelMessage = null;
			}
			if ((dirtyFlags & 0xeL) != 0L) {
				LiveData titleData;
				if (localViewModel != null) {
					titleData = localViewModel.getTitleData();
				} else {
					titleData = null;
				}
				updateLiveDataRegistration(1, titleData);
				if (titleData != null) {
					// Title stays null when there is no view model or no LiveData, so setText
					// receives null.
					viewModelTitle = (String) titleData.getValue();
				}
			}
		} else {
			viewModelMessage = null;
			primaryClick = null;
			secondaryClick = null;
		}

		if ((dirtyFlags & 0xeL) != 0L) {
			TextViewBindingAdapter.setText(titleText4, viewModelTitle);
		}

		if ((dirtyFlags & 0xcL) != 0L) {
			ViewBindingAdapters.setClickAndDisable(primaryButton, primaryClick);
			ViewBindingAdapters.setClickAndDisable(secondaryButton, secondaryClick);
		}

		if ((dirtyFlags & 0xdL) != 0L) {
			// The message goes into the inherited titleText view, not into titleText4.
			TextViewBindingAdapter.setText(titleText, viewModelMessage);
		}

	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any set bit, including the initial -1 before the constructor's invalidateAll, counts
			// as pending.
			if(dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x8L;
		}
		requestRebind();
	}

	public static class PrimaryClickListener implements android.view.View.OnClickListener {
		private AlertDialogViewModel viewModel;

		/**
		 * Returns null for a null model, so the caller's button gets no listener; otherwise
		 * returns this same instance, now forwarding to the new model.
		 */
		public PrimaryClickListener bind(AlertDialogViewModel value) {
			this.viewModel = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(android.view.View view) {
			// Forwards to onOkClick, while the secondary listener forwards to onCancelClick.
			viewModel.onOkClick(view);
		}
	}

	public static class SecondaryClickListener implements android.view.View.OnClickListener {
		private AlertDialogViewModel viewModel;

		public SecondaryClickListener bind(AlertDialogViewModel value) {
			this.viewModel = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(android.view.View view) {
			viewModel.onCancelClick(view);
		}
	}

}
