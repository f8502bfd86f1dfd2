/*
 * Shows a bottom sheet for picking one of three map types. It marks the current choice on open and
 * reports each tapped choice to an optional listener. The initial type comes from the "map_type"
 * argument, and each type button updates the marks before calling the callback.
 */
package ui.mapsheet

import android.os.Bundle
import android.view.View
import app.binding.LayoutMapTypeDialogBinding
import views.setHighlighted
import views.setOnClickWithDebounce
import views.setVisible
import com.ralretia.vn.compass.R

class MapTypeSheet : BaseMapSheet<LayoutMapTypeDialogBinding>() {

    /**
     * Stays null until setOnTypeSelectedListener is called, so taps made before then only update
     * the marks.
     */
    private var onTypeSelected: ((Int) -> Unit)? = null
    private var mapType = 0

    override fun getLayoutId(): Int = R.layout.bottom_sheet_map_type

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        readArguments {
            // Falls back to 1 when the key is absent; with no arguments bundle, applyMapType is
            // not called on open.
            applyMapType(it.getInt("map_type", 1))
        }

        // 1 = default, 2 = satellite, 3 = terrain
        getBinding().btnDefault.setOnClickWithDebounce {
            applyMapType(1)
            onTypeSelected?.invoke(1)
        }

        getBinding().btnSatellite.setOnClickWithDebounce {
            applyMapType(2)
            onTypeSelected?.invoke(2)
        }

        getBinding().btnTerrain.setOnClickWithDebounce {
            applyMapType(3)
            onTypeSelected?.invoke(3)
        }

        getBinding().btnClose.setOnClickWithDebounce {
            dismiss()
        }
    }

    private fun applyMapType(type: Int) {
        // Each row receives false only when it matches type; for type 2, the satellite row gets
        // false and the other two rows get true.
        getBinding().checkDefault.setVisible(type != 1)
        getBinding().checkSatellite.setVisible(type != 2)
        getBinding().checkTerrain.setVisible(type != 3)

        getBinding().tvDefault.setHighlighted(type != 1)
        getBinding().tvSatellite.setHighlighted(type != 2)
        getBinding().tvTerrain.setHighlighted(type != 3)

        mapType = type
    }

    fun setOnTypeSelectedListener(callback: (Int) -> Unit) {
        onTypeSelected = callback
    }
}
