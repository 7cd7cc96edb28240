/*
 * Holds a user's profile as the server returns it: avatar, names, a region split into province,
 * city and county, height, weight, sex, birthday, education and member levels, and the open ids of
 * two linked login accounts.
 */
package com.mivadex.yunwang.bean;

/**
 * sex 为 "0"~"2"，educationLevel 为 "0"~"29"，memberLevel 为 "0"~"30"
 */
public class UserBean {

    private String face;
    private String nickname;
    private String fullname;
    private String province;
    private String city;
    private String county;
    private String myheight;
    private String weight;
    private String sex;
    private String birthday;
    private String educationLevel;
    /**
     * Stored as text, so parse it to an int before comparing levels, because as strings "10" sorts
     * before "2".
     */
    private String memberLevel;
    private String weixinOpenId;
    private String qqOpenId;

    public String getFace() {
        return face;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFullname() {
        return fullname;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getMyheight() {
        return myheight;
    }

    public String getWeight() {
        return weight;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEducationLevel() {
        return educationLevel;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }

    public String getQqOpenId() {
        return qqOpenId;
    }
}
