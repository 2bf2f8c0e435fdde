package com.lorrotro.sweetchat.event.chatroom;

/**
 * An admin menu item was tapped; menuType is its type.
 */
public class AdminMenuListEvent {
    private int menuType;

    public int getMenuType() {
        return menuType;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }
}
