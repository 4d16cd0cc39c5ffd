/*
 * Applies an image container's eight values to its views. Each setter stores its value, ORs in its
 * bit and requests a rebind, and executeBindings() applies only the values whose bits are set.
 * Values go to views by position, not by name: startIcon to startImage, endIcon to centerImage,
 * rightIcon to endImage, subtitle to titleText and caption to subtitleText. The label becomes
 * startImage's dimension ratio, weight becomes the root layout's weight, and visible sets the
 * visibility of endImage and subtitleText.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.faceid.BR;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import face.detection.BindingAdapters;

/**
 * Bits: 0x1 label, 0x2 weight, 0x4 caption, 0x8 endIcon, 0x10 rightIcon, 0x20 startIcon, 0x40
 * subtitle, 0x80 visible, 0x100 first pass. Each mask in executeBindings() is one bit ORed with 0x100.
 */
public class ImageContainerBindingImpl extends ImageContainerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public   ImageContainerBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // Six slots: 0 is the root layout, 1, 2 and 4 are the start, center and end images, and 3 and
    // 5 are the two text views; none is found by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ImageContainerBindingImpl(final DataBindingComponent bindingComponent, final View root, @NonNull final Object[] bindings
    ) {
    // Local field count 0: every value arrives through a setter and none is observed.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        );
    this.startImage.setTag(null);
    this.centerImage.setTag(null);
    this.endImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x100 is in every mask, so the next pass re-applies all eight values, including nulls
        // for values never set.
        mDirtyFlags = 256L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Always false, as no slot is ever registered.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable final Object variable)  {
    // Casts by id, so a value of the wrong type for its id throws ClassCastException here; unknown
    // ids return false.
    boolean variableSet = true;
    if (BR.label == variableId) {
      setLabel((java.lang.String) variable);
    }
    else if (BR.weight == variableId) {
      setWeight((java.lang.Float) variable);
    }
    else if (BR.caption == variableId) {
      setCaption((java.lang.String) variable);
    }
    else if (BR.endIcon == variableId) {
      setEndIcon((Drawable) variable);
    }
    else if (BR.rightIcon == variableId) {
      setRightIcon((Drawable) variable);
    }
    else if (BR.startIcon == variableId) {
      setStartIcon((Drawable) variable);
    }
    else if (BR.subtitle == variableId) {
      setSubtitle((java.lang.String) variable);
    }
    else if (BR.visible == variableId) {
      setVisible((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Every setter keeps the same order: store the value, set the bit under the lock, notify, then
   * request a rebind. The pass that runs therefore sees both the value and its bit.
   */
  @Override
  public void setLabel(@Nullable final java.lang.String Label) {
    this.label = Label;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.label);
    super.requestRebind();
  }
  @Override
  public void setStartIcon(@Nullable final Drawable StartIcon) {
    this.startIcon = StartIcon;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.startIcon);
    super.requestRebind();
  }
  @Override
  public void setEndIcon(@Nullable final Drawable EndIcon) {
    this.endIcon = EndIcon;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.endIcon);
    super.requestRebind();
  }
  @Override
  public void setSubtitle(@Nullable final java.lang.String Subtitle) {
    this.subtitle = Subtitle;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.subtitle);
    super.requestRebind();
  }
  @Override
  public void setWeight(@Nullable final java.lang.Float Weight) {
    this.weight = Weight;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.weight);
    super.requestRebind();
  }
  @Override
  public void setRightIcon(@Nullable final Drawable RightIcon) {
    this.rightIcon = RightIcon;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.rightIcon);
    super.requestRebind();
  }
  @Override
  public void setCaption(@Nullable final java.lang.String Caption) {
    this.caption = Caption;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.caption);
    super.requestRebind();
  }
  @Override
  public void setVisible(@Nullable final java.lang.Boolean Visible) {
    this.visible = Visible;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.visible);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear; setter calls made during the pass are kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final java.lang.String label = this.label;
    final Float weight = this.weight;
    final java.lang.String caption = this.caption;
    final Drawable startIcon = this.startIcon;
    final Drawable endIcon = this.endIcon;
    final Drawable rightIcon = this.rightIcon;
    final java.lang.String subtitle = this.subtitle;
    final Boolean visible = this.visible;
    int visibility = 0;
    float weightFloat = 0.0f;

    if ((dirtyFlags & 0x102L) != 0) {
        // safeUnbox turns a null weight into 0f, so the first pass on a container with no weight
        // sets its layout weight to 0.
        weightFloat = safeUnbox(weight);
    }
    if ((dirtyFlags & 0x180L) != 0) {
         // Example: true leaves visibility at 0, which is View.VISIBLE; false or null sets
         // View.GONE. Containers whose visible is never set, such as item1 and item2 in
         // DocumentLayoutBinding, therefore keep endImage and subtitleText gone.
         final boolean visibleBoolean = safeUnbox(visible);
         if ((dirtyFlags & 0x180L) != 0) {
            if(visibleBoolean) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
        }
        // visible ? View.VISIBLE : View.GONE
        if (!visibleBoolean) {
            visibility = View.GONE;
        }
    }

    if ((dirtyFlags & 0x120L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.startImage, startIcon);
    }
    if ((dirtyFlags & 0x101L) != 0) {
        // A label of "690:453" is handed to setDimensionRatio for startImage as is, and so is a
        // null label.
        BindingAdapters.setDimensionRatio(this.startImage, label);
    }
    if ((dirtyFlags & 0x108L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.centerImage, endIcon);
    }
    if ((dirtyFlags & 0x110L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.endImage, rightIcon);
    }
    if ((dirtyFlags & 0x180L) != 0) {
        // Shows or hides endImage and subtitleText together; the other views keep their
        // visibility.
        this.endImage.setVisibility(visibility);
        this.subtitleText.setVisibility(visibility);
    }
    if ((dirtyFlags & 0x102L) != 0) {
        BindingAdapters.setLayoutWeight(this.rootLayout, weightFloat);
    }
    if ((dirtyFlags & 0x140L) != 0) {
        // subtitle goes to titleText, and below, caption goes to subtitleText.
        TextViewBindingAdapter.setText(this.titleText, subtitle);
    }
    if ((dirtyFlags & 0x104L) != 0) {
        TextViewBindingAdapter.setText(this.subtitleText, caption);
    }
  }
}
