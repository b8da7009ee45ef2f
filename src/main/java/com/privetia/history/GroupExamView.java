/*
 * Builds the exam home screen: one inflated layout holding four text grids and two video grids.
 * Each grid gets its own adapter and a fixed grid index (0, 2, 4, 200, 100, 101). A tap goes
 * through clickItem or clickItem_video, which store the tapped cell, persist it through PrefUtil
 * and start an activity. That activity gets a Bundle from one of the getBundle_ methods, which
 * look up resource arrays by position. The stored cell is restored in initView and redrawn in
 * onResume, so the last tapped title stays highlighted in blue across restarts.
 */
package com.privetia.history;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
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

import com.privetia.history.book.SecondXitiActivity;
import com.privetia.history.book.UnitBookActivity;
import com.privetia.history.book.UnitVideoActivity;
import com.privetia.history.common.BuilderDialog;
import com.privetia.history.common.CommonUtil;
import com.privetia.history.common.Constant;
import com.privetia.history.common.MyGridView;
import com.privetia.history.common.PrefUtil;
import com.privetia.history.exam.ExplainUnitActivity;

import java.io.File;

public class GroupExamView {
	private Activity mActivity;
	private View rootView;
	private MyGridView mGridView_kaodian;
	private MyGridView mGridView_fuxi;
	private MyGridView mGridView_fuxi_new;
	private MyGridView mGridView_zhenti_practice;
	private MyGridView mGridViewVideo01;
	private MyGridView mGridViewVideo_zhenti_jiexi;
	private GridViewAdapter mGridAdapter_fuxi;
	private GridViewAdapter mGridAdapter_fuxi_new;
	private GridViewAdapter mGridAdapter_zhenti_practice;
	private GridViewAdapter mGridAdapter_kaodian;
	private GridViewAdapterVideo gridViewAdapterVideo01;
	private GridViewAdapterVideo gridViewAdapterVideo_zhenti_jiexi;
	/**
	 * Together with clickPositionIndex this marks the single highlighted cell across all six
	 * grids. Every adapter compares its own grid index with this value, and the indices are all
	 * distinct, so the pair (200, 1) colours only the second cell of the newest review grid.
	 */
	private int clickGridIndex;
	private int clickPositionIndex;
	/**
	 * Each grid shows one cell per array entry, because getCount returns the array length. The
	 * adapter passes the entry text as the title to the started screen.
	 */
	String[] titles_fuxi_new = new String[] { "中国史", "世界史", "专题" };
	String[] titles_kaodian = new String[] { "考点归纳 1", "考点归纳 2", "考点归纳 3" };
	String[] titles_fuxi = new String[] { "政治史", "经济史", "文化史", "其他" };
	String[] titles_zhenti_practice = new String[] { "模拟与真题" };
	// 中国古代史、中国近现代史、高考解题技巧
	String[] titlesVideo01 = new String[] { "中国古代史", "中国近现代史", "高考解题技巧" };
	/**
	 * GridViewAdapterVideo reads this array with the same position as titlesVideo01, so it must be
	 * at least as long as titlesVideo01 or getView throws.
	 */
	String[] titlesVideo01_small = new String[] { "高考一轮复习", "高考一轮复习", "选择题" };
	// 高考真题解析
	String[] titlesVideo_zhenti_jiexi = new String[] { "高考真题解析", "高考真题解析", "高考真题解析" };
	/**
	 * Parallel to titlesVideo_zhenti_jiexi; position 2 here also selects the third row and the
	 * third introduce text in getBundle_video_exam_history_zhenti_quanjie.
	 */
	String[] titlesVideo_zhenti_jiexi_small = new String[] { "2020年", "2021年", "2023年" };
	private TextView toKetangbangTv;
	private ImageView fuxiNewPoint;

	public GroupExamView(Activity activity) {
		this.mActivity = activity;
		// Inflated with no parent, so the host must attach the view returned by getView. initView
		// must run after this, because every lookup it makes goes through rootView.
		rootView = LayoutInflater.from(activity).inflate(R.layout.activity_group_knowledge_gridmutil, null);
		initView();
	}

	public View getView() {
		return rootView;
	}

	/**
	 * Returns true if either of two fixed point files exists under the exam-point storage prefix.
	 * initView uses the result to decide whether the old point grid is built at all.
	 */
	private boolean isOldPointDownloaded() {
		String path_0_0 = Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_EXAM_POINT + "0_0" + Constant.FILE_HOUZUI;
		String path_1_0 = Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_EXAM_POINT + "1_0" + Constant.FILE_HOUZUI;
		File file_0_0 = new File(path_0_0);
		File file_1_0 = new File(path_1_0);
		if (file_0_0.exists() || file_1_0.exists()) {
			return true;
		}
		return false;
	}

	/**
	 * True only until the first onResume, which arrives right after construction when every
	 * adapter has just been set and needs no refresh.
	 */
	private boolean isCreate = true;

	/**
	 * From the second call onward, every existing adapter is told to redraw. getView then re-reads
	 * the shared click fields, so the highlight follows the last tap made before the user came
	 * back. The null checks matter for mGridAdapter_kaodian, which stays null when no old point
	 * file exists.
	 */
	public void onResume() {
		if (!isCreate && mGridAdapter_kaodian != null) {
			mGridAdapter_kaodian.notifyDataSetChanged();
		}
		if (!isCreate && mGridAdapter_fuxi_new != null) {
			mGridAdapter_fuxi_new.notifyDataSetChanged();
		}
		if (!isCreate && mGridAdapter_fuxi != null) {
			mGridAdapter_fuxi.notifyDataSetChanged();
		}
		if (!isCreate && mGridAdapter_zhenti_practice != null) {
			mGridAdapter_zhenti_practice.notifyDataSetChanged();
		}
		if (!isCreate && gridViewAdapterVideo01 != null) {
			gridViewAdapterVideo01.notifyDataSetChanged();
		}
		if (!isCreate && gridViewAdapterVideo_zhenti_jiexi != null) {
			gridViewAdapterVideo_zhenti_jiexi.notifyDataSetChanged();
		}
		isCreate = false;
	}

	public void initView() {
		toKetangbangTv = rootView.findViewById(R.id.main_to_ketangbang);
		// The underlined link appears only when both CommonUtil and the stored preference allow
		// it; otherwise it keeps the layout's own visibility and has no listener.
		if (CommonUtil.isShowKetangbang(mActivity) && PrefUtil.get_IS_MAIN_SHOW_TO_KETAGNBANG(mActivity)) {
			toKetangbangTv.setVisibility(View.VISIBLE);
			toKetangbangTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			toKetangbangTv.getPaint().setAntiAlias(true); // 抗锯齿
			toKetangbangTv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clearing the preference first means the link is not shown the next time this
					// view is built, even if the dialog is dismissed another way. The link stays
					// visible on the current screen.
					PrefUtil.save_IS_MAIN_SHOW_TO_KETAGNBANG(mActivity, false);
					BuilderDialog builder = new BuilderDialog(mActivity) {
						@Override
						public void positiveDo(Dialog dialog) {
							// The positive button only closes the dialog; nothing else happens on
							// confirm.
							dialog.cancel();
						}
					};
					builder.showKetangBangDialog("确定");
				}
			});
		}

		// 如果已经下载老考点，就显示老考点
		if (isOldPointDownloaded()) {
			// The point grid and its adapter exist only in this branch, so later code must
			// null-check them.
			rootView.findViewById(R.id.kaodian_old_layout).setVisibility(View.VISIBLE);
			mGridView_kaodian = (MyGridView) rootView.findViewById(R.id.group_exam_gridview_kaodian);
			mGridAdapter_kaodian = new GridViewAdapter(titles_kaodian, 0);
			mGridView_kaodian.setAdapter(mGridAdapter_kaodian);
			mGridView_kaodian.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			mGridView_kaodian.setSelector(new ColorDrawable(Color.TRANSPARENT));
		} else {
			rootView.findViewById(R.id.kaodian_old_layout).setVisibility(View.GONE);
		}

		// Restores the last tapped cell saved by clickItem or clickItem_video. The adapters read
		// these fields when they draw, so assigning them after the point adapter was created still
		// takes effect.
		int[] mainClickGridIndex02 = PrefUtil.getMainClickGridIndex02(mActivity);
		clickGridIndex = mainClickGridIndex02[0];
		clickPositionIndex = mainClickGridIndex02[1];

		mGridView_fuxi_new = (MyGridView) rootView.findViewById(R.id.group_exam_gridview_fuxi_new);
		// Grid index 200 routes taps to getBundle_fuxi_new in clickItem. It also hides the
		// new-content dot.
		mGridAdapter_fuxi_new = new GridViewAdapter(titles_fuxi_new, 200);
		mGridView_fuxi_new.setAdapter(mGridAdapter_fuxi_new);
		mGridView_fuxi_new.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		mGridView_fuxi_new.setSelector(new ColorDrawable(Color.TRANSPARENT));

		mGridView_fuxi = (MyGridView) rootView.findViewById(R.id.group_exam_gridview_fuxi);
		// Grid index 2 covers four cells; positions 0 to 2 open unit books, and position 3 opens
		// the other-review text screen.
		mGridAdapter_fuxi = new GridViewAdapter(titles_fuxi, 2);
		mGridView_fuxi.setAdapter(mGridAdapter_fuxi);
		mGridView_fuxi.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		mGridView_fuxi.setSelector(new ColorDrawable(Color.TRANSPARENT));

		mGridView_zhenti_practice = (MyGridView) rootView.findViewById(R.id.group_exam_gridview_zhenti_practice);
		// Grid index 4 has one cell, and it opens SecondXitiActivity with no bundle.
		mGridAdapter_zhenti_practice = new GridViewAdapter(titles_zhenti_practice, 4);
		mGridView_zhenti_practice.setAdapter(mGridAdapter_zhenti_practice);
		mGridView_zhenti_practice.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		mGridView_zhenti_practice.setSelector(new ColorDrawable(Color.TRANSPARENT));

		mGridViewVideo01 = (MyGridView) rootView.findViewById(R.id.group_exam_gridview_video01);
		// Grid index 100 is handled by clickItem_video: positions 0 and 1 are history videos, and
		// position 2 is the problem-solving videos.
		gridViewAdapterVideo01 = new GridViewAdapterVideo(titlesVideo01, titlesVideo01_small, 100);
		mGridViewVideo01.setAdapter(gridViewAdapterVideo01);
		mGridViewVideo01.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		mGridViewVideo01.setSelector(new ColorDrawable(Color.TRANSPARENT));

		mGridViewVideo_zhenti_jiexi = (MyGridView) rootView
				.findViewById(R.id.group_exam_gridview_video_zhenti_jiexi);
		gridViewAdapterVideo_zhenti_jiexi = new GridViewAdapterVideo(titlesVideo_zhenti_jiexi,
				titlesVideo_zhenti_jiexi_small, 101);
		mGridViewVideo_zhenti_jiexi.setAdapter(gridViewAdapterVideo_zhenti_jiexi);
		mGridViewVideo_zhenti_jiexi.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		mGridViewVideo_zhenti_jiexi.setSelector(new ColorDrawable(Color.TRANSPARENT));

		// Section headings all share the static typeface from HomeGroupActivity and a fake bold
		// paint flag.
		TextView tvKaodian = ((TextView) rootView.findViewById(R.id.group_exam_title_tv_kaodian));
		TextView tvFuxi = ((TextView) rootView.findViewById(R.id.group_exam_title_tv_fuxi));
		TextView tvFuxiNew = ((TextView) rootView.findViewById(R.id.group_exam_title_tv_fuxi_new));
		TextView tvZhentiPractice = ((TextView) rootView.findViewById(R.id.group_exam_title_tv_zhenti_practice));
		TextView tvVideo = ((TextView) rootView.findViewById(R.id.group_exam_title_tv_video));
		tvKaodian.setTypeface(HomeGroupActivity.typeface);
		tvFuxi.setTypeface(HomeGroupActivity.typeface);
		tvFuxiNew.setTypeface(HomeGroupActivity.typeface);
		tvZhentiPractice.setTypeface(HomeGroupActivity.typeface);
		tvVideo.setTypeface(HomeGroupActivity.typeface);
		tvKaodian.getPaint().setFakeBoldText(true);
		tvFuxi.getPaint().setFakeBoldText(true);
		tvFuxiNew.getPaint().setFakeBoldText(true);
		tvZhentiPractice.getPaint().setFakeBoldText(true);
		tvVideo.getPaint().setFakeBoldText(true);
		
		fuxiNewPoint = (ImageView) rootView.findViewById(R.id.group_exam_title_tv_fuxi_new_point);
		
		//如果第一次没保存就不显示--用于区别新老用户
		if (!PrefUtil.get_IS_FIRST_START_APP_PRE(mActivity) && PrefUtil.get_IS_SHOW_NEW_FUXI(mActivity)) {
			// The dot shows only when the first-start preference is false and the new-review flag
			// is still set. Tapping any cell of grid 200 clears that flag.
			fuxiNewPoint.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Stores and persists the tapped cell before starting the activity. The highlight changes in
	 * memory now, and the grids redraw in onResume. An unknown grid index is still saved but
	 * starts nothing.
	 */
	public void clickItem(int gridIndex, int positionIndex, final String title) {
		this.clickGridIndex = gridIndex;
		this.clickPositionIndex = positionIndex;
		PrefUtil.saveMainClickGridIndex02(mActivity, gridIndex, positionIndex);
		if (gridIndex == 0) {
			CommonUtil.gotoActivity(mActivity, getBundle_kaodian(positionIndex, title), UnitBookActivity.class);
		} else if (gridIndex == 2) {
			// With titles_fuxi, positions 0 to 2 are the three unit-book rows of getBundle_fuxi.
			// Position 3 becomes index 0 for getBundle_txt_fuxi_other, whose single raw id covers
			// exactly that cell.
			if (positionIndex < 3) {
				CommonUtil.gotoActivity(mActivity, getBundle_fuxi(positionIndex, title), UnitBookActivity.class);
			} else {// 其它
				CommonUtil.gotoActivity(mActivity, getBundle_txt_fuxi_other(positionIndex - 3, title),
						ExplainUnitActivity.class);
			}
		} else if (gridIndex == 4) {
			// 模拟练习
			CommonUtil.gotoActivity(mActivity, null, SecondXitiActivity.class);
		} else if (gridIndex == 200) {
			// The dot is hidden and the flag saved only on the first such tap; later taps skip
			// both.
			if (fuxiNewPoint.getVisibility() == View.VISIBLE) {
				fuxiNewPoint.setVisibility(View.GONE);
				PrefUtil.save_IS_SHOW_NEW_FUXI(mActivity, false);
			}
			CommonUtil.gotoActivity(mActivity, getBundle_fuxi_new(positionIndex, title), UnitBookActivity.class);
		}
	}

	/**
	 * Same store-and-persist step as clickItem. Grid 100 splits into two bundle builders; grid 101
	 * passes the position through unchanged.
	 */
	public void clickItem_video(int gridIndex, int positionIndex, final String title) {
		this.clickGridIndex = gridIndex;
		this.clickPositionIndex = positionIndex;
		PrefUtil.saveMainClickGridIndex02(mActivity, gridIndex, positionIndex);
		if (gridIndex == 100) {// 中国古代史 中国近现代史
			if (positionIndex < 2) {
				CommonUtil.gotoActivity(mActivity, getBundle_video_exam_history(positionIndex, title),
						UnitVideoActivity.class);
			} else if (positionIndex == 2) {// 高考解题技巧
				// Position 2 becomes jieti index 1, which selects fileSizeArray[1] and
				// unitNameArray_video_exam_history_jieti01 + 1. Jieti index 0 is never reached from here.
				CommonUtil.gotoActivity(mActivity, getBundle_video_exam_history_jieti(positionIndex - 1, title),
						UnitVideoActivity.class);
			}
		} else if (gridIndex == 101) {// 高考真题解析
			// Position 0, 1 or 2 selects the row, string array and introduce text, so any other
			// value would fail at fileSizeArray[positionIndex].
			CommonUtil.gotoActivity(mActivity,
					getBundle_video_exam_history_zhenti_quanjie(positionIndex, title), UnitVideoActivity.class);
		}
	}

	/**
	 * 视频高考历史 中国古代史、中国近现代史
	 */
	private Bundle getBundle_video_exam_history(int positionIndex, String title) {
		// One row per reachable position (0 and 1), indexed directly by positionIndex. A position
		// without a row throws ArrayIndexOutOfBoundsException.
		int[][] fileSizeArray = {
				{ 22068443, 21088940, 9066524, 11348790, 23173063, 20051375, 21544087, 15687737, 20517372, 15554779,
						15147640, 16342207, 22462957, 16969843, 15057330, 20050625, 25275185, 14647712, 19040226,
						23329358, 26980793, 18035240 },
				{ 27741536, 15835298, 24811406, 10494146, 9726946, 29208446, 13435949, 22940983, 19243883, 18962104,
						7779728, 23065755, 39841531, 19375671, 21223778, 30089343, 30066757, 25640593, 21900326,
						24382213, 17465795, 34035889, 52159480, 18727737, 29737412, 15023601, 11707807, 24920017,
						35306037, 16006318, 21526797, 10961179, 8004293, 10607963, 6452911, 22676106, 16863614,
						15195731, 18488417 } };
		Bundle bundle = new Bundle();
		// The target screen gets the position and the add-value constant as separate extras; it is
		// not given a precombined number.
		bundle.putInt(Constant.EXTRA_TERM_INDEX, positionIndex);
		// 这个序号是在点击的序号基础上延续的
		bundle.putInt(Constant.EXTRA_TERM_ADD_VALUE, Constant.ZERO_TERM_VIDEO_EXAM_HISTORY);
		bundle.putString(Constant.EXTRA_TERM_NAME, title);
		// Storage directory and server path differ per section, so each getBundle_ method sets its
		// own pair.
		bundle.putString(Constant.EXTRA_STORE_PATH_DIR, Constant.STORAGE_PATH_ROOT_PREFIX_EXAM_VIDEO_HISTORY);

		bundle.putString(Constant.EXTRA_URL_PATH_TERM, "/a_video_exam_history/term");
		bundle.putIntArray(Constant.EXTRA_TERM_COUNT_ARRAY,
				mActivity.getResources().getIntArray(R.array.termCountArray_video_history));

		// Adds the position to a resource id, so the per-position string arrays must have
		// consecutive ids in position order. Position 1 reads unitNameArray_video_exam_history01 + 1.
		int resId_stringArray_title = R.array.unitNameArray_video_exam_history01 + positionIndex;
		// The same resource array fills both the unit names and the picture titles, so the two
		// extras always have the same length.
		bundle.putStringArray(Constant.EXTRA_UNIT_NAME_ARRAY,
				mActivity.getResources().getStringArray(resId_stringArray_title));
		bundle.putIntArray(Constant.EXTRA_FILE_SIZE_ARRAY, fileSizeArray[positionIndex]);

		bundle.putStringArray(Constant.EXTRA_PIC_TITLE_ARRAY,
				mActivity.getResources().getStringArray(resId_stringArray_title));

		bundle.putString(Constant.EXTRA_TONGJI_STR, "history_v_h");
		// Same cost constant as the other video bundles.
		bundle.putInt("spendSingle", Constant.SPEND_SINGLE_POINTS_VIDEO_GRAMMER);

		// Stays empty for any position other than 0 or 1, so the screen always gets a non-null
		// introduce string.
		String introduce = "";
		if (positionIndex == 0) {
			introduce = mActivity.getResources().getString(R.string.introduce_exam_history_gu);
		} else if (positionIndex == 1) {
			introduce = mActivity.getResources().getString(R.string.introduce_exam_history_jin);
		}
		bundle.putString(Constant.EXTRA_INTRODUCE, introduce);
		return bundle;
	}

	/**
	 * 视频高考历史 高考解题技巧
	 */
	private Bundle getBundle_video_exam_history_jieti(int positionIndex, String title) {
		// Two rows; clickItem_video only ever passes index 1 here, as the existing comment
		// explains.
		int[][] fileSizeArray = { { 56896148, 49428904, 42094987 },
				{ 14276505, 15051177, 18460200, 14638804, 10172424, 25939937, 26222306, 16228055, 14655617, 20043617,
						11952602 } };
		Bundle bundle = new Bundle();
		bundle.putInt(Constant.EXTRA_TERM_INDEX, positionIndex);
		// 这个序号是在点击的序号基础上延续的
		bundle.putInt(Constant.EXTRA_TERM_ADD_VALUE, Constant.ZERO_TERM_VIDEO_EXAM_HISTORY_JIETI);
		bundle.putString(Constant.EXTRA_TERM_NAME, title);
		bundle.putString(Constant.EXTRA_STORE_PATH_DIR, Constant.STORAGE_PATH_ROOT_PREFIX_EXAM_VIDEO_HISTORY_JIETI);

		bundle.putString(Constant.EXTRA_URL_PATH_TERM, "/a_video_exam_history_jieti/term");
		bundle.putIntArray(Constant.EXTRA_TERM_COUNT_ARRAY,
				mActivity.getResources().getIntArray(R.array.termCountArray_video_history_jieti));

		// Same consecutive-id rule as unitNameArray_video_exam_history01, starting at unitNameArray_video_exam_history_jieti01.
		int resId_stringArray_title = R.array.unitNameArray_video_exam_history_jieti01 + positionIndex;
		bundle.putStringArray(Constant.EXTRA_UNIT_NAME_ARRAY,
				mActivity.getResources().getStringArray(resId_stringArray_title));
		bundle.putIntArray(Constant.EXTRA_FILE_SIZE_ARRAY, fileSizeArray[positionIndex]);

		bundle.putStringArray(Constant.EXTRA_PIC_TITLE_ARRAY,
				mActivity.getResources().getStringArray(resId_stringArray_title));

		bundle.putString(Constant.EXTRA_TONGJI_STR, "history_v_jie");
		bundle.putInt("spendSingle", Constant.SPEND_SINGLE_POINTS_VIDEO_GRAMMER);

		// One introduce text for every position, unlike the other video builders.
		String introduce = mActivity.getResources().getString(R.string.introduce_exam_history_jieti_xuanzhe);

		bundle.putString(Constant.EXTRA_INTRODUCE, introduce);
		return bundle;
	}

	/**
	 * 视频高考历史 真题解析
	 */
	private Bundle getBundle_video_exam_history_zhenti_quanjie(int positionIndex, String title) {
		// Three rows, matching the three cells of titlesVideo_zhenti_jiexi. Adding a cell needs a
		// row here, an introduce branch and a consecutive unitNameArray_video_exam_history_zhenti01 array.
		int[][] fileSizeArray = {
				{ 8159401, 14302595, 20741769, 19286787, 17384044, 11984893, 16835023, 19159624, 14188660, 10634672,
						17015729, 15350256, 23390653, 29856779, 22970154, 35183934, 21960160, 28968754, 29992085,
						20701892, 18254052, 17484385, 20544631, 17201366, 16585715, 14041791, 16575771, 14169768,
						12134592, 16937575, 19401891, 17651825, 27907304, 23258896, 22887690, 26826539, 27219004,
						18635277, 7819251, 6755579, 12877603, 14388719, 16028604, 12779744, 12872389, 17413415,
						15156618, 14481902, 14177592, 22984191, 19686258, 23545547, 19792483, 24935103, 23352862,
						8855143, 10497571, 11426961, 16883806, 12120059, 16095655, 12695468, 8022932, 13480114,
						12101972, 11015152, 12169066, 17641467, 13143035, 15970580 },
				{ 18752953, 16030591, 13293286, 11134422, 19784145, 18353360, 20692290, 18005874, 13240838, 13602128,
						19242038, 15875642, 27349002, 13003327, 18267401, 17342708, 29411169, 19703919, 22403184,
						17552431, 14228510, 20567824, 13763649, 13181756, 14907952, 19941039, 21199860, 13129736,
						15547264, 12146803, 17089333, 25951561, 25513881, 23031788, 35727455, 27577501, 26505366 },
				{ 4983242, 9430940, 8705731, 18293667, 6870760, 6958071, 12077543, 12137060, 8324166, 4698054,
						10201964, 4537474, 16457340, 8177644, 16672866, 7484174, 7348778, 11781535, 6463804, 7013578,
						6866844, 11921095, 7388265, 9715873, 11700465, 6263735, 6741318, 6489483, 3413916, 7434971,
						7108799, 17092449, 11030023, 10148300, 9391396, 8245073, 7129058, 7496811, 4700310, 11889009,
						8207002, 5937699, 9922183, 10874370, 4515493, 7482606, 9949956, 7549145, 5288060, 10017683,
						17209924, 15844561, 17412759, 21062990, 4373997, 5783941, 8515318, 3269719, 9513099, 8123021,
						6147972, 5597547, 11698204, 5090947, 7969080, 5511407, 5575846, 5981826, 6767314, 9625061,
						5567305, 5435075, 8051099, 8488548, 6810582, 24818718, 25997747, 14552111 } };
		// Keys match the other video builders so UnitVideoActivity can read all three sections the
		// same way.
		Bundle bundle = new Bundle();
		bundle.putInt(Constant.EXTRA_TERM_INDEX, positionIndex);
		// 这个序号是在点击的序号基础上延续的
		bundle.putInt(Constant.EXTRA_TERM_ADD_VALUE, Constant.ZERO_TERM_VIDEO_EXAM_HISTORY_ZHENTI_QUANJIE);
		bundle.putString(Constant.EXTRA_TERM_NAME, title);
		bundle.putString(Constant.EXTRA_STORE_PATH_DIR,
				Constant.STORAGE_PATH_ROOT_PREFIX_EXAM_VIDEO_HISTORY_ZHENTI_QUANJIE);

		bundle.putString(Constant.EXTRA_URL_PATH_TERM, "/a_video_exam_history_zhenti/term");
		bundle.putIntArray(Constant.EXTRA_TERM_COUNT_ARRAY,
				mActivity.getResources().getIntArray(R.array.termCountArray_video_history_zhenti));

		int resId_stringArray_title = R.array.unitNameArray_video_exam_history_zhenti01 + positionIndex;
		bundle.putStringArray(Constant.EXTRA_UNIT_NAME_ARRAY,
				mActivity.getResources().getStringArray(resId_stringArray_title));
		bundle.putIntArray(Constant.EXTRA_FILE_SIZE_ARRAY, fileSizeArray[positionIndex]);

		bundle.putStringArray(Constant.EXTRA_PIC_TITLE_ARRAY,
				mActivity.getResources().getStringArray(resId_stringArray_title));

		bundle.putString(Constant.EXTRA_TONGJI_STR, "history_v_zhenti");
		bundle.putInt("spendSingle", Constant.SPEND_SINGLE_POINTS_VIDEO_GRAMMER);

		// Empty for positions outside 0 to 2, although fileSizeArray would already have thrown for
		// those.
		String introduce = "";
		if (positionIndex == 0) {
			introduce = mActivity.getResources().getString(R.string.introduce_exam_history_video_zhenti_2020);
		} else if (positionIndex == 1) {
			introduce = mActivity.getResources().getString(R.string.introduce_exam_history_video_zhenti_2021);
		} else if (positionIndex == 2) {
			introduce = mActivity.getResources().getString(R.string.introduce_exam_history_video_zhenti_2023);
		}
		bundle.putString(Constant.EXTRA_INTRODUCE, introduce);

		return bundle;
	}

	/**
	 * 复习
	 */
	private Bundle getBundle_fuxi(int positionIndex, String title) {
		// Three rows for titles_fuxi positions 0 to 2; position 3 never reaches this method
		// because clickItem sends it elsewhere.
		int[][] fileSizeArray = { { 10561846, 8894170, 5120496, 6909136, 22869468, 9268530, 12762166, 9248498, 3844240,
				7016182, 6880340, 1195634, 13199184, 10476084, 10609422 },
				{ 9473232, 4405136, 5865439, 7381766, 11060618, 16903852, 8899190, 10466694, 7897590, 9448818, 13879646,
						6233056, 16609003 },
				{ 11418214, 8560524, 14330992, 5567606, 8302612, 7390527, 7363612, 4555376, 12094294, 15240558, 6880966,
						4600448, 15934804 } };
		Bundle bundle = new Bundle();
		bundle.putInt(Constant.EXTRA_TERM_INDEX, positionIndex);

		// 这个序号是在点击的序号基础上延续的
		bundle.putInt(Constant.EXTRA_TERM_ADD_VALUE, Constant.ZERO_TERM_FUXI);
		bundle.putString(Constant.EXTRA_TERM_NAME, title);
		// Unlike the video builders, no storage directory extra is put here.
		bundle.putString(Constant.EXTRA_URL_PATH_TERM, "/term_fuxi");

		bundle.putIntArray(Constant.EXTRA_TERM_COUNT_ARRAY,
				mActivity.getResources().getIntArray(R.array.termCountArray_exam_fuxi));
		// unitNameArray_exam_fuxi01 + positionIndex relies on the three fuxi arrays having consecutive
		// ids.
		bundle.putStringArray(Constant.EXTRA_UNIT_NAME_ARRAY,
				mActivity.getResources().getStringArray(R.array.unitNameArray_exam_fuxi01 + positionIndex));

		// Row lengths differ (15, 13, 13), and each row travels with the string array chosen by
		// the same position.
		bundle.putIntArray(Constant.EXTRA_FILE_SIZE_ARRAY, fileSizeArray[positionIndex]);
		return bundle;
	}

	/**
	 * 最新复习
	 */
	private Bundle getBundle_fuxi_new(int positionIndex, String title) {
		// Three rows, one per cell of titles_fuxi_new (22, 13 and 18 entries).
		int[][] fileSizeArray = {
				{ 21614300, 25279205, 20072342, 23030192, 19589781, 21079501, 14200904, 35886221, 22213800, 22665085,
						24336025, 27705639, 22717546, 26878908, 22112861, 26809754, 19228986, 22547313, 19454371,
						14482673, 24771821, 30244558 },
				{ 25329550, 33860538, 15498226, 24530962, 23744486, 28611682, 37915313, 26391536, 15331671, 13377653,
						18568618, 14330268, 21799686 },
				{ 35772019, 19335342, 33640682, 26303602, 29900021, 20408162, 38803611, 21456028, 19275194, 27525742,
						31670086, 12648177, 19782161, 22494414, 19814426, 19958093, 23295101, 24020087 } };
		Bundle bundle = new Bundle();
		bundle.putInt(Constant.EXTRA_TERM_INDEX, positionIndex);

		// 这个序号是在点击的序号基础上延续的
		bundle.putInt(Constant.EXTRA_TERM_ADD_VALUE, Constant.ZERO_TERM_FUXI_NEW);
		bundle.putString(Constant.EXTRA_TERM_NAME, title);
		bundle.putString(Constant.EXTRA_URL_PATH_TERM, "/a_fuxi_new/term_fuxi_new");

		bundle.putIntArray(Constant.EXTRA_TERM_COUNT_ARRAY,
				mActivity.getResources().getIntArray(R.array.termCountArray_exam_fuxi_new));
		bundle.putStringArray(Constant.EXTRA_UNIT_NAME_ARRAY,
				mActivity.getResources().getStringArray(R.array.unitNameArray_exam_fuxi_new01 + positionIndex));

		bundle.putIntArray(Constant.EXTRA_FILE_SIZE_ARRAY, fileSizeArray[positionIndex]);

		return bundle;
	}

	/**
	 * 复习 其它
	 */
	private Bundle getBundle_txt_fuxi_other(int positionIndex, String title) {
		// A single entry, so only index 0 is valid, and that is the only value clickItem passes.
		int[] wordtxtArray = { R.raw.fuxi_other00_00 };
		Bundle bundle = new Bundle();
		bundle.putInt(Constant.EXTRA_TERM_INDEX, positionIndex);

		// 这个序号是在点击的序号基础上延续的
		bundle.putInt(Constant.EXTRA_TERM_ADD_VALUE, Constant.ZERO_TERM_FUXI_OTHER);
		bundle.putString(Constant.EXTRA_TERM_NAME, title);
		bundle.putStringArray(Constant.EXTRA_UNIT_NAME_ARRAY,
				mActivity.getResources().getStringArray(R.array.unitNameArray_exam_fuxi_other01 + positionIndex));
		// The screen receives just the first raw id, together with the unit names.
		bundle.putInt(Constant.EXTRA_WORD_TXT_FIRST_RAW_ID, wordtxtArray[positionIndex]);
		return bundle;
	}

	/**
	 * 考点归纳
	 */
	private Bundle getBundle_kaodian(int positionIndex, String title) {
		// Three rows of five, one per titles_kaodian cell. The only caller is the point grid,
		// which exists only when an old point file is present.
		int[][] fileSizeArray = { { 9059169, 4921935, 13745080, 9239457, 11638915 },
				{ 12600451, 8519557, 20290861, 10587235, 16705133 }, { 9213165, 10384085, 7459739, 12246135, 5595511 } };
		Bundle bundle = new Bundle();
		bundle.putInt(Constant.EXTRA_TERM_INDEX, positionIndex);

		bundle.putInt(Constant.EXTRA_TERM_ADD_VALUE, Constant.ZERO_TERM_EXAM_POINT);
		bundle.putString(Constant.EXTRA_TERM_NAME, title);
		bundle.putString(Constant.EXTRA_URL_PATH_TERM, "/term_point");

		bundle.putIntArray(Constant.EXTRA_TERM_COUNT_ARRAY,
				mActivity.getResources().getIntArray(R.array.termCountArray_exam_point));
		bundle.putStringArray(Constant.EXTRA_UNIT_NAME_ARRAY,
				mActivity.getResources().getStringArray(R.array.unitNameArray_exam_point01 + positionIndex));
		// Only this builder sends the short-name array. It is offset by position in the same way
		// as the full names.
		bundle.putStringArray(Constant.EXTRA_UNIT_NAME_ARRAY_LITTLE,
				mActivity.getResources().getStringArray(R.array.unitNameArray_exam_point_little01 + positionIndex));
		bundle.putIntArray(Constant.EXTRA_FILE_SIZE_ARRAY, fileSizeArray[positionIndex]);

		return bundle;
	}

	/**
	 * Backs the four text grids. The grid index passed in decides both the tag icon and where a
	 * tap goes.
	 */
	class GridViewAdapter extends BaseAdapter {
		int mGridIndex;
		String[] titles;

		public GridViewAdapter(String[] titles, int mGridIndex) {
			this.mGridIndex = mGridIndex;
			this.titles = titles;
		}

		@Override
		public int getCount() {
			if (titles == null)
				return 0;
			return titles.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder viewHolder;

			if (convertView == null) {
				convertView = mActivity.getLayoutInflater().inflate(R.layout.item_group_exam_grid_large, parent, false);
				viewHolder = new ViewHolder();
				viewHolder.titleTv = (TextView) convertView.findViewById(R.id.item_textview);
				viewHolder.item_iv_tag_mp3 = (ImageView) convertView.findViewById(R.id.item_iv_tag_mp3);
				viewHolder.titleTv.setTypeface(HomeGroupActivity.typeface);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Throws if titles is null, but getCount returns 0 then, so getView is never asked for
			// a cell.
			viewHolder.titleTv.setText(titles[position]);

			// The colour is reset before the highlight check because recycled views may still be
			// blue from an earlier cell.
			viewHolder.titleTv.setTextColor(mActivity.getResources().getColor(R.color.common_txt_color));
			if (mGridIndex == clickGridIndex && clickPositionIndex == position) {// 从外部传点击的信息过来
				viewHolder.titleTv.setTextColor(mActivity.getResources().getColor(R.color.common_blue_color));
			}
			// Reset for the same recycling reason. The icon shows for grids 0 and 200 and for grid
			// 2 positions 0 to 2, which are the cells that open UnitBookActivity.
			viewHolder.item_iv_tag_mp3.setVisibility(View.GONE);
			if (mGridIndex == 0 || mGridIndex == 200) {// 考点,最新复习
				viewHolder.item_iv_tag_mp3.setVisibility(View.VISIBLE);
			} else if (mGridIndex == 2 && position < 3) {// 复习（不含其它）
				viewHolder.item_iv_tag_mp3.setVisibility(View.VISIBLE);
			}
			// A new listener is attached on every bind so the captured position matches the cell
			// the view now shows.
			convertView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					clickItem(mGridIndex, position, titles[position]);
				}
			});
			return convertView;
		}

	}

	/**
	 * Backs the two video grids; each cell shows a title above a small caption.
	 */
	class GridViewAdapterVideo extends BaseAdapter {
		int mGridIndex;
		String[] titles;
		String[] titles_small;

		public GridViewAdapterVideo(String[] titles, String[] titles_small, int mGridIndex) {
			this.mGridIndex = mGridIndex;
			this.titles = titles;
			this.titles_small = titles_small;
		}

		@Override
		public int getCount() {
			if (titles == null)
				return 0;
			return titles.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder viewHolder;
			if (convertView == null) {
				convertView = mActivity.getLayoutInflater().inflate(R.layout.item_group_exam_grid_video, parent, false);
				viewHolder = new ViewHolder();
				viewHolder.titleTv = (TextView) convertView.findViewById(R.id.item_textview01);
				viewHolder.titleTv_small = (TextView) convertView.findViewById(R.id.item_textview_small01);
				viewHolder.titleTv.setTypeface(HomeGroupActivity.typeface);
				viewHolder.titleTv_small.setTypeface(HomeGroupActivity.typeface);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			viewHolder.titleTv.setText(titles[position]);
			// Indexes titles_small with a position bounded by titles.length, which is why the
			// arrays are kept in pairs.
			viewHolder.titleTv_small.setText(titles_small[position]);
			viewHolder.titleTv.setTextColor(mActivity.getResources().getColor(R.color.common_txt_color));

			if (mGridIndex == clickGridIndex && clickPositionIndex == position) {// 从外部传点击的信息过来
				viewHolder.titleTv.setTextColor(mActivity.getResources().getColor(R.color.common_blue_color));
			}

			convertView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// A tap on any video cell, in either grid, clears the new-zhenti flag before
					// navigating; the write is skipped when the flag is already false.
					if (PrefUtil.get_IS_SHOW_NEW_ZHENTI_QUANJIE(mActivity)) {
						PrefUtil.save_IS_SHOW_NEW_ZHENTI_QUANJIE(mActivity, false);
					}
					clickItem_video(mGridIndex, position, titles[position]);
				}
			});
			return convertView;
		}

	}

	/**
	 * Shared by both adapters. titleTv_small is set only for video cells and item_iv_tag_mp3 only
	 * for text cells, so each adapter touches just its own fields.
	 */
	static class ViewHolder {
		TextView titleTv;
		TextView titleTv_small;
		ImageView item_iv_tag_mp3;
	}
}
