/*
 * Carries one screening type string, which can be given at construction or set later.
 */
package com.lorrotro.sweetchat.event;

public class MainPageScreeningRefresh {
    /**
     * 刷新类型
     */
    private String screeningType;

    public MainPageScreeningRefresh(String screeningType) {
        this.screeningType = screeningType;
    }
    /**
     * Leaves screeningType null until setScreeningType is called.
     */
    public MainPageScreeningRefresh() {
    }
    public String getScreeningType() {
        return screeningType;
    }

    public void setScreeningType(String screeningType) {
        this.screeningType = screeningType;
    }


}
