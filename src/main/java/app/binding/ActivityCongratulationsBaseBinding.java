/*
 * Declares the views of the congratulations layout as public final fields, plus two binding
 * variables for a subclass to fill and render: a click handler and a compass model. The protected
 * constructor gives the binding component, root and observed-field count to ViewDataBinding and
 * stores each widget under the field of the same name. setHandler and setCompass are abstract, so
 * the concrete binding decides which of them marks views dirty and how the compass values reach
 * the images.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretia.vn.compass.ui.congratulations_set_compass.FragmentClickHandler;
import com.ralretia.vn.data.models.ModelCompass;

public abstract class ActivityCongratulationsBaseBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout adsContainer;
    @NonNull
    public final android.widget.ImageView ivCompassTop;
    @NonNull
    public final android.widget.ImageView ivChangeOther;
    @NonNull
    public final android.widget.ImageView ivEnd;
    @NonNull
    public final android.widget.ImageView ivEndOther;
    @NonNull
    public final android.widget.ImageView ivHome;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBackToMain;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutChangeOther;
    @NonNull
    public final android.widget.TextView tvCongratulation;
    @NonNull
    public final android.widget.TextView tvCongratulationDes;
    // variables
    protected FragmentClickHandler mHandler;
    /**
     * Read by the subclass during a rebind. It may be null, and in that case the subclass binds 0
     * for both compass images.
     */
    protected ModelCompass mCompass;

    protected ActivityCongratulationsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adsContainer
        , android.widget.ImageView ivCompassTop
        , android.widget.ImageView ivChangeOther
        , android.widget.ImageView ivEnd
        , android.widget.ImageView ivEndOther
        , android.widget.ImageView ivHome
        , androidx.constraintlayout.widget.ConstraintLayout layoutBackToMain
        , androidx.constraintlayout.widget.ConstraintLayout layoutChangeOther
        , android.widget.TextView tvCongratulation
        , android.widget.TextView tvCongratulationDes
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsContainer = adsContainer;
        this.ivCompassTop = ivCompassTop;
        this.ivChangeOther = ivChangeOther;
        this.ivEnd = ivEnd;
        this.ivEndOther = ivEndOther;
        this.ivHome = ivHome;
        this.layoutBackToMain = layoutBackToMain;
        this.layoutChangeOther = layoutChangeOther;
        this.tvCongratulation = tvCongratulation;
        this.tvCongratulationDes = tvCongratulationDes;
    }

    /**
     * Abstract, so the concrete binding chooses whether setting the handler triggers a rebind.
     */
    public abstract void setHandler(@Nullable FragmentClickHandler Handler);

    public abstract void setCompass(@Nullable ModelCompass Compass);
}
