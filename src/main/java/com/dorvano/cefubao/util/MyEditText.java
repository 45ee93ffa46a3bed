/*
 * EditText that limits input by GBK byte length through MyLenghtFilter. The limit comes from XML
 * attribute index 0 of myEditInfo, with 10 as the default.
 */
package com.dorvano.cefubao.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import com.dorvano.cefubao.R;

public class MyEditText extends EditText{
	public MyEditText(Context context){
		super(context);
	}
	
	/**
	 * Replaces the whole filter array, so any filter set earlier, such as an XML maxLength, is
	 * dropped.
	 */
	public void setFileter(int leng){
		InputFilter[] filters={(new MyLenghtFilter(leng))};
		this.setFilters(filters);
	}
	
	public MyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.myEditInfo);
			// When inflated from XML, the byte limit is read from the styleable. Code-built
			// instances get no filter until setFileter is called.
			setFileter(typedArray.getInteger(0, 10));
			typedArray.recycle();
		}
	}
}
