/*
 * Runnable that, each time it runs, calls three refresh methods on the held SingRoomDialog in a
 * fixed order.
 */
package com.lorrotro.sweetchat.room.sing.dialog;

/**
 * 房间状态刷新：麦位同步、上麦列表、上麦人数
 */
class SingRoomRefreshTask implements Runnable{
    final SingRoomDialog room;

    SingRoomRefreshTask(SingRoomDialog room){
        this.room = room;
    }

    @Override
    public void run() {
        room.goMicSync();//麦位同步
        room.goUpMicList();//上麦列表检测
        room.goUpPeople();//上麦人数
    }
}
