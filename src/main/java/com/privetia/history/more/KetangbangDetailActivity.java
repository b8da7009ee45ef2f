/*
 * Detail page for a promoted app. onCreate reads the name, tagline, icon, four screenshot ids,
 * introduction, size, file name, download URL and package name from the intent extras and displays
 * them. The download button calls downloadApk only while the package is not installed. onResume
 * sets the button label to either installed or the download size, so the label is current after
 * returning from an install. sizeStr, url, storeFileName and packageName are filled in onCreate
 * and read later by the click handler, downloadApk and onResume.
 */
package com.privetia.history.more;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetia.history.BaseActivity;
import com.privetia.history.R;
import com.privetia.history.common.CommonUtil;
import com.privetia.history.common.DownloadSingleFileManager;

import java.util.Calendar;

/**
 * 客堂帮 详细介绍
 *
 */
public class KetangbangDetailActivity extends BaseActivity {

    ImageView iconIv;
    TextView titleNameTv;
    TextView singleWordTv;
    TextView introduceTv;
    TextView downloadTv;
    ImageView jietu01, jietu02, jietu03, jietu04;
    String titleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ketangbang_detail);

        setTopbarTitle("学习更多");

        iconIv = (ImageView) findViewById(R.id.ketangbang_detail_icon);
        titleNameTv = (TextView) findViewById(R.id.ketangbang_detail_name);
        singleWordTv = (TextView) findViewById(R.id.ketangbang_detail_singleword);
        introduceTv = (TextView) findViewById(R.id.ketangbang_detail_introduce);
        downloadTv = (TextView) findViewById(R.id.ketangbang_detail_download);

        jietu01 = (ImageView) findViewById(R.id.ketangbang_detail_iv01);
        jietu02 = (ImageView) findViewById(R.id.ketangbang_detail_iv02);
        jietu03 = (ImageView) findViewById(R.id.ketangbang_detail_iv03);
        jietu04 = (ImageView) findViewById(R.id.ketangbang_detail_iv04);

        // The starting intent must carry extras, because the bundle is used below without a null
        // check.
        Bundle bundle = getIntent().getExtras();
        titleName = bundle.getString("titleName");
        String singleWord = bundle.getString("singleWord");
        int iconId = bundle.getInt("iconId");
        int[] ivArray = bundle.getIntArray("imageResId");
        String introduce = bundle.getString("introduce");

        sizeStr = bundle.getString("size");

        // The file name is prefixed with the day of the month. For example, on the 7th the extra
        // "app.apk" becomes "7_app.apk", so downloads made on different days get different names.
        storeFileName = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "_"
                + bundle.getString("storeFileName");

        url = bundle.getString("url");
        packageName = bundle.getString("packageName");


        iconIv.setImageResource(iconId);
        titleNameTv.setText(titleName);
        singleWordTv.setText(singleWord);
        introduceTv.setText(introduce);
        // Screenshots are set only when exactly four ids arrive; otherwise the images defined in
        // the layout stay.
        if (ivArray != null && ivArray.length == 4) {
            jietu01.setImageResource(ivArray[0]);
            jietu02.setImageResource(ivArray[1]);
            jietu03.setImageResource(ivArray[2]);
            jietu04.setImageResource(ivArray[3]);
        }

        downloadTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //首先要检测是否已经安装了
                if (!CommonUtil.isPkgInstalled(mContext, packageName)) {
                    // The label changes before the download starts, and the next onResume
                    // overwrites it with the installed or size label.
                    downloadTv.setText("正在下载...");
                    downloadApk();
                }
            }
        });
    }

    private String sizeStr;
    private String url;
    private String storeFileName;
    private String packageName;


    private void downloadApk() {
        DownloadSingleFileManager manager = new DownloadSingleFileManager(mContext);
        // The target path is the package store directory joined to the day-prefixed name built in
        // onCreate.
        String filepath = CommonUtil.getPackageStorePath(mContext) + "/" + storeFileName;
        //设置保存文件和title名字
        manager.setValue(url, filepath, titleName);
        manager.downloadOrReload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //首先要检测是否已经安装了
        if (CommonUtil.isPkgInstalled(mContext, packageName)) {
            downloadTv.setText("已安装");
        } else {
            downloadTv.setText("下载安装（" + sizeStr + ")");
        }
    }

}
