package com.ralretia.vn.compass.ui.setting;

import base.BaseViewModel;

/**
 * Adds no members to BaseViewModel and cannot be subclassed.
 */
public final class w_2 extends BaseViewModel {}
