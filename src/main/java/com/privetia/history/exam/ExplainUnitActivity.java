/*
 * Lists the units of one term, taken from intent extras, and opens the explanation screen for the
 * tapped unit with raw id firstRawId plus its position. The last clicked row is drawn in blue and
 * the list's scroll offset is restored on start. Both are saved in PrefUtil on destroy, keyed by
 * termIndex + termAddValue. On each resume after the first, the list is redrawn so the highlight
 * follows the most recent tap.
 */
package com.privetia.history.exam;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetia.history.BaseActivity;
import com.privetia.history.R;
import com.privetia.history.common.CommonUtil;
import com.privetia.history.common.Constant;
import com.privetia.history.common.PrefUtil;
import com.privetia.history.explain.ExplainTabActivity;
import com.privetia.history.practice.PracticeActivity;

public class ExplainUnitActivity extends BaseActivity {

	private ListView mListView;
	private UnitListAdapter listAdapter;
	
	/**
	 * Skips the refresh on the first onResume, because the adapter was set moments earlier in
	 * onCreate.
	 */
	private boolean isCreate = true;
	
	private String[] unitNameArray;
	private int gridIndex;
	private int termIndex;
	/**
	 * Added to termIndex to build the preference key, so termIndex 2 with termAddValue 10 reads
	 * and writes key 12.
	 */
	private int termAddValue;

	private int firstRawId;
	
	/**
	 * Once any row containing an underscore is bound, this stays true for the activity's life, and
	 * every row bound afterwards shows spaceIv.
	 */
	private boolean isSpaceVisible = false; 
	
	/**
	 * Row drawn in blue: loaded from preferences in initView, replaced on each tap, saved in
	 * onDestroy.
	 */
	private int clickPosition;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_unit);

		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		if(!isCreate) {
			listAdapter.notifyDataSetChanged();
		}
		
		isCreate = false;
	}
	public void initView() {
		// The launching intent must carry extras; a missing int key reads as 0, and a missing name
		// array leaves the list empty through getCount.
		termIndex = getIntent().getExtras().getInt(Constant.EXTRA_TERM_INDEX);
		termAddValue = getIntent().getExtras().getInt(Constant.EXTRA_TERM_ADD_VALUE);
		gridIndex = getIntent().getExtras().getInt(Constant.EXTRA_GRID_INDEX);
		firstRawId = getIntent().getExtras().getInt(Constant.EXTRA_WORD_TXT_FIRST_RAW_ID);
		unitNameArray = getIntent().getExtras().getStringArray(Constant.EXTRA_UNIT_NAME_ARRAY);
		
		String titleString = getIntent().getExtras().getString(
				Constant.EXTRA_TERM_NAME);
		setTopbarTitle(titleString);
		
		mListView = (ListView)findViewById(R.id.unit_listview);
		listAdapter = new UnitListAdapter();
		mListView.setAdapter(listAdapter);
		clickPosition = PrefUtil.getUnitLastClickIndex(mContext, termIndex + termAddValue);
		int lastIndex = PrefUtil.getListViewScrollIndex(mContext, termIndex + termAddValue);
		mListView.setSelection(lastIndex);
		// The footer is added as not selectable, so taps on it do not reach the item click
		// listener; with no header, list positions match unitNameArray indices.
		mListView.addFooterView(CommonUtil.getFooterSpaceView(this), null, false);
		initListListener();
	}

	public void initListListener() {
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				clickPosition = position;
				gotoExplainShow(termIndex, position);
			}
		});
	}
	
	/**
	 * unitIndex must lie within unitNameArray, since it indexes the array directly.
	 */
	public void gotoExplainShow(int termIndex, int unitIndex) {
		Bundle bundle = new Bundle();
		bundle.putInt(Constant.EXTRA_TERM_INDEX, termIndex);
		bundle.putInt(Constant.EXTRA_UNIT_INDEX, unitIndex);
		bundle.putString(Constant.EXTRA_UNIT_NAME, unitNameArray[unitIndex]);
		bundle.putInt(Constant.EXTRA_EXPLAIN_RAW_ID, getRawId(unitIndex));
		gotoActivity(bundle, ExplainTabActivity.class, false);
	}

	public void gotoPrictice(int unitIndex) {
		Bundle bundle = new Bundle();
		// Sends the term offset by 10, so term 3 reaches PracticeActivity as 13.
		bundle.putInt(Constant.EXTRA_TERM_INDEX, termIndex + 10);
		bundle.putInt(Constant.EXTRA_UNIT_INDEX, unitIndex);
		gotoActivity(bundle, PracticeActivity.class, false);
	}
	
	public void gotoPricticeError(int unitIndex){
		Bundle bundle = new Bundle();
		bundle.putInt(Constant.EXTRA_TERM_INDEX, unitIndex + 10);
	}
	
	/**
	 * Unit raw resources are taken to be consecutive ids, so unit 4 uses firstRawId + 4.
	 */
	private int getRawId(int unitIndex){
		return firstRawId+unitIndex;
	}
	
	class UnitListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			if (unitNameArray == null) {
				return 0 ;
			}
			
			return unitNameArray.length;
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			
			ViewHolder viewHolder = null;
			// The night or day background is chosen only when a row is inflated, so a recycled row
			// keeps the theme it was created with.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						R.layout.item_unit_text, parent,false);
				viewHolder = new ViewHolder();
				viewHolder.lineLayout = (RelativeLayout) convertView.findViewById(R.id.item_unit_line_layout);
				if(night()) {
					viewHolder.lineLayout.setBackgroundResource(R.drawable.btn_item_click_selector_night);
				} else {
					viewHolder.lineLayout.setBackgroundResource(R.drawable.btn_word_more_selector);
				}
				viewHolder.itemRight = (ImageView) convertView.findViewById(R.id.item_right);
				viewHolder.lineIv = (ImageView) convertView.findViewById(R.id.item_unit_line);				
				viewHolder.lineIv.setBackgroundColor(lineResColor);				
				viewHolder.wordTextView = (TextView) convertView.findViewById(R.id.item_unit_textview);
				viewHolder.unitLineIv = (ImageView) convertView.findViewById(R.id.item_unit_line_unitname);
				viewHolder.unitLineIv.setBackgroundColor(lineResColor);		
				viewHolder.unitNameTextView = (TextView) convertView.findViewById(R.id.item_unit_textview_unitname);
				
				viewHolder.authorTextView = (TextView) convertView.findViewById(R.id.item_unit_author);
				viewHolder.spaceIv = (ImageView) convertView.findViewById(R.id.item_unit_space_iv);
				viewHolder.unitNameTextView.getPaint().setFakeBoldText(true);
				convertView.setTag(viewHolder);
			} else {
				viewHolder =(ViewHolder) convertView.getTag();
			}
		
			// Recycled rows carry the previous row's visibility and colour, so these are reset on
			// every bind before the highlight and header are applied.
			viewHolder.spaceIv.setVisibility(View.GONE);
			viewHolder.wordTextView.setTypeface(typeface);
			viewHolder.unitNameTextView.setTypeface(typeface);
			viewHolder.wordTextView.setTextColor(selectTextColor);
			if (clickPosition == position) {
				viewHolder.wordTextView.setTextColor(getResources().getColor(R.color.normal_blue_color));
			}
			viewHolder.itemRight.setVisibility(View.VISIBLE);
			String wholeName = unitNameArray[position];
			viewHolder.unitNameTextView.setVisibility(View.GONE);
			viewHolder.unitLineIv.setVisibility(View.GONE);
			// Names of the form "unit_title" show the unit part in its own header
			int index = wholeName.indexOf("_");
			// Only the first underscore splits: "A_B_C" shows header "A" and row text "B_C".
			if(index != -1){
				isSpaceVisible = true;
				String unitName = wholeName.substring(0, index);
				String wordName = wholeName.substring(index + 1);
				viewHolder.unitNameTextView.setText(unitName);
				viewHolder.wordTextView.setText(wordName);
				viewHolder.unitNameTextView.setVisibility(View.VISIBLE);
				viewHolder.unitLineIv.setVisibility(View.VISIBLE);
			} else {
				viewHolder.wordTextView.setText(wholeName);
			}
			if(isSpaceVisible){
				viewHolder.spaceIv.setVisibility(View.VISIBLE);
			}			
			
			// Set again on every bind so a recycled row opens the position it now shows, not the
			// one it was created for.
			viewHolder.lineLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					clickPosition = position;
					gotoExplainShow(termIndex, position);
				}
			});
			return convertView;
		}
	}
	
	static class ViewHolder {
		RelativeLayout lineLayout;
		TextView wordTextView;
		ImageView lineIv;
		ImageView unitLineIv;
		TextView unitNameTextView;
		TextView authorTextView;
		ImageView spaceIv;
		ImageView itemRight;
	}
	
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		int firstVisablePosition = mListView.getFirstVisiblePosition();
		// Example: with first visible row 5, a tap on 7 (2 rows down) saves 5, while a tap on 10
		// (5 rows down) saves 7, shifting the list on return. A tapped row above the first visible
		// one gives a negative gap and saves the first visible row unchanged.
		if (clickPosition == 0 || clickPosition - firstVisablePosition <= 3) {
			PrefUtil.saveListViewScrollIndex(mContext, termIndex + termAddValue,
					firstVisablePosition);
		} else {
			PrefUtil.saveListViewScrollIndex(mContext, termIndex + termAddValue, firstVisablePosition + 2);
		}
		PrefUtil.saveUnitLastClickIndex(mContext, termIndex + termAddValue,
				clickPosition);
	}

	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};
}
