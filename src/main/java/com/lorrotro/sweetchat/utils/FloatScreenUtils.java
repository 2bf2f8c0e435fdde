package com.lorrotro.sweetchat.utils;

import com.lorrotro.sweetchat.model.FloatScreenModel;

import java.util.LinkedList;

/**
 * The queue of global float-screen notices (gift banners, rocket and VIP notices) waiting to be
 * shown one after another, first in first out.
 */
public class FloatScreenUtils {

    private static volatile FloatScreenUtils instance;

    private final LinkedList<FloatScreenModel> models = new LinkedList<>();

    private FloatScreenUtils() {
    }

    public static FloatScreenUtils getInstance() {
        if (instance == null) {
            synchronized (FloatScreenUtils.class) {
                if (instance == null) {
                    instance = new FloatScreenUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Queues a notice.
     *
     * @param dataJson the notice's raw JSON
     * @param type     the message type
     * @param showType which dialog shows it
     */
    public synchronized void addModel(String dataJson, int type, int showType) {
        FloatScreenModel model = new FloatScreenModel();
        model.setmDataJson(dataJson);
        model.setmType(type);
        model.setShow_type(showType);
        models.addLast(model);
    }

    /**
     * Takes the oldest notice off the queue; null when the queue is empty.
     */
    public synchronized FloatScreenModel getModel() {
        return models.pollFirst();
    }

    /**
     * True while notices are waiting.
     */
    public synchronized boolean hasLength() {
        return !models.isEmpty();
    }

    public synchronized void clearModels() {
        models.clear();
    }
}
