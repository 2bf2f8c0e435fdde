/*
 * Has the same shape as BoxGiftProgressMode, but its list holds BoxLuckyItemMode entries. Its
 * three int counters are neither derived from the list nor checked against each other. The list is
 * kept by reference and is null until set.
 */
package com.lorrotro.sweetchat.model.box;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class BoxLuckyMode extends BaseModel {
    private int process;
    private int process_special;
    private int process_all;
    private List<BoxLuckyItemMode> process_gifts;

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public int getProcess_special() {
        return process_special;
    }

    public void setProcess_special(int process_special) {
        this.process_special = process_special;
    }

    public List<BoxLuckyItemMode> getProcess_gifts() {
        return process_gifts;
    }

    public void setProcess_gifts(List<BoxLuckyItemMode> process_gifts) {
        this.process_gifts = process_gifts;
    }

    public int getProcess_all() {
        return process_all;
    }

    public void setProcess_all(int process_all) {
        this.process_all = process_all;
    }

}
