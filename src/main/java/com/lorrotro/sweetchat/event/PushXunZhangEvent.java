/*
 * Carries the awarded medal's model from the push to subscribers; the model is set once, in the
 * constructor.
 */
package com.lorrotro.sweetchat.event;

import com.lorrotro.sweetchat.model.tab_mine.XunzhangModel;

/**
 * Push that a medal was awarded.
 */
public class PushXunZhangEvent {
    private XunzhangModel model;

    public PushXunZhangEvent(XunzhangModel model) {
        this.model = model;
    }

    public XunzhangModel getModel() {
        return model;
    }
}
