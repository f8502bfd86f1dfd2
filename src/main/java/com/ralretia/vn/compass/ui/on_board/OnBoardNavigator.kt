/*
 * Decides where the app goes once onboarding ends: straight to home when abTest2701SecondFlag is
 * true, or otherwise to choosing a theme.
 */
package com.ralretia.vn.compass.ui.on_board

import abtest.AbTestFlags
import android.os.Bundle
import base.BaseNavigator
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.ralretia.vn.compass.R

class OnBoardNavigator(override val fragment: OnBoardFragment) : BaseNavigator() {

    fun navigateAfterOnboarding() {
        // The event is logged for any non-null flag value.
        AbTestFlags.abTest2701SecondFlag()?.let {
            Firebase.analytics.logEvent("AbTest2701_2Success", Bundle.EMPTY)
        }

        // False and null both lead to the theme screen. Both routes use onBoardFragment as the
        // source destination.
        if(AbTestFlags.abTest2701SecondFlag()==true){
            navigateTo(R.id.onBoardFragment,OnBoardFragmentDirections.actionToHome())
        }else{
            navigateTo(R.id.onBoardFragment, OnBoardFragmentDirections.actionToChooseThemeOnboard())
        }
    }
}
