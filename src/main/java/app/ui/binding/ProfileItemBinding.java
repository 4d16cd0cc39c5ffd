/*
 * Abstract data binding base for a list item with two images, three texts and a constraint
 * container, bound to a VoucherItemViewModel. The static inflate methods build the concrete
 * binding from the item_internet_discount layout through ViewDataBinding.inflateInternal, passing
 * parent and attached through; getViewModel returns the protected field, which stays null until a
 * subclass assigns it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import voucher.VoucherItemViewModel;

public abstract class ProfileItemBinding extends ViewDataBinding {

    public final ImageView mAvatarImage;
    public final ImageView mBadgeImage;
    public final TextView mNameText;
    public final TextView mEmailText;
    public final TextView mRoleText;
    public final ConstraintLayout mRoot;

    protected VoucherItemViewModel mViewModel;

    protected ProfileItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatar, ImageView statusIcon, TextView nameText, TextView emailText, TextView roleText, ConstraintLayout container) {
        super(bindingComponent, root, localFieldCount);
        mAvatarImage = avatar;
        mBadgeImage = statusIcon;
        mNameText = nameText;
        mEmailText = emailText;
        mRoleText = roleText;
        mRoot = container;
    }

    public static ProfileItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attached) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return inflate(inflater, parent, attached, null);
    }

    public static ProfileItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attached, Object bindingComponent) {
        // parent supplies layout params, and attached decides whether the new root is added to
        // parent right away.
        return (ProfileItemBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item_internet_discount, parent, attached, bindingComponent);
    }

    public VoucherItemViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(VoucherItemViewModel viewModel);
}
