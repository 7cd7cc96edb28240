/*
 * Carries one wrong question from a finished test, with its error count, so it can be passed
 * between screens. Both this class and its nested option type implement Parcelable by hand.
 * writeToParcel flattens the fields, and each CREATOR rebuilds an object through the protected
 * Parcel constructor. The options travel inside the outer parcel, so the nested type must be
 * Parcelable as well.
 */
package com.mivadex.yunwang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 一次测评的错题，经 Intent 传递；writeToParcel 与 Parcel 构造方法的字段顺序必须一致
 */
public class ResultErrorBean implements Parcelable {

    private String title;
    private String titlePic;
    private String annotation;
    private String errorNum;
    private String groupPic1;
    private String groupPic2;
    private String groupPic3;
    private String groupPic4;
    private String groupPic5;
    private List<OptionListBean> optionList;

    public String getTitle() {
        return title;
    }

    public String getTitlePic() {
        return titlePic;
    }

    public String getAnnotation() {
        return annotation;
    }

    public String getErrorNum() {
        return errorNum;
    }

    public String getGroupPic1() {
        return groupPic1;
    }

    public String getGroupPic2() {
        return groupPic2;
    }

    public String getGroupPic3() {
        return groupPic3;
    }

    public String getGroupPic4() {
        return groupPic4;
    }

    public String getGroupPic5() {
        return groupPic5;
    }

    public List<OptionListBean> getOptionList() {
        return optionList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.titlePic);
        dest.writeString(this.annotation);
        dest.writeString(this.errorNum);
        dest.writeString(this.groupPic1);
        dest.writeString(this.groupPic2);
        dest.writeString(this.groupPic3);
        dest.writeString(this.groupPic4);
        dest.writeString(this.groupPic5);
        // writeList stores each option together with its class name, which is why readList below
        // needs a class loader that can find OptionListBean.
        dest.writeList(this.optionList);
    }

    /**
     * The public no-arg constructor leaves every field null. The Parcel constructor is only
     * reached through CREATOR.
     */
    public ResultErrorBean() {
    }

    protected ResultErrorBean(Parcel in) {
        this.title = in.readString();
        this.titlePic = in.readString();
        this.annotation = in.readString();
        this.errorNum = in.readString();
        this.groupPic1 = in.readString();
        this.groupPic2 = in.readString();
        this.groupPic3 = in.readString();
        this.groupPic4 = in.readString();
        this.groupPic5 = in.readString();
        // The list is created before reading, so a receiver always gets a non-null list, even when
        // no options were written.
        this.optionList = new ArrayList<OptionListBean>();
        in.readList(this.optionList, OptionListBean.class.getClassLoader());
    }

    /**
     * Parcel code looks up this public static field by name to rebuild objects. newArray supplies
     * typed arrays of the requested size.
     */
    public static final Parcelable.Creator<ResultErrorBean> CREATOR = new Parcelable.Creator<ResultErrorBean>() {
        @Override
        public ResultErrorBean createFromParcel(Parcel source) {
            return new ResultErrorBean(source);
        }

        @Override
        public ResultErrorBean[] newArray(int size) {
            return new ResultErrorBean[size];
        }
    };

    public static class OptionListBean implements Parcelable {

        private String id;
        private String optionTile;
        private String theGroup;
        private String isOk;

        public String getId() {
            return id;
        }

        public String getOptionTile() {
            return optionTile;
        }

        public String getTheGroup() {
            return theGroup;
        }

        public String getIsOk() {
            return isOk;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.optionTile);
            dest.writeString(this.theGroup);
            dest.writeString(this.isOk);
        }

        public OptionListBean() {
        }

        protected OptionListBean(Parcel in) {
            this.id = in.readString();
            this.optionTile = in.readString();
            this.theGroup = in.readString();
            this.isOk = in.readString();
        }

        /**
         * Used when an option is read back from the outer parcel's list. Without it, that read
         * could not create this class.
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
