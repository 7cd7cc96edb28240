/*
 * Pairs two values for an uploaded image. The constructor is the only way to set them, and they
 * cannot change afterwards.
 */
package com.mivadex.yunwang.bean;

/**
 * 已上传的反馈图片，两个值都是服务器返回的 filecode
 */
public class PicInfoBean {

    private String pic_url;
    private String pic_id;

    public PicInfoBean(String pic_url, String pic_id) {
        this.pic_url = pic_url;
        this.pic_id = pic_id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getPic_id() {
        return pic_id;
    }
}
