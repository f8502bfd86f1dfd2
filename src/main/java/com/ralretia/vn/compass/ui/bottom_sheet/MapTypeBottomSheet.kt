/*
 * Shows a three-option map type picker that marks the current choice and reports a tapped choice
 * through an optional callback. On view creation the map_type argument, 1 when absent, sets the
 * first mark. Each option button then re-marks the rows and invokes the callback, and the close
 * button only dismisses the sheet.
 */
package com.ralretia.vn.compass.ui.bottom_sheet

import android.os.Bundle
import android.view.View
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.databinding.BottomSheetMapTypeBinding
import com.ralretia.vn.compass.utils.view.setGoneView
import com.ralretia.vn.compass.utils.view.setPreventDoubleClickScaleView
import com.ralretia.vn.compass.utils.view.setTextSelected

class MapTypeBottomSheet : BaseBottomSheet<BottomSheetMapTypeBinding>() {
    /**
     * Stays null until setChooseCallback is called; until then taps only update the marks.
     */
    private var chooseCallback: ((Int) -> Unit)? = null
    private var selectedType = 0

    fun setChooseCallback(callback: ((Int) -> Unit)) {
        chooseCallback = callback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            handleArguments { bundle ->
                val type = bundle.getInt("map_type", 1)
                performClickSelect(type)
            }
            // Map types: 1 = default, 2 = satellite, 3 = terrain
            btnDefault.setPreventDoubleClickScaleView {
                performClickSelect(1)
                chooseCallback?.invoke(1)
            }
            btnSatellite.setPreventDoubleClickScaleView {
                performClickSelect(2)
                chooseCallback?.invoke(2)
            }
            btnTerrain.setPreventDoubleClickScaleView {
                performClickSelect(3)
                chooseCallback?.invoke(3)
            }
            btnClose.setPreventDoubleClickScaleView {
                dismiss()
            }

        }
    }

    private fun performClickSelect(type: Int) {
        with(binding) {
            // Each row gets the matching state only when type equals its number: type 2 passes
            // false for the satellite row and true for the other two.
            setGoneView(checkDefault, type != 1)
            setGoneView(checkSatellite, type != 2)
            setGoneView(checkTerrain, type != 3)
            tvDefault.setTextSelected(type != 1)
            tvSatellite.setTextSelected(type != 2)
            tvTerrain.setTextSelected(type != 3)
            this@MapTypeBottomSheet.selectedType = type
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.bottom_sheet_map_type
    }
}
