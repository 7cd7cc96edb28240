package com.mivadex.yunwang.bean;

public class RankingBean {

    private String face;
    private String nickname;
    private String allProblemNum;
    private String memberLevel;

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAllProblemNum() {
        return allProblemNum;
    }

    public void setAllProblemNum(String allProblemNum) {
        this.allProblemNum = allProblemNum;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }
}
