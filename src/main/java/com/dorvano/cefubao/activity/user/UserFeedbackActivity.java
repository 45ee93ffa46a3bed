/*
 * Collects feedback text and submits it for the signed-in user. The right-hand submit item checks
 * that the trimmed text is not empty, shows the loading indicator and calls getAddFeedBack.
 * callback, for what 101, hides the indicator. When ret is 0 and the message is "success", it
 * clears the field and closes the screen; otherwise it shows a failure toast.
 */
package com.dorvano.cefubao.activity.user;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.bean.BaseResult;
import com.dorvano.cefubao.util.ToastUtil;

/**
 * 意见反馈
 */
public class UserFeedbackActivity extends BaseActivity {

    /**
     * Looked up in onCreate after setContentView, so it is null before that.
     */
    private EditText mEt_feedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_feedback);
        setTitle(R.string.tvfeedback);
        // MENU_SUBMIT is the id matched in onMenuSelected, so both places must use the same id.
        addRightTextView("submit", MENU_SUBMIT);
        mEt_feedback=(EditText)findViewById(R.id.et_feedback);
    }

    @Override
    protected void onMenuSelected(int menuId) {
        super.onMenuSelected(menuId);
        if (MENU_SUBMIT==menuId){
            if (!TextUtils.isEmpty(mEt_feedback.getText().toString().trim())) {
                showLoading(true);
                // The text is trimmed again for sending, which gives the same value that passed
                // the check.
                getRequestAdapter().getAddFeedBack(App.get().getUserId_2(),mEt_feedback.getText().toString().trim(),"");
            }else{
                ToastUtil.show(this,"内容不能为空!",Toast.LENGTH_LONG);
            }
        }
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what){
            case 101:
                showLoading(false);
                BaseResult result=(BaseResult) msg.obj;
                if (result!=null){
                    // ret 0 alone is not enough, because the message must also equal "success"; a
                    // null reply shows no toast and leaves the screen open.
                    if (result.getRet()==0&& TextUtils.equals("success",result.getMsg())){   
                        ToastUtil.show(mContext,"提交成功",Toast.LENGTH_LONG);
                        mEt_feedback.setText("");
                        finish();
                    }else{
                        ToastUtil.show(mContext,"提交失败",Toast.LENGTH_LONG);
                    }
                }else{
                    showLoading(false);
                }
                break;
        }
    }
}
