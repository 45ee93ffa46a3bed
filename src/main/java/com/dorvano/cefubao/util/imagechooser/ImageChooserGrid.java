/*
 * Grid of one folder's images from which the user picks one or several. onCreate reads the
 * preselected paths into mSelectedFileMap, along with the limit, the title and the folder's paths.
 * It marks each FileInfo that is already selected and shows the list through
 * ImageGridSimpleAdapter. With a limit of 1, a tap returns that path at once; otherwise taps
 * toggle selection, and the title-bar confirm button returns every selected path through
 * onMenuSelected.
 */
package com.dorvano.cefubao.util.imagechooser;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 图片列表
 */
public class ImageChooserGrid extends BaseActivity {
    protected static final String KEY_TITLE = "title"; // 标题
    private final ArrayList<FileInfo> mList = new ArrayList<FileInfo>();
    /**
     * Maps each path to itself and holds all preselected paths, including ones from other folders,
     * so both the limit check and the returned list cover the whole selection.
     */
    private final HashMap<String, String> mSelectedFileMap = new HashMap<String, String>();

    private int mMaxCount;

    private GridView mGridView;
    private ImageGridSimpleAdapter mImageGridAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_chooser_grid);

        ArrayList<String> selected = (ArrayList<String>) getIntent().getSerializableExtra(ImageChooser.INTENT_SELECTED_FILES);
        if (selected != null) {
            for (String s : selected) {
                mSelectedFileMap.put(s, s);
            }
        }

        mMaxCount = getIntent().getIntExtra(ImageChooser.INTENT_MAX_SELECTED_COUNT, 1);

        String title = getIntent().getStringExtra(KEY_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        ArrayList<String> fileList = getIntent().getStringArrayListExtra(ImageChooser.INENT_FILE_LIST);
        if (fileList != null) {
            for (String item : fileList) {
                FileInfo fileBean = new FileInfo();
                fileBean.mFilePath = item;

                // Paths passed in as selected start out marked in the grid.
                if (mSelectedFileMap.get(fileBean.mFilePath) != null) {
                    fileBean.mIsSelected = true;
                }
                mList.add(fileBean);
            }
        }

        mGridView = (GridView) findViewById(R.id.grid);
        mImageGridAdapter = new ImageGridSimpleAdapter(this);
        mImageGridAdapter.setList(mList);
        mGridView.setAdapter(mImageGridAdapter);

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object data = parent.getAdapter().getItem(position);
                if (data != null && data instanceof FileInfo) {
                    FileInfo fileBean = (FileInfo) data;

                    // Single mode ignores earlier selections and returns only the tapped path.
                    if (mMaxCount == 1) {
                        ArrayList<String> list = new ArrayList<String>();
                        list.add(fileBean.mFilePath);
                        Intent intent = new Intent();
                        intent.putStringArrayListExtra(ImageChooser.INTENT_SELECTED_FILES, list);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        if (!fileBean.mIsSelected) {
                            // The count includes selections from other folders. With a limit of 3
                            // and 2 images chosen elsewhere, the user can pick one more here; the
                            // next pick shows the toast instead.
                            if (mSelectedFileMap.size() >= mMaxCount) {
                                ToastUtil.show(ImageChooserGrid.this, String.format(getString(R.string.max_pictures_can_choose), mMaxCount));
                                return;
                            }
                            fileBean.mIsSelected = true;
                            mSelectedFileMap.put(fileBean.mFilePath, fileBean.mFilePath);
                        } else {
                            fileBean.mIsSelected = false;
                            mSelectedFileMap.remove(fileBean.mFilePath);
                        }
                        // Redraws the grid so the toggled cell shows its new state.
                        mImageGridAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        if (mMaxCount > 1) {
            // The id 1 matches the case handled in onMenuSelected.
            addRightTextView("确定", 1);
        }
    }

    @Override
    protected void onMenuSelected(int resId) {
        super.onMenuSelected(resId);

        switch (resId) {
            case 1:
                ArrayList<String> list = new ArrayList<String>();
                // HashMap key order is not fixed, so the returned paths come in no particular
                // order.
                list.addAll(mSelectedFileMap.keySet());
                Intent intent = new Intent();
                intent.putStringArrayListExtra(ImageChooser.INTENT_SELECTED_FILES, list);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

}
