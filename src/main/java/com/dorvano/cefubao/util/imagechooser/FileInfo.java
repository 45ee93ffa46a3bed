/*
 * One image in the grid: its file path and whether it is currently selected.
 */
package com.dorvano.cefubao.util.imagechooser;

import java.io.Serializable;

/**
 * 文件
 */
public class FileInfo implements Serializable {

	private static final long serialVersionUID = 4096895067585120591L;

	public String mFilePath;

	public boolean mIsSelected;
}
