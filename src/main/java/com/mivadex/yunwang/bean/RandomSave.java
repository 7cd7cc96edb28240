/*
 * Carries the same kind of record as RandomBean plus a userAnswer String, so it can be passed
 * through a Parcel. writeToParcel and the protected Parcel constructor share one fixed field
 * order, with userAnswer between theType and titlePic and the option list last. Unlike RandomBean,
 * the options go through writeTypedList and createTypedArrayList. These store no class names and
 * rebuild each element with OptionListBean.CREATOR, so no class loader is involved.
 */
package com.mivadex.yunwang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RandomSave implements Parcelable {

    private String annotation;
    private String id;
    private String title;
    private String sort;
    private String groupPic5;
    private String groupPic4;
    private String groupPic3;
    private String groupPic2;
    private String difficultyDegree;
    private String groupPic1;
    private String theType;
    /**
     * userAnswer is declared among the accessors, and titlePic and optionList after them;
     * declaration order has no effect on parceling, which follows the explicit order in
     * writeToParcel.
     */
    private String userAnswer;

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    private String titlePic;
    /**
     * Stays null after unparceling if it was null when written, because writeTypedList records a
     * negative length for a null list and createTypedArrayList returns null for it.
     */
    private List<OptionListBean> optionList;

    public String getAnnotation() {
        return annotation;
    }

    public void setAnnotation(String annotation) {
        this.annotation = annotation;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getGroupPic5() {
        return groupPic5;
    }

    public void setGroupPic5(String groupPic5) {
        this.groupPic5 = groupPic5;
    }

    public String getGroupPic4() {
        return groupPic4;
    }

    public void setGroupPic4(String groupPic4) {
        this.groupPic4 = groupPic4;
    }

    public String getGroupPic3() {
        return groupPic3;
    }

    public void setGroupPic3(String groupPic3) {
        this.groupPic3 = groupPic3;
    }

    public String getGroupPic2() {
        return groupPic2;
    }

    public void setGroupPic2(String groupPic2) {
        this.groupPic2 = groupPic2;
    }

    public String getDifficultyDegree() {
        return difficultyDegree;
    }

    public void setDifficultyDegree(String difficultyDegree) {
        this.difficultyDegree = difficultyDegree;
    }

    public String getGroupPic1() {
        return groupPic1;
    }

    public void setGroupPic1(String groupPic1) {
        this.groupPic1 = groupPic1;
    }

    public String getTheType() {
        return theType;
    }

    public void setTheType(String theType) {
        this.theType = theType;
    }

    public String getTitlePic() {
        return titlePic;
    }

    public void setTitlePic(String titlePic) {
        this.titlePic = titlePic;
    }

    public List<OptionListBean> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<OptionListBean> optionList) {
        this.optionList = optionList;
    }

    public RandomSave() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The reader takes values by position, so adding a field means adding a writeString and a
        // readString at the same place on both sides. Writing one value twice or leaving one out
        // shifts every later field.
        dest.writeString(this.annotation);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.sort);
        dest.writeString(this.groupPic5);
        dest.writeString(this.groupPic4);
        dest.writeString(this.groupPic3);
        dest.writeString(this.groupPic2);
        dest.writeString(this.difficultyDegree);
        dest.writeString(this.groupPic1);
        dest.writeString(this.theType);
        // userAnswer adds one String that RandomBean's parcel lacks, so a RandomSave parcel read
        // by RandomBean's constructor, or the reverse, puts values in the wrong fields.
        dest.writeString(this.userAnswer);
        dest.writeString(this.titlePic);
        // Writes the element count and then each element's own fields without class names, so the
        // reader must already know the element type.
        dest.writeTypedList(optionList);
    }

    protected RandomSave(Parcel in) {
        this.annotation = in.readString();
        this.id = in.readString();
        this.title = in.readString();
        this.sort = in.readString();
        this.groupPic5 = in.readString();
        this.groupPic4 = in.readString();
        this.groupPic3 = in.readString();
        this.groupPic2 = in.readString();
        this.difficultyDegree = in.readString();
        this.groupPic1 = in.readString();
        this.theType = in.readString();
        this.userAnswer = in.readString();
        this.titlePic = in.readString();
        // Each element is built by this class's nested OptionListBean.CREATOR, not RandomBean's,
        // so the element layout must match the nested writeToParcel below.
        this.optionList = in.createTypedArrayList(OptionListBean.CREATOR);
    }

    /**
     * Android finds this field by the name CREATOR when unparceling, so it must stay public,
     * static and named exactly this.
     */
    public static final Parcelable.Creator<RandomSave> CREATOR = new Parcelable.Creator<RandomSave>() {
        @Override
        public RandomSave createFromParcel(Parcel source) {
            return new RandomSave(source);
        }

        @Override
        public RandomSave[] newArray(int size) {
            return new RandomSave[size];
        }
    };

    /**
     * Holds one option with the same five String fields as RandomBean.OptionListBean but is a
     * distinct type, so converting between the two means copying fields one by one.
     */
    public static class OptionListBean implements Parcelable {

        private String id;
        private String optionTile;
        private String theGroup;
        private String isOk;
        private String problemId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOptionTile() {
            return optionTile;
        }

        public void setOptionTile(String optionTile) {
            this.optionTile = optionTile;
        }

        public String getTheGroup() {
            return theGroup;
        }

        public void setTheGroup(String theGroup) {
            this.theGroup = theGroup;
        }

        public String getIsOk() {
            return isOk;
        }

        public void setIsOk(String isOk) {
            this.isOk = isOk;
        }

        public String getProblemId() {
            return problemId;
        }

        public void setProblemId(String problemId) {
            this.problemId = problemId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Keep this order aligned with the Parcel constructor below, because
            // createTypedArrayList reads each element positionally.
            dest.writeString(this.id);
            dest.writeString(this.optionTile);
            dest.writeString(this.theGroup);
            dest.writeString(this.isOk);
            dest.writeString(this.problemId);
        }

        public OptionListBean() {
        }

        protected OptionListBean(Parcel in) {
            this.id = in.readString();
            this.optionTile = in.readString();
            this.theGroup = in.readString();
            this.isOk = in.readString();
            this.problemId = in.readString();
        }

        /**
         * The outer constructor's createTypedArrayList calls this directly for every element it
         * rebuilds.
         */
        public static final Parcelable.Creator<OptionListBean> CREATOR = new Parcelable.Creator<OptionListBean>() {
            @Override
            public OptionListBean createFromParcel(Parcel source) {
                return new OptionListBean(source);
            }

            @Override
            public OptionListBean[] newArray(int size) {
                return new OptionListBean[size];
            }
        };
    }
}
