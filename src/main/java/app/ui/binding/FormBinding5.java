/*
 * Keeps a form layout and a FormViewModel in step in both directions. Seven LiveData of the view
 * model are observed as local fields 0 to 6, and each change, a new view model or invalidateAll()
 * ORs a bit into dirtyFlags. executeBindings() takes and clears those bits under the lock, rereads
 * only the values they cover and writes them into the views. Edits in the five inputs flow back
 * through InverseBindingListeners into the matching MutableLiveData, which sets that field's bit
 * again. A chain of emptiness checks over phone, notes, address and title decides whether the
 * action view is enabled.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import form.FormViewModel;
import app.resources2.ResourceIds;
import app.binding.adapters.ViewBindingAdapters;
import html.HtmlBindingAdapter;
import java.util.List;

/**
 * Generated binding for the form layout. Each LiveData the layout reads has one bit in dirtyFlags,
 * and executeBindings() refreshes only the views whose bits are set.
 */
public class FormBinding5 extends FormBinding4 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keyed by resource id, gives the views at slots 13 to 20 of the array that mapBindings()
     * fills. The root and the bound views take slots 0 to 12, which is why mapBindings() is asked
     * for 21 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static  {
        sViewsWithIds.put(ResourceIds.formContainer, 13);
        sViewsWithIds.put(ResourceIds.firstLabel, 14);
        sViewsWithIds.put(ResourceIds.secondLabel, 15);
        sViewsWithIds.put(ResourceIds.thirdLabel, 16);
        sViewsWithIds.put(ResourceIds.fourthLabel, 17);
        sViewsWithIds.put(ResourceIds.sixthLabel, 18);
        sViewsWithIds.put(ResourceIds.fifthLabel, 19);
        sViewsWithIds.put(ResourceIds.seventhLabel, 20);
    }

    private final ConstraintLayout rootLayout;
    private final TextView actionView;
    /**
     * Listener objects are created on the first pass that has a view model and are cached here.
     * Later passes rebind the same objects to each new view model instead of allocating new ones.
     */
    private ItemSelectedListener itemSelectedListener;
    private SecondClickListener secondClickListener;
    private FirstClickListener firstClickListener;
    /**
     * Copies the name input's current text into the view model's name LiveData after each edit.
     * With no view model, or a null LiveData, the edit stays only in the view. The write sets bit
     * 0x10, which makes the next pass set the name text again.
     */
    private androidx.databinding.InverseBindingListener nameInputWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);

            FormViewModel viewModel = FormBinding5.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData viewModelNameWithWriteVal = viewModel.getName();
                if (viewModelNameWithWriteVal != null) {
                                viewModelNameWithWriteVal.setValue(callbackArg_0);
                }

            }
        }
    };
    /**
     * Same write-back for email. Writing the LiveData sets bit 0x4, which only refreshes the email
     * text and plays no part in the completeness chain.
     */
    private androidx.databinding.InverseBindingListener emailInputWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);

            FormViewModel viewModel = FormBinding5.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData viewModelEmailWithWriteVal = viewModel.getEmail();
                if (viewModelEmailWithWriteVal != null) {
                                viewModelEmailWithWriteVal.setValue(callbackArg_0);
                }

            }
        }
    };
    /**
     * Same write-back for the phone field. Writing the LiveData sets bit 0x1, so the completeness
     * chain in executeBindings() runs again on each edit.
     */
    private androidx.databinding.InverseBindingListener phoneInputWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);

            FormViewModel viewModel = FormBinding5.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData viewModelPhoneWithWriteVal = viewModel.getPhone();
                if (viewModelPhoneWithWriteVal != null) {
                                viewModelPhoneWithWriteVal.setValue(callbackArg_0);
                }

            }
        }
    };
    /**
     * Same write-back for address. Its bit 0x40 lies inside the chain mask 0x1cb, so each edit
     * also re-evaluates whether the action view is enabled.
     */
    private androidx.databinding.InverseBindingListener addressInputWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(addressInput);

            FormViewModel viewModel = FormBinding5.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData viewModelAddressWithWriteVal = viewModel.getAddress();
                if (viewModelAddressWithWriteVal != null) {
                                viewModelAddressWithWriteVal.setValue(callbackArg_0);
                }

            }
        }
    };
    /**
     * Same write-back for notes. Its bit 0x8 is also in the chain mask 0x1cb.
     */
    private androidx.databinding.InverseBindingListener notesInputWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(notesInput);

            FormViewModel viewModel = FormBinding5.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData viewModelNotesWithWriteVal = viewModel.getNotes();
                if (viewModelNotesWithWriteVal != null) {
                                viewModelNotesWithWriteVal.setValue(callbackArg_0);
                }

            }
        }
    };
    /**
     * -1 sets every bit, so the first executeBindings() call treats every field as changed, including the 0x100
     * rebind bit that attaches the text watchers.
     */
    private long dirtyFlags = -1;
    /**
     * mapBindings() walks the inflated root and returns the 21-slot view array that the private
     * constructor unpacks.
     */
    public FormBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FormBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local fields, matching the seven cases of onFieldChange().
        // The views that follow go to the superclass fields in that constructor's parameter order.
        super(bindingComponent, root, 7
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tags of the mapped views. From here on they are reached only through the
        // fields.
        this.closeButton.setTag(null);
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.nameError.setTag(null);
        this.addressInput.setTag(null);
        this.addressError.setTag(null);
        this.notesInput.setTag(null);
        this.notesError.setTag(null);
        this.countrySpinner.setTag(null);
        this.titleLabel.setTag(null);
        // The root and the action view are not among the superclass fields, so this class keeps
        // them itself.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionView = (android.widget.TextView) bindings[12];
        this.actionView.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        // invalidateAll() sets the full-rebind bit, so the views are filled once before any view model is set.
        invalidateAll();
    }
    /**
     * Local field 0 is the phone LiveData, the same index passed with it in executeBindings(). A change sets bit
     * 0x1.
     */
    private boolean onChangeObservable0(androidx.lifecycle.MutableLiveData Observable0, int fieldId) {
            if (fieldId == 0) {
                        synchronized(this) {
                                // Writers may run on another thread, so the flags are only touched
                                // under this lock. The bit stays set until executeBindings() swaps the flags to
                                // zero.
                                this.dirtyFlags |= 0x1L;
                            }
                        return true;
            }
            return false;
    }
    /**
     * Local field 4 is the name LiveData, and a change sets bit 0x10. As with the other handlers,
     * any fieldId other than 0 returns false and leaves the flags alone.
     */
    private boolean onChangeObservable4(androidx.lifecycle.MutableLiveData Observable4, int fieldId) {
            if (fieldId == 0) {
                        synchronized(this) {
                                this.dirtyFlags |= 0x10L;
                            }
                        return true;
            }
            return false;
    }
    /**
     * Local field 2 is the email LiveData (bit 0x4).
     */
    private boolean onChangeObservable2(androidx.lifecycle.MutableLiveData Observable2, int fieldId) {
            if (fieldId == 0) {
                        synchronized(this) {
                                this.dirtyFlags |= 0x4L;
                            }
                        return true;
            }
            return false;
    }
    /**
     * Local field 6 is the address LiveData (bit 0x40), also read again in the chain's address
     * check.
     */
    private boolean onChangeObservable6(androidx.lifecycle.MutableLiveData Observable6, int fieldId) {
            if (fieldId == 0) {
                        synchronized(this) {
                                this.dirtyFlags |= 0x40L;
                            }
                        return true;
            }
            return false;
    }
    /**
     * Local field 3 is the notes LiveData (bit 0x8), also read again in the chain's notes check.
     */
    private boolean onChangeObservable3(androidx.lifecycle.MutableLiveData Observable3, int fieldId) {
            if (fieldId == 0) {
                        synchronized(this) {
                                this.dirtyFlags |= 0x8L;
                            }
                        return true;
            }
            return false;
    }
    /**
     * Local field 5 is the country position LiveData (bit 0x20).
     */
    private boolean onChangeObservable5(androidx.lifecycle.MutableLiveData Observable5, int fieldId) {
            if (fieldId == 0) {
                        synchronized(this) {
                                this.dirtyFlags |= 0x20L;
                            }
                        return true;
            }
            return false;
    }
    /**
     * Local field 1 is the title LiveData (bit 0x2), also read again in the chain's title check.
     */
    private boolean onChangeObservable1(androidx.lifecycle.MutableLiveData Observable1, int fieldId) {
            if (fieldId == 0) {
                        synchronized(this) {
                                this.dirtyFlags |= 0x2L;
                            }
                        return true;
            }
            return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification from local field N to the handler that sets bit 1<<N. A true
        // result tells the base class that a rebind is needed, and an index outside 0 to 6 returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeObservable0((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeObservable1((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeObservable2((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeObservable3((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeObservable4((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeObservable5((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeObservable6((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is taken and cast to FormViewModel. Any other id returns false and
        // changes nothing.
        if (12 == variableId) {
            setViewModel((FormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setViewModel(FormViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 makes every branch of executeBindings() reread from the new view model and rebind the
            // listeners.
            this.dirtyFlags |= 0x80L;
        }
        // Announces the change of property 12, then schedules executeBindings() to pick up bit
        // 0x80.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step. A change that arrives while this pass runs sets
        // fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bits 0x1-0x40 mark changed LiveData fields, 0x80 a new view model and 0x100 a full rebind;
        // the higher bits record which chained emptiness checks still have to be evaluated.
        FormViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData notesLiveData;
        boolean phoneFilled;
        java.lang.String titleText;
        androidx.lifecycle.LiveData addressLiveData;
        boolean phoneEmpty;
        java.lang.String phoneText;
        List countries;
        FirstClickListener closeClickListener;
        SecondClickListener actionClickListener;
        java.lang.String emailText;
        ItemSelectedListener countrySelectedListener;
        androidx.lifecycle.LiveData titleLiveData;
        java.lang.String nameText;
        java.lang.String notesText;
        boolean notesEmpty;
        boolean addressEmpty;
        java.lang.String addressText;
        int countryPosition;
        boolean titleEmpty;
        // 0x1ff is bits 0x1 through 0x100. When none of them is set, every local keeps the default
        // from the else branch. The chain bits are only set inside this block, so nothing below
        // writes to a view.
        if ((dirtyFlags & (0x1ffL)) != 0) {
            // The listeners and the country list are rebuilt only for a new view model or a full
            // rebind, and only when a view model exists. Otherwise they are null, and the views'
            // click and selection listeners are set to null further down.
            if ((dirtyFlags & (0x180L)) != 0 && viewModel != null) {
				countrySelectedListener = itemSelectedListener;
				if (countrySelectedListener == null) {
					countrySelectedListener = new ItemSelectedListener();
					itemSelectedListener = countrySelectedListener;
				}
				// bind() returns null only for a null model. The model is non-null here, so the
				// cached listener itself comes back.
				countrySelectedListener = countrySelectedListener.bind(viewModel);
				actionClickListener = secondClickListener;
				if (actionClickListener == null) {
					actionClickListener = new SecondClickListener();
					secondClickListener = actionClickListener;
				}
				actionClickListener = actionClickListener.bind(viewModel);
				closeClickListener = firstClickListener;
				if (closeClickListener == null) {
					closeClickListener = new FirstClickListener();
					firstClickListener = closeClickListener;
				}
				closeClickListener = closeClickListener.bind(viewModel);
				countries = viewModel.getCountries();
            }
            else {
				countrySelectedListener = null;
				actionClickListener = null;
				closeClickListener = null;
				countries = null;
            }
            // 0x1cb combines phone, title, notes, address, new view model and full rebind, which
            // are all the inputs of the completeness chain. The phone is read whenever any of them
            // changes because the chain starts with it.
            long phoneFlags = dirtyFlags & 0x1cbL;
            if (phoneFlags != 0) {
				androidx.lifecycle.LiveData phoneLiveData;
				if (viewModel != null) {
					phoneLiveData = viewModel.getPhone();
				}
				else {
					phoneLiveData = null;
				}
				// Moves the observation held in local slot 0 to this LiveData, or drops it when
				// the LiveData is null, so a new view model's phone replaces the old one.
				updateLiveDataRegistration(0, phoneLiveData);
				if (phoneLiveData != null) {
					phoneText = (java.lang.String) phoneLiveData.getValue();
				}
				else {
					phoneText = null;
				}
				if (phoneText != null) {
					phoneEmpty = phoneText.isEmpty();
				}
				else {
					// A null phone counts as not empty, so it gets no error state and lets the
					// chain go on.
					phoneEmpty = false;
				}
				phoneFilled = !phoneEmpty;
				if (phoneFlags != 0) {
					// Exactly one branch bit is set. 0x1000 lets the notes check below run, while
					// 0x800 is read nowhere and so ends the chain.
					if (!phoneEmpty) {
						dirtyFlags |= 0x1000L;
					}
					else {
						dirtyFlags |= 0x800L;
					}
				}
            }
            else {
				phoneEmpty = false;
				phoneFilled = false;
				phoneText = null;
            }
            // 0x182 is title, new view model and full rebind.
            if ((dirtyFlags & (0x182L)) != 0) {
				if (viewModel != null) {
					titleLiveData = viewModel.getTitle();
				}
				else {
					titleLiveData = null;
				}
				updateLiveDataRegistration(1, titleLiveData);
				if (titleLiveData != null) {
					titleText = (java.lang.String) titleLiveData.getValue();
				}
				else {
					titleText = null;
				}
				if (titleText != null) {
					titleEmpty = titleText.isEmpty();
				}
				else {
					// As with phone, a null title counts as not empty.
					titleEmpty = false;
				}
            }
            else {
				titleLiveData = null;
				titleText = null;
				titleEmpty = false;
            }
            if ((dirtyFlags & (0x184L)) != 0) {
				androidx.lifecycle.LiveData emailLiveData;
				if (viewModel != null) {
					emailLiveData = viewModel.getEmail();
				}
				else {
					emailLiveData = null;
				}
				updateLiveDataRegistration(2, emailLiveData);
				if (emailLiveData != null) {
					emailText = (java.lang.String) emailLiveData.getValue();
				}
				else {
					emailText = null;
				}
            }
            else {
				emailText = null;
            }
            // 0x188 is notes, new view model and full rebind. The notes values read here may be
            // reused by the chain's notes check.
            if ((dirtyFlags & (0x188L)) != 0) {
				if (viewModel != null) {
					notesLiveData = viewModel.getNotes();
				}
				else {
					notesLiveData = null;
				}
				updateLiveDataRegistration(3, notesLiveData);
				if (notesLiveData != null) {
					notesText = (java.lang.String) notesLiveData.getValue();
				}
				else {
					notesText = null;
				}
				if (notesText != null) {
					notesEmpty = notesText.isEmpty();
				}
				else {
					notesEmpty = false;
				}
            }
            else {
				notesLiveData = null;
				notesText = null;
				notesEmpty = false;
            }
            if ((dirtyFlags & (0x190L)) != 0) {
				androidx.lifecycle.LiveData nameLiveData;
				if (viewModel != null) {
					nameLiveData = viewModel.getName();
				}
				else {
					nameLiveData = null;
				}
				updateLiveDataRegistration(4, nameLiveData);
				if (nameLiveData != null) {
					nameText = (java.lang.String) nameLiveData.getValue();
				}
				else {
					nameText = null;
				}
            }
            else {
				nameText = null;
            }
            // 0x1a0 is country position, new view model and full rebind.
            if ((dirtyFlags & (0x1a0L)) != 0) {
				androidx.lifecycle.LiveData countryPositionLiveData;
				if (viewModel != null) {
					countryPositionLiveData = viewModel.getCountryPosition();
				}
				else {
					countryPositionLiveData = null;
				}
				updateLiveDataRegistration(5, countryPositionLiveData);
				// safeUnbox turns a missing LiveData or a null value into position 0.
				countryPosition = androidx.databinding.ViewDataBinding.safeUnbox(countryPositionLiveData != null ? (Integer) countryPositionLiveData.getValue() : null);
            }
            else {
				countryPosition = 0;
            }
            // 0x1c0 is address, new view model and full rebind. The LiveData and text are kept for
            // the chain's address check.
            if ((dirtyFlags & (0x1c0L)) != 0) {
				if (viewModel != null) {
					addressLiveData = viewModel.getAddress();
				}
				else {
					addressLiveData = null;
				}
				updateLiveDataRegistration(6, addressLiveData);
				if (addressLiveData != null) {
					addressText = (java.lang.String) addressLiveData.getValue();
				}
				else {
					addressText = null;
				}
				if (addressText != null) {
					addressEmpty = addressText.isEmpty();
				}
				else {
					addressEmpty = false;
				}
            }
            else {
				addressText = null;
				addressLiveData = null;
				addressEmpty = false;
            }
        }
        else {
            addressEmpty = false;
            nameText = null;
            titleLiveData = null;
            countrySelectedListener = null;
            countryPosition = 0;
            emailText = null;
            actionClickListener = null;
            closeClickListener = null;
            countries = null;
            phoneText = null;
            phoneEmpty = false;
            notesLiveData = null;
            addressText = null;
            addressLiveData = null;
            phoneFilled = false;
            notesText = null;
            titleText = null;
            titleEmpty = false;
            notesEmpty = false;
        }
        boolean phoneAndNotesFilled;
        // Runs only when the phone was not empty. Notes are read again because the 0x188 block is
        // skipped when only the phone changed. With no view model, the LiveData and text from that
        // block are reused.
        if ((dirtyFlags & (0x1000L)) != 0) {
			if (viewModel != null) {
				notesLiveData = viewModel.getNotes();
			}
			updateLiveDataRegistration(3, notesLiveData);
			if (notesLiveData != null) {
				notesText = (java.lang.String) notesLiveData.getValue();
			}
			if (notesText != null) {
				notesEmpty = notesText.isEmpty();
			}
			phoneAndNotesFilled = !notesEmpty;
        }
        else {
			phoneAndNotesFilled = false;
        }
        // Whenever the chain mask matches, an empty phone forces the result false. Then 0x4000 or
        // 0x2000 records whether the address check is still needed.
        long notesFlags = dirtyFlags & 0x1cbL;
        if (notesFlags != 0) {
			// Worked case: phone "555" and notes "" set 0x1000, notesEmpty is true, and
			// phoneAndNotesFilled ends false with 0x2000 set. 0x4000 stays clear, so the address
			// and title checks are skipped and the action view is disabled.
			if (!phoneFilled) {
				phoneAndNotesFilled = false;
			}
			if (notesFlags != 0) {
				if (phoneAndNotesFilled) {
					dirtyFlags |= 0x4000L;
				}
				else {
					dirtyFlags |= 0x2000L;
				}
			}
        }
        else {
			phoneAndNotesFilled = false;
        }
        boolean fieldsFilled;
        if ((dirtyFlags & (0x4000L)) != 0) {
			// With no view model, the address LiveData from the 0x1c0 block is reused, or null if
			// that block did not run.
			androidx.lifecycle.LiveData addressCheckLiveData = viewModel != null ? viewModel.getAddress() : addressLiveData;
			updateLiveDataRegistration(6, addressCheckLiveData);
			if (addressCheckLiveData != null) {
				addressText = (java.lang.String) addressCheckLiveData.getValue();
			}
			if (addressText != null) {
				addressEmpty = addressText.isEmpty();
			}
			fieldsFilled = !addressEmpty;
        }
        else {
			fieldsFilled = false;
        }
        long addressFlags = dirtyFlags & 0x1cbL;
        // 0x400 lets the title check run. 0x200 means phone, notes or address was empty, and
        // nothing reads it further.
        if (addressFlags != 0) {
			if (!phoneAndNotesFilled) {
				fieldsFilled = false;
			}
			if (addressFlags != 0) {
				if (fieldsFilled) {
					dirtyFlags |= 0x400L;
				}
				else {
					dirtyFlags |= 0x200L;
				}
			}
        }
        else {
			fieldsFilled = false;
        }
        boolean titleFilled;
        // Runs only when phone, notes and address all passed. The title is read again for the same
        // reason as the notes above.
        if ((dirtyFlags & (0x400L)) != 0) {
			if (viewModel != null) {
				titleLiveData = viewModel.getTitle();
			}
			updateLiveDataRegistration(1, titleLiveData);
			if (titleLiveData != null) {
				titleText = (java.lang.String) titleLiveData.getValue();
			}
			if (titleText != null) {
				titleEmpty = titleText.isEmpty();
			}
			titleFilled = !titleEmpty;
        }
        else {
			titleFilled = false;
        }
        // enabledFlags equals the chain mask, so the action view is only touched when one of the
        // chain's inputs changed.
        long enabledFlags = dirtyFlags & 0x1cbL;
        boolean formComplete;
        if (enabledFlags != 0) {
			// The form counts as complete only when phone, notes, address and title are all
			// non-empty, with null counting as non-empty. Name, email and country position take no
			// part.
			formComplete = fieldsFilled ? titleFilled : false;
        }
        else {
			formComplete = false;
        }
        // The click listeners, the spinner entries and the calls to addElriTixWatcher with the
        // view model run only for a new view model or a full rebind.
        if ((dirtyFlags & (0x180L)) != 0) {
			closeButton.setOnClickListener(closeClickListener);
			ViewBindingAdapters.addElriTixWatcher(nameInput, viewModel);
			ViewBindingAdapters.addElriTixWatcher(emailInput, viewModel);
			ViewBindingAdapters.addElriTixWatcher(phoneInput, viewModel);
			ViewBindingAdapters.addElriTixWatcher(addressInput, viewModel);
			ViewBindingAdapters.addElriTixWatcher(notesInput, viewModel);
			AbsSpinnerBindingAdapter.setEntries(countrySpinner, countries);
			AdapterViewBindingAdapter.setOnItemSelectedListener(countrySpinner, countrySelectedListener, null, null);
			actionView.setOnClickListener(actionClickListener);
        }
        if ((dirtyFlags & (0x190L)) != 0) {
			TextViewBindingAdapter.setText(nameInput, nameText);
        }
        // The inverse watchers are attached only on a full rebind. A new view model alone needs no
        // new watchers, because each watcher reads the current viewModel field at every edit.
        if ((dirtyFlags & (0x100L)) != 0) {
			TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, nameInputWatcher);
			TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, emailInputWatcher);
			TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, phoneInputWatcher);
			TextViewBindingAdapter.setTextWatcher(addressInput, null, null, null, addressInputWatcher);
			TextViewBindingAdapter.setTextWatcher(notesInput, null, null, null, notesInputWatcher);
        }
        if ((dirtyFlags & (0x184L)) != 0) {
			TextViewBindingAdapter.setText(emailInput, emailText);
        }
        // The phone text, the phone background and nameError's visibility all follow phoneEmpty,
        // which is false for a null phone.
        if ((dirtyFlags & (0x181L)) != 0) {
			TextViewBindingAdapter.setText(phoneInput, phoneText);
			ViewBindingAdapters.setEditTextBackground(phoneInput, phoneEmpty);
			ViewBindingAdapters.setVisibilityFromBool(nameError, phoneEmpty);
        }
        // The address text, its background and addressError's visibility follow addressEmpty from
        // the 0x1c0 block or from the chain, whichever read it last.
        if ((dirtyFlags & (0x1c0L)) != 0) {
			TextViewBindingAdapter.setText(addressInput, addressText);
			ViewBindingAdapters.setEditTextBackground(addressInput, addressEmpty);
			ViewBindingAdapters.setVisibilityFromBool(addressError, addressEmpty);
        }
        // The notes text, its background and notesError's visibility follow notesEmpty, which may
        // have been read again by the chain.
        if ((dirtyFlags & (0x188L)) != 0) {
			TextViewBindingAdapter.setText(notesInput, notesText);
			ViewBindingAdapters.setEditTextBackground(notesInput, notesEmpty);
			ViewBindingAdapters.setVisibilityFromBool(notesError, notesEmpty);
        }
        if ((dirtyFlags & (0x1a0L)) != 0) {
			HtmlBindingAdapter.setSelectedPosition(countrySpinner, countryPosition);
        }
        // titleLabel's visibility follows titleEmpty, which may have been read again by the
        // chain's title check.
        if ((dirtyFlags & (0x182L)) != 0) {
			ViewBindingAdapters.setVisibilityFromBool(titleLabel, titleEmpty);
        }
        if (enabledFlags != 0) {
			actionView.setEnabled(formComplete);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // True while any bit is set, including a change made after the last pass began.
                return dirtyFlags != 0;
            }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any other pending bits. 0x100 is in every mask
                // of executeBindings(), so every block runs anyway.
                this.dirtyFlags = 0x100L;
            }
        requestRebind();
    }
    /**
     * Forwards clicks on the action view to onActionClick of the bound model. bind() returns null
     * for a null model, so the view then gets no listener; onClick relies on this because it calls
     * the model without a check.
     */
    public static class SecondClickListener implements android.view.View.OnClickListener{
        private FormViewModel viewModel;
        public SecondClickListener bind(FormViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onActionClick(arg0);
        }
    }
    /**
     * Forwards spinner selections, with adapter, view, position and id unchanged, to
     * onCountrySelected of the bound model. It is installed only when bind() returned it, which
     * happens only with a non-null model.
     */
    public static class ItemSelectedListener implements AdapterViewBindingAdapter.OnItemSelected{
        private FormViewModel viewModel;
        public ItemSelectedListener bind(FormViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onItemSelected(android.widget.AdapterView adapter, android.view.View view, int position, long id) {
            this.viewModel.onCountrySelected(adapter, view, position, id);
        }
    }
    /**
     * Forwards clicks on the close button to onCloseClick of the bound model, with the same null
     * rule for bind() as the other listeners.
     */
    public static class FirstClickListener implements android.view.View.OnClickListener{
        private FormViewModel viewModel;
        public FirstClickListener bind(FormViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onCloseClick(arg0);
        }
    }
}
