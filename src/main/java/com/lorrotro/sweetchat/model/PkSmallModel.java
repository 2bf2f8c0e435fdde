package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * Declares no fields of its own, so it carries only what BaseModel declares.
 */
public class PkSmallModel extends BaseModel {
}
