/*
 * Holds four strings about one wowo_id: level_svag, hat_num and hat_level, each behind a plain
 * getter and setter.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/*
 * 直播间神豪信息*/
public class MeetHotModel extends BaseModel {
  private String       level_svag;//图片
  private String       wowo_id;//id
  private String       hat_num;//帽子数
  /**
   * Kept as a string; nothing here parses it or bounds it to the listed levels, so readers must
   * convert it and handle null or out-of-range text.
   */
  private String       hat_level;//帽子等级1-5

  public String getWowo_id() {
    return wowo_id;
  }

  public void setWowo_id(String wowo_id) {
    this.wowo_id = wowo_id;
  }

  public String getLevel_svag() {
    return level_svag;
  }

  public void setLevel_svag(String level_svag) {
    this.level_svag = level_svag;
  }

  public String getHat_num() {
    return hat_num;
  }

  public void setHat_num(String hat_num) {
    this.hat_num = hat_num;
  }

  public String getHat_level() {
    return hat_level;
  }

  public void setHat_level(String hat_level) {
    this.hat_level = hat_level;
  }
}
