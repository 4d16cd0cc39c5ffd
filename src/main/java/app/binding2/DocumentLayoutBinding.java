/*
 * Binds a layout holding a header, a title, a subtitle, three image containers and a confirm
 * button to a UiState and an ActionsViewModel. The document type LiveData from the view model
 * chooses the passport or mykad images, title and aspect ratio, and whether the third container's
 * extra views show. These values are pushed into one included header binding and three included
 * image container bindings. Setters and LiveData changes set bits in mDirtyFlags and request a
 * rebind; executeBindings() later takes and clears those bits, applies only the groups they
 * select, then runs each child binding. The confirm button's clicks reach onClick(), which calls
 * the actions model.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.faceid.BR;
import app.faceid.R;
import app.viewmodel4.UiState;
import callback.ClickListener;
import compat.ContextIcons;
import app.faceid.viewmodel.ActionsViewModel;
import face.detection.BindingAdapters;

public class DocumentLayoutBinding extends DocumentActionsBinding implements ClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 receives the header layout as slot 5, and slot 1 receives three image container
    // layouts as slots 6, 7 and 8; mapBindings() builds a child binding for each of these.
    sIncludes.setIncludes(0, new String[] {"layout_header"}, new int[] {5}, new int[] {R.layout.layout_header});
    sIncludes.setIncludes(1, new String[] {"layout_image_container", "layout_image_container", "layout_image_container"}, new int[] {6, 7, 8}, new int[] {R.layout.layout_image_container, R.layout.layout_image_container, R.layout.layout_image_container});
    // No view is looked up by id; all nine slots come from the include table and the layout's
    // binding tags.
    sViewsWithIds = null;
  }

  /**
   * Starts with all bits set so that nothing reads as clean before invalidateAll() resets the mask to 0x80.
   */
  private long mDirtyFlags = -1L;

  /**
   * Slot 0, which hosts the included header; it is used only to clear its tag.
   */
  @NonNull
  private final ConstraintLayout frontImageLayout;

  /**
   * Slot 1, which hosts the three included image containers.
   */
  @NonNull
  private final ConstraintLayout backImageLayout;

  /**
   * Created with this binding as its callback and source id 1, and attached to the confirm button
   * on the first pass; onClick() ignores the id.
   */
  @Nullable
  private final OnClickListener clickCallback;

  public   DocumentLayoutBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DocumentLayoutBinding(final DataBindingComponent bindingComponent, final View root, @NonNull final Object[] bindings
    ) {
    // The local field count of 5 matches slots 0 to 4, which onFieldChange() dispatches.
    super(bindingComponent, root, 5
        , (AppCompatButton) bindings[4]
        , (HeaderBinding) bindings[5]
        , (ImageContainerBinding) bindings[7]
        , (ImageContainerBinding) bindings[8]
        , (ImageContainerBinding) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    // Clears the tags that mapBindings() used to find each bound view.
    this.confirmButton.setTag(null);
    // Attaches each included binding to this one as its container.
    this.setContainedBinding(header);
    this.setContainedBinding(item1);
    this.setContainedBinding(item2);
    this.setContainedBinding(item3);
    this.frontImageLayout = (ConstraintLayout) bindings[0];
    this.frontImageLayout.setTag(null);
    this.backImageLayout = (ConstraintLayout) bindings[1];
    this.backImageLayout.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    this.setRootTag(root);
    // listeners
    this.clickCallback = new ClickListener(this, 1);
    // Must come last, after every field and listener is assigned, because it schedules the first
    // executeBindings() pass that reads them.
    invalidateAll();
  }

  /**
   * Reports pending work when this binding or any of its four children has a dirty bit, so a
   * change queued only in a child is still seen.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (header.hasPendingBindings()) {
        return true;
    }
    if (item3.hasPendingBindings()) {
        return true;
    }
    if (item1.hasPendingBindings()) {
        return true;
    }
    if (item2.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so earlier bits are dropped; 0x80 runs the static setup in executeBindings(),
        // and the 0xa4 mask also includes it, so the type-dependent values are rebuilt as well.
        mDirtyFlags = 128L;
    }
    // Children are reset too, so each one reapplies all of its values on the next pass.
    header.invalidateAll();
    item3.invalidateAll();
    item1.invalidateAll();
    item2.invalidateAll();
    requestRebind();
  }

  /**
   * Each handler accepts only BR._all, which is the id a LiveData change reports. It sets its own
   * bit and returns true so that the change leads to a rebind; any other field id is ignored.
   */
  private boolean onChangeHeader(final HeaderBinding Header, final int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bits 0x1, 0x2, 0x8 and 0x10 select no group in executeBindings(). They only mark this binding
   * dirty so that a pass runs, and that pass re-executes the children.
   */
  private boolean onChangeFrontImage(final ImageContainerBinding frontImage, final int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBackImage(final ImageContainerBinding backImage, final int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSideImage(final ImageContainerBinding sideImage, final int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4 lies inside the 0xa4 mask, so a new document type value rebuilds every type-dependent
   * value on the next pass.
   */
  private boolean onChangeLiveData(final MutableLiveData liveData, final int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Maps the local slot to its handler and casts to the type registered there; an unknown slot
   * returns false.
   */
  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeader((HeaderBinding) object, fieldId);
      case 1 :
        return onChangeFrontImage((ImageContainerBinding) object, fieldId);
      case 2 :
        return onChangeLiveData((MutableLiveData) object, fieldId);
      case 3 :
        return onChangeBackImage((ImageContainerBinding) object, fieldId);
      case 4 :
        return onChangeSideImage((ImageContainerBinding) object, fieldId);
    }
    return false;
  }

  /**
   * Forwards the owner to all four included bindings, because LiveData registered through
   * updateLiveDataRegistration() is only observed while a lifecycle owner is set.
   */
  @Override
  public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.header.setLifecycleOwner(lifecycleOwner);
    this.item3.setLifecycleOwner(lifecycleOwner);
    this.item1.setLifecycleOwner(lifecycleOwner);
    this.item2.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Returns false for any id other than viewModel and actionsState, which tells the caller the
   * value was not taken.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable final Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((UiState) variable);
    }
    else if (BR.actionsState == variableId) {
      setActionsState((ActionsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x20 lies in the 0xa4 mask, so a new view model re-reads getDocType() and re-registers
   * slot 2.
   */
  @Override
  public void setViewModel(@Nullable final UiState ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  /**
   * No mask in executeBindings() tests bit 0x40. The new model takes effect because onClick()
   * reads actionsState when the click happens.
   */
  @Override
  public void setActionsState(@Nullable final ActionsViewModel ActionsState) {
    this.actionsState = ActionsState;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.actionsState);
    super.requestRebind();
  }
  /**
   * Reads the field once into a local, so the null check and the call use the same instance; a
   * null model makes the click do nothing.
   */
  @Override
  public final void onClick(final int sourceId, final View callbackArg_0) {
    // actions callback
    final ActionsViewModel actionsViewModel = actionsState;

    if (actionsViewModel != null) {
      actionsViewModel.runAction();
    }
  }

  /**
   * Takes and clears the dirty bits under the lock, so a change that arrives during the pass sets
   * fresh bits for the next pass instead of being lost.
   */
  @Override
  protected void executeBindings() {
    // Layout weight for item1 and item2; item3 is given 24, twice as much.
    final Float weight = 12.0f;
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final UiState viewModel = this.viewModel;
    boolean flagValueEqualsPassportFlagValue = false;
    java.lang.String flagValue = null;
    java.lang.String ratio = null;
    Drawable frontIcon;
    java.lang.String titleString;
    Drawable backIcon;
    Drawable sideIcon;

    if ((dirtyFlags & 0xa4L) != 0) {
        LiveData liveDataFlagValue;
        if (viewModel != null) {
          liveDataFlagValue = viewModel.getDocType();
        }
        else {
          liveDataFlagValue = null;
        }
        // Observes the document type LiveData in slot 2 and replaces whatever was registered
        // there, so a later value reaches onChangeLiveData(). A null view model registers null and
        // stops observing.
        this.updateLiveDataRegistration(2, liveDataFlagValue);

        if (liveDataFlagValue != null) {
          flagValue = (java.lang.String) liveDataFlagValue.getValue();
        }
        if (flagValue != null) {
          // The match is exact and case-sensitive. A null LiveData, a null value or any other
          // string, such as "passport", takes the non-passport branch.
          flagValueEqualsPassportFlagValue = flagValue.equals("Passport");
        }
        if ((dirtyFlags & 0xa4L) != 0) {
          dirtyFlags |= flagValueEqualsPassportFlagValue ? 698880L : 349440L;
        }
        // Example: "Passport" gives label "690:453", the passport drawables and title, and
        // setVisible(true) on item3. Any other value gives "564:381", the mykad drawables and
        // title, and setVisible(false).
        ratio = flagValueEqualsPassportFlagValue ? "690:453" : "564:381";
        // The front, back and side icons become the start icons of item2, item3 and item1
        // respectively.
        frontIcon = ContextIcons.getDrawable(getRoot().getContext(), flagValueEqualsPassportFlagValue ? R.drawable.passport_front : R.drawable.mykad_front);
        titleString = title.getResources().getString(flagValueEqualsPassportFlagValue ? R.string.passportTitle : R.string.mykadTitle);
        backIcon = ContextIcons.getDrawable(getRoot().getContext(), flagValueEqualsPassportFlagValue ? R.drawable.passport_back : R.drawable.mykad_back);
        sideIcon = ContextIcons.getDrawable(getRoot().getContext(), flagValueEqualsPassportFlagValue ? R.drawable.passport_side : R.drawable.mykad_side);
    }
    else {
        frontIcon = null;
        titleString = null;
        backIcon = null;
        sideIcon = null;
    }

    // Runs only on the first pass or after invalidateAll(); none of these values depend on view model state.
    if ((dirtyFlags & 0x80L) != 0) {
      // Runs only under bit 0x80, so the listener and fixed values are set once per full
      // invalidation, not on every view model change.
      this.confirmButton.setOnClickListener(clickCallback);
      BindingAdapters.setButtonText(this.confirmButton, this.confirmButton.getResources().getString(R.string.confirmButtonLabel));
      // These calls go through the children's setters, which set the children's own dirty bits.
      // The children apply the values when executeBindingsOn() runs at the end of this pass, so
      // those calls must stay last.
      item1.setEndIcon(ContextIcons.getDrawable(getRoot().getContext(), R.drawable.defaultIcon));
      item1.setSubtitle(getRoot().getResources().getString(R.string.item1Label));
      item1.setWeight(weight);
      item2.setEndIcon(ContextIcons.getDrawable(getRoot().getContext(), R.drawable.defaultIcon));
      item2.setSubtitle(getRoot().getResources().getString(R.string.item2Label));
      item2.setWeight(weight);
      item3.setEndIcon(ContextIcons.getDrawable(getRoot().getContext(), R.drawable.item3Icon));
      item3.setSubtitle(getRoot().getResources().getString(R.string.item3Label));
      item3.setWeight(24.0f);
      item3.setRightIcon(ContextIcons.getDrawable(getRoot().getContext(), R.drawable.item3Icon));
      item3.setCaption(getRoot().getResources().getString(R.string.item3Caption));
      BindingAdapters.setText(this.subtitle, this.subtitle.getResources().getString(R.string.subtitleLabel));
    }
    // The locals nulled in the else branch are read only here, under the same mask, so those nulls
    // never reach the children.
    if ((dirtyFlags & 0xa4L) != 0) {
       item1.setLabel(ratio);
       item1.setStartIcon(sideIcon);
       item2.setLabel(ratio);
       item2.setStartIcon(frontIcon);
       item3.setLabel(ratio);
       item3.setStartIcon(backIcon);
       // In ImageContainerBindingImpl, setVisible(false) hides that container's end image and
       // caption text, not the whole container.
       item3.setVisible(flagValueEqualsPassportFlagValue);
       BindingAdapters.setText(this.title, titleString);
    }

    // Child bindings are run in the same order that hasPendingBindings() and invalidateAll() use.
    executeBindingsOn(header);
    executeBindingsOn(item3);
    executeBindingsOn(item1);
    executeBindingsOn(item2);
  }
}
