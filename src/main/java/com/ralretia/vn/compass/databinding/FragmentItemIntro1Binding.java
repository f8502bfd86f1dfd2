/*
 * Declares the views of the fragment_item_intro_1 layout, which are one image, a title text and a
 * description text, and static entry points that inflate or bind it. The layout has no bindable
 * variables. Every inflate and bind variant ends in the data binding library with this layout id,
 * using the default component when none is given.
 */
package com.ralretia.vn.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;

public abstract class FragmentItemIntro1Binding extends ViewDataBinding {

    public final ImageView iv;

    public final TextView tvDes;

    public final TextView tvTitle;

    /**
     * The subclass passes the views in this order: image, description, then title. Swapping the
     * two TextViews would compile and bind the wrong view.
     */
    protected FragmentItemIntro1Binding(Object _bindingComponent, View _root, int _localFieldCount,
          ImageView iv, TextView tvDes, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentItemIntro1Binding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentItemIntro1Binding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot,
          @Nullable Object component) {
        // When attachToRoot is true the layout is added to root. Otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<FragmentItemIntro1Binding>inflateInternal(inflater, R.layout.fragment_item_intro_1, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentItemIntro1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentItemIntro1Binding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // With a null parent, the returned root has no parent layout parameters until the caller
        // attaches it.
        return ViewDataBinding.<FragmentItemIntro1Binding>inflateInternal(inflater, R.layout.fragment_item_intro_1, null, false, component);
    }

    public static FragmentItemIntro1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentItemIntro1Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because a view inflated from fragment_item_intro_1 maps to this binding
        // class.
        return (FragmentItemIntro1Binding)bind(component, view, R.layout.fragment_item_intro_1);
    }
}
