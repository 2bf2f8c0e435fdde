package com.lorrotro.sweetchat.ui.fragment;

import android.os.Bundle;

/**
 * The game rank screen's list: the game rank of that type (and room), in the screen's item
 * colour and station background, as GameItemFragment shows it.
 */
public class GameFragment extends GameItemFragment {

    public static GameFragment getInstance(int type, int position, String room_id, String item_color, String iv_station_bg) {
        GameFragment fragment = new GameFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ranktype", type);
        bundle.putInt("position", position);
        bundle.putString("roomid", room_id);
        bundle.putString("item_color", item_color);
        bundle.putString("iv_station_bg", iv_station_bg);
        fragment.setArguments(bundle);
        return fragment;
    }
}
