/*
 * Bean with no fields of its own, passed to MainFragmentBaseActivity.onArticleSelected.
 */
package com.brabelio.lib.bean;

public class Article extends BaseBean {
}
