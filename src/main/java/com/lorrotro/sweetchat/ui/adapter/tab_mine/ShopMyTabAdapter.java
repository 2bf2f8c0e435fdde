/*
 * Supplies the eight pages of a ViewPager, mapping each position to one fragment that is built
 * when the adapter is created. FragmentPagerAdapter calls getItem only when the FragmentManager
 * has no fragment yet for that position, so each fragment instance is handed out at most once per
 * page. getCount fixes the page count, so the switch and anything listing these pages must use the
 * same order.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrotro.sweetchat.ui.fragment.tab_mine.HShopMyDriverFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_mine.HShopMyHeadFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_mine.HShopMyQipaoFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_mine.HShopMyThemeFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_mine.MyBackgroundFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_mine.MyFlutterFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_mine.MyLightFragment;
import com.lorrotro.sweetchat.ui.fragment.tab_mine.MyPropFragment;

public class ShopMyTabAdapter extends FragmentPagerAdapter {

    /**
     * Fields are initialised eagerly, so all eight fragments exist as soon as the adapter is
     * constructed, even for pages that are never opened.
     */
    HShopMyHeadFragment headFragment = new HShopMyHeadFragment();
    HShopMyDriverFragment driverFragment = new HShopMyDriverFragment();
    HShopMyQipaoFragment qpFragment = new HShopMyQipaoFragment();
    HShopMyThemeFragment themeFragment = new HShopMyThemeFragment();
    MyFlutterFragment flutterFragment = new MyFlutterFragment();
    MyLightFragment lightFragment = new MyLightFragment();
    MyPropFragment myPropFragment = new MyPropFragment();
    MyBackgroundFragment myBackgroundFragment = new MyBackgroundFragment();

    public ShopMyTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        // Page order differs from field order: position 0 is the driver page and position 1 the
        // head page.
        switch (position) {
            case 0:
                return driverFragment;
            case 1:
                return headFragment;
            case 2:
                return themeFragment;
            case 3:
                return qpFragment;


            case 4:
                return flutterFragment;
            case 5:
                return lightFragment;
            case 6:
                return myPropFragment;
            case 7:
                return myBackgroundFragment;


            // Not reached while getCount returns 8, because the pager asks only for positions
            // below the count.
            default:
                return null;


        }
    }


    @Override
    public int getCount() {
        // Must equal the number of cases in getItem. Raising it to 9 without a ninth case would
        // make getItem(8) return null.
        return 8;
    }
}
