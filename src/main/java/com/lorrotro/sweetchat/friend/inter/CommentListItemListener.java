package com.lorrotro.sweetchat.friend.inter;

/**
 * Click on a comment row of the list: the screen starts a reply to that commenter.
 */
public interface CommentListItemListener {

    void getItemClick(int position, String wowoId, String nickname);
}
