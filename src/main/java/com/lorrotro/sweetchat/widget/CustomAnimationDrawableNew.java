package com.lorrotro.sweetchat.widget;

import android.graphics.drawable.AnimationDrawable;

/**
 * Frame animation drawable of the app; behaves as a plain AnimationDrawable.
 */
public class CustomAnimationDrawableNew extends AnimationDrawable {
}
