package com.lorrotro.sweetchat.ui.rank;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrotro.sweetchat.ui.fragment.HItemRankFragment;

/**
 * Pages of the two-tab rank screens: one HItemRankFragment per rank type, for the room roomid
 * (null for the whole app).
 */
public class RankTabAdapter extends FragmentPagerAdapter {

    private final int[] ranktype;
    private final String roomid;

    public RankTabAdapter(FragmentManager fm, int[] ranktype, String roomid) {
        super(fm);
        this.ranktype = ranktype;
        this.roomid = roomid;
    }

    @Override
    public Fragment getItem(int position) {
        return HItemRankFragment.getInstance(ranktype[position], position, roomid);
    }

    @Override
    public int getCount() {
        return ranktype.length;
    }
}
