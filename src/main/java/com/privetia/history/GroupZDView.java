/*
 * Builds a screen of textbook grids for two subjects and turns taps on its cells into launches of
 * a book screen or a video-exercise screen. The constructor inflates the layout and runs initView,
 * which gives each GridView a GridViewAdapter tagged with a grid index from 0 to 4; the two
 * older-edition grids are filled only when a particular file exists in storage, otherwise their
 * whole section is hidden. Each cell's click listener routes by grid index and position either to
 * clickItem, which maps the position to a row of a subject's tables and opens UnitBookActivity, or
 * to clickItem_video, which opens UnitVideoActivity. The getBundle methods pack that row index,
 * the term name, a server directory, resource arrays and per-unit file-size arrays into the Bundle
 * the opened activity receives.
 */
package com.privetia.history;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetia.history.book.UnitBookActivity;
import com.privetia.history.book.UnitVideoActivity;
import com.privetia.history.common.BuilderDialog;
import com.privetia.history.common.CommonUtil;
import com.privetia.history.common.Constant;
import com.privetia.history.common.PrefUtil;
import com.privetia.history.search.SearchActivity;

import java.io.File;

public class GroupZDView{

	/**
	 * The two old-edition grids are assigned only inside the else branches of initView, so they
	 * stay null whenever their section is hidden.
	 */
	private GridView mGridview01,mGridview02,mGridview_zhengzhi_old,mGridview_dili_old,mGridview_dili_xjb; 
	/**
	 * Ten titles for grid 0: positions 0 to 6 open books through clickItem, positions 7 to 9 open
	 * video exercises through clickItem_video.
	 */
	private String[] titles_zz_new={"必修1","必修2","必修3","必修4","选修1","选修2","选修3","经济生活","政治生活","文化生活"};
	private String[] titles_zz_old={"必修1","必修2","必修3","必修4"};
	/**
	 * Six titles for grid 1; only its last cell, position 5, goes to clickItem_video, which always
	 * asks for row 0 of the exam table.
	 */
	private String[] titles_dl_new={"第一册","第二册","选修1","选修2","选修3","高考"};//视频习题个数暂时取数组最后一个，从5开始
	
	private String[] titles_dl_old={"必修1","必修2","必修3"};
	private String[] titles_dl_xjb={"第一册","第二册","选修1","选修2","选修3"};
	private TextView toKetangbangTv;
	/**
	 * Read once in initView; clickItem does nothing unless it is 0, and a later change to the
	 * stored preference is not seen until initView runs again.
	 */
	private int currentBookVersion;
	private Activity mActivity;
	private View rootView;

	public GroupZDView(Activity activity) {
		mActivity = activity;
		// With a null root the inflater does not apply the layout's root layout parameters, and
		// the view is not attached to anything here.
		rootView = LayoutInflater.from(mActivity).inflate(R.layout.activity_group_zd, null);
		// initView looks up every child through rootView, so it must run after the inflation
		// above.
		initView();
	}
	
	public View getView(){
		return rootView;
	}
	
	   public void initView() {
			mGridview01 = (GridView)rootView.findViewById(R.id.main_grid_view01);
			
			currentBookVersion=PrefUtil.get_BOOK_VERSION(mActivity);
				// The second constructor argument is the grid index that both the adapter and
				// clickItem switch on: 0 new politics, 1 new geography, 2 old politics, 3 old
				// geography, 4 new-textbook geography.
				mGridview01.setAdapter(new GridViewAdapter(titles_zz_new,0));
			// A transparent selector hides the GridView's default press highlight.
			mGridview01.setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			
			
			mGridview02 = (GridView)rootView.findViewById(R.id.main_grid_view02);
			mGridview02.setAdapter(new GridViewAdapter(titles_dl_new,1));
			mGridview02.setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			
            //新教材地理
			mGridview_dili_xjb = (GridView)rootView.findViewById(R.id.main_grid_view_dili_xjb);
			mGridview_dili_xjb.setAdapter(new GridViewAdapter(titles_dl_xjb,4));
			mGridview_dili_xjb.setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			
			TextView titleTv01=(TextView)rootView.findViewById(R.id.title_tv01);
			TextView titleTv02=(TextView)rootView.findViewById(R.id.title_tv02);
			//字体
			titleTv01.setTypeface(HomeGroupActivity.typeface);
			titleTv02.setTypeface(HomeGroupActivity.typeface);
			
			titleTv01.getPaint().setFakeBoldText(true);
			titleTv02.getPaint().setFakeBoldText(true);
			
			// When the check fails the whole old-geography section is hidden and
			// mGridview_dili_old is never assigned.
			if(!isDiliOldExist()){
				rootView.findViewById(R.id.dili_old_layout).setVisibility(View.GONE);
			}else{
				TextView titleTv_dili_old=(TextView)rootView.findViewById(R.id.title_tv_dili_old);
				mGridview_dili_old = (GridView)rootView.findViewById(R.id.main_grid_view_dili_old);
				mGridview_dili_old.setAdapter(new GridViewAdapter(titles_dl_old,3));
	    		mGridview_dili_old.setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	    		titleTv_dili_old.setTypeface(HomeGroupActivity.typeface);
	    		titleTv_dili_old.getPaint().setFakeBoldText(true);
			}
			
			
	    	if(!isZhengzhiOldExist()){
	    		rootView.findViewById(R.id.zhengzhi_old_layout).setVisibility(View.GONE);
			}else{
				mGridview_zhengzhi_old = (GridView)rootView.findViewById(R.id.main_grid_view_zhengzhi_old);
				mGridview_zhengzhi_old.setAdapter(new GridViewAdapter(titles_zz_old,2));
	    		mGridview_zhengzhi_old.setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	    		TextView titleTv_zhengzhi_old=(TextView)rootView.findViewById(R.id.title_tv_zhengzhi_old);
	    		titleTv_zhengzhi_old.setTypeface(HomeGroupActivity.typeface);
	    		titleTv_zhengzhi_old.getPaint().setFakeBoldText(true);
			}
	    	rootView.findViewById(R.id.search_top_layout).setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Bundle bundle=new Bundle();
					// Tag 3 is what SearchActivity receives as the project tag for searches
					// started from this screen.
					bundle.putInt(Constant.EXTRA_PROJECT_TAG, 3);
					CommonUtil.gotoActivity(mActivity,bundle,SearchActivity.class);
				}
			});
	    	
	    	toKetangbangTv=(TextView)rootView.findViewById(R.id.main_to_ketangbang);
	    	// The link appears only when both the CommonUtil check and the stored flag are true.
	    	if(CommonUtil.isShowKetangbang(mActivity) && PrefUtil.get_IS_MAIN_SHOW_TO_KETAGNBANG(mActivity)){
	    		toKetangbangTv.setVisibility(View.VISIBLE);
	    		// setFlags replaces every paint flag, including anti-aliasing, so anti-aliasing is
	    		// switched back on by the next line; doing these two in the other order would lose
	    		// it.
	    		toKetangbangTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
	    		toKetangbangTv.getPaint().setAntiAlias(true);
	    		toKetangbangTv.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The flag is cleared before the dialog opens; the link stays visible in
						// this view because nothing hides it, but the condition above fails the
						// next time initView runs.
						PrefUtil.save_IS_MAIN_SHOW_TO_KETAGNBANG(mActivity, false);
						new BuilderDialog(mActivity){
							@Override
							public void positiveDo(Dialog dialog) {
								dialog.cancel();	
							}}.showKetangBangDialog("确定");
					}
				});
	    	}
	    	
		}
	    
		/**
		 * Turns a grid position into a row index of the subject's size tables and opens
		 * UnitBookActivity with the matching bundle; grid indices other than 0 to 4 and any book
		 * version other than 0 do nothing.
		 */
		public void clickItem(int position,int gridIndex,String termName){
    		if(currentBookVersion==0){//人教版
            
    			// Positions 0 and 1 keep their index and 2 to 6 shift up by four to rows 6 to 10,
    			// for example position 3 becomes row 7; grid 2 fills rows 2 to 5, so each of the
    			// eleven politics rows is reached from exactly one cell.
    			if(gridIndex == 0 ){
    				if(position>=2 && position<=6){
    					position+=4;
    				}else if(position>6){
    					position-=5;
    				}
    				CommonUtil.gotoActivity(mActivity,getBundle_zhengzhi(position, termName) , UnitBookActivity.class);
    			}
    			else if(gridIndex == 1){
    				// Positions 0 and 1 keep their index and 2 to 4 shift up by three to rows 5 to
    				// 7, for example position 4 becomes row 7; grid 3 supplies rows 2 to 4,
    				// covering the eight geography rows.
    				if(position>=2 && position<=4){
    					position+=3;
    				}else if(position>4){
    					position-=3;
    				}
    				CommonUtil.gotoActivity(mActivity,getBundle_dili(position,termName) , UnitBookActivity.class);
    			}
    			else if(gridIndex == 2)
    			{
    				// The four old politics cells map to rows 2 to 5, the gap left by the shift in
    				// grid 0.
    				CommonUtil.gotoActivity(mActivity,getBundle_zhengzhi(position+2, termName) , UnitBookActivity.class);
    			}
    			else if(gridIndex == 3)
    			{
    				// The three old geography cells map to rows 2 to 4, the gap left by the shift
    				// in grid 1.
    				CommonUtil.gotoActivity(mActivity,getBundle_dili(position+2, termName) , UnitBookActivity.class);
    			}
    			else if(gridIndex == 4)
    			{
    				// The new-textbook geography grid uses the position directly as its row, 0 to
    				// 4.
    				CommonUtil.gotoActivity(mActivity,getBundle_dili_xjb(position, termName) , UnitBookActivity.class);
    			}

    		}
    		
		}
		
		
		/**
		 * conFirmSize has one entry with value 1, so the loops run once and check a single file;
		 * the result is true only if that file exists.
		 */
		private boolean isDiliOldExist() {
			String[] comfirmStr={"a","b"};
			int[] conFirmSize={1};
			boolean isOldExist=false;
			
			for(int letterIndex=0;letterIndex<conFirmSize.length;letterIndex++){
				for(int unitIndex=0;unitIndex<conFirmSize[letterIndex];unitIndex++){
					// With letterIndex=0 and unitIndex=0, the name is the prefix followed by "a2_0" and
					// then FILE_HOUZUI.
					String fileName=Constant.STORAGE_PATH_ROOT_PREFIX_BOOK_DILI+comfirmStr[letterIndex]+(letterIndex+2)+"_"+unitIndex+Constant.FILE_HOUZUI;
					File file = new File(fileName);
					if(file.exists()){
						isOldExist=true;
					}else{
						// Any missing file ends the check at once with false, so true requires
						// every file the loops name to exist.
						return false;
					}
				}
			}
					
			return isOldExist;
		}
		
		
		/**
		 * Same single-file check as isDiliOldExist, but under the politics book prefix, so the
		 * file is that prefix followed by "a2_0" and FILE_HOUZUI.
		 */
		private boolean isZhengzhiOldExist() {
			String[] comfirmStr={"a","b"};
			int[] conFirmSize={1};
			boolean isOldExist=false;
			
			for(int letterIndex=0;letterIndex<conFirmSize.length;letterIndex++){
				for(int unitIndex=0;unitIndex<conFirmSize[letterIndex];unitIndex++){
					String fileName=Constant.STORAGE_PATH_ROOT_PREFIX_BOOK_ZHENGZHI+comfirmStr[letterIndex]+(letterIndex+2)+"_"+unitIndex+Constant.FILE_HOUZUI;
					File file = new File(fileName);
					if(file.exists()){
						isOldExist=true;
					}else{
						// A missing file returns false at once, hiding the old-politics section.
						return false;
					}
				}
			}
					
			return isOldExist;
		}
		
	    /**
	     * Grid 0 positions 7 to 9 become exam rows 0 to 2, for example position 8 becomes row 1;
	     * grid 1 always asks for row 0, since the geography exam table has a single row. Other
	     * grid indices open nothing.
	     */
	    public void clickItem_video(int position,int gridIndex,String termName) {
	    	if(gridIndex == 0)
			{
				CommonUtil.gotoActivity(mActivity, getBundle_video_exam_zhengzhi(position - 7, termName), UnitVideoActivity.class);
			}
			else if(gridIndex == 1)
			{
				CommonUtil.gotoActivity(mActivity, getBundle_video_exam_dili(0, termName), UnitVideoActivity.class);
			}
	        
	    }
	    
	    /**
	     * Position is the row of the politics exam table and must be 0, 1 or 2, the only rows it
	     * has; it also offsets the unit-name array id.
	     */
	    private Bundle getBundle_video_exam_zhengzhi(int position,String termName) {
	    	// Each row is one term's list of per-unit file sizes; the row chosen by position goes
	    	// into the bundle whole.
	    	final int[][] conFirmSize={{17650528,21999342,39595006,16540260, 12947635 ,30220753, 11234329, 16135152,33458346,13732376,15881839,4142508,27309481,8442465,18961117,34320434,16415371,11822870,16498556,17714899,28042177,14835281,13585189,12622908,28698244,20508677,4284364,22916380,9516180},
	        		{34583122,13272873,5386711,21304809,26771416,8745349,14593387,15367291,5375930,28124662,11322450,14451137, 19295343,18527787, 21761527, 22608379, 17076552, 10504234,12351943,9246474},
	        		{16127443,19270161,21323396,18132740,20917234,13316285,12479441,7455921}};

	    	   	Bundle bundle=new Bundle();
	    	    bundle.putInt(Constant.EXTRA_TERM_INDEX, position);
	    	    bundle.putInt(Constant.EXTRA_TERM_ADD_VALUE, Constant.ZERO_TERM_VIDEO_EXAM_ZHENGZHI);//下载文件的累加编号初始值
	    	    bundle.putString(Constant.EXTRA_TERM_NAME, termName);
	    	    // Unlike getBundle_zhengzhi and getBundle_dili, the video bundles name a local
	    	    // storage directory for the opened activity.
	    	    bundle.putString(Constant.EXTRA_STORE_PATH_DIR, Constant.STORAGE_PATH_ROOT_PREFIX_EXAM_VIDEO_ZHENGZHI);
	            
	            bundle.putString(Constant.EXTRA_URL_PATH_TERM, "/a_video_exam_zhengzhi/term");//服务器目录
	            bundle.putIntArray(Constant.EXTRA_TERM_COUNT_ARRAY, mActivity.getResources().getIntArray(R.array.termCountArray_video_zhengzhi));
	            // Adding position to the resource id relies on unitNameArray_video_exam_zhengzhi01 and
	            // the arrays after it having consecutive ids in R.
	            bundle.putStringArray(Constant.EXTRA_UNIT_NAME_ARRAY, mActivity.getResources().getStringArray(R.array.unitNameArray_video_exam_zhengzhi01+position));
	          
	            
	            bundle.putIntArray(Constant.EXTRA_FILE_SIZE_ARRAY, conFirmSize[position]);//文件大小数组
	            // The picture-title key gets the very same string array as the unit-name key
	            // above.
	            bundle.putStringArray(Constant.EXTRA_PIC_TITLE_ARRAY, mActivity.getResources().getStringArray(R.array.unitNameArray_video_exam_zhengzhi01+position));//图片索引数组
	            bundle.putString(Constant.EXTRA_TONGJI_STR, "history_v_zheng");//统计字符串
	            // This key is a literal rather than a Constant, so the receiving activity must
	            // read it by the same literal text.
	            bundle.putInt("spendSingle", Constant.SPEND_SINGLE_POINTS_VIDEO_GRAMMER);//单点下载积分消耗
	            bundle.putString(Constant.EXTRA_INTRODUCE, mActivity.getResources().getString(R.string.introduce_exam_zhengzhi));//简介

	            return bundle;
		}
		
	    /**
	     * Same bundle layout as the politics exam version, with the geography exam constants,
	     * server directory and introduction; only row 0 exists, so position must be 0, which is
	     * what clickItem_video passes.
	     */
	    private Bundle getBundle_video_exam_dili(int position,String termName) {
	    	final int[][] conFirmSize={{10253967,13249574,11307841,19063375,18456093,18832175,9237012,23761166,13670770,25386307,21032742,13867746,7471133,14096612,9581386,14294805,16115387,9494848,8579798}};//高考

			Bundle bundle=new Bundle();
		    bundle.putInt(Constant.EXTRA_TERM_INDEX, position);
		    bundle.putInt(Constant.EXTRA_TERM_ADD_VALUE, Constant.ZERO_TERM_VIDEO_EXAM_DILI);//下载文件的累加编号初始值
		    bundle.putString(Constant.EXTRA_TERM_NAME, termName);
		    bundle.putString(Constant.EXTRA_STORE_PATH_DIR, Constant.STORAGE_PATH_ROOT_PREFIX_EXAM_VIDEO_DILI);
		    
		    bundle.putString(Constant.EXTRA_URL_PATH_TERM, "/a_video_exam_dili/term");//服务器目录
		    bundle.putIntArray(Constant.EXTRA_TERM_COUNT_ARRAY, mActivity.getResources().getIntArray(R.array.termCountArray_video_dili));
		    // The unit-name array id is offset by position in the same way, which with position 0
		    // is just the first array.
		    bundle.putStringArray(Constant.EXTRA_UNIT_NAME_ARRAY, mActivity.getResources().getStringArray(R.array.unitNameArray_video_exam_dili01+position));
		    bundle.putIntArray(Constant.EXTRA_FILE_SIZE_ARRAY, conFirmSize[position]);//文件大小数组
		    bundle.putStringArray(Constant.EXTRA_PIC_TITLE_ARRAY, mActivity.getResources().getStringArray(R.array.unitNameArray_video_exam_dili01+position));//图片索引数组
		    bundle.putString(Constant.EXTRA_TONGJI_STR, "history_v_dili");//统计字符串
		    bundle.putInt("spendSingle", Constant.SPEND_SINGLE_POINTS_VIDEO_GRAMMER);//单点下载积分消耗
		    bundle.putString(Constant.EXTRA_INTRODUCE, mActivity.getResources().getString(R.string.introduce_exam_dili));//简介
		
		    return bundle;
	}
		
		/**
		 * Builds the bundle for a politics book whose row comes from clickItem, 0 to 10; both size
		 * tables have eleven rows and are indexed by the same position.
		 */
		private Bundle getBundle_zhengzhi(int position,String termName) {
	    	// Older size table, sent under the _OLD key; its rows line up with conFirmSize_new,
	    	// though some entries differ, for example row 0's second entry is 12201574 here and
	    	// 12151654 there.
	    	int[][] conFirmSize={{25082314,12201574,12481842,10546137,9311149,18181662,9842109,14769624,16762955},
	    	           {11312158,7821311,9988837,8689446,11062192,10475250,10125732,8860902},
	    	           {16157753,13060756,10143659,15301321,19801040,13840196,11609476,17231136,15825553,15976217,12727041},
	    	           {21398575,21558064,10532740,9809462,12618755,10616890,7185518,16602622,13588702,17935050},
	    	           {11122972,11523301,16261491,13545920,12069156,12983480,15410165,13165858,15929786,11593460},
	    	           {9390568,9696951,11535083,10884961,10368289,13379535,10371360,10711994,14621484,7341231,16761051,18030701},
	    	           {11919052,13348037,8365426,13025743,12194735,10509030,10157170,6451185,7889381,7703110,9518700,18247429,11159560,14983760,9328971,7651808,7040625,6384487,6004472,5676658,5752811,5066214},
	    	           {8995707,8499249,9423967,8041195,9647250,9597210,11013154,18046693,9866821,7360839,7049340,12087346,8702328,10118272,8643114,7876251,8697741,9427491,6970944,5172840,4966008,3733585,8138127,7925269,9543646},
	    	           {7730100,8769681,4807764,6247784,3745885,2331196,6093137,6752932,5967011,5550845,9124058,7507248,3476278,10214558,7354683,6504722,5506525,8898607,6250655,11682497,11921337,5133710,10143131,3026651},
	    	           {7841025,9177510,12029143,11567339,13539827,6969751,5946500,7020808,7459944,9626338,8650213,6809990,11667919,10306304,8098152,10154262,5847787,4052756,7319223,6603081,6790467},
	    	           {5782282,4722685,4489470,9820238,3550468,3998326,5681803,6996187,4305950,6719129,12984554,4899401,9670700,11644361,6767486,8275775,9379219,9399652,5450835,3702354,5794194,7982193,5680492,7048669,8731905,7046808,5185210,4182325}};
	    	
	    	int[][] conFirmSize_new={{25082314,12151654,12594051,10884096,9313234,18496398,9842109,14769624,18898985},
        		{11331340,7821311,9988837,8689446,11062192,10475250,10656156,8860902},
        		{16157753,13060756,10143659,15301321,19801040,13840196,11609476,17231136,15825553,15976217,12727041},
        		{21398575,21558064,10532740,9809462,12618755,10616890,7185518,16602622,13588702,17935050},
        		{11122972,11523301,16261491,13545920,12069156,12983480,15410165,13165858,15929786,11593460},
        		{9390568,9696951,11535083,10884961,10368289,13379535,10371360,10711994,14621484,7341231,16761051,18030701},
        		{11919052,13607039,8846578,13922858,10436399,10749030,10023154,6451185,8094821,7703110,9518700,18247429,11159560,15335888,9328971,7651808,7040625,6384487,6004472,5676658,5752811,5066214},
        		{8995707,8499249,9975051,8041195,9647250,9597210,11013154,18046693,9866821,7360839,7049340,12087346,8702328,10118272,8643114,7876251,8697741,9427491,6970944,5172840,4966008,3733585,8138127,7925269,9543646},
        		{7730100,8769681,4807764,6247784,3745885,2331196,6093137,6752932,5967011,5550845,9124058,7507248,3476278,10214558,7354683,6504722,5506525,8898607,6250655,11682497,11921337,5133710,10143131,3026651},
        		{7841025,9177510,12029143,11567339,13539827,6969751,5946500,7020808,7459944,9626338,8650213,6809990,11667919,10306304,8098152,10154262,5847787,4052756,7319223,6603081,6790467},
        		{5782282,4722685,4489470,9820238,3550468,3998326,5681803,6996187,4305950,6719129,12984554,4899401,9670700,11644361,6767486,8275775,9379219,9399652,5450835,3702354,5794194,7982193,5680492,7048669,8731905,7046808,5185210,4182325}};
	    	
	    	Bundle bundle=new Bundle();
	        bundle.putInt(Constant.EXTRA_TERM_INDEX, position);
	        bundle.putInt(Constant.EXTRA_TERM_ADD_VALUE, Constant.ZERO_TERM_ZHENGZHI);//下载文件的累加编号初始值
	        bundle.putString(Constant.EXTRA_TERM_NAME, termName);
	        bundle.putString(Constant.EXTRA_URL_PATH_TERM, "/term_zhengzhi");//服务器目录
	        bundle.putIntArray(Constant.EXTRA_TERM_COUNT_ARRAY, mActivity.getResources().getIntArray(R.array.termCountArray_zhengzhi));
	        // Eleven rows means the unit-name arrays from unitNameArray_zhengzhi01 onward must
	        // also have consecutive ids for offsets 0 to 10.
	        bundle.putStringArray(Constant.EXTRA_UNIT_NAME_ARRAY, mActivity.getResources().getStringArray(R.array.unitNameArray_zhengzhi01+position));
	        
	        bundle.putIntArray(Constant.EXTRA_FILE_SIZE_ARRAY, conFirmSize_new[position]);//文件大小数组
	        // The old table's row of the same index is sent alongside the current one, under a
	        // separate key.
	        bundle.putIntArray(Constant.EXTRA_FILE_SIZE_ARRAY_OLD, conFirmSize[position]);//老文件大小数组
	       
	        return bundle;
		}
		
		/**
		 * Builds the bundle for a geography book whose row comes from clickItem, 0 to 7; both
		 * tables have eight rows indexed by the same position.
		 */
		private Bundle getBundle_dili(int position,String termName) {
			
			// Older size table; it lines up with conFirmSize_new row for row, and for example row
			// 1's first entry is 9085425 here and 9094257 in the new table.
			int[][] conFirmSize={{9989920,7008863,13855153,8699980,8036921,10850205,7579112,11073574,6638932,7172958,5887293,10935213,12727492,11188451,7907107,6907493,6519538},
    			{9085425,11653826,9666327,10584477,14495391,7472712,12534339,12981170,9970370,12332886,10161219,6906994,9481740,23835819},
    			{10781410,6875875,21289306,5226450,9078206,12532102,9806172,7206713,7861780,6712592,9038299,8898551,10028751,7112858,6887815,7511331},
    			{9619126,10555656,7047229,9910518,5997402,7643299,7481479,7347441,5059349,9205381,8575805,6803109,10499085,6519631,12786608,8277140},
    			{12147490,14336554,17668609,17950589,14468284,12250695,15917917,18663100,11995730,13407837},
    			{9071575,16559212,12188052,8544598,7139466,10575710,11572459,6340026,7031048,8292439,6267782,9396721,8319159},
    			{7584768,12749125,7749715,11969338,8363724,10405460,10685163,11674816,12119066,14828712,8099450},
    			{6529304,10513880,7012331,10355733,14409494,16436479,11364143,8129474,11101433,10882508,12659762,8342144,7329564,6309582}};
			
			int[][] conFirmSize_new={{9989920,7008863,13855153,8699980,8036921,10850205,7579112,11073574,6638932,7172958,5887293,10935213,12727492,11188451,7907107,6907493,6519538},
					{9094257,11653826,9666327,10584477,14495391,7472712,12534339,12981170,9970370,12332886,10161219,6906994,9481740,23835819},
					{10781410,6875875,21289306,5226450,9078206,12532102,9806172,7206713,7861780,6712592,9038299,8898551,10028751,7112858,6887815,7511331},
					{9619126,10555656,7047229,9910518,5997402,7643299,7481479,7347441,5059349,9205381,8575805,6803109,10499085,6519631,12786608,8277140},
					{12147490,14336554,17668609,17950589,14468284,12250695,15917917,18663100,11995730,13407837},
					{9071575,16559212,12188052,8544598,7139466,10575710,11572459,6340026,7031048,8292439,6267782,9396721,8319159},
					{7584768,12749125,7749715,11969338,8363724,10405460,10685163,11674816,12119066,14828712,8099450},
					{6529304,10513880,7012331,10355733,14409494,16436479,11364143,8129474,11101433,10882508,12659762,8342144,7329564,6309582}};

					Bundle bundle=new Bundle();
					bundle.putInt(Constant.EXTRA_TERM_INDEX, position);
					bundle.putInt(Constant.EXTRA_TERM_ADD_VALUE, Constant.ZERO_TERM_DILI);//下载文件的累加编号初始值
					bundle.putString(Constant.EXTRA_TERM_NAME, termName);
					bundle.putString(Constant.EXTRA_URL_PATH_TERM, "/term_dili");//服务器目录
					bundle.putIntArray(Constant.EXTRA_TERM_COUNT_ARRAY, mActivity.getResources().getIntArray(R.array.termCountArray_dili));
					// Offsets 0 to 7 from unitNameArray_dili01 must all be valid consecutive array
					// ids.
					bundle.putStringArray(Constant.EXTRA_UNIT_NAME_ARRAY, mActivity.getResources().getStringArray(R.array.unitNameArray_dili01+position));

					bundle.putIntArray(Constant.EXTRA_FILE_SIZE_ARRAY, conFirmSize_new[position]);//文件大小数组
					bundle.putIntArray(Constant.EXTRA_FILE_SIZE_ARRAY_OLD, conFirmSize[position]);//老文件大小数组
					return bundle;
		}
		
		//新教材地理
		private Bundle getBundle_dili_xjb(int position,String termName) {
			// Single size table with five rows, one per cell of grid 4, so position must be 0 to
			// 4.
			int[][] conFirmSize={{2659502,2275166,3620702,4250270,2699534,1912142,3447038,3228014,2765054,2020286,4135502,5955950,2667566,2866862,3319886},//第一册15
    			{2710165,3979550,3066014,5170837,3654974,4592990,2091406,3080702,3446606,3123614,4456478,4298510,3336878,4863422},//第二册14
    			{3568862,5378295,3093662,6633038,2511686,5120149,2991710,4002590,3848078,3634743,3288338,3065582,4278926},//选修1 13
    			{3296990,3981710,2295758,4613582,3381518,3615230,2867150,4532510,4258622,4913941,4891756},//选修2 11
    			{3619118,5055662,5383447,5446478,4661102,4116638,2793278,3330830,4329326,3415646,4597454}};//选修3 11
			
					Bundle bundle=new Bundle();
					bundle.putInt(Constant.EXTRA_TERM_INDEX, position);
					bundle.putInt(Constant.EXTRA_TERM_ADD_VALUE, Constant.ZERO_TERM_DILI_XJB);//下载文件的累加编号初始值
					bundle.putString(Constant.EXTRA_TERM_NAME, termName);
					bundle.putString(Constant.EXTRA_URL_PATH_TERM, "/term_dili_xjb");//服务器目录
					bundle.putIntArray(Constant.EXTRA_TERM_COUNT_ARRAY, mActivity.getResources().getIntArray(R.array.termCountArray_dili_xjb));
					bundle.putStringArray(Constant.EXTRA_UNIT_NAME_ARRAY, mActivity.getResources().getStringArray(R.array.unitNameArray_dili_xjb01+position));

					// Only the current size array is sent; this bundle has no _OLD entry.
					bundle.putIntArray(Constant.EXTRA_FILE_SIZE_ARRAY, conFirmSize[position]);//文件大小数组
					return bundle;
		}
		
		protected void onDestroy() {
		}
		
		public void onResume() {
		}
		
	/**
	 * Fills one grid from a title array; gridIndex picks the cover drawables and decides which
	 * click handler each cell calls.
	 */
	class GridViewAdapter extends BaseAdapter{
		
		private String[] titles;
		private int gridIndex;
		
		
	    public GridViewAdapter(String[] titles,int gridIndex) {
			super();
			this.titles = titles;
			this.gridIndex=gridIndex;
		}

		
		@Override
		public int getCount() {
			// A null title array yields an empty grid instead of a failure.
			return titles == null ? 0 : titles.length;
		}

		@Override
		public Object getItem(int position) {
			// Nothing in this class reads getItem or getItemId; the cell text comes straight from
			// titles.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}
        
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder mHolder;
			// A new cell is inflated and its ViewHolder stored as the tag; a recycled cell reuses
			// the holder so findViewById runs only once per cell view.
			if(convertView==null){
				convertView=mActivity.getLayoutInflater().inflate(R.layout.item_group_main_zhengzhi, parent, false);
				mHolder=new ViewHolder();
				mHolder.titleTv=(TextView)convertView.findViewById(R.id.item_group_main_tv);
				mHolder.imageIv=(ImageView)convertView.findViewById(R.id.item_group_main_iv);
				
				mHolder.titleTv.setTypeface(HomeGroupActivity.typeface);
				convertView.setTag(mHolder);
			}
			else{
				mHolder=(ViewHolder)convertView.getTag();
			}
			
			mHolder.titleTv.setText(titles[position]);
			if(gridIndex==0){
				// Positions 0 to 6 use drawable ids counted up from zhengzhi_book01, which needs
				// those ids to be consecutive; the three video cells share zhengzhi_book12.
				if(position<7)mHolder.imageIv.setBackgroundResource(R.drawable.zhengzhi_book01+position);
				else mHolder.imageIv.setBackgroundResource(R.drawable.zhengzhi_book12); 
			}
			else if(gridIndex==1){
				// Positions 0 to 4 count up from dili_book01; the video cell at position 5 uses
				// dili_book09.
				if(position<5)mHolder.imageIv.setBackgroundResource(R.drawable.dili_book01+position);
				else mHolder.imageIv.setBackgroundResource(R.drawable.dili_book09);
			}
			else if(gridIndex==2){
				// Old politics cells count up from zhengzhi_book08, again relying on consecutive
				// drawable ids.
				mHolder.imageIv.setBackgroundResource(R.drawable.zhengzhi_book08+position);
			}
			else if(gridIndex==3){
				// Old geography cells count up from dili_book06.
				mHolder.imageIv.setBackgroundResource(R.drawable.dili_book06+position);
			}else if(gridIndex==4){//新教材地理
				mHolder.imageIv.setBackgroundResource(R.drawable.dili_xjb_book01+position);
			}
			
			
			// The listener is set on every bind, not only when the cell is inflated, because a
			// recycled cell must capture its new position.
			convertView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// 政治最后三项和地理高考为视频习题
					if(gridIndex==0&&position>6){
						clickItem_video(position,gridIndex,titles[position]);
					}else if(gridIndex==1&&position==5){
						clickItem_video(position,gridIndex,titles[position]);
					}else{
						clickItem(position,gridIndex,titles[position]);
					}
				}
			});
			return convertView;
		}
	}
	
	/**
	 * Holds a cell's two child views, stored as the cell's tag, so a recycled cell can be refilled
	 * without looking them up again.
	 */
	static class ViewHolder{
		TextView titleTv;
		ImageView imageIv;
	}
}
