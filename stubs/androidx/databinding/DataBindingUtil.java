// Stand-in for Android data binding's runtime (androidx.databinding), which the registry does not serve.
package androidx.databinding;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates data-binding layouts and hands their roots to the app's mapper. The mapper is the
 * generated androidx.databinding.DataBinderMapperImpl where the app has one; otherwise the app's
 * own "<package>.DataBinderMapperImpl", with the mappers it depends on, which is what that
 * generated class would add.
 */
public class DataBindingUtil {
    private static DataBinderMapper sMapper;
    /**
     * Nothing here sets this, so it stays null; the library lets the app replace it through
     * setDefaultComponent.
     */
    private static DataBindingComponent sDefaultComponent = null;

    private DataBindingUtil() {
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean addsChildren = parent != null && attachToParent;
        int firstChild = addsChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (addsChildren) {
            return bindToAddedViews(bindingComponent, parent, firstChild, layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    /** Sets the layout as the activity's content and binds it. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindToAddedViews(sDefaultComponent, content, 0, layoutId);
    }

    /** The binding whose root this view is, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) mapper(root.getContext()).getDataBinder(bindingComponent, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View[] roots, int layoutId) {
        return (T) mapper(roots[0].getContext()).getDataBinder(bindingComponent, roots, layoutId);
    }

    /** A layout with one root binds that root; a merge layout binds the views it added. */
    private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component, ViewGroup parent,
            int firstChild, int layoutId) {
        int added = parent.getChildCount() - firstChild;
        if (added == 1) {
            return bind(component, parent.getChildAt(firstChild), layoutId);
        }
        View[] roots = new View[added];
        for (int i = 0; i < added; i++) {
            roots[i] = parent.getChildAt(firstChild + i);
        }
        return bind(component, roots, layoutId);
    }

    private static synchronized DataBinderMapper mapper(Context context) {
        // The mapper is found by reflection on the first bind and then kept; the library's
        // DataBindingUtil instead creates its generated DataBinderMapperImpl when the class loads.
        if (sMapper == null) {
            MergedDataBinderMapper merged = new MergedDataBinderMapper();
            DataBinderMapper app = load("androidx.databinding.DataBinderMapperImpl");
            if (app == null) {
                app = load(context.getPackageName() + ".DataBinderMapperImpl");
            }
            if (app != null) {
                merged.addMapper(app);
            }
            sMapper = merged;
        }
        return sMapper;
    }

    private static DataBinderMapper load(String className) {
        try {
            return (DataBinderMapper) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + className, e);
        }
    }
}
