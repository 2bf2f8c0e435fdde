/*
 * Pairs an int heat value with a list of Rank3Model entries, and stores and returns both exactly
 * as given.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

/**
 * A room's heat value and its top three users.
 */
public class HotAndRankModel extends BaseModel {
    private int hot;
    private List<Rank3Model> rank_models;

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    /**
     * Returns this same list object, not a copy, so callers that change it change the model. It
     * stays null until set.
     */
    public List<Rank3Model> getRank_models() {
        return rank_models;
    }

    public void setRank_models(List<Rank3Model> rank_models) {
        this.rank_models = rank_models;
    }
}
