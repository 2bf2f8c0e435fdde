/*
 * Binds a list of UserModel to item_test_kotlin rows through BaseMyQuickAdapter. convert fills one
 * row's nickname and ID text views from a single item.
 */
package com.lorrotro.sweetchat.kotlin_test

import com.chad.library.adapter.base.BaseViewHolder
import com.lorrotro.sweetchat.R
import com.lorrotro.sweetchat.base.BaseActivity
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter
import com.lorrotro.sweetchat.model.user.UserModel

/**
 * Rows of the Kotlin test screen's user list: each user's nickname and ID.
 */
class TestKotlinAdapter(context: BaseActivity, users: ArrayList<UserModel>) :
    BaseMyQuickAdapter<UserModel, BaseViewHolder>(context, R.layout.item_test_kotlin, users) {

    override fun convert(helper: BaseViewHolder, item: UserModel) {
        helper.setText(R.id.tv_nickname, item.nickname)
        // The ID follows a fixed prefix written with a full-width colon. A null wowo_id is
        // concatenated as the text "null".
        helper.setText(R.id.tv_id, "ID：" + item.wowo_id)
    }
}
