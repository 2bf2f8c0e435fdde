package com.lorrotro.sweetchat.interfaces;

/**
 * Reports the page index a banner settled on after its list changed.
 */
public interface UserelatonChangeCallback {

    void changeIndex(int index);

}
