/*
 * Holds one leaderboard row: avatar, nickname, total problems answered and member level, kept as
 * the strings the server sends.
 */
package com.mivadex.yunwang.bean;

public class RankingBean {

    private String face;
    private String nickname;
    private String allProblemNum;
    private String memberLevel;

    public String getFace() {
        return face;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAllProblemNum() {
        return allProblemNum;
    }

    public String getMemberLevel() {
        return memberLevel;
    }
}
