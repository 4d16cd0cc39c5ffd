/*
 * Abstract binding for the editor layout that exposes one EditText and keeps a nullable
 * RoamingSearchViewModel. The static inflate pair inflates ResourceIdsPrimary.editorLayout and
 * casts the result, and a concrete subclass supplies setEditorViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import roaming.RoamingSearchViewModel;
import app.resources2.ResourceIdsPrimary;

/**
 * Model has type {@link RoamingSearchViewModel}
 */
public abstract class EditorBinding extends ViewDataBinding {

    // views
    @NonNull
    public final EditText inputText;

    // variables
    @Nullable
    protected RoamingSearchViewModel editorViewModel;

    /**
     * inputText is final, so the view passed in by the subclass is the one this binding keeps for
     * its whole life.
     */
    protected EditorBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull EditText inputText) {
        super(bindingComponent, root, localFieldCount);
        this.inputText = inputText;
    }

    /**
     * Calls DataBindingUtil.getDefaultComponent(), then passes that binding component to the full overload.
     */
    public static EditorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    public static EditorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the layout's binding being an EditorBinding subclass; otherwise a
        // ClassCastException is thrown.
        return (EditorBinding)ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.editorLayout, root, attachToRoot, bindingComponent);
    }

    public abstract void setEditorViewModel(@Nullable RoamingSearchViewModel editorViewModel);

}
