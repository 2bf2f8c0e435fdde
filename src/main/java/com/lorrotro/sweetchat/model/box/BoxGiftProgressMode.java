/*
 * Groups a list of BoxGiftProgressItemMode entries with three int counters: process,
 * process_special and the total in process_all. The counters are not computed from the list or
 * checked against each other. The list is kept by reference and is null until set.
 */
package com.lorrotro.sweetchat.model.box;

import com.lorrotro.sweetchat.base.BaseModel;

import java.util.List;

public class BoxGiftProgressMode extends BaseModel {
    private List<BoxGiftProgressItemMode> process_gifts;
    private int process;
    private int process_special;
    private int process_all;//进度总数

    public int getProcess_all() {
        return process_all;
    }

    public void setProcess_all(int process_all) {
        this.process_all = process_all;
    }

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

    public List<BoxGiftProgressItemMode> getProcess_gifts() {
        return process_gifts;
    }

    public void setProcess_gifts(List<BoxGiftProgressItemMode> process_gifts) {
        this.process_gifts = process_gifts;
    }

}
