/*
 * Holds six views of a compass layout and two bindable variables, a ModelCompass and a click
 * listener, which a subclass reads when it rebinds. The constructor only stores the views it is
 * given. Both variables stay null until a subclass setter assigns them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.data.models.ModelCompass;

public abstract class CompassBaseBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView imageCompassIcon;
    @NonNull
    public final LinearLayout layoutCompassTop;
    @NonNull
    public final ConstraintLayout layoutCompass;
    @NonNull
    public final ImageView imageDrop;
    @NonNull
    public final TextView textMagnetic;
    @NonNull
    public final TextView textDegree;
    @Bindable
    protected ModelCompass mCompass;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Each view argument must already be resolved from the inflated layout. _localFieldCount goes
     * to ViewDataBinding unchanged.
     */
    protected CompassBaseBinding2(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                  final ImageView imageCompassIcon, final LinearLayout layoutCompassTop,
                                  final ConstraintLayout layoutCompass, final ImageView imageDrop, final TextView textMagnetic,
                                  final TextView textDegree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCompassIcon = imageCompassIcon;
        this.layoutCompassTop = layoutCompassTop;
        this.layoutCompass = layoutCompass;
        this.imageDrop = imageDrop;
        this.textMagnetic = textMagnetic;
        this.textDegree = textDegree;
    }
}
