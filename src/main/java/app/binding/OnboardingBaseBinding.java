/*
 * Holds eight views of an onboarding page: an ad container, a page indicator, a top image, a
 * next-button area, a text column with a title and content, and a next label. It binds no
 * variables, so code that holds the binding reads and writes these views directly.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rd.PageIndicatorView;

public abstract class OnboardingBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adsContainer;
    @NonNull
    public final PageIndicatorView pageIndicator;
    @NonNull
    public final ImageView imageTop;
    @NonNull
    public final ConstraintLayout layoutNext;
    @NonNull
    public final LinearLayout layoutText;
    @NonNull
    public final TextView textContent;
    @NonNull
    public final TextView textNext;
    @NonNull
    public final TextView textTitle;

    /**
     * The parameter order differs from the layout's slot order, and OnboardingBinding reorders
     * slots to match it. A new view must be added in both places.
     */
    protected OnboardingBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                    final FrameLayout adsContainer, final PageIndicatorView pageIndicator, final ImageView imageTop,
                                    final ConstraintLayout layoutNext, final LinearLayout layoutText, final TextView textContent,
                                    final TextView textNext, final TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsContainer = adsContainer;
        this.pageIndicator = pageIndicator;
        this.imageTop = imageTop;
        this.layoutNext = layoutNext;
        this.layoutText = layoutText;
        this.textContent = textContent;
        this.textNext = textNext;
        this.textTitle = textTitle;
    }
}
