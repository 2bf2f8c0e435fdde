package com.lorrotro.sweetchat.event

//展示绑定提示
class ShowBindGooglePopupWindEvent (
    var extStr: String
) {

}
