package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * One playing card of the poker game: num is the rank, color the suit and show 2 marks a card
 * turned face up. The natural order is by rank and then by suit, both ascending.
 */
public class PokerItemModel extends BaseModel implements Comparable<PokerItemModel> {
    private int num;
    private int color;
    private int show;

    @Override
    public int compareTo(PokerItemModel o) {
        if (num != o.num) {
            return Integer.compare(num, o.num);
        }
        return Integer.compare(color, o.color);
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }
}
