/*
 * Shows four grids of exam entries, one GridViewAdapter per grid with its own grid index from 0 to
 * 3, and opens a practice or explanation screen for the tapped cell. A tap goes through clickItem,
 * which stores the grid and position in clickGridIndex and clickPositionIndex and builds that
 * grid's Bundle. The adapters read those two fields to turn the last tapped cell blue. The pair is
 * read from PrefUtil in initView and saved in onDestroy, so the highlight survives a restart. A
 * long press goes through deleteFile, which asks for confirmation, deletes files on a worker
 * thread and reports back through exportHandler.
 */
package com.privetia.history.book;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetia.history.BaseActivity;
import com.privetia.history.R;
import com.privetia.history.common.BuilderDialog;
import com.privetia.history.common.Constant;
import com.privetia.history.common.MyGridView;
import com.privetia.history.common.PrefUtil;
import com.privetia.history.exam.ExplainUnitActivity;
import com.privetia.history.exam.PracticeUnitActivity;

import java.io.File;

public class SecondXitiActivity extends BaseActivity {

	/**
	 * List adapter that shows each title with a check image, visible only on the row whose
	 * position equals selectIndex.
	 */
	class ChooseListViewAdapter extends BaseAdapter {

		String[] titles;
		// 选中位置
		int selectIndex;

		public ChooseListViewAdapter(String[] titles, int selectIndex) {
			super();
			this.titles = titles;
			this.selectIndex = selectIndex;
		}

		@Override
		public int getCount() {
			// A null titles array gives an empty list instead of a NullPointerException.
			if (titles == null)
				return 0;
			else
				return titles.length;
		}

		@Override
		public Object getItem(int position) {
			// Items carry no data object or id, so callers must work from the position alone.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						R.layout.item_group_pop_choose_list, parent, false);
			}

			TextView nameTv = (TextView) convertView
					.findViewById(R.id.popup_night_item_tv);
			ImageView selectIv = (ImageView) convertView
					.findViewById(R.id.popup_night_select01);

			nameTv.setText(titles[position]);
			// Hidden first because a recycled convertView may come from the row that was selected.
			selectIv.setVisibility(View.GONE);
			if (selectIndex == position) {
				selectIv.setVisibility(View.VISIBLE);
			}

			return convertView;
		}

	}

	/**
	 * mGridIndex tells the four grids apart: it is compared with clickGridIndex for the highlight
	 * and passed to clickItem to pick the destination.
	 */
	class GridViewAdapter extends BaseAdapter {
		String[] titles;
		int mGridIndex;

		public GridViewAdapter(String[] titles, int gridIndex) {
			super();
			this.titles = titles;
			this.mGridIndex = gridIndex;
		}

		@Override
		public int getCount() {
			if (titles == null)
				return 0;
			else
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
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder vh = null;
			// The ViewHolder and the typeface are set only when a view is inflated; recycled views
			// reuse both through the tag.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						R.layout.item_group_exam_grid, parent, false);
				vh = new ViewHolder();
				vh.titleTv = (TextView) convertView
						.findViewById(R.id.item_textview);
				vh.item_iv_tag_mp3 = (ImageView) convertView
						.findViewById(R.id.item_iv_tag_mp3);
				vh.titleTv.setTypeface(typeface);
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}
			vh.titleTv.setText(titles[position]);
			// The normal color is restored on every bind so a recycled cell does not keep an old
			// highlight; e.g. with clickGridIndex 1 and clickPositionIndex 2, only "2017 年" in the
			// second grid turns blue.
			vh.titleTv.setTextColor(getResources().getColor(
					R.color.common_txt_color));
			if (mGridIndex == clickGridIndex && clickPositionIndex == position) {
				vh.titleTv.setTextColor(getResources().getColor(
						R.color.common_blue_color));
			}
			vh.item_iv_tag_mp3.setVisibility(View.GONE);

			// Listeners are replaced on every bind so the captured position and titles match the
			// row the view now shows.
			convertView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					clickItem(mGridIndex, position, titles[position]);
				}
			});
			convertView.setOnLongClickListener(new OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// The cell position is passed on as the term whose files are deleted.
					deleteFile(mGridIndex, position);
					// Returning true consumes the long press, so no click follows on release.
					return true;
				}
			});
			return convertView;
		}
	}

	static class ViewHolder {
		TextView titleTv;

		// MP3标志
		ImageView item_iv_tag_mp3;
	}

	private MyGridView mGridView01;
	private MyGridView mGridView02;
	private MyGridView mGridView03;
	private MyGridView mGridView04;
	private GridViewAdapter mGridAdapter01;
	private GridViewAdapter mGridAdapter02;
	private GridViewAdapter mGridAdapter03;
	private GridViewAdapter mGridAdapter04;

	/**
	 * In titles03, position 0 is the explanation entry and the remaining four entries map to
	 * material-question sets 0 to 3.
	 */
	String[] titles01 = { "模拟 1", "模拟 2", "模拟 3", "模拟 4", "模拟 5", "模拟 6" };
	String[] titles02 = { "2015 年", "2016 年", "2017 年", "2018 年" };
	String[] titles03 = { "材料题详解", "模拟 1", "模拟 2", "模拟 3", "模拟 4" };
	String[] titles04 = { "2015 年", "2016 年", "2017 年", "2018 年" };

	/**
	 * Last tapped cell, which drives the blue highlight in every GridViewAdapter.
	 */
	private int clickGridIndex;
	private int clickPositionIndex;

	// 用于判断activity是否刚刚创建
	private boolean isCreate = true;

	// 每册教材每一讲的MP3数量
	int termSizeCount_listen[] = { 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 13 };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_xiti_gridmutil);
		initView();
	}

	@Override
	public void onResume() {
		super.onResume();

		//根据需要在 皮肤中 显示隐藏夜间模式图片
		showOrHidderNightIv();
		
		// The first resume is skipped because initView has just attached fresh adapters; later
		// resumes redraw so a cell tapped before leaving shows as highlighted on return.
		if (!isCreate) {
			if (mGridAdapter01 != null)
				mGridAdapter01.notifyDataSetChanged();
			if (mGridAdapter02 != null)
				mGridAdapter02.notifyDataSetChanged();
			if (mGridAdapter03 != null)
				mGridAdapter03.notifyDataSetChanged();
			if (mGridAdapter04 != null)
				mGridAdapter04.notifyDataSetChanged();
		}
		isCreate = false;
	}

	public void initView() {
		// 设置标题
		setTopbarTitle("真题练习");

		mGridView01 = (MyGridView) findViewById(R.id.group_exam_gridview01);
		mGridAdapter01 = new GridViewAdapter(titles01, 0);
		mGridView01.setAdapter(mGridAdapter01);
		mGridView01.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		// 去掉默认的点击背景色
		mGridView01.setSelector(new ColorDrawable(Color.TRANSPARENT));

		// Element 0 is the grid index and element 1 is the position, read before the grids are
		// first drawn.
		int[] mainClickGridIndex02 = PrefUtil.getMainClickGridIndex02(this);
		clickGridIndex = mainClickGridIndex02[0];
		clickPositionIndex = mainClickGridIndex02[1];

		mGridView02 = (MyGridView) findViewById(R.id.group_exam_gridview02);
		mGridAdapter02 = new GridViewAdapter(titles02, 1);
		mGridView02.setAdapter(mGridAdapter02);
		mGridView02.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		mGridView02.setSelector(new ColorDrawable(Color.TRANSPARENT));

		mGridView03 = (MyGridView) findViewById(R.id.group_exam_gridview03);
		mGridAdapter03 = new GridViewAdapter(titles03, 2);
		mGridView03.setAdapter(mGridAdapter03);
		mGridView03.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		mGridView03.setSelector(new ColorDrawable(Color.TRANSPARENT));

		mGridView04 = (MyGridView) findViewById(R.id.group_exam_gridview04);
		mGridAdapter04 = new GridViewAdapter(titles04, 3);
		mGridView04.setAdapter(mGridAdapter04);
		mGridView04.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		mGridView04.setSelector(new ColorDrawable(Color.TRANSPARENT));

		TextView title_tv01 = (TextView) findViewById(R.id.group_exam_title_tv01);
		TextView title_tv02 = (TextView) findViewById(R.id.group_exam_title_tv02);
		TextView title_tv03 = (TextView) findViewById(R.id.group_exam_title_tv03);
		TextView title_tv04 = (TextView) findViewById(R.id.group_exam_title_tv04);
		TextView title_tv01_small = (TextView) findViewById(R.id.group_exam_title_tv01_small);
		TextView title_tv02_small = (TextView) findViewById(R.id.group_exam_title_tv02_small);
		TextView title_tv03_small = (TextView) findViewById(R.id.group_exam_title_tv03_small);
		TextView title_tv04_small = (TextView) findViewById(R.id.group_exam_title_tv04_small);
		title_tv01.setTypeface(typeface);
		title_tv02.setTypeface(typeface);
		title_tv03.setTypeface(typeface);
		title_tv04.setTypeface(typeface);
		title_tv01.getPaint().setFakeBoldText(true);
		title_tv02.getPaint().setFakeBoldText(true);
		title_tv03.getPaint().setFakeBoldText(true);
		title_tv04.getPaint().setFakeBoldText(true);
		title_tv01_small.setTypeface(typeface);
		title_tv02_small.setTypeface(typeface);
		title_tv03_small.setTypeface(typeface);
		title_tv04_small.setTypeface(typeface);
	}

	public void clickItem(int mGridIndex, int position, String termName) {
		// Stored before navigating so the onResume refresh on return highlights this cell.
		clickGridIndex = mGridIndex;
		clickPositionIndex = position;

		if (mGridIndex == 0) {
			gotoActivity(getBundle_practice_moni(position, termName),
					PracticeUnitActivity.class, false);
		} else if (mGridIndex == 1) {
			gotoActivity(getBundle_practice_exam(position, termName),
					PracticeUnitActivity.class, false);
		} else if (mGridIndex == 2) {
			// Grid 2 shifts positions by one after its first entry; e.g. position 3 ("模拟 3") calls
			// getBundle_txt_cailiaoti_moni(2, ...) and gets R.raw.exam_cailiaoti_moni02_00.
			if (position == 0) {
				gotoActivity(
						getBundle_txt_cailiaoti_grammer(position, termName),
						ExplainUnitActivity.class, false);
			} else {
				gotoActivity(
 getBundle_txt_cailiaoti_moni(position - 1, termName),
						ExplainUnitActivity.class, false);
			}
		} else if (mGridIndex == 3) {
			gotoActivity(
 getBundle_txt_cailiaoti_zhenti(position, termName),
					ExplainUnitActivity.class, false);
		}
	}

	// 各组单元标题的 string-array 资源 id 是连续的，按位置偏移取得
	private Bundle getBundle_practice_exam(int position, String termName) {
		Bundle bundle = new Bundle();
		// titles02 has 4 entries, so positions 0 to 3 read unitNameArray_practice_exam01 to 04.
		bundle.putInt(Constant.EXTRA_TERM_INDEX, position);
		// Each bundle builder puts its own add-value constant here, so the opened screen can tell
		// which content group the term index belongs to.
		bundle.putInt(Constant.EXTRA_TERM_ADD_VALUE, Constant.ZERO_TERM_PRACTICE_EXAM);
		bundle.putString(Constant.EXTRA_TERM_NAME, termName);
		bundle.putStringArray(Constant.EXTRA_UNIT_NAME_ARRAY,
				getResources().getStringArray(R.array.unitNameArray_practice_exam01 + position));
		return bundle;
	}

	/**
	 * Positions 0 to 5 come from titles01 and select unitNameArray_practice_moni01 plus the
	 * position, which relies on contiguous array ids.
	 */
	private Bundle getBundle_practice_moni(int position, String termName) {
		Bundle bundle = new Bundle();
		bundle.putInt(Constant.EXTRA_TERM_INDEX, position);
		bundle.putInt(Constant.EXTRA_TERM_ADD_VALUE, Constant.ZERO_TERM_PRACTICE_MONI);
		bundle.putString(Constant.EXTRA_TERM_NAME, termName);
		bundle.putStringArray(Constant.EXTRA_UNIT_NAME_ARRAY,
				getResources().getStringArray(R.array.unitNameArray_practice_moni01 + position));
		return bundle;
	}
	
	private Bundle getBundle_txt_cailiaoti_grammer(int position,
			String termName) {
		// Holds one entry, so only position 0 is valid; clickItem only calls this method for
		// position 0.
		int mRawIdsTxt_first[] = { R.raw.exam_cailiaoti_explain00_00, };
		Bundle bundle = new Bundle();
		bundle.putInt(Constant.EXTRA_TERM_INDEX, position);
		bundle.putInt(Constant.EXTRA_TERM_ADD_VALUE, Constant.ZERO_TERM_CAILIAOTI_EXPLAIN);
		bundle.putString(Constant.EXTRA_TERM_NAME, termName);
		bundle.putStringArray(Constant.EXTRA_UNIT_NAME_ARRAY,
				getResources().getStringArray(R.array.unitNameArray_exam_other01 + position));
		bundle.putInt(Constant.EXTRA_WORD_TXT_FIRST_RAW_ID,
				mRawIdsTxt_first[position]);
		return bundle;
	}

	private Bundle getBundle_txt_cailiaoti_moni(int position, String termName) {
		// Four entries cover the shifted positions 0 to 3 that clickItem passes for the last four
		// cells of grid 2.
		int mRawIdsTxt_first[] = {
				R.raw.exam_cailiaoti_moni00_00,
				R.raw.exam_cailiaoti_moni01_00,
				R.raw.exam_cailiaoti_moni02_00,
				R.raw.exam_cailiaoti_moni03_00,};
		Bundle bundle = new Bundle();
		bundle.putInt(Constant.EXTRA_TERM_INDEX, position);
		bundle.putInt(Constant.EXTRA_TERM_ADD_VALUE, Constant.ZERO_TERM_CAILIAOTI_MONI);
		bundle.putString(Constant.EXTRA_TERM_NAME, termName);
		bundle.putStringArray(Constant.EXTRA_UNIT_NAME_ARRAY,
				getResources().getStringArray(R.array.unitNameArray_exam_cailiaoti_moni01 + position));
		bundle.putInt(Constant.EXTRA_WORD_TXT_FIRST_RAW_ID,
				mRawIdsTxt_first[position]);
		return bundle;
	}

	private Bundle getBundle_txt_cailiaoti_zhenti(int position, String termName) {
		// Four entries match the positions 0 to 3 of titles04.
		int mRawIdsTxt_first[] = {
				R.raw.exam_cailiaoti_zhenti00_00,
				R.raw.exam_cailiaoti_zhenti01_00,
				R.raw.exam_cailiaoti_zhenti02_00,
				R.raw.exam_cailiaoti_zhenti03_00,};
		Bundle bundle = new Bundle();
		bundle.putInt(Constant.EXTRA_TERM_INDEX, position);
		bundle.putInt(Constant.EXTRA_TERM_ADD_VALUE, Constant.ZERO_TERM_CAILIAOTI_ZHENTI);
		bundle.putString(Constant.EXTRA_TERM_NAME, termName);
		bundle.putStringArray(Constant.EXTRA_UNIT_NAME_ARRAY,
				getResources().getStringArray(R.array.unitNameArray_exam_cailiaoti_zhenti01 + position));
		bundle.putInt(Constant.EXTRA_WORD_TXT_FIRST_RAW_ID,
				mRawIdsTxt_first[position]);
		return bundle;
	}
	
	/**
	 * Shows the message in a tip dialog with a single confirm button.
	 */
	public void showChangeVersionSuccessDialog(String mess) {
		showTipDialog(mess, "确定");
	}

	// 删除某一册教材的所有听力文件
	public void deleteFile(final int gridIndex, final int term) {

		// Nothing is deleted unless the positive button is pressed; the dialog is cancelled before
		// the progress dialog appears.
		new BuilderDialog(mContext) {
			@Override
			public void positiveDo(Dialog dialog) {
				dialog.cancel();
				SecondXitiActivity.this.showProgressDialog("文件删除中，请稍候...");
				// Deletion runs off the main thread, so the result goes back through exportHandler
				// instead of touching the UI here.
				new Thread(new Runnable() {
					@Override
					public void run() {
						// The file count comes from termSizeCount_listen[term]; e.g. term 2 gives
						// 6 paths built as the prefix, then "2_0" to "2_5", then the suffix. Files
						// that do not exist are skipped.
						for (int bookIndex = 0; bookIndex < termSizeCount_listen[term]; bookIndex++) {
							String fileName = Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_EXAM_POINT
									+ term + "_" + bookIndex + Constant.FILE_HOUZUI;
							File file = new File(fileName);
							if (file.exists()) {
								file.delete();
							}
						}
						// What value 2 is the only one exportHandler acts on.
						exportHandler.sendEmptyMessage(2);
					}
				}).start();
			}
		}.show("警告！！！", "确定要删除该册教材的所有听力文件吗？ 【注】删除后，以后再次使用时，需要重新下载。",
				"确定删除", "取消", true);
	}

	/**
	 * Created while the activity is being constructed, so handleMessage runs on the main thread
	 * and can close the progress dialog.
	 */
	Handler exportHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 2) {
				stopProgressDialog();
				showToast("删除成功");
			}
		}
	};

	@Override
	protected void onDestroy() {
		// Saved before super.onDestroy so the next initView restores the same highlight.
		PrefUtil.saveMainClickGridIndex02(this, clickGridIndex,
				clickPositionIndex);
		super.onDestroy();
	}

}
