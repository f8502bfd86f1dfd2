package com.ralretia.vn.compass.ui.splash;

import base.BaseViewModel;

/**
 * Adds no members to BaseViewModel and cannot be subclassed.
 */
public final class k_2 extends BaseViewModel {}
