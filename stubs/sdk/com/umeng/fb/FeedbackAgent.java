// Stand-in for Umeng feedback's FeedbackAgent (the Umeng SDK is not served by any registry).
package com.umeng.fb;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The feedback screen is a plain dialog with one text box; what is sent is kept in memory.
 */
public class FeedbackAgent {

    private static final List<String> sSent = Collections.synchronizedList(new ArrayList<String>());

    private final Context mContext;

    public FeedbackAgent(Context context) {
        mContext = context;
    }

    public void startFeedbackActivity() {
        final EditText input = new EditText(mContext);
        new AlertDialog.Builder(mContext)
                .setTitle("意见反馈")
                .setView(input)
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = input.getText().toString().trim();
                        if (text.length() > 0) {
                            sSent.add(text);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
