/*
 * Shows a two-button confirm dialog in a layout the caller supplies, which must contain
 * tv_content, btn_nocancel and btn_focuscancel. The views are found only in onCreate, so
 * setContent works only once the dialog has been created, for example after show(). The cancel
 * button just dismisses; the confirm button runs whichever callbacks were registered through
 * doCancel and setDissolution, then dismisses.
 */
package com.dorvano.cefubao.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorvano.cefubao.R;

public class MyFocusDialog extends Dialog implements android.view.View.OnClickListener {
	private int layout_id;
	private TextView mTvContent;
	private Button mBtnCancel;
	private Button mBtnOk;
	private MyDialogFocus myDialogFocus;
	private MyDialogDissolution myDialogDissolution;

	public MyFocusDialog(Context context, int theme, int layout_id) {
		super(context, theme);
		this.layout_id = layout_id;
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout_id);

		mTvContent = (TextView) findViewById(R.id.tv_content);

		mBtnCancel = (Button) findViewById(R.id.btn_nocancel);
		mBtnOk = (Button) findViewById(R.id.btn_focuscancel);

		// If the supplied layout lacks either button id, findViewById returns null and this call
		// throws a NullPointerException.
		mBtnCancel.setOnClickListener(this);
		mBtnOk.setOnClickListener(this);
	}

	/**
	 *  设置窗口显示
	 * @param str 内容
	 * @param cancle 取消
	 * @param ok 确认
	 */
	public void setContent(String str, String cancle, String ok) {
		mTvContent.setText(str);
		mBtnCancel.setText(cancle);
		mBtnOk.setText(ok);
	}
	
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_nocancel) {
			dismiss();
		} else if (v.getId() == R.id.btn_focuscancel) {
			// Both callbacks can be registered at once, in which case doCancelFocus runs before
			// doDissolution.
			if(myDialogFocus!=null){
				myDialogFocus.doCancelFocus();
			}
			if(myDialogDissolution!=null){
				myDialogDissolution.doDissolution();
			}
			dismiss();
		}
	}

	public void doCancel(MyDialogFocus myDialogFocus){
		this.myDialogFocus = myDialogFocus;
	}
	public interface MyDialogFocus{
		void doCancelFocus();
	}
	
	public void setDissolution(MyDialogDissolution myDialogDissolution){
		this.myDialogDissolution = myDialogDissolution;
	}
	public interface MyDialogDissolution{
		void doDissolution();
	}
}
