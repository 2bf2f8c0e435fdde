package com.lorrotro.sweetchat.ui.fragment;

import android.os.Bundle;

/**
 * One page of the wealth/charm/consume/room rank screen: the rank list of that rank type (and
 * room), as HItemRankFragment shows it.
 */
public class HPopularFragment extends HItemRankFragment {

    public static HPopularFragment getInstance(int ranktype, int position, String roomid) {
        HPopularFragment fragment = new HPopularFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ranktype", ranktype);
        bundle.putInt("position", position);
        bundle.putString("roomid", roomid);
        fragment.setArguments(bundle);
        return fragment;
    }
}
