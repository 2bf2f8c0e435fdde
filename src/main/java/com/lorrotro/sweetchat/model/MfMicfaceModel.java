/*
 * Wraps a list of MicFaceModel. The field has package access and starts null, so readers should
 * check it before iterating.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.chatroom.MicFaceModel;

import java.util.List;

/*
 * 麦面返回*/
public class MfMicfaceModel extends BaseModel {
    List<MicFaceModel> list;

    public List<MicFaceModel> getList() {
        return list;
    }

    public void setList(List<MicFaceModel> list) {
        this.list = list;
    }
}
