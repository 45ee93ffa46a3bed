/*
 * Holds the full detail of one cosmetic: identity, brand, images, mall info, descriptive text,
 * ingredients, comments, a buy count, three recommendation lists and price entries. Most accessors
 * read or write a field directly, and two derive their values. getImgs builds the image list
 * lazily from the comma-separated img string on first use and caches it, so img must be set before
 * that first call. isInMall recomputes its answer from whether mallInfo is non-null on every call,
 * overwriting whatever setInMall stored.
 */
package com.dorvano.cefubao.bean;

import android.text.TextUtils;

import com.dorvano.cefubao.bean.entity.Brand;
import com.dorvano.cefubao.bean.entity.Cosmetic;
import com.dorvano.cefubao.bean.entity.Element;
import com.dorvano.cefubao.bean.entity.MallInfo;
import com.dorvano.cefubao.bean.entity.PriceInfo;
import com.dorvano.cefubao.util.ConvertUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 化妆品详情
 */
public class CosmeticDetailData {

    private String id;
    private String title;
    // 品牌
    private Brand brandInfo;
    /**
     * A comma-separated string of images; getImgs turns it into the imgs list.
     */
    private String img;
    // 处理后的可以滑动的图片
    private List<String> imgs;
    /**
     * Only whether this object is null matters to isInMall; its contents are not inspected there.
     */
    private MallInfo mallInfo;
    // 功效
    private String effect;
    // 分类
    private String category;
    // 描述
    private String description;
    // 是否赞过
    private boolean isPraised;
    // 是否已入库
    private boolean isInMall;
    // 系列
    private String series;
    // 成分
    private List<Element> element;
    // 评论
    private CosmeticCommentListData comments;
    // 代购数
    private int buy_num;

    // 功效推荐
    private List<Cosmetic> effectSug;
    // 成分推荐
    private List<Cosmetic> elementSug;
    // 价格推荐
    private List<Cosmetic> priceSug;
    // 价格
    private List<PriceInfo> priceInfo;


    public List<Element> getElement() {
        return element;
    }

    public void setElement(List<Element> element) {
        this.element = element;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Brand getBrandInfo() {
        return brandInfo;
    }

    public void setBrandInfo(Brand brandInfo) {
        this.brandInfo = brandInfo;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Computed once and cached. On the first call, with imgs null, it starts from an empty list
     * and, when img is non-empty, replaces that list with ConvertUtil.arrayToList of img split on
     * commas. For example, "a.jpg,b.jpg," splits into the two pieces a.jpg and b.jpg, because
     * String.split drops trailing empty strings. Later calls return the cached list even if img
     * has changed since; only setImgs(null) makes the next call rebuild it.
     */
    public List<String> getImgs() {
        if (imgs == null) {
            imgs = new ArrayList<String>();
            // TextUtils.isEmpty treats both null and "" as empty, so in either case the empty list
            // is kept and cached.
            if (!TextUtils.isEmpty(img)) {
                imgs = ConvertUtil.arrayToList(img.split(","));
            }
        }
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public MallInfo getMallInfo() {
        return mallInfo;
    }

    public void setMallInfo(MallInfo mallInfo) {
        this.mallInfo = mallInfo;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isPraised() {
        return isPraised;
    }

    public void setPraised(boolean praised) {
        isPraised = praised;
    }

    /**
     * Overwrites the field on every call: the result is true exactly when mallInfo is non-null,
     * whatever an earlier setInMall stored.
     */
    public boolean isInMall() {
        isInMall = false;
        if (mallInfo != null) {
            isInMall = true;
        }
        return isInMall;
    }

    /**
     * The stored value lasts only until the next isInMall call, which replaces it with a value
     * derived from mallInfo.
     */
    public void setInMall(boolean inMall) {
        isInMall = inMall;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public CosmeticCommentListData getComments() {
        return comments;
    }

    public void setComments(CosmeticCommentListData comments) {
        this.comments = comments;
    }

    public List<Cosmetic> getEffectSug() {
        return effectSug;
    }

    public void setEffectSug(List<Cosmetic> effectSug) {
        this.effectSug = effectSug;
    }

    public List<Cosmetic> getElementSug() {
        return elementSug;
    }

    public void setElementSug(List<Cosmetic> elementSug) {
        this.elementSug = elementSug;
    }

    public List<Cosmetic> getPriceSug() {
        return priceSug;
    }

    public void setPriceSug(List<Cosmetic> priceSug) {
        this.priceSug = priceSug;
    }

    public List<PriceInfo> getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(List<PriceInfo> priceInfo) {
        this.priceInfo = priceInfo;
    }

    /**
     * Primitive int, so it reads 0 when the response never supplies it.
     */
    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }
}
