/*
 * Carries a target to_wowo_id and a scene string for a greeting action. Both are required by the
 * only constructor, and either can be replaced later through its setter.
 */
package com.lorrotro.sweetchat.event.sayhi;

public class SayHiBtnClickEvent {
    private String to_wowo_id;
    //打招呼的途径
    private String scene;

    public SayHiBtnClickEvent(String to_wowo_id ,String scene) {
        this.to_wowo_id = to_wowo_id;
        this.scene=scene;
    }

    public String getTo_wowo_id() {
        return to_wowo_id;
    }

    public void setTo_wowo_id(String to_wowo_id) {
        this.to_wowo_id = to_wowo_id;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }
}
