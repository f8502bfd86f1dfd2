/*
 * Shows one onboarding intro page: its title and description come from string resources and its
 * image is loaded by Glide, all taken from an IntroModel. newInstance hands the model over both
 * through the constructor and in the arguments bundle. onViewReady uses the constructor copy when
 * it exists and otherwise reads the arguments.
 */
package com.ralretia.vn.compass.ui.on_board.item_1

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels

import com.bumptech.glide.Glide
import com.ralretia.vn.compass.R
import com.ralretia.vn.compass.base.BaseFragment
import com.ralretia.vn.compass.databinding.FragmentItemIntro1Binding
import com.ralretia.vn.compass.ui.on_board.IntroModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ItemIntro1Fragment(val introModel: IntroModel? = null) : BaseFragment<FragmentItemIntro1Binding, ItemIntro1Navigation>() {
    val viewModel: ItemIntro1ViewModel by viewModels()
    override val navigation: ItemIntro1Navigation = ItemIntro1Navigation(this)

    override fun onViewReady() {
        // A page that the system recreates (no-argument constructor) takes its model from the
        // arguments that newInstance set.
        (introModel ?: arguments?.getSerializable(INTRO_MODEL) as IntroModel?)?.apply {
            // A null title skips this assignment, so tvTitle keeps whatever text the layout
            // defines.
            title?.let {
                binding.tvTitle.text = getString(it)
            }
            binding.tvDes.text = getString(description )
            // The request is bound to this fragment's lifecycle, so Glide stops it when the
            // fragment is destroyed.
            Glide.with(this@ItemIntro1Fragment).load(image).into(binding.iv)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_item_intro_1

    override fun observersData() {
    }

    override fun screenName(): String? = null

    companion object {
        private const val INTRO_MODEL = "introModel"

        /**
         * Create pages only through this method, since a page built by the constructor alone has
         * no arguments to fall back on after recreation.
         */
        fun newInstance(introModel: IntroModel): ItemIntro1Fragment {
            val fragment = ItemIntro1Fragment(introModel).apply {
                setUseBackPress(false)
                arguments = bundleOf(INTRO_MODEL to introModel)
            }
            return fragment
        }
    }
}
