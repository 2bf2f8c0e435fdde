package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * Mic-seat level rules in one language, shown by the seat help dialog.
 */
public class SeatGradeModel extends BaseModel {
}
