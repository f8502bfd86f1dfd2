/*
 * Shows a preview of the compass theme passed in the navigation arguments and lets the user apply
 * it. The apply button stores the theme id in AppPreferences and then passes the same model to the
 * navigator's selectModel. setupView chooses how to draw the compass: the drawn compassDrawer when
 * the theme's compass image is compass3, otherwise two images loaded with Glide.
 */
package com.ralretia.vn.compass.ui.preview_theme_compass

import android.view.View
import androidx.navigation.fragment.navArgs
import app.core.AppPreferences
import com.bumptech.glide.Glide
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.databinding.FragmentPreviewChosseThemeCompassBinding
import com.android.hdteam.backup_transfer.utils.setPreventDoubleClick

private const val TAG = "PreviewChooseThemeCompa"

class PreviewChooseThemeCompassFragment : PreviewThemeFragmentHiltBase<FragmentPreviewChosseThemeCompassBinding, PreviewThemeCompassNavigator>() {
    private val binding get() = getBinding()
    override fun getLayoutId(): Int = R.layout.fragment_preview_chosse_theme_compass

    private val navigation = PreviewThemeCompassNavigator(this)
    /**
     * This is read through the navArgs delegate, so it is only available once the fragment holds
     * its arguments.
     */
    private val args: PreviewChooseThemeCompassFragmentArgs by navArgs()

    override fun getNavigator() = navigation

    override fun getScreenName() = "open_screen_19"

    override fun initData() {
        binding.layoutApply.setPreventDoubleClick {
            // The theme id is saved before selectModel runs, so the choice is stored before any
            // navigation begins.
            AppPreferences.setSelectedTheme(args.modelCompass.id)
            navigation.selectModel(args.modelCompass)
        }

        binding.setupView()
    }

    private fun FragmentPreviewChosseThemeCompassBinding.setupView() {
        args.modelCompass.let { theme ->
            // The compass3 theme uses the drawn compassDrawer; other themes load their images.
            if (theme.imageCOmpass == R.drawable.compass3) {
                // INVISIBLE rather than GONE keeps the hidden views' space, so the layout does not
                // shift between themes.
                imageCompassNew.visibility = View.INVISIBLE
                imageAzi.visibility = View.INVISIBLE
            } else {
                compassDrawer.visibility = View.INVISIBLE
                Glide.with(this@PreviewChooseThemeCompassFragment).load(theme.imageCOmpass).into(imageCompassNew)
                Glide.with(this@PreviewChooseThemeCompassFragment).load(theme.imageAzimuth).into(imageAzi)
            }
        }
    }
}
