/*
 * Holds a plain in-memory onboarding-done flag that is false until set. Setting it stores the
 * value and does nothing else.
 */
package com.ralretia.vn.compass.ui.on_board;

import base.BaseViewModel;

public final class OnBoardViewModel extends BaseViewModel {

    private boolean onboardingDone;

    public final boolean getOnboardingDone() {
        return this.onboardingDone;
    }

    public final void setOnboardingDone(boolean value) {
        this.onboardingDone = value;
    }
}
