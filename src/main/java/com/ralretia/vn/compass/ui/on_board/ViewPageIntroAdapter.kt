/*
 * Feeds the intro pager one page per IntroModel, so an empty list gives no pages.
 */
package com.ralretia.vn.compass.ui.on_board

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.ralretia.vn.compass.ui.on_board.item_1.ItemIntro1Fragment

class ViewPageIntroAdapter(
    val list: List<IntroModel>,
    fragment: FragmentManager
) : FragmentPagerAdapter(fragment) {
    override fun getCount(): Int = list.size

    /**
     * Each call builds a new ItemIntro1Fragment through newInstance, so the model is also saved in
     * its arguments.
     */
    override fun getItem(position: Int): Fragment =
        ItemIntro1Fragment.newInstance(list[position])
}
