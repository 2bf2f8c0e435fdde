// Stand-in for the renamed youth banner 1.4.x fork (com.youth.mybanner), not served by any registry: only the members this app calls.
package com.youth.mybanner.listener;

/**
 * A banner page was tapped.
 */
public interface OnBannerClickListener {

    /**
     * @param position one-based: the first image is 1
     */
    void OnBannerClick(int position);
}
