/*
 * Groups cards into four lists named spade, heart, club and square. Each element is a
 * SevenPokerModel, and the Javadoc sample shows a suit and num pair per element. The lists are
 * stored and returned as given.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class SevenPokerCenterModel extends BaseModel {
    /**
     * spade : [{"suit":"spade","num":"j"}]
     * heart : [{"suit":"heart","num":"j"}]
     * club : [{"suit":"club","num":"j"}]
     * square : [{"suit":"square","num":"j"}]
     */

    private List<SevenPokerModel> spade;//黑桃
    private List<SevenPokerModel> heart;//红桃
    private List<SevenPokerModel> club;//梅花
    private List<SevenPokerModel> square;//方块

    /**
     * Each getter returns the stored list itself, null if never set. Code that loops over all four
     * suits must check each one for null.
     */
    public List<SevenPokerModel> getSpade() {
        return spade;
    }

    public void setSpade(List<SevenPokerModel> spade) {
        this.spade = spade;
    }

    public List<SevenPokerModel> getHeart() {
        return heart;
    }

    public void setHeart(List<SevenPokerModel> heart) {
        this.heart = heart;
    }

    public List<SevenPokerModel> getClub() {
        return club;
    }

    public void setClub(List<SevenPokerModel> club) {
        this.club = club;
    }

    public List<SevenPokerModel> getSquare() {
        return square;
    }

    public void setSquare(List<SevenPokerModel> square) {
        this.square = square;
    }
}
