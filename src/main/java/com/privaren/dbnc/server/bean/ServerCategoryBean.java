/*
 * Holds a category response: a code, a message and a list of categories, each of which may carry
 * child categories one level down. Most String accessors turn null into an empty string on both
 * read and write, so their results can go straight into text or string calls. The exceptions are
 * createDate, updateDate, the Object-typed fields and the lists, which pass null through. Every
 * level is Serializable, so a filled bean can travel whole in an Intent extra or Bundle.
 */
package com.privaren.dbnc.server.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Its three fields are public and start at Java defaults, code 0 and msg and data null, until
 * something sets them.
 */
public class ServerCategoryBean implements Serializable {

    /**
     * Reading code before it is set yields 0, so a code of 0 cannot be told apart from a missing
     * one.
     */
    public int code;
    public String msg;
    /**
     * data is never defaulted, so getData can return null and callers must check before iterating.
     */
    public List<Data> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        // A null msg reads as "", so calling length() or equals() on the result never throws
        // NullPointerException.
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        // Normalizing on write as well means the field itself holds "" after setMsg(null), so
        // direct reads of msg agree with getMsg for values set this way.
        this.msg = msg == null ? "" : msg;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        // Stores the caller's list reference, not a copy, so later changes to that list are
        // visible through getData.
        this.data = data;
    }

    /**
     * One category entry. Because it is Serializable, every value reachable from it must be
     * serializable too. The Object-typed fields are written with whatever runtime type they hold,
     * and a non-serializable value there makes Java serialization throw NotSerializableException.
     */
    public static class Data implements Serializable {

        public String categoryCode;
        public String parentCode;
        public String parentCodes;
        public String treeSort;
        public String treeSorts;
        public String treeLeaf;
        public String treeLevel;
        public String treeNames;
        public String categoryName;
        public String navStatus;
        public String indexStatus;
        public String image;
        /**
         * href, target and keywords are declared Object, so their runtime type depends on what was
         * stored. Check them with instanceof before casting, since a wrong cast throws
         * ClassCastException.
         */
        public Object href;
        public Object target;
        public Object keywords;
        public String description;
        public Object showModes;
        /**
         * type exists only at this level; ChildList has no such field.
         */
        public String type;
        public String categoryType;
        public String productType;
        public String categoryUrl;
        public String status;
        public String createBy;
        /**
         * createDate and updateDate are plain Strings whose accessors, unlike most neighbouring
         * ones, keep null as null.
         */
        public String createDate;
        public String updateBy;
        public String updateDate;
        public String remarks;
        public Object companyCode;
        public String officeCode;
        public String corpCode;
        public String corpName;
        /**
         * Children are typed as ChildList, giving one typed level of nesting below each entry; the
         * list is null until set.
         */
        public List<ChildList> childList;

        public String getType() {
            // Applies the null-to-empty rule used by the other String accessors: getType returns
            // "" for a null field, and setType(null) stores "".
            return type == null ? "" : type;
        }

        public void setType(String type) {
            this.type = type == null ? "" : type;
        }

        public String getCategoryCode() {
            return categoryCode == null ? "" : categoryCode;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode == null ? "" : categoryCode;
        }

        public String getParentCode() {
            return parentCode == null ? "" : parentCode;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode == null ? "" : parentCode;
        }

        public String getParentCodes() {
            // parentCodes, treeSorts and treeNames each hold a single string; nothing here splits
            // them, so any list packed inside must be parsed by the caller.
            return parentCodes == null ? "" : parentCodes;
        }

        public void setParentCodes(String parentCodes) {
            this.parentCodes = parentCodes == null ? "" : parentCodes;
        }

        public String getTreeSort() {
            // treeSort, treeLeaf and treeLevel are Strings, so compareTo orders them as text, not
            // numbers: "10" sorts before "9". Parse them before sorting by number, and note that
            // an unset value reads as "", which Integer.parseInt rejects with
            // NumberFormatException.
            return treeSort == null ? "" : treeSort;
        }

        public void setTreeSort(String treeSort) {
            this.treeSort = treeSort == null ? "" : treeSort;
        }

        public String getTreeSorts() {
            return treeSorts == null ? "" : treeSorts;
        }

        public void setTreeSorts(String treeSorts) {
            this.treeSorts = treeSorts == null ? "" : treeSorts;
        }

        public String getTreeLeaf() {
            return treeLeaf == null ? "" : treeLeaf;
        }

        public void setTreeLeaf(String treeLeaf) {
            this.treeLeaf = treeLeaf == null ? "" : treeLeaf;
        }

        public String getTreeLevel() {
            return treeLevel == null ? "" : treeLevel;
        }

        public void setTreeLevel(String treeLevel) {
            this.treeLevel = treeLevel == null ? "" : treeLevel;
        }

        public String getTreeNames() {
            return treeNames == null ? "" : treeNames;
        }

        public void setTreeNames(String treeNames) {
            this.treeNames = treeNames == null ? "" : treeNames;
        }

        public String getCategoryName() {
            // An unset name reads as "", so a label bound from it shows empty text rather than
            // "null".
            return categoryName == null ? "" : categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName == null ? "" : categoryName;
        }

        public String getNavStatus() {
            return navStatus == null ? "" : navStatus;
        }

        public void setNavStatus(String navStatus) {
            this.navStatus = navStatus == null ? "" : navStatus;
        }

        public String getIndexStatus() {
            return indexStatus == null ? "" : indexStatus;
        }

        public void setIndexStatus(String indexStatus) {
            this.indexStatus = indexStatus == null ? "" : indexStatus;
        }

        public String getImage() {
            // An unset image reads as "", and that empty string is what an image loader would
            // receive as its URL. Test with isEmpty() rather than against null before choosing a
            // placeholder.
            return image == null ? "" : image;
        }

        public void setImage(String image) {
            this.image = image == null ? "" : image;
        }

        public Object getHref() {
            // Returns the raw Object, possibly null; no normalization applies to the Object-typed
            // accessors.
            return href;
        }

        public void setHref(Object href) {
            this.href = href;
        }

        public Object getTarget() {
            return target;
        }

        public void setTarget(Object target) {
            this.target = target;
        }

        public Object getKeywords() {
            return keywords;
        }

        public void setKeywords(Object keywords) {
            this.keywords = keywords;
        }

        public String getDescription() {
            return description == null ? "" : description;
        }

        public void setDescription(String description) {
            this.description = description == null ? "" : description;
        }

        public Object getShowModes() {
            return showModes;
        }

        public void setShowModes(Object showModes) {
            this.showModes = showModes;
        }

        public String getCategoryType() {
            return categoryType == null ? "" : categoryType;
        }

        public void setCategoryType(String categoryType) {
            this.categoryType = categoryType == null ? "" : categoryType;
        }

        public String getProductType() {
            return productType == null ? "" : productType;
        }

        public void setProductType(String productType) {
            this.productType = productType == null ? "" : productType;
        }

        public String getCategoryUrl() {
            return categoryUrl == null ? "" : categoryUrl;
        }

        public void setCategoryUrl(String categoryUrl) {
            this.categoryUrl = categoryUrl == null ? "" : categoryUrl;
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

        public String getCreateDate() {
            // Returns null when unset, unlike getCreateBy just above, so a date formatter given
            // this value must cope with null.
            return createDate;
        }

        public void setCreateDate(String createDate) {
            // Stores null unchanged, so the field can be null even after going through the setter.
            this.createDate = createDate;
        }

        public String getUpdateBy() {
            return updateBy == null ? "" : updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy == null ? "" : updateBy;
        }

        public String getUpdateDate() {
            // Passes null through on read and on write, just as createDate does.
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getRemarks() {
            return remarks == null ? "" : remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks == null ? "" : remarks;
        }

        public Object getCompanyCode() {
            // Like href, companyCode is an untyped Object and needs an instanceof check before any
            // cast.
            return companyCode;
        }

        public void setCompanyCode(Object companyCode) {
            this.companyCode = companyCode;
        }

        public String getOfficeCode() {
            return officeCode == null ? "" : officeCode;
        }

        public void setOfficeCode(String officeCode) {
            this.officeCode = officeCode == null ? "" : officeCode;
        }

        public String getCorpCode() {
            return corpCode == null ? "" : corpCode;
        }

        public void setCorpCode(String corpCode) {
            this.corpCode = corpCode == null ? "" : corpCode;
        }

        public String getCorpName() {
            return corpName == null ? "" : corpName;
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName == null ? "" : corpName;
        }

        public List<ChildList> getChildList() {
            // Returns the stored list itself, so adding or removing children through the result
            // changes this entry.
            return childList;
        }

        public void setChildList(List<ChildList> childList) {
            // Keeps the given list reference; passing null leaves the entry with no children, and
            // getChildList then returns null.
            this.childList = childList;
        }

        /**
         * Second-level category with the same fields and accessor rules as Data, except that it
         * has no type field. Its childList is an untyped Object, so nesting below this level is
         * not modelled with typed beans.
         */
        public static class ChildList implements Serializable {

            public String categoryCode;
            public String parentCode;
            public String parentCodes;
            public String treeSort;
            public String treeSorts;
            public String treeLeaf;
            public String treeLevel;
            public String treeNames;
            public String categoryName;
            public String navStatus;
            public String indexStatus;
            public String image;
            public Object href;
            public Object target;
            public Object keywords;
            public String description;
            public Object showModes;
            public String categoryType;
            public String productType;
            public String categoryUrl;
            public String status;
            public String createBy;
            public String createDate;
            public String updateBy;
            public String updateDate;
            public String remarks;
            public Object companyCode;
            public String officeCode;
            public String corpCode;
            public String corpName;
            /**
             * Declared Object rather than a list, so any deeper children keep whatever form was
             * stored and must be cast only after an instanceof check.
             */
            public Object childList;

            public String getCategoryCode() {
                // Same rule as in Data: String getters return "" for null and setters store "" for
                // null.
                return categoryCode == null ? "" : categoryCode;
            }

            public void setCategoryCode(String categoryCode) {
                this.categoryCode = categoryCode == null ? "" : categoryCode;
            }

            public String getParentCode() {
                return parentCode == null ? "" : parentCode;
            }

            public void setParentCode(String parentCode) {
                this.parentCode = parentCode == null ? "" : parentCode;
            }

            public String getParentCodes() {
                return parentCodes == null ? "" : parentCodes;
            }

            public void setParentCodes(String parentCodes) {
                this.parentCodes = parentCodes == null ? "" : parentCodes;
            }

            public String getTreeSort() {
                return treeSort == null ? "" : treeSort;
            }

            public void setTreeSort(String treeSort) {
                this.treeSort = treeSort == null ? "" : treeSort;
            }

            public String getTreeSorts() {
                return treeSorts == null ? "" : treeSorts;
            }

            public void setTreeSorts(String treeSorts) {
                this.treeSorts = treeSorts == null ? "" : treeSorts;
            }

            public String getTreeLeaf() {
                return treeLeaf == null ? "" : treeLeaf;
            }

            public void setTreeLeaf(String treeLeaf) {
                this.treeLeaf = treeLeaf == null ? "" : treeLeaf;
            }

            public String getTreeLevel() {
                return treeLevel == null ? "" : treeLevel;
            }

            public void setTreeLevel(String treeLevel) {
                this.treeLevel = treeLevel == null ? "" : treeLevel;
            }

            public String getTreeNames() {
                return treeNames == null ? "" : treeNames;
            }

            public void setTreeNames(String treeNames) {
                this.treeNames = treeNames == null ? "" : treeNames;
            }

            public String getCategoryName() {
                return categoryName == null ? "" : categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName == null ? "" : categoryName;
            }

            public String getNavStatus() {
                return navStatus == null ? "" : navStatus;
            }

            public void setNavStatus(String navStatus) {
                this.navStatus = navStatus == null ? "" : navStatus;
            }

            public String getIndexStatus() {
                return indexStatus == null ? "" : indexStatus;
            }

            public void setIndexStatus(String indexStatus) {
                this.indexStatus = indexStatus == null ? "" : indexStatus;
            }

            public String getImage() {
                // As in Data, a missing image reads as "" rather than null.
                return image == null ? "" : image;
            }

            public void setImage(String image) {
                this.image = image == null ? "" : image;
            }

            public Object getHref() {
                return href;
            }

            public void setHref(Object href) {
                this.href = href;
            }

            public Object getTarget() {
                return target;
            }

            public void setTarget(Object target) {
                this.target = target;
            }

            public Object getKeywords() {
                return keywords;
            }

            public void setKeywords(Object keywords) {
                this.keywords = keywords;
            }

            public String getDescription() {
                return description == null ? "" : description;
            }

            public void setDescription(String description) {
                this.description = description == null ? "" : description;
            }

            public Object getShowModes() {
                return showModes;
            }

            public void setShowModes(Object showModes) {
                this.showModes = showModes;
            }

            public String getCategoryType() {
                return categoryType == null ? "" : categoryType;
            }

            public void setCategoryType(String categoryType) {
                this.categoryType = categoryType == null ? "" : categoryType;
            }

            public String getProductType() {
                return productType == null ? "" : productType;
            }

            public void setProductType(String productType) {
                this.productType = productType == null ? "" : productType;
            }

            public String getCategoryUrl() {
                return categoryUrl == null ? "" : categoryUrl;
            }

            public void setCategoryUrl(String categoryUrl) {
                this.categoryUrl = categoryUrl == null ? "" : categoryUrl;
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

            public String getCreateDate() {
                // Null passes through here, as in Data.getCreateDate.
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getUpdateBy() {
                return updateBy == null ? "" : updateBy;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy == null ? "" : updateBy;
            }

            public String getUpdateDate() {
                // updateDate keeps null unchanged, like createDate.
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public String getRemarks() {
                return remarks == null ? "" : remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks == null ? "" : remarks;
            }

            public Object getCompanyCode() {
                return companyCode;
            }

            public void setCompanyCode(Object companyCode) {
                this.companyCode = companyCode;
            }

            public String getOfficeCode() {
                return officeCode == null ? "" : officeCode;
            }

            public void setOfficeCode(String officeCode) {
                this.officeCode = officeCode == null ? "" : officeCode;
            }

            public String getCorpCode() {
                return corpCode == null ? "" : corpCode;
            }

            public void setCorpCode(String corpCode) {
                this.corpCode = corpCode == null ? "" : corpCode;
            }

            public String getCorpName() {
                return corpName == null ? "" : corpName;
            }

            public void setCorpName(String corpName) {
                this.corpName = corpName == null ? "" : corpName;
            }

            public Object getChildList() {
                // Returns the Object as stored, possibly null, with no conversion to a list.
                return childList;
            }

            public void setChildList(Object childList) {
                // Accepts any Object, so nothing stops a non-serializable value from being stored
                // here and later failing serialization of the whole bean.
                this.childList = childList;
            }
        }
    }
}
