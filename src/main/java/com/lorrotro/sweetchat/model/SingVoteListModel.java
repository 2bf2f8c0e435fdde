/*
 * Carries a vote flag string and the list of singers to vote on, each a SingBottomModel.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class SingVoteListModel extends BaseModel {
    /**
     * vote : 1 是否能投票 1:能投票 2:不能投票
     * vote_list : []
     */

    private String vote;
    /**
     * Null until set. The getter returns this same list, and vote is a String, so test it with
     * "1".equals(vote).
     */
    private List<SingBottomModel> vote_list;

    public List<SingBottomModel> getVote_list() {
        return vote_list;
    }

    public void setVote_list(List<SingBottomModel> vote_list) {
        this.vote_list = vote_list;
    }

    public String getVote() {
        return vote;
    }

    public void setVote(String vote) {
        this.vote = vote;
    }
}
