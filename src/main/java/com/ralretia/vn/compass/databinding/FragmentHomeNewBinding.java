/*
 * Declares the views a new home screen exposes: an ads container, an Epoxy list, a settings icon
 * and a header, plus a bindable navigation object. Every static inflate and bind variant ends in
 * the data binding library with the fragment_home_new layout id, using the default component when
 * none is given. The subclass supplies setNavigation and wires the click handler.
 */
package com.ralretia.vn.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralretia.vn.compass.R;
import com.ralretia.vn.compass.ui.home_new_ui.HomeNewNavigation;

public abstract class FragmentHomeNewBinding extends ViewDataBinding {

    public final FrameLayout containerAds;

    public final EpoxyRecyclerView epoxyHome;

    public final ImageView ivSettingHome;

    public final ConstraintLayout layoutHeader;

    /**
     * Held here so getNavigation can return it. The subclass writes it and reads its settings
     * handler.
     */
    @Bindable
    protected HomeNewNavigation mNavigation;

    /**
     * The views arrive already located by the subclass. _localFieldCount is the number of
     * observable fields the binding tracks, and it is 0 for this layout.
     */
    protected FragmentHomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
          FrameLayout containerAds, EpoxyRecyclerView epoxyHome, ImageView ivSettingHome,
          ConstraintLayout layoutHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerAds = containerAds;
        this.epoxyHome = epoxyHome;
        this.ivSettingHome = ivSettingHome;
        this.layoutHeader = layoutHeader;
    }

    public abstract void setNavigation(HomeNewNavigation navigation_);

    public HomeNewNavigation getNavigation() {
        return mNavigation;
    }

    @NonNull
    public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root. When it is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot,
          @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeNewBinding>inflateInternal(inflater, R.layout.fragment_home_new, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // With a null parent and no attaching, the layout root gets no parent layout parameters
        // until the caller adds it to a container.
        return ViewDataBinding.<FragmentHomeNewBinding>inflateInternal(inflater, R.layout.fragment_home_new, null, false, component);
    }

    public static FragmentHomeNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeNewBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view already inflated from fragment_home_new. The cast holds
        // because the layout id selects this binding class.
        return (FragmentHomeNewBinding)bind(component, view, R.layout.fragment_home_new);
    }
}
