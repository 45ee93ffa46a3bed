/*
 * Carries one topic or comment entry, filled from JSON through Gson annotations and passed between
 * Android components as a Parcelable. The private Parcel constructor and writeToParcel must move
 * the same fields in the same order, and CREATOR hands each incoming parcel to that constructor.
 * Praise state has two layers: praised holds the server value and fixPraised the local one.
 * getPraised and getPraise copy praised into fixPraised on their first call, and after that they
 * shift the count by one whenever the two values differ. getImgList builds a list from the
 * comma-separated img string and caches it.
 */
package com.dorvano.cefubao.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.bean.entity.Cosmetic;
import com.dorvano.cefubao.util.ConvertUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TopicComment implements Parcelable {

    @Expose
    private String img;// 文章图片
    @Expose
    private String title;// 文章标题
    @Expose
    private String visits;// 文章阅读次数
    @Expose
    private String posts;// 评论次数
    @Expose
    private boolean isFans;// 是否是粉丝

    /**
     * Stays null until getImgList builds it from img or setImgList assigns it.
     */
    private List<String> imgList;// 文章图片集合
    @Expose
    private String id;
    @Expose
    @SerializedName("topic_id")
    private String topicId;
    @Expose
    private String content;
    /**
     * Starts as an empty list and has no setter, so getThumbnail returns this live list and any
     * change to it changes this object.
     */
    @Expose
    private ArrayList<String> thumbnail = new ArrayList<String>();
    @Expose
    private Author author;
    @Expose
    private Boolean next;
    @Expose
    private int praise;
    /**
     * The server's praise flag; it is a Boolean, so it can be null.
     */
    @Expose
    private Boolean praised;
    /**
     * The local praise state. Null means it has not been seeded yet, and the first getPraised or
     * getPraise call copies praised into it.
     */
    private Boolean fixPraised;// 修正praised，保持与服务器同步
    @Expose
    @SerializedName("reply_to")
    private Author replyTo;
    @Expose
    private String rpid;// 回复话题／动态的ID
    /**
     * Nested replies use the same class and start as an empty list.
     */
    @Expose
    private List<TopicComment> comments = new ArrayList<TopicComment>();

    @Expose
    private boolean isCollect;// 话题是否由用户收集

    @Expose
    private ImageInfoData imgInfo;

    @Expose
    private Cosmetic cosmetic;
    private String activeType;// 广告数据类型
    private String activeLink;// 广告数据URL
    @Expose
    private String time;

    public TopicComment() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A change on one side must be
     * mirrored on the other, or every later field is read from the wrong bytes.
     */
    private TopicComment(Parcel in) {
    	this.title = in.readString();
    	this.visits = in.readString();
    	this.posts = in.readString();
    	// Booleans travel as one byte, and any nonzero value means true.
    	this.isFans = in.readByte() != 0;
        id = in.readString();
        topicId = in.readString();
        content = in.readString();
        // img is written with writeSerializable, so it must be read back the same way even though
        // it is a String.
        img = (String) in.readSerializable();
        thumbnail = (ArrayList<String>) in.readSerializable();
        author = (Author) in.readSerializable();
        // readValue restores boxed Booleans, including null, which a single byte could not
        // represent.
        next = (Boolean) in.readValue(Boolean.class.getClassLoader());
        praise = in.readInt();
        praised = (Boolean) in.readValue(Boolean.class.getClassLoader());
        fixPraised = (Boolean) in.readValue(Boolean.class.getClassLoader());
        replyTo = (Author) in.readSerializable();
        rpid = in.readString();

        // Passes ImageInfoData's class loader so the nested Parcelable class can be resolved.
        imgInfo = in.readParcelable(ImageInfoData.class.getClassLoader());
        isCollect = in.readByte() != 0;
        time = in.readString();
    }
    public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public Cosmetic getCosmetic() {
        return cosmetic;
    }

    public void setCosmetic(Cosmetic cosmetic) {
        this.cosmetic = cosmetic;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getThumbnail() {
        return thumbnail;
    }

    public Author getAuthor() {
        return author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public Boolean getNext() {
        return next;
    }

    public void setNext(Boolean next) {
        this.next = next;
    }

    public int getPraise() {
        // The first call only seeds fixPraised, so the server count is returned unchanged.
        if (fixPraised == null) {
            fixPraised = praised;
        } else {
            // Example: praise 5 with server praised true but local fixPraised false returns 4;
            // server false with local true returns 6. The max keeps an unpraise from going below
            // 0, so a count of 0 stays at 0.
            if (praised && !fixPraised) {
                return Math.max(0, praise - 1);
            } else if (!praised && fixPraised) {
                return Math.max(0, praise + 1);
            }
        }

        return praise;
    }

    /**
     * Returns the local state rather than the server flag and seeds it from praised on the first
     * call, so the result is null when praised is null.
     */
    public Boolean getPraised() {
        if (fixPraised == null) {
            fixPraised = praised;
        }

        return fixPraised;
    }

    /**
     * Records a local praise toggle; getPraise then shifts the count relative to the server's
     * praised and praise values.
     */
    public void setFixPraised(boolean fixPraised) {
        this.fixPraised = fixPraised;
    }

    public List<TopicComment> getComments() {
        return comments;
    }

    public void setComments(List<TopicComment> comments) {
        this.comments = comments;
    }

    public Author getReplyTo() {
        return replyTo;
    }

    public String getRpid() {
        return rpid;
    }

    public void setRpid(String rpid) {
        this.rpid = rpid;
    }
    public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getVisits() {
		return visits;
	}

	public void setVisits(String visits) {
		this.visits = visits;
	}

	public String getPosts() {
		return posts;
	}

	public void setPosts(String posts) {
		this.posts = posts;
	}

	public boolean getIsFans() {
		return isFans;
	}

	// 不能用isIsFans。
	public void setIsFans(boolean isFans) {
		this.isFans = isFans;
	}

	@Override
    public int describeContents() {
        return 0;
    }

    /**
     * cosmetic, comments, imgList, activeType and activeLink are not written, so they hold
     * defaults after unparceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	dest.writeString(title);
    	dest.writeString(visits);
    	dest.writeString(posts);
    	dest.writeByte((byte)(isFans? 1:0));
        dest.writeString(id);
        dest.writeString(topicId);
        dest.writeString(content);
        // Must stay writeSerializable to match the readSerializable call in the constructor.
        dest.writeSerializable(img);
        dest.writeSerializable(thumbnail);

        dest.writeSerializable(author);
        // writeValue keeps null for the boxed flags next, praised and fixPraised, which the
        // constructor reads back with readValue.
        dest.writeValue(next);
        dest.writeInt(praise);
        dest.writeValue(praised);
        dest.writeValue(fixPraised);
        dest.writeSerializable(replyTo);
        dest.writeString(rpid);
        dest.writeParcelable(imgInfo, 0);
        dest.writeByte((byte) (isCollect ? 1 : 0));
        dest.writeString(time);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<TopicComment> CREATOR = new Parcelable.Creator<TopicComment>() {
        public TopicComment createFromParcel(Parcel in) {
            return new TopicComment(in);
        }

        public TopicComment[] newArray(int size) {
            return new TopicComment[size];
        }
    };

    public String getActiveType() {
        return activeType;
    }

    public void setActiveType(String activeType) {
        this.activeType = activeType;
    }

    public String getActiveLink() {
        return activeLink;
    }

    public void setActiveLink(String activeLink) {
        this.activeLink = activeLink;
    }

    public ImageInfoData getImgInfo() {
        return imgInfo;
    }

    public void setImgInfo(ImageInfoData imgInfo) {
        this.imgInfo = imgInfo;
    }

	/**
	 * Built once. The first call splits img on commas, so "a.jpg,b.jpg" gives two entries, and an
	 * empty or null img gives an empty list. Later changes to img are not reflected until
	 * setImgList assigns a new list or null.
	 */
	public List<String> getImgList() {
		if (imgList == null) {
            imgList = new ArrayList<String>();
            if (!TextUtils.isEmpty(img)) {
                imgList = ConvertUtil.arrayToList(img.split(","));
            }
		}
		return imgList;
	}

	public void setImgList(List<String> imgList) {
		this.imgList = imgList;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
