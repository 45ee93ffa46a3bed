/*
 * Activity that lists every folder holding JPEG or PNG images and lets the user open one in
 * ImageChooserGrid. onCreate reads the limit and the preselected paths, sets up the list and calls
 * scanImageFiles. That method queries MediaStore on a background thread, groups the existing files
 * by parent directory in mCatalogMap, adds a combined entry under KEY_ALL_FILES and posts the
 * catalog list to MyHandler, which fills the adapter on the main thread. A tapped folder's paths,
 * selection and limit go to the grid, and the grid's successful result is returned unchanged to
 * this activity's caller.
 */
package com.dorvano.cefubao.util.imagechooser;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.util.LogUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 扫描图图片
 */
public class ImageChooser extends BaseActivity {
    private static final int REQUEST_CHOOSE_IMAGE = 1;
    public static final String INTENT_SELECTED_FILES = "selected_files";
    public static final String INTENT_MAX_SELECTED_COUNT = "max_count";
    /**
     * Used as the mCatalogMap key for the list of all images. It contains no path separator, so
     * File.getName returns it unchanged and it becomes the catalog's mName, which the adapter and
     * the click handler test for.
     */
    protected static final String KEY_ALL_FILES = "?$all_file$?";
    protected static final String INENT_FILE_LIST = "file_list";

    /**
     * Maps each directory's absolute path to the image paths inside it, plus the KEY_ALL_FILES
     * entry. The scan thread fills it, and a folder tap reads it.
     */
    private HashMap<String, ArrayList<String>> mCatalogMap = new HashMap<String, ArrayList<String>>();

    private ArrayList<String> mSelectedFiles;
    private int mMaxCount;

    private ListView mListView;
    private CatalogListSimpleAdapter mCatalogListAdapter;

    private ProgressDialog mProgressDialog;

    private MyHandler mMyHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_chooser);
        mSelectedFiles = getIntent().getStringArrayListExtra(INTENT_SELECTED_FILES);
        // Defaults to 1, which puts the grid in single-image mode.
        mMaxCount = getIntent().getIntExtra(INTENT_MAX_SELECTED_COUNT, 1);
        mListView = (ListView) findViewById(R.id.list);
        mCatalogListAdapter = new CatalogListSimpleAdapter(this);
        mListView.setAdapter(mCatalogListAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object data = parent.getAdapter().getItem(position);
                if (data != null && data instanceof FileCatalog) {
                    FileCatalog catalog = (FileCatalog) data;
                    Intent intent = new Intent(ImageChooser.this, ImageChooserGrid.class);

                    // mPath is the map key the catalog was built from, so this returns the same
                    // list that the row counted.
                    ArrayList<String> filesPath = mCatalogMap.get(catalog.mPath);
                    intent.putExtra(INENT_FILE_LIST, filesPath);

                    // May be null when the caller passed no selection; the grid checks for that.
                    intent.putExtra(INTENT_SELECTED_FILES, mSelectedFiles);
                    intent.putExtra(INTENT_MAX_SELECTED_COUNT, mMaxCount);

                    if (catalog.mName.equals(KEY_ALL_FILES)) {
                        intent.putExtra(ImageChooserGrid.KEY_TITLE, "所有文件");
                    } else {
                        intent.putExtra(ImageChooserGrid.KEY_TITLE, catalog.mName);
                    }
                    startActivityForResult(intent, REQUEST_CHOOSE_IMAGE);
                }
            }
        });

        // Created on the main thread, so its messages are handled there. It must exist before
        // scanImageFiles starts the thread that posts to it.
        mMyHandler = new MyHandler(this);
        scanImageFiles();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled grid leaves this list open so the user can pick another folder.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CHOOSE_IMAGE:
                    // The grid's intent already holds the chosen paths under
                    // INTENT_SELECTED_FILES, so it is passed through as this activity's result.
                    setResult(RESULT_OK, data);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void callback(Message msg) {
    }

    /**
     * 获取图片文件信息，并存放在信息列表中。
     *
     * @param catalogMap
     * @return
     */
    private static List<FileCatalog> createCatalogList(HashMap<String, ArrayList<String>> catalogMap) {
        // Builds one FileCatalog per map entry and skips entries whose list is empty, so an empty
        // all-files list yields no row. Rows follow HashMap iteration, so folder order is not
        // fixed.
        List<FileCatalog> catalogList = new ArrayList<FileCatalog>();

        if (catalogMap.size() > 0) {
            for (Map.Entry<String, ArrayList<String>> entry : catalogMap.entrySet()) {
                FileCatalog catalog = new FileCatalog();
                catalog.mPath = entry.getKey();
                catalog.mName = new File(catalog.mPath).getName();
                List<String> list = entry.getValue();
                if (list.size() > 0) {
                    catalog.mFileCount = list.size();
                    // The query sorts by modification time ascending, so each folder's icon is its
                    // oldest modified image.
                    catalog.mIconPath = list.get(0);
                    catalogList.add(catalog);
                }
            }
        }
        return catalogList;
    }

    private void scanImageFiles() {
        String state = Environment.getExternalStorageState();
        // Without mounted external storage nothing is scanned and no dialog opens; a toast is
        // shown instead.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // The dialog stays up until MyHandler dismisses it after the scan.
            mProgressDialog = ProgressDialog.show(this, null, "正在加载...");
            Runnable runnable = new Runnable() {

                @Override
                public void run() {
                    // Queries the path column of external images whose MIME type is JPEG or PNG,
                    // sorted by modification time. Every per-folder list and the all-files list
                    // keep that order.
                    Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    ContentResolver mContentResolver = getContentResolver();

                    // 只查询jpeg和png的图片
                    Cursor mCursor = mContentResolver.query(mImageUri, new String[]{
                                    MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE,
                                    MediaStore.Images.Media.DATE_MODIFIED}, MediaStore.Images.Media.MIME_TYPE + "= ? or " + MediaStore.Images.Media.MIME_TYPE + " = ? ",
                            new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED);

                    ArrayList<String> allFiles = new ArrayList<String>();
                    while (mCursor.moveToNext()) {
                        String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));// 路径

                        File file = new File(path);
                        // MediaStore rows can point at deleted files; those are dropped from both
                        // the folder lists and the all-files list.
                        if (file.exists()) { // 过滤文件不存在的图片
                            String parentName = file.getParentFile().getAbsolutePath();

                            allFiles.add(path); // 添加到所有文件列表

                            // 按所在目录分组
                            if (!mCatalogMap.containsKey(parentName)) {
                                ArrayList<String> chileList = new ArrayList<String>();
                                chileList.add(path);
                                mCatalogMap.put(parentName, chileList);
                            } else {
                                mCatalogMap.get(parentName).add(path);
                            }
                        }
                    }
                    // Stored after the loop so it holds every existing path in query order. For
                    // example, 3 images in one folder and 2 in another give lists of 3, 2 and 5.
                    mCatalogMap.put(KEY_ALL_FILES, allFiles);
                    mCursor.close();

                    List<FileCatalog> catalogList = createCatalogList(mCatalogMap);

                    Message msg = new Message();
                    msg.obj = catalogList;
                    // what 1 is the only case MyHandler acts on.
                    msg.what = 1;
                    mMyHandler.sendMessage(msg);
                }
            };
            new Thread(runnable).start();
        } else {
            Toast.makeText(this, "没有发现外部错误", Toast.LENGTH_SHORT).show();
        }
    }

    static class MyHandler extends Handler {
        /**
         * Held weakly so a pending message does not keep a finished activity alive; if the
         * activity is gone, the result is dropped.
         */
        private final WeakReference<ImageChooser> mImageChooserWeakReference;

        MyHandler(ImageChooser imageChooser) {
            mImageChooserWeakReference = new WeakReference<ImageChooser>(imageChooser);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    ImageChooser activity = mImageChooserWeakReference.get();
                    if (activity != null) {
                        // Any exception while filling the list or closing the dialog is logged and
                        // ignored.
                        try {
                            List<FileCatalog> catalogList = (List<FileCatalog>) msg.obj;
                            activity.mCatalogListAdapter.setList(catalogList);
                            activity.mProgressDialog.dismiss();
                        } catch (Exception e) {
                            LogUtil.printStackTrace(e);
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    }
}
