/*
 * Shows a grid of skin parts, starts a photo test for an untested part and keeps each part's
 * latest result in memory. mList is built once from a string array and shared with the grid
 * adapter. Grid clicks either toggle a part's selection or launch CaptureActivity, and
 * onActivityResult copies the returned result into the matching entry. updateView runs after every
 * change so the result and delete buttons follow the list state. The result button opens
 * TestResultListActivity, and an OK answer from it makes the fragment delete every stored result.
 */
package com.dorvano.cefubao.activity.skin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.skin.capture.CaptureActivity;
import com.dorvano.cefubao.adapter.TestSkinGridAdapter;
import com.dorvano.cefubao.bean.entity.TestResultBean;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.DirectoryUtils;
import com.dorvano.cefubao.util.LogUtil;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.widget.FitGridView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SkinOldFragment extends Fragment {

    private TestSkinGridAdapter mGridAdapter;
    private static final int REQUEST_TEST_SKIN = 1;
    private static final int REQUEST_TEST_RESULT_LIST = 2;

    /**
     * Filled once and kept across view recreation; the adapter reads this same list, so changes
     * made here show after notifyDataSetChanged.
     */
    private final List<TestResultBean> mList = new ArrayList<>();
    /**
     * Injected fields are not private because the view injector in this package assigns them
     * directly.
     */
    @InjectView(R.id.grid_test_skin)
    FitGridView mGridView;
    @InjectView(R.id.btn_result)
    Button mTvResult;
    @InjectView(R.id.btn_delete)
    Button mTvDelete;
    @InjectView(R.id.tv_title)
    public TextView mTvTitle;
    @InjectView(R.id.layout_left_container)
    public LinearLayout mLeftContainer;
    @InjectView(R.id.iv_left)
    public ImageView mIvLeft;
    @InjectView(R.id.tv_left)
    public TextView mTvLeft;
    @InjectView(R.id.layout_right_container)
    public LinearLayout mRightContainer;
    @InjectView(R.id.iv_right)
    public ImageView mIvRight;
    @InjectView(R.id.tv_right)
    public TextView mTvRight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_skin_old, container, false);
        // Must follow inflation and precede addActionBar, which reads mTvTitle and mTvRight set
        // here.
        ButterKnife.inject(this, view);
        addActionBar();
        return view;
    }

    public void addActionBar() {
        mTvTitle.setText(R.string.main_skin);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.no_card_test);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.openCapturev2(getActivity());
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment instance can outlive its view, so this guard stops the parts from being
        // added a second time when the view is recreated.
        if (mList.isEmpty()) {
            String[] array = getResources().getStringArray(R.array.test_skin_part);
            for (String part : array) {
                TestResultBean bean = new TestResultBean(part);
                mList.add(bean);
            }
        }
        mGridAdapter = new TestSkinGridAdapter(getActivity());
        mGridAdapter.setList(mList);
        mGridView.setAdapter(mGridAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object object = parent.getAdapter().getItem(position);
                // Items that are not TestResultBean are ignored.
                if (object == null || !(object instanceof TestResultBean)) {
                    return;
                }
                TestResultBean bean = (TestResultBean) object;
                // A tested part toggles its selection, which drives the delete button; an untested
                // part starts a capture for its part name.
                if (bean.isTested()) {
                    bean.setSelected(!bean.isSelected());
                    mGridAdapter.notifyDataSetChanged();
                    updateView();
                } else {
                    doTest(bean.getPart());
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_TEST_SKIN:
                // The returned bean is matched to the list by part name, and only the first match
                // is updated before the loop stops. The time is stamped here from the device clock
                // in yyyy-MM-dd HH:mm:ss form. If no part matches, the list is unchanged but the
                // views still refresh.
                TestResultBean bean = data.getParcelableExtra("intent_test_result");
                LogUtil.i("get result : " + bean.getPart() + "," + bean.getPhotoFile());
                for (TestResultBean item : mList) {
                    if (item.getPart().equals(bean.getPart())) {
                        item.setPhotoFile(bean.getPhotoFile());
                        item.setScore(bean.getScore());
                        item.setResultFiles(bean.getResultFiles());
                        item.setImageBeforeProcess(bean.getImageBeforeProcess());
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        String time = sdf.format(System.currentTimeMillis());
                        item.setTime(time);
                        LogUtil.i("update result : " + bean.getPart() + "," + bean.getPhotoFile());
                        break;
                    }
                }
                mGridAdapter.notifyDataSetChanged();
                updateView();
                break;
            case REQUEST_TEST_RESULT_LIST:
                // An OK result from the list screen means its data should be cleared, so every
                // tested result and the cache directory are removed.
                clearResult();
                break;
        }
    }

    /**
     * haveTested shows both buttons and haveSelected enables delete. The loop stops at the first
     * tested and selected bean, where both flags are already true. Example: one tested unselected
     * part plus one untested part show both buttons with delete disabled.
     */
    private void updateView() {
        boolean haveTested = false;
        boolean haveSelected = false;
        for (TestResultBean bean : mList) {
            if (bean.isTested()) {
                haveTested = true;
                if (bean.isSelected()) {
                    haveSelected = true;
                    break;
                }
            }
        }
        mTvResult.setVisibility(haveTested ? View.VISIBLE : View.GONE);
        mTvDelete.setVisibility(haveTested ? View.VISIBLE : View.GONE);
        mTvDelete.setEnabled(haveSelected);
    }

    private void doTest(String part) {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        intent.putExtra("intent_part", part);
        // The answer comes back to onActivityResult under REQUEST_TEST_SKIN.
        startActivityForResult(intent, REQUEST_TEST_SKIN);
    }

    /**
     * Also wired by the view injector, which calls this package-private method directly.
     */
    @OnClick(R.id.btn_delete)
    void onDeleteClick() {
        for (TestResultBean item : mList) {
            if (item.isTested() && item.isSelected()) {
                deleteResult(item);
            }
        }
        updateView();
        mGridAdapter.notifyDataSetChanged();
    }

    /**
     * Unlike onDeleteClick, this ignores selection and also passes the whole test cache image
     * directory to CommonUtils.deleteFile.
     */
    public void clearResult() {
        for (TestResultBean item : mList) {
            if (item.isTested()) {
                deleteResult(item);
            }
        }
        CommonUtils.deleteFile(DirectoryUtils.getTestCacheImageDir(getActivity()));
        mGridAdapter.notifyDataSetChanged();
        updateView();
    }

    /**
     * Removes the photo, the pre-processing image and every result image from disk, then clears
     * the score and selection in memory.
     */
    private void deleteResult(TestResultBean bean) {
        deleteFileOnExists(bean.getPhotoFile());
        deleteFileOnExists(bean.getImageBeforeProcess());
        for (String fileName : bean.getResultFiles()) {
            deleteFileOnExists(fileName);
        }
        bean.setScore(null);
        bean.setSelected(false);
    }

    private void deleteFileOnExists(String fileName) {
        File file = new File(fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    @OnClick(R.id.btn_result)
    void onResultClick() {
        // Only tested beans are sent; the ArrayList goes through Intent's Serializable overload,
        // and the list screen reads it back under TEST_RESULT_LIST.
        ArrayList<TestResultBean> list = new ArrayList<>();
        for (TestResultBean bean : mList) {
            if (bean.isTested()) {
                list.add(bean);
            }
        }
        Intent intent = new Intent(getActivity(), TestResultListActivity.class);
        intent.putExtra(TestResultListActivity.TEST_RESULT_LIST, list);
        startActivityForResult(intent, REQUEST_TEST_RESULT_LIST);
    }
}
