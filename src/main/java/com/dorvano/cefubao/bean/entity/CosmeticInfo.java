package com.dorvano.cefubao.bean.entity;

public class CosmeticInfo {

    private String id;
    private String img;
    private String title;
    private String price;
    private String post_num;
    private String praise_num;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getPost_num() {
        return post_num;
    }

    public String getPraise_num() {
        return praise_num;
    }
}
