/*
 * Carries one record and its list of options so it can be passed between Android components
 * through a Parcel. writeToParcel writes the twelve String fields in a fixed order and then the
 * option list, and the protected Parcel constructor reads them back in that same order. The
 * framework reaches that constructor through the CREATOR field. The nested OptionListBean is
 * parceled the same way and is the element type of optionList, while the getters and setters only
 * store and return values.
 */
package com.mivadex.yunwang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RandomBean implements Parcelable {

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
    private String titlePic;
    /**
     * Null on a new instance until set, but after unparceling it is always a fresh ArrayList,
     * possibly empty, created by the Parcel constructor.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is a contract with the Parcel constructor, which takes values by position and
        // not by name. Moving one line on only one side, for example putting groupPic1 before
        // difficultyDegree, shifts every later value into the wrong field.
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
        dest.writeString(this.titlePic);
        // writeList passes each element through writeValue, which stores the element's class name
        // with its data, so the reader needs a class loader that can find OptionListBean.
        dest.writeList(this.optionList);
    }

    public RandomBean() {
    }

    /**
     * Reads the fields positionally, in exactly the order writeToParcel wrote them; being
     * protected, it is reached from outside only through CREATOR.
     */
    protected RandomBean(Parcel in) {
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
        this.titlePic = in.readString();
        // readList appends into an existing list rather than returning one, so the list must be
        // allocated first. The OptionListBean class loader lets Parcel resolve the class names
        // that writeList stored.
        this.optionList = new ArrayList<OptionListBean>();
        in.readList(this.optionList, OptionListBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling, so renaming
     * or removing it makes RandomBean unreadable from a Parcel.
     */
    public static final Parcelable.Creator<RandomBean> CREATOR = new Parcelable.Creator<RandomBean>() {
        @Override
        public RandomBean createFromParcel(Parcel source) {
            return new RandomBean(source);
        }

        @Override
        public RandomBean[] newArray(int size) {
            // Lets Parcel build a typed RandomBean array of the requested size, with every slot
            // null.
            return new RandomBean[size];
        }
    };

    /**
     * Holds one option as five String fields, written in a fixed order and read back in that order
     * by its Parcel constructor. It is a separate type from RandomSave.OptionListBean even though
     * the fields match, so a list of one cannot be assigned where the other is expected.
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
            // Keep this order aligned with the Parcel constructor below, because values are
            // matched by position only.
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
         * Also required under this exact name; the readList call in RandomBean's constructor
         * reaches it through the class loader passed there.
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
