/*
 * Carries one answer result record as private fields exposed through paired getters and setters,
 * with no logic, validation or shared state between instances.
 */
package com.mivadex.yunwang.bean;

public class AnswerResutleBean {

    /**
     * Every field except luckState is a String, so counts such as problemTrueNum and
     * problemFalseNum and the score keep whatever text was set. They are never parsed or
     * range-checked here, and a caller doing arithmetic must convert them and handle null or
     * non-numeric text itself.
     */
    private String id;
    private String memberId;
    private String sort;
    private String difficultyDegree;
    private String addDate;
    private String score;
    private String problemTrueNum;
    private String problemFalseNum;
    private String scoreNote;
    private String userTimeTxt;
    /**
     * luckState is the only primitive field, so an instance whose setLuckState was never called
     * reports 0 rather than null.
     */
    private int luckState;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getDifficultyDegree() {
        return difficultyDegree;
    }

    public void setDifficultyDegree(String difficultyDegree) {
        this.difficultyDegree = difficultyDegree;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getProblemTrueNum() {
        return problemTrueNum;
    }

    public void setProblemTrueNum(String problemTrueNum) {
        this.problemTrueNum = problemTrueNum;
    }

    public String getProblemFalseNum() {
        return problemFalseNum;
    }

    public void setProblemFalseNum(String problemFalseNum) {
        this.problemFalseNum = problemFalseNum;
    }

    public String getScoreNote() {
        return scoreNote;
    }

    public void setScoreNote(String scoreNote) {
        this.scoreNote = scoreNote;
    }

    public String getUserTimeTxt() {
        return userTimeTxt;
    }

    public void setUserTimeTxt(String userTimeTxt) {
        this.userTimeTxt = userTimeTxt;
    }

    public int getLuckState() {
        return luckState;
    }

    public void setLuckState(int luckState) {
        this.luckState = luckState;
    }
}
