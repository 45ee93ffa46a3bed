/*
 * Lets the signed-in user change their nickname. The right-hand save item sends the trimmed text
 * to userUpdateNick. callback, for what 32 with ret 0, writes that same text into the stored user
 * info and closes the screen. The name is kept in a field between the two steps because callback
 * needs the value that was sent.
 */
package com.dorvano.cefubao.activity.user;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.bean.BaseResult;
import com.dorvano.cefubao.bean.entity.Author;

/**
 * 修改昵称
 */
public class UserEditNameActivity extends BaseActivity {

    @InjectView(R.id.et_name)
    EditText mNameEt;
    @InjectView(R.id.iv_delete)
    ImageView  mIv_delete;
    public static final  int SAVE_NAME=10001;
    /**
     * Set on each save tap; callback stores whatever it holds when the reply arrives, so a second
     * tap before then changes what is saved locally.
     */
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_edit_name);
        setTitle(R.string.title_activity_user_edit_name);
        // SAVE_NAME is the case handled in onMenuSelected.
        addRightTextView("保存", SAVE_NAME);
        // Must follow setContentView, since the views are looked up in the content set there.
        ButterKnife.inject(this);
    }

    @OnClick(R.id.iv_delete)
    public void deleteName(){
        mNameEt.setText("");
    }

    @Override
    protected void onMenuSelected(int menuId) {
        super.onMenuSelected(menuId);
        switch (menuId){
            case SAVE_NAME:
                 // Trimmed, so a name of only spaces counts as empty and is not sent.
                 name=mNameEt.getText().toString().trim();
                if(!TextUtils.isEmpty(name)) {
                    getRequestAdapter().userUpdateNick(App.get().getUserId_2(), name);
                }else{
                    Toast.makeText(this,"昵称不能为空",Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what){
            case 32:
                showLoading(false);
                BaseResult result = (BaseResult) msg.obj;
                // A null or failed reply does nothing: no message is shown and the screen stays
                // open.
                if(result!=null&&result.getRet()==0){
                    // The stored user is read, changed and written back to shared storage.
                    Author user=App.get().getSharedUtil().getUserInfo();
                    user.setNick(name);
                    App.get().getSharedUtil().setUserInfo(user);
                    Toast.makeText(this,"修改成功",Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }
}
