/*
 * Egg history response: one history_data summary plus a list of current rows, both of the nested
 * ListData type. ListData keeps every value, counts and rank included, as a String, and is
 * Serializable on its own as a static nested class.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 蛋的历史记录
 */

public class EggHistoryModel extends BaseModel {

    private ListData history_data;  //历史历史数据
    private List<ListData> list;    //当前列表

    public ListData getHistory_data() {
        return history_data;
    }

    public void setHistory_data(ListData history_data) {
        this.history_data = history_data;
    }

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    /**
     * Unlike EggDayConsumeModel, consume_num and get_num here are Strings, so the two row types
     * cannot be swapped and numbers must be parsed before comparing or sorting.
     */
    public static class ListData implements Serializable {
        private String date;            //时间
        private String consume_num;     //消耗次数
        private String get_num;         //获得名次
        /**
         * Text order is not numeric order: "900" sorts after "1231" as strings.
         */
        private String bv;              //总wowo豆流水

        public String getBv() {
            return bv;
        }

        public void setBv(String bv) {
            this.bv = bv;
        }

        public String getGet_num() {
            return get_num;
        }

        public void setGet_num(String get_num) {
            this.get_num = get_num;
        }

        public String getConsume_num() {
            return consume_num;
        }

        public void setConsume_num(String consume_num) {
            this.consume_num = consume_num;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
