package com.ralretia.vn.compass.ui.splash;

import base.FragmentComponentBuilder;

/**
 * Adds no members to FragmentComponentBuilder and cannot be subclassed.
 */
public final class k_2 extends FragmentComponentBuilder {}
