package com.privaren.dbnc.home.bean;

/**
 * Reply wrapper for a product list: a brand's products by category, and the "you may also like"
 * products on the product page. The same shape as HomeCategoryListBean.
 */
public class HomeSecondaryBean extends HomeCategoryListBean {
}
