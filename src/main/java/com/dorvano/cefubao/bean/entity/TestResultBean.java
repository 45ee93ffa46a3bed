/*
 * Carries one part's test result between Android components as a Parcelable. It holds the part
 * label fixed at construction, photo and result file paths, a score array, a rank, time text and a
 * selection flag. writeToParcel and the private Parcel constructor must handle the same fields in
 * the same order, and CREATOR is what Android calls to rebuild instances.
 */
package com.dorvano.cefubao.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.File;

public class TestResultBean implements Parcelable {
	private float mRank;
	private final String mPart;
	private String mPhotoFile = null;
	private float[] mScore;
	private String time;
	private boolean mIsSelected = false;

	private String[] mResultFiles;
	private String mImageBeforeProcess;

	public TestResultBean(String part) {
		mPart = part;
	}

	public void setRank(float rank) {
		mRank = rank;
	}

	public float getRank() {
		return mRank;
	}

	public void setTime(String time){
		this.time=time;
	}
	
	public String getTime(){
		return time;
	}
	
	public float[] getScore() {
		return mScore;
	}

	public void setScore(float[] score) {
		mScore = score;
	}

	/**
	 * True only when a photo path is set, that file exists on disk at call time, and a score array
	 * has been set. For example, a path whose file was deleted gives false even with scores
	 * present.
	 */
	public boolean isTested() {
		boolean b = false;
		if (!TextUtils.isEmpty(mPhotoFile)) {
			File file = new File(mPhotoFile);
			b = file.exists() && mScore != null;
		}
		return b;
	}

	public String getPart() {
		return mPart;
	}

	public String getPhotoFile() {
		return mPhotoFile;
	}

	public void setPhotoFile(String photoFile) {
		mPhotoFile = photoFile;
	}

	public boolean isSelected() {
		return mIsSelected;
	}

	public void setSelected(boolean isSelected) {
		mIsSelected = isSelected;
	}

	public void setResultFiles(String[] resultFiles) {
		mResultFiles = resultFiles;
	}

	public String[] getResultFiles() {
		return mResultFiles;
	}

	public void setImageBeforeProcess(String imageBeforeProcess) {
		mImageBeforeProcess = imageBeforeProcess;
	}

	public String getImageBeforeProcess() {
		return mImageBeforeProcess;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order is part, photo, score, time, rank, result files, pre-process image, then selection
		// as one byte (1 or 0); any change must be mirrored in the Parcel constructor.
		dest.writeString(mPart);
		dest.writeString(mPhotoFile);
		dest.writeFloatArray(mScore);
		dest.writeString(time);
		dest.writeFloat(mRank);
		dest.writeStringArray(mResultFiles);
		dest.writeString(mImageBeforeProcess);
		dest.writeByte((byte) (mIsSelected ? 1 : 0));
	}

	private TestResultBean(Parcel in) {
		mPart = in.readString();
		mPhotoFile = in.readString();
		mScore = in.createFloatArray();
		time=in.readString();
		mRank = in.readFloat();
		mResultFiles = in.createStringArray();
		mImageBeforeProcess = in.readString();
		mIsSelected = in.readByte() != 0;
	}

	public static final Parcelable.Creator<TestResultBean> CREATOR = new Creator<TestResultBean>() {

		@Override
		public TestResultBean[] newArray(int size) {
			return new TestResultBean[size];
		}

		@Override
		public TestResultBean createFromParcel(Parcel source) {
			return new TestResultBean(source);
		}
	};

}
