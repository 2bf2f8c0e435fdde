package com.lorrotro.sweetchat.event

//展示谷歌提示
class HintBindGoogleEvent {

}
