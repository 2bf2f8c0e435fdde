package com.netease.nimlib.sdk.msg.model;

/** Direction of a history query from its anchor. Stand-in. */
public enum QueryDirectionEnum {
    QUERY_OLD, QUERY_NEW
}
