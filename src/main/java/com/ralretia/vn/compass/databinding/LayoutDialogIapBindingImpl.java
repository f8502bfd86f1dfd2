/*
 * Binds a dialog layout that has no bindable variables: it finds the layout's nine views once and,
 * on each full binding pass, loads two fixed drawables into two image views through the shared
 * loadImage adapter. invalidateAll sets the one dirty bit and requests a rebind, and
 * executeBindings reads and clears it before doing the image work.
 */
package com.ralretia.vn.compass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.ralretia.vn.compass.R;
import com.ralretia.vn.compass.ui.BindingAdapterKt;

public class LayoutDialogIapBindingImpl extends LayoutDialogIapBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each plain view id to its slot in the bindings array; slots 0 to 2 are left for the
        // views the layout itself marks for binding, which is why the array has 9 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCancelIAp, 3);
        sViewsWithIds.put(R.id.layoutDecription, 4);
        sViewsWithIds.put(R.id.layoutPrice, 5);
        sViewsWithIds.put(R.id.tvPrice, 6);
        sViewsWithIds.put(R.id.tvBuy, 7);
        sViewsWithIds.put(R.id.tvTermService, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public LayoutDialogIapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 9-slot array, indexed as in
        // sViewsWithIds, which the private constructor then unpacks by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutDialogIapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // The bound views' layout tags are cleared once they are mapped, and setRootTag then ties
        // the root view to this binding so the binding can be looked up from it.
        this.ivBackground.setTag(null);
        this.layoutImageContent.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the single dirty bit and queues the first pass, so both images are loaded without
        // any caller action.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same monitor that executeBindings uses to read and reset
        // it, so a pass in progress cannot lose this invalidation.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is only ever set by invalidateAll, so the drawables are fetched from resources
        // and handed over once per full invalidation and on no other pass.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.loadImage(this.ivBackground, null, null, null, null,
                    AppCompatResources.getDrawable(this.ivBackground.getContext(), R.drawable.img_iap_top), null, null, null);
            BindingAdapterKt.loadImage(this.layoutImageContent, null, null, null, null,
                    AppCompatResources.getDrawable(this.layoutImageContent.getContext(), R.drawable.img_content_iap), null, null, null);
        }
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
