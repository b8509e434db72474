/*
 * Holds a response with a code, a message and a list of product records, each carrying catalogue,
 * location, pricing, stock, status and audit fields. Almost every record field is a String, prices
 * and counts included, and the String accessors turn null into an empty string both on read and on
 * write. Only the two dates are long and pass through unchanged. The top-level list is not
 * normalized, so getData can return null.
 */
package com.privaren.dbnc.home.bean;

import java.util.List;

public class HomeBrandBannerBean {

    public int code;
    public String msg;
    /**
     * Not normalized: getData returns this as stored, so a missing list comes back null and
     * callers must check it before iterating.
     */
    public List<Data> data;

    /**
     * code is a primitive int, so a response without it reads as 0.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns "" instead of null, so callers can call String methods on the message without a null
     * check.
     */
    public String getMsg() {
        return msg == null ? "" : msg;
    }

    /**
     * Stores "" for null, so after any setter call getMsg and the field agree. Writing the public
     * field directly skips this.
     */
    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One product record. Its fields are public and can be written without the setters, and in
     * that case nulls stay in the fields and only the getters hide them.
     */
    public static class Data {

        public String id;
        public String productCategoryId;
        public String productEffectId;
        public String productEffectName;
        public String name;
        public String pic;
        public String productSn;
        public String province;
        public String city;
        public String county;
        public String storeType;
        public String isFood;
        public String foodVoucher;
        public String brand;
        public String publishStatus;
        public String newStatus;
        public String recommandStatus;
        public String rotationStatus;
        public String rotationIcon;
        public String verifyStatus;
        public String verifyRemarks;
        public String sort;
        public String sale;
        /**
         * Prices are kept as text. Code that does arithmetic must parse them, and a missing price
         * reads as "", which Double.parseDouble rejects with NumberFormatException.
         */
        public String price;
        public String promotionPrice;
        public String giftPoint;
        public String usePointLimit;
        public String originalPrice;
        /**
         * stock, lowStock and sale are strings too. Comparing them as strings orders "10" before
         * "9", so numeric checks such as stock against lowStock need parsing first.
         */
        public String stock;
        public String lowStock;
        public String unit;
        public String weight;
        public String previewStatus;
        public String serviceIds;
        public String keywords;
        public String albumPics;
        public String detailHtml;
        public String description;
        public String brandId;
        public String hit;
        public String transfee;
        public String give;
        public String videoUrl;
        public String storeName;
        public String storeId;
        public String status;
        public String createBy;
        /**
         * createDate and updateDate are the only primitive fields. They have no null case, default
         * to 0 when unset, and their accessors do no mapping.
         */
        public long createDate;
        public String updateBy;
        public long updateDate;
        public String remarks;
        public String officeCode;

        /**
         * Every String getter in this class follows the same rule: null maps to "" and any other
         * value is returned unchanged. As a result, an empty value and a missing one look the same
         * to callers.
         */
        public String getId() {
            return id == null ? "" : id;
        }

        /**
         * Every String setter stores "" in place of null, so a field written only through setters
         * is never null.
         */
        public void setId(String id) {
            this.id = id == null ? "" : id;
        }

        public String getProductCategoryId() {
            return productCategoryId == null ? "" : productCategoryId;
        }

        public void setProductCategoryId(String productCategoryId) {
            this.productCategoryId = productCategoryId == null ? "" : productCategoryId;
        }

        public String getProductEffectId() {
            return productEffectId == null ? "" : productEffectId;
        }

        public void setProductEffectId(String productEffectId) {
            this.productEffectId = productEffectId == null ? "" : productEffectId;
        }

        public String getProductEffectName() {
            return productEffectName == null ? "" : productEffectName;
        }

        public void setProductEffectName(String productEffectName) {
            this.productEffectName = productEffectName == null ? "" : productEffectName;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name == null ? "" : name;
        }

        /**
         * Returns "" when no picture is set, so a caller using it as an image URL must test
         * isEmpty to detect that case.
         */
        public String getPic() {
            return pic == null ? "" : pic;
        }

        public void setPic(String pic) {
            this.pic = pic == null ? "" : pic;
        }

        public String getProductSn() {
            return productSn == null ? "" : productSn;
        }

        public void setProductSn(String productSn) {
            this.productSn = productSn == null ? "" : productSn;
        }

        public String getProvince() {
            return province == null ? "" : province;
        }

        public void setProvince(String province) {
            this.province = province == null ? "" : province;
        }

        public String getCity() {
            return city == null ? "" : city;
        }

        public void setCity(String city) {
            this.city = city == null ? "" : city;
        }

        public String getCounty() {
            return county == null ? "" : county;
        }

        public void setCounty(String county) {
            this.county = county == null ? "" : county;
        }

        public String getStoreType() {
            return storeType == null ? "" : storeType;
        }

        public void setStoreType(String storeType) {
            this.storeType = storeType == null ? "" : storeType;
        }

        /**
         * The flag is held as text, so callers compare strings, and an unset flag reads as "".
         */
        public String getIsFood() {
            return isFood == null ? "" : isFood;
        }

        public void setIsFood(String isFood) {
            this.isFood = isFood == null ? "" : isFood;
        }

        public String getFoodVoucher() {
            return foodVoucher == null ? "" : foodVoucher;
        }

        public void setFoodVoucher(String foodVoucher) {
            this.foodVoucher = foodVoucher == null ? "" : foodVoucher;
        }

        public String getBrand() {
            return brand == null ? "" : brand;
        }

        public void setBrand(String brand) {
            this.brand = brand == null ? "" : brand;
        }

        public String getPublishStatus() {
            return publishStatus == null ? "" : publishStatus;
        }

        public void setPublishStatus(String publishStatus) {
            this.publishStatus = publishStatus == null ? "" : publishStatus;
        }

        public String getNewStatus() {
            return newStatus == null ? "" : newStatus;
        }

        public void setNewStatus(String newStatus) {
            this.newStatus = newStatus == null ? "" : newStatus;
        }

        public String getRecommandStatus() {
            return recommandStatus == null ? "" : recommandStatus;
        }

        public void setRecommandStatus(String recommandStatus) {
            this.recommandStatus = recommandStatus == null ? "" : recommandStatus;
        }

        public String getRotationStatus() {
            return rotationStatus == null ? "" : rotationStatus;
        }

        public void setRotationStatus(String rotationStatus) {
            this.rotationStatus = rotationStatus == null ? "" : rotationStatus;
        }

        public String getRotationIcon() {
            return rotationIcon == null ? "" : rotationIcon;
        }

        public void setRotationIcon(String rotationIcon) {
            this.rotationIcon = rotationIcon == null ? "" : rotationIcon;
        }

        public String getVerifyStatus() {
            return verifyStatus == null ? "" : verifyStatus;
        }

        public void setVerifyStatus(String verifyStatus) {
            this.verifyStatus = verifyStatus == null ? "" : verifyStatus;
        }

        public String getVerifyRemarks() {
            return verifyRemarks == null ? "" : verifyRemarks;
        }

        public void setVerifyRemarks(String verifyRemarks) {
            this.verifyRemarks = verifyRemarks == null ? "" : verifyRemarks;
        }

        public String getSort() {
            return sort == null ? "" : sort;
        }

        public void setSort(String sort) {
            this.sort = sort == null ? "" : sort;
        }

        public String getSale() {
            return sale == null ? "" : sale;
        }

        public void setSale(String sale) {
            this.sale = sale == null ? "" : sale;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public void setPrice(String price) {
            this.price = price == null ? "" : price;
        }

        public String getPromotionPrice() {
            return promotionPrice == null ? "" : promotionPrice;
        }

        public void setPromotionPrice(String promotionPrice) {
            this.promotionPrice = promotionPrice == null ? "" : promotionPrice;
        }

        public String getGiftPoint() {
            return giftPoint == null ? "" : giftPoint;
        }

        public void setGiftPoint(String giftPoint) {
            this.giftPoint = giftPoint == null ? "" : giftPoint;
        }

        public String getUsePointLimit() {
            return usePointLimit == null ? "" : usePointLimit;
        }

        public void setUsePointLimit(String usePointLimit) {
            this.usePointLimit = usePointLimit == null ? "" : usePointLimit;
        }

        public String getOriginalPrice() {
            return originalPrice == null ? "" : originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice == null ? "" : originalPrice;
        }

        public String getStock() {
            return stock == null ? "" : stock;
        }

        public void setStock(String stock) {
            this.stock = stock == null ? "" : stock;
        }

        public String getLowStock() {
            return lowStock == null ? "" : lowStock;
        }

        public void setLowStock(String lowStock) {
            this.lowStock = lowStock == null ? "" : lowStock;
        }

        public String getUnit() {
            return unit == null ? "" : unit;
        }

        public void setUnit(String unit) {
            this.unit = unit == null ? "" : unit;
        }

        public String getWeight() {
            return weight == null ? "" : weight;
        }

        public void setWeight(String weight) {
            this.weight = weight == null ? "" : weight;
        }

        public String getPreviewStatus() {
            return previewStatus == null ? "" : previewStatus;
        }

        public void setPreviewStatus(String previewStatus) {
            this.previewStatus = previewStatus == null ? "" : previewStatus;
        }

        public String getServiceIds() {
            return serviceIds == null ? "" : serviceIds;
        }

        public void setServiceIds(String serviceIds) {
            this.serviceIds = serviceIds == null ? "" : serviceIds;
        }

        public String getKeywords() {
            return keywords == null ? "" : keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords == null ? "" : keywords;
        }

        public String getAlbumPics() {
            return albumPics == null ? "" : albumPics;
        }

        public void setAlbumPics(String albumPics) {
            this.albumPics = albumPics == null ? "" : albumPics;
        }

        /**
         * Returned as stored text, with no escaping or parsing done here.
         */
        public String getDetailHtml() {
            return detailHtml == null ? "" : detailHtml;
        }

        public void setDetailHtml(String detailHtml) {
            this.detailHtml = detailHtml == null ? "" : detailHtml;
        }

        public String getDescription() {
            return description == null ? "" : description;
        }

        public void setDescription(String description) {
            this.description = description == null ? "" : description;
        }

        public String getBrandId() {
            return brandId == null ? "" : brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId == null ? "" : brandId;
        }

        public String getHit() {
            return hit == null ? "" : hit;
        }

        public void setHit(String hit) {
            this.hit = hit == null ? "" : hit;
        }

        public String getTransfee() {
            return transfee == null ? "" : transfee;
        }

        public void setTransfee(String transfee) {
            this.transfee = transfee == null ? "" : transfee;
        }

        public String getGive() {
            return give == null ? "" : give;
        }

        public void setGive(String give) {
            this.give = give == null ? "" : give;
        }

        /**
         * Returns "" when there is no video, so isEmpty tells whether a record has one.
         */
        public String getVideoUrl() {
            return videoUrl == null ? "" : videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl == null ? "" : videoUrl;
        }

        public String getStoreName() {
            return storeName == null ? "" : storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName == null ? "" : storeName;
        }

        public String getStoreId() {
            return storeId == null ? "" : storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId == null ? "" : storeId;
        }

        public String getStatus() {
            return status == null ? "" : status;
        }

        public void setStatus(String status) {
            this.status = status == null ? "" : status;
        }

        public String getCreateBy() {
            return createBy == null ? "" : createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy == null ? "" : createBy;
        }

        /**
         * Returns the raw long with no mapping, 0 when the field was never set.
         */
        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getUpdateBy() {
            return updateBy == null ? "" : updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy == null ? "" : updateBy;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        /**
         * Stores the value as given. Unlike the String setters nothing is normalized, so zero or
         * negative values are kept.
         */
        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public String getRemarks() {
            return remarks == null ? "" : remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks == null ? "" : remarks;
        }

        /**
         * The same null-to-"" rule applies here, and a new String field needs the same pair of
         * checks to keep every getter from returning null.
         */
        public String getOfficeCode() {
            return officeCode == null ? "" : officeCode;
        }

        public void setOfficeCode(String officeCode) {
            this.officeCode = officeCode == null ? "" : officeCode;
        }
    }
}
