package com.ralretia.vn.compass.ui.setting;

import base.FragmentComponentBuilder;

/**
 * Adds no members to FragmentComponentBuilder and cannot be subclassed.
 */
public final class w_2 extends FragmentComponentBuilder {}
