/*
 * Lists the tested results passed from SkinOldFragment as one text row per part. finish returns
 * RESULT_OK only after a result detail request came back OK, and the fragment takes that as the
 * signal to clear all results.
 */
package com.dorvano.cefubao.activity.skin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.bean.entity.TestResultBean;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TestResultListActivity extends BaseActivity {

    @InjectExtra(TEST_RESULT_LIST)
    ArrayList<TestResultBean> mList;
    @InjectView(R.id.list)
    ListView mListView;
    public static final String TEST_RESULT_LIST = "test_result_list";
    public static final int REQUEST_TEST_RESULT_DETAIL = 1;
    /**
     * Set in onActivityResult and read in finish; while false, closing leaves the default
     * cancelled result.
     */
    private boolean mClearDataOnFinish = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_result_list);
        ButterKnife.inject(this);
        Dart.inject(this);

        setTitle(R.string.title_activity_test_result_list);

        // Each tested part with its time and its five levels.
        List<String> rows = new ArrayList<String>();
        for (TestResultBean bean : mList) {
            // Each row holds the part and its time, two spaces apart, then the score array in
            // brackets on a second line, or null once the score has been cleared.
            rows.add(bean.getPart() + "  " + bean.getTime() + "\n" + Arrays.toString(bean.getScore()));
        }
        mListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void finish() {
        if (mClearDataOnFinish) {
            // The result must be set before super.finish so that it is delivered to the caller.
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TEST_RESULT_DETAIL:
                    mClearDataOnFinish = true;
                    break;
            }
        }
    }
}
