/*
 * Carries one topic between a list screen and its content screen by implementing Parcelable: its
 * title, topic name, asset file name and full path, its list position and its read flag.
 * InterviewQA fills each bean through the setters. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, or values land in the wrong fields when the bean is
 * rebuilt.
 */
package com.ralrovel.learncprogrammingpro.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One topic of a list: its title, the asset page it opens and whether it has been read. It is
 * sent to the content screens as the "bean" extra.
 */
public class TutorialBean implements Parcelable {

    private String title;
    private String topicName;
    private String fileName;
    private String filePath;
    private int position;
    private boolean readed;

    public TutorialBean() {
    }

    /**
     * Reads back in writeToParcel's order: the four strings, then the int, then the flag byte. Any
     * nonzero byte counts as read.
     */
    protected TutorialBean(Parcel in) {
        title = in.readString();
        topicName = in.readString();
        fileName = in.readString();
        filePath = in.readString();
        position = in.readInt();
        readed = in.readByte() != 0;
    }

    /**
     * Parcelable requires this static CREATOR so the platform can rebuild a bean, or an array of
     * beans, from a parcel.
     */
    public static final Creator<TutorialBean> CREATOR = new Creator<TutorialBean>() {
        @Override
        public TutorialBean createFromParcel(Parcel in) {
            return new TutorialBean(in);
        }

        @Override
        public TutorialBean[] newArray(int size) {
            return new TutorialBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(topicName);
        dest.writeString(fileName);
        dest.writeString(filePath);
        dest.writeInt(position);
        // The boolean goes out as one byte: 1 for read, 0 otherwise.
        dest.writeByte((byte) (readed ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns zero because the bean holds no file descriptors.
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }
}
