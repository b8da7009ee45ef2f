/*
 * Shows a fixed grid of four other apps, each with an icon and a title, and puts a cover image
 * over those already installed. Parallel arrays indexed by grid position drive it: titles sets the
 * count, and packageNames, urlLoad, storeFileName, resIds and the arrays read in getBundle must
 * hold an entry for every title. Tapping an uninstalled app opens KetangbangDetailActivity with a
 * Bundle keyed by the KETANGBANG_ constants. Tapping an installed one only shows a toast.
 */
package com.privetia.history.common;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.privetia.history.R;
import com.privetia.history.more.KetangbangDetailActivity;

import java.util.Calendar;

public class KetangBangAdapter extends BaseAdapter {
	Context mContext;
    /**
     * Entry i of each array belongs to the same app, so adding an app means adding to every array
     * here and to the resource arrays and screenshot table in getBundle.
     */
    String[] titles={"学音标","高中语文课堂","高考英语听力","高中单词课堂"};
    String[] packageNames={"com.privetia.englishyinbiao","com.privetia.senior","com.privetia.listenhigh","com.privetia.wordsenior"};
    String[] urlLoad={"http://203.0.113.1:8080/upload/privetia_yinbiao.apk",
        "http://203.0.113.1:8080/upload/privetia_chinesesenior.apk",
        "http://203.0.113.1:8080/upload/privetia_listenhigh.apk",
        "http://203.0.113.1:8080/upload/privetia_wordsenior.apk"};
    String[] storeFileName={"privetia_yinbiao.apk","privetia_chinesesenior.apk","privetia_listenhigh.apk","privetia_wordsenior.apk"};
    int[] resIds={R.drawable.ketangbang_yinbiao,R.drawable.ketangbang_g_chinese,R.drawable.ketangbang_g_listen,R.drawable.ketangbang_g_word};

	/**
	 * Keys under which getBundle stores the detail extras; the receiving screen has to read them
	 * by the same names.
	 */
	public static final String KETANGBANG_TITLE_NAME="titleName";
	public static final String KETANGBANG_SINGLE_WORD="singleWord";
	public static final String KETANGBANG_ICON_ID="iconId";
	public static final String KETANGBANG_IMG_RES_RAWID_ARRAY="imageResId";
	public static final String KETANGBANG_INTRODUCE="introduce";
	public static final String KETANGBANG_SIZE="size";
	public static final String KETANGBANG_STORE_FILE_NAME="storeFileName";
	public static final String KETANGBANG_DOWNLOAD_URL="url";
	public static final String KETANGBANG_PACKAGE_NAME="packageName";

    public KetangBangAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
    	if(titles==null) return 0;
        return titles.length;
    }

    /**
     * getItem returns null and getItemId returns 0 for every position; the click handler works
     * only from the position captured in getView.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
     
        // Recycled views are reused, so every field below is set again on each bind, including the
        // cover visibility.
        if(convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ketangbang_gridview,parent,false);
        }
        TextView lableTv = (TextView) convertView.findViewById(R.id.item_ketangbang_tv);
        ImageView iconIv = (ImageView) convertView.findViewById(R.id.item_ketangbang_iv);

        ImageView coverIv=(ImageView)convertView.findViewById(R.id.item_ketangbang_cover);
        // Install state is checked each time the cell is bound, so the cover follows the current
        // state whenever the grid redraws.
        boolean isInstalled= CommonUtil.isPkgInstalled(mContext,packageNames[position]);
        if(isInstalled) {
        	coverIv.setVisibility(View.VISIBLE);
        }else {
        	coverIv.setVisibility(View.GONE);
        }
        
        
        lableTv.setText(titles[position]);
        iconIv.setImageResource(resIds[position]);

        // A new listener is set on every bind so that a recycled view carries the current
        // position, not the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				clickItem(position);
			}
		});
        
        return convertView;
    }

    private void clickItem(int position) {
    	 Intent intent=null;
    	 
    	 // Checks install state again at click time rather than relying on the cover drawn
    	 // earlier.
    	 boolean isInstalled=CommonUtil.isPkgInstalled(mContext, packageNames[position]);
    	 if(isInstalled) {
    		 Toast.makeText(mContext, "该软件已安装", Toast.LENGTH_SHORT).show();
    		 return;
    	 }
    	 
    	 intent=new Intent();
    	 intent.setClass(mContext, KetangbangDetailActivity.class);
         Bundle bundle= getBundle(position);
         if(bundle !=null){
              intent.putExtras(bundle);
         }
         mContext.startActivity(intent);
    }
    
    private Bundle getBundle(int position){
    	Bundle bundle=new Bundle();
    	
    	Resources resources=mContext.getResources();

    	// These arrays are indexed by the same position, so each must hold at least as many
    	// entries as titles, four here.
    	String[] singleWordStr=resources.getStringArray(R.array.ketangbang_single_word_array);
    	String[] introduceStrs=resources.getStringArray(R.array.ketangbang_introduce_array);
    	String[] fileSizeStrs=resources.getStringArray(R.array.ketangbang_filesize_array);
    	// Four screenshot drawables per app, with rows in the same order as titles.
    	int[][] imgResIdss={
    			{R.drawable.jietu_yinbiao01,R.drawable.jietu_yinbiao02,R.drawable.jietu_yinbiao03,R.drawable.jietu_yinbiao04},
    			{R.drawable.jietu_g_chinese_01,R.drawable.jietu_g_chinese_02,R.drawable.jietu_g_chinese_03,R.drawable.jietu_g_chinese_04},
    			{R.drawable.jietu_g_listen_01,R.drawable.jietu_g_listen_02,R.drawable.jietu_g_listen_03,R.drawable.jietu_g_listen_04},
    			{R.drawable.jietu_g_english_01,R.drawable.jietu_g_english_02,R.drawable.jietu_g_english_03,R.drawable.jietu_g_english_04}
    	};
    	
    	bundle.putString(KETANGBANG_TITLE_NAME, titles[position]);
    	bundle.putString(KETANGBANG_SINGLE_WORD, singleWordStr[position]);
        bundle.putInt(KETANGBANG_ICON_ID, resIds[position]);
        bundle.putIntArray(KETANGBANG_IMG_RES_RAWID_ARRAY, imgResIdss[position]);
        bundle.putString(KETANGBANG_INTRODUCE, introduceStrs[position]);
        bundle.putString(KETANGBANG_SIZE, fileSizeStrs[position]);
        // The saved file name is prefixed with the current month and day from getDayStr, so
        // downloads on different days get different names.
        bundle.putString(KETANGBANG_STORE_FILE_NAME, getDayStr()+storeFileName[position]);
        bundle.putString(KETANGBANG_DOWNLOAD_URL, urlLoad[position]);
        bundle.putString(KETANGBANG_PACKAGE_NAME, packageNames[position]);

    	return bundle;
    }

	private String getDayStr() {
		Calendar calendar=Calendar.getInstance();
		// MONTH is zero-based, and the integer addition runs before the string join, so month
		// index 2 yields 3, followed by a space and the day of month.
		return calendar.get(Calendar.MONTH)+1+" "+calendar.get(Calendar.DAY_OF_MONTH);
	}
}
