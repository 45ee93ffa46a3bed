/*
 * InputFilter that caps the text's GBK byte size, so a two-byte GBK character uses up two units of
 * the limit.
 */
package com.dorvano.cefubao.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.io.UnsupportedEncodingException;

public class MyLenghtFilter implements InputFilter {
	int maxLength = 0;
	int remainingBytes = 0;

	/**
	 * 指定最大字节长度（GBK编码）。
	 */
	public MyLenghtFilter(int max) {
		maxLength = max;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		CharSequence rt = null;
	    try {
	    	//被添加之前，字符串的字节长度
			int destLength = dest.toString().getBytes("GBK").length;
			//还可以添加的字节数
			remainingBytes = maxLength - (destLength - (dend - dstart));
			if(remainingBytes <= 0){
				// An empty result rejects the insertion completely.
				rt="";
			}	
			else if (remainingBytes < source.subSequence(start, end).toString().getBytes("GBK").length){
			    int keep = start;
			    int used = 0;
			    // Keeps whole characters one at a time until the next one would go past the
			    // remaining bytes. With 3 bytes left, "中中" keeps only the first "中".
			    while (keep < end) {
			        int b = source.subSequence(keep, keep + 1).toString().getBytes("GBK").length;
			        if (used + b > remainingBytes) {
			            break;
			        }
			        used += b;
			        keep++;
			    }
			    rt = source.subSequence(start, keep);
			}
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// null tells the framework to accept the source unchanged. This happens when it fits, and
		// also when GBK encoding is unavailable.
		return rt;
		
	}
}
