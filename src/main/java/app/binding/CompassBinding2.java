/*
 * Binds a ModelCompass and a click listener to a compass layout with dirty bits. Each setter
 * stores its value, sets one bit under the object lock and requests a rebind. executeBindings
 * later takes the bits, zeroes them and updates only the views whose bits were set. Bit 0x1 marks
 * the model, 0x2 the listener and 0x4 a full invalidation. The model drives two images, a
 * radio-circle drawable and the title text, and the listener goes on the root layout.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.compass.R;
import com.ralretia.vn.compass.ui.ViewExtensionsKt;
import com.ralretia.vn.data.models.ModelCompass;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CompassBinding2 extends CompassBaseBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // Slots 5 to 8 are views found by these resource ids. Slots 1 to 4 are found by
        // mapBindings through their binding tags, and slot 0 is the root.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.layout_compass, 5);
        VIEW_IDS.put(R.id.text_view_magnetic, 6);
        VIEW_IDS.put(R.id.layout_icon_drop, 7);
        VIEW_IDS.put(R.id.layout_button, 8);
    }

    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    private final ImageView imageCompassDial;
    @NonNull
    private final ImageView imageDropIcon;
    private long mDirtyFlags;

    public CompassBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the view tree once and fills a nine-slot array. The private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private CompassBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[8],
                (ConstraintLayout) bindings[5], (ImageView) bindings[7], (TextView) bindings[6],
                (TextView) bindings[1]);
        // invalidateAll below replaces this value with 0x4 before any binding pass runs.
        this.mDirtyFlags = -1L;
        // The bound views have their lookup tags cleared. setRootTag then attaches this binding to
        // the root view so it can be found from that view later.
        this.imageCompassIcon.setTag((Object) null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag((Object) null);
        (this.imageCompassDial = (ImageView) bindings[3]).setTag((Object) null);
        (this.imageDropIcon = (ImageView) bindings[4]).setTag((Object) null);
        this.textDegree.setTag((Object) null);
        this.setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the views show the null-model
        // defaults until a ModelCompass is set.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // variable ids: 16 = compass, 11 = click listener
        if (16 == variableId) {
            this.setCompass((ModelCompass) variable);
        } else {
            if (11 != variableId) {
                // Any other id is not a variable of this layout, so returning false tells the
                // caller nothing was stored.
                return false;
            }
            this.setClickListener((View.OnClickListener) variable);
        }
        return true;
    }

    public void setClickListener(@Nullable final View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        // The bit is set under the same lock executeBindings uses to read and clear the flags. A
        // set from another thread is therefore either handled in the running pass or kept for the
        // next one.
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged(11) tells property observers the listener changed. requestRebind
        // only schedules executeBindings rather than running it here, so several setter calls in a
        // row lead to one pass.
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setCompass(@Nullable final ModelCompass compass) {
        this.mCompass = compass;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the bits and clears them in one step; the rest of the method works
        // only from the snapshot.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ModelCompass compass = this.mCompass;
        final View.OnClickListener clickListener = this.mClickListener;
        // 0x5 matches a model change (0x1) or a full invalidation (0x4). For example, after
        // invalidateAll the flags are 0x4; both 0x4 & 0x5 and 0x4 & 0x6 are nonzero, so every view
        // is rebound.
        final long dirtyFlags2 = dirtyFlags & 0x5L;
        boolean isCompass = false;
        int compassImg = 0;
        int directionImg = 0;
        String degree = null;
        Drawable textDegreeDrawable = null;
        if (dirtyFlags2 != 0L) {
            // With a null model the defaults stay: not selected, both image ids 0 and a null
            // title. The text is then cleared and the off circle is shown.
            if (compass != null) {
                isCompass = compass.isSelected();
                compassImg = compass.getCompassImage();
                degree = compass.getTitle();
                directionImg = compass.getIconImage();
            }
            if (dirtyFlags2 != 0L) {
                if (isCompass) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // The drawable follows the selected state: the on circle when selected, the off circle
            // otherwise. It is applied to imageDropIcon.
            textDegreeDrawable = AppCompatResources.getDrawable(this.imageDropIcon.getContext(), isCompass ? R.drawable.ic_radio_circle_on : R.drawable.ic_radio_circle_off);
        }
        // 0x6 matches a listener change (0x2) or a full invalidation. A model-only change (0x1)
        // leaves the root listener untouched.
        final long dirtyFlags3 = dirtyFlags & 0x6L;
        if ((dirtyFlags & 0x5L) != 0x0L) {
            // All four model views are updated together even if only one model property differs,
            // because the whole model is tracked as a single bit.
            ViewExtensionsKt.bindImageUrl(this.imageCompassIcon, null, null, null, directionImg, null, null, null, null);
            ViewExtensionsKt.bindImageUrl(this.imageCompassDial, null, null, null, compassImg, null, null, null, null);
            ImageViewBindingAdapter.setImageDrawable(this.imageDropIcon, textDegreeDrawable);
            TextViewBindingAdapter.setText(this.textDegree, degree);
        }
        if (dirtyFlags3 != 0x0L) {
            this.mRoot.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a setter or invalidateAll has run since the last
            // executeBindings.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 instead of ORing it, which discards the finer bits, since 0x4 alone
            // passes both masks in executeBindings.
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }
}
