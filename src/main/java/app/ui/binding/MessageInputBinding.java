/*
 * Abstract binding for a message input layout, with an avatar, an input bar, an edit field, a send
 * button and a nullable LoginTacViewModel set through an abstract setter. Inflation goes through
 * ViewDataBinding.inflateInternal with no parent and attachToParent false, so the caller must
 * place the returned root view itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import login.LoginTacViewModel;

public abstract class MessageInputBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final LinearLayout inputBar;

    @NonNull
    public final EditText messageInput;

    @NonNull
    public final ImageButton sendButton;

    @Nullable
    protected LoginTacViewModel viewModel;

    /**
     * The parameter order differs from the declaration order: the send button, edit text, avatar
     * and input bar are assigned in that sequence.
     */
    protected MessageInputBinding(Object obj, View view, int i, ImageButton imageButton, EditText editText, ImageView imageView, LinearLayout linearLayout) {
        super(obj, view, i);
        this.sendButton = imageButton;
        this.messageInput = editText;
        this.avatar = imageView;
        this.inputBar = linearLayout;
    }

    public static MessageInputBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // The default component's value is discarded; the overload receives null as the component.
        return inflate(layoutInflater, null);
    }

    public abstract void setViewModel(@Nullable LoginTacViewModel viewModel);

    public static MessageInputBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (MessageInputBinding) ViewDataBinding.inflateInternal(layoutInflater, ResourceIdsPrimary.messageInputLayout, null, false, obj);
    }
}
