package com.lorrotro.sweetchat.room;

import com.lorrotro.sweetchat.base.BaseActivity;

/**
 * Test host for the room dialog: a plain screen of the app (BaseActivity) that the room opens on,
 * as it opens on the main screen, without the main screen's own tabs.
 */
public class RoomHost extends BaseActivity {
    @Override
    public void initParam() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initNetCallback() {
    }

    @Override
    public void initValue() {
    }
}
