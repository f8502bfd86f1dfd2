// Stand-in for Android data binding's runtime (androidx.databinding), which the registry does not serve.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Creates the binding class of a layout from its inflated root. Each module with data-binding
 * layouts has one (a generated DataBinderMapperImpl); collectDependencies names the mappers of the
 * modules it uses.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The layout id for a root tag "layout/name_0", 0 when this mapper doesn't know it. */
    public int getLayoutId(String tag) {
        // Gives a fixed 0 unless a subclass overrides it; in the library getLayoutId is abstract,
        // and so is convertBrIdToString.
        return 0;
    }

    /** The name of a BR id, null when this mapper doesn't know it. */
    public String convertBrIdToString(int id) {
        return null;
    }

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
