/*
 * Bundles the package list with the min and max for a custom amount. The class does not check that
 * min is no greater than max, or that the packages fall within that range, so a caller validating
 * input must compare against both bounds itself. Both bounds default to 0.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

/**
 * Packages for exchanging diamonds into gold coins, with the allowed custom amount range.
 */
public class GoldAllModel extends BaseModel {
    private int min;
    private int max;
    private List<GoldModel> coinInfos;

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public List<GoldModel> getCoinInfos() {
        return coinInfos;
    }

    public void setCoinInfos(List<GoldModel> coinInfos) {
        this.coinInfos = coinInfos;
    }
}
