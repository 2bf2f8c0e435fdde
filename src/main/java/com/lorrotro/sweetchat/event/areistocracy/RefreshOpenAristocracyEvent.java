/*
 * Carries one pager integer, given at construction and replaceable through setPager. No range is
 * checked.
 */
package com.lorrotro.sweetchat.event.areistocracy;

public class RefreshOpenAristocracyEvent {
    private int pager;

    public RefreshOpenAristocracyEvent(int pager) {
        this.pager = pager;
    }

    public int getPager() {
        return pager;
    }

    public void setPager(int pager) {
        this.pager = pager;
    }
}
