/*
 * Holds one product row for the order screens in a form that survives being turned into JSON and
 * back between screens. It has setters because the app fills it from order, detail or preview
 * items instead of parsing it from the server. Getters turn null strings into "", while setters
 * store whatever they are given, null included.
 */
package com.privaren.dbnc.personal.bean;

/**
 * One product row as the order screens show it. The app builds these from order or preview items
 * and passes a list between screens as JSON (Gson) in the "itemData" extra, so the field names
 * below are also that JSON's keys. id is the product id, opened in ShopDetailActivity.
 */
public class ShopShelfBean {

    public String id;
    public String productName;
    public String productPic;
    /**
     * One ready-made text, e.g. an item's sp1, sp2 and sp3 joined with spaces; the row does not
     * keep the parts.
     */
    public String specifications;
    /**
     * Count of units; stays 0 until setQuantity is called.
     */
    public int quantity;
    public String price;
    /**
     * Still written into the JSON with the other fields, since Gson reads fields directly rather
     * than through getters.
     */
    public long createDate;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPic() {
        return productPic == null ? "" : productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public String getSpecifications() {
        return specifications == null ? "" : specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Shown as is, so it stays text.
     */
    public String getPrice() {
        return price == null ? "" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Timestamp in milliseconds. Set by the order screens; nothing reads it back yet.
     */
    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }
}
