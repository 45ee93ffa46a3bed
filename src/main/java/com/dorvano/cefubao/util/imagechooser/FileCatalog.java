/*
 * Holds one image folder's path, display name, icon image path and image count.
 */
package com.dorvano.cefubao.util.imagechooser;

public class FileCatalog {
	public String mPath;
	public String mName;

	/**
	 * 图标路径
	 */
	public String mIconPath;

	/**
	 * 文件数量
	 */
	public int mFileCount;

}
