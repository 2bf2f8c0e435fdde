/*
 * Describes one feed post and supplies its view type to a BaseRecyclerViewAdapterHelper multi-type
 * list through MultiItemEntity. getItemType maps item_type onto five layouts: one picture, several
 * pictures, sound, video and text only. Any other value goes to DEFAUT_ITEM, so an unknown type
 * from the data still gets a layout. The remaining fields hold the author, text, media, counters
 * and room details that the list binds from.
 */
package com.lorrotro.sweetchat.friend.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.FriendAtModel;
import com.lorrotro.sweetchat.model.user.VipNameColorAndImgMode;

import java.util.List;

public class FriendItemModel extends BaseModel implements MultiItemEntity {

    /**
     * The five type constants run contiguously from 0 to 4, which are exactly the values
     * getItemType checks. A new type must be added to that check as well, or it will map to
     * DEFAUT_ITEM.
     */
    public static final int ONE_PIC_ITEM = 0;
    public static final int MUTI_PIC_ITEM = 1;
    public static final int SOUND_ITEM = 2;
    public static final int VIDEO_PLAY = 3;
    public static final int ONLY_TEXT = 4;
    public static final int DEFAUT_ITEM = 999;//默认item
    /**
     * Starts at ONE_PIC_ITEM, so a post whose type is never set renders with the one-picture
     * layout.
     */
    int item_type = ONE_PIC_ITEM;

    /**
     * Returns item_type only when it is 0 through 4. For example, 3 gives VIDEO_PLAY, while 7 or
     * -1 give 999, and 999 itself also comes back as 999.
     */
    @Override
    public int getItemType() {
        if (item_type != ONE_PIC_ITEM &&
                item_type != MUTI_PIC_ITEM &&
                item_type != SOUND_ITEM &&
                item_type != VIDEO_PLAY &&
                item_type != ONLY_TEXT) {
            return DEFAUT_ITEM;
        }
        return item_type;
    }

    private String wowo_id;
    private String icon_url;
    private String nickname;
    private int sex;
    /**
     * time and add_time are separate String fields, with no parsing done here.
     */
    private String time;
    private String content;
    private String sound_url;
    /**
     * The counters and is_like are plain ints that the setters store without any range check.
     */
    private int comment_num;
    private int like_num;
    private int is_like;
    private int id;
    private String add_time;
    private int top;
    private String video;
    private VideoInfoModel video_info;
    /**
     * img_list and at are stored and returned as the same List references, so changes made through
     * a getter's result show up in this model.
     */
    private List<String> img_list;
    private List<FriendAtModel> at;
    private String in_room_id;
    private String city;
    private String wd_ids;
    private int sayhi;//是否被打招呼
    private int sound_time;
    /**
     * These start as empty strings rather than null, so callers can read them without a null check
     * until a setter stores null.
     */
    private String mic_head_id = ""; //wowo
    private String mic_head_image = ""; //头像
    private String big_img;
    private VipNameColorAndImgMode user_vip_info_model; //vip相关信息


    public String getWowo_id() {
        return wowo_id;
    }

    public void setWowo_id(String wowo_id) {
        this.wowo_id = wowo_id;
    }

    public String getMic_head_id() {
        return mic_head_id;
    }

    public void setMic_head_id(String mic_head_id) {
        this.mic_head_id = mic_head_id;
    }

    public String getMic_head_image() {
        return mic_head_image;
    }

    public void setMic_head_image(String mic_head_image) {
        this.mic_head_image = mic_head_image;
    }

    public int getSound_time() {
        return sound_time;
    }

    public void setSound_time(int sound_time) {
        this.sound_time = sound_time;
    }

    /**
     * Unlike getItemType, this returns the stored value unchanged, so 7 stays 7 here.
     */
    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    /**
     * getWowoid and setWowoid are aliases of getWowo_id and setWowo_id over the same wowo_id
     * field, so either name reads or writes one value.
     */
    public String getWowoid() {
        return wowo_id;
    }

    public void setWowoid(String wowoid) {
        this.wowo_id = wowoid;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIn_room_id() {
        return in_room_id;
    }

    public void setIn_room_id(String in_room_id) {
        this.in_room_id = in_room_id;
    }


    /**
     * content may be null; nothing here substitutes an empty string.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getBig_img() {
        return big_img;
    }

    public void setBig_img(String big_img) {
        this.big_img = big_img;
    }

    public void setImg_list(List<String> img_list) {
        this.img_list = img_list;
    }


    public List<String> getImg_list() {
        return img_list;
    }

    public String getSound_url() {
        return sound_url;
    }

    public void setSound_url(String sound_url) {
        this.sound_url = sound_url;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public VideoInfoModel getVideo_info() {
        return video_info;
    }

    public void setVideo_info(VideoInfoModel video_info) {
        this.video_info = video_info;
    }

    public List<FriendAtModel> getAt() {
        return at;
    }

    public void setAt(List<FriendAtModel> at) {
        this.at = at;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }


    public String getWd_ids() {
        return wd_ids;
    }

    public void setWd_ids(String wd_ids) {
        this.wd_ids = wd_ids;
    }

    public int getSayhi() {
        return sayhi;
    }

    public void setSayhi(int sayhi) {
        this.sayhi = sayhi;
    }

    public VipNameColorAndImgMode getUser_vip_info_model() {
        return user_vip_info_model;
    }

    public void setUser_vip_info_model(VipNameColorAndImgMode user_vip_info_model) {
        this.user_vip_info_model = user_vip_info_model;
    }
}
