/*
 * Carries one list entry as five String fields with paired getters and setters and no logic, so it
 * holds no state beyond what a caller sets.
 */
package com.mivadex.yunwang.bean;

public class DiyListBean {

    /**
     * Every field starts null until set, and number-like values such as score and problemNum are
     * kept as text and never parsed here.
     */
    private String difficultyDegree;
    private String score;
    private String problemNum;
    private String addDate;
    private String sortName;

    public String getDifficultyDegree() {
        return difficultyDegree;
    }

    public void setDifficultyDegree(String difficultyDegree) {
        this.difficultyDegree = difficultyDegree;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getProblemNum() {
        return problemNum;
    }

    public void setProblemNum(String problemNum) {
        this.problemNum = problemNum;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }
}
