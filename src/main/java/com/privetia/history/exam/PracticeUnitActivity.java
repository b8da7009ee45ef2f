/*
 * Lists the unit names passed in by the launching screen and opens the practice screen for the
 * tapped unit. initView reads the intent extras, builds the adapter, and restores the last tapped
 * row and scroll position from PrefUtil; onDestroy writes both back. Those preferences are keyed
 * by termIndex + termAddValue, and gotoPractice sends the same sum on as the term index, so the
 * two must stay consistent. clickPosition is shared by the click listener, the adapter (which
 * highlights that row) and the save step.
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
import android.widget.TextView;

import com.privetia.history.BaseActivity;
import com.privetia.history.R;
import com.privetia.history.common.Constant;
import com.privetia.history.common.PrefUtil;
import com.privetia.history.practice.PracticeActivity;

/**
 * 说明: 题目 显示
 */
public class PracticeUnitActivity extends BaseActivity {
    /**
     * Unit titles. Their count sets the list length, and an array index is the unit index passed
     * to the practice screen.
     */
    private String[] unitNameArray;
    private ListView mListView;
    private UnitListAdapter listAdapter;

    private int termIndex;
    private int gridIndex;// 总的第几个题目;

    private int firstRawId;// txt 资源id

    private boolean night;// 是否是夜间模式
    /**
     * True until the first onResume, which uses it to skip refreshing the list that onCreate has
     * just built.
     */
    private boolean isCreate = true;
    /**
     * Row last tapped. It is restored from preferences, and the adapter draws it in blue.
     */
    private int clickPosition;// 点击的第几项
    /**
     * Offset added to termIndex to form both the preference key and the term index sent forward.
     */
    private int termAddValue;

    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:

                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return from the practice screen, the rows are redrawn so the highlight follows the
        // newly tapped clickPosition.
        if (!isCreate) {
            listAdapter.notifyDataSetChanged();
        }
        isCreate = false;
    }

    public void initView() {
        // Every value comes from the launching intent's extras, so the activity must be started
        // with a Bundle.
        termIndex = getIntent().getExtras().getInt(Constant.EXTRA_TERM_INDEX);
        termAddValue = getIntent().getExtras().getInt(Constant.EXTRA_TERM_ADD_VALUE);

        gridIndex = getIntent().getExtras().getInt(Constant.EXTRA_GRID_INDEX);
        firstRawId = getIntent().getExtras().getInt(Constant.EXTRA_WORD_TXT_FIRST_RAW_ID);
        unitNameArray = getIntent().getExtras().getStringArray(Constant.EXTRA_UNIT_NAME_ARRAY);

        String termName = getIntent().getExtras().getString(Constant.EXTRA_TERM_NAME);
        setTopbarTitle(termName);
        night = night();
        mListView = (ListView) findViewById(R.id.unit_listview);

        listAdapter = new UnitListAdapter();
        mListView.setAdapter(listAdapter);

        // Restored before the first draw so the adapter highlights the saved row at once.
        clickPosition = PrefUtil.getUnitLastClickIndex(mContext, termIndex + termAddValue);
        mListView.setSelection(PrefUtil.getListViewScrollIndex(mContext, termIndex + termAddValue)); // scroll

        initListListener();
    }

    public void initListListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clickPosition = position;
                gotoPractice(termIndex, position);
            }
        });

    }

    /**
     * The unit name is looked up by position, so unit must be below unitNameArray.length; getCount
     * guarantees this for list clicks.
     */
    public void gotoPractice(int term, int unit) {
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.EXTRA_TERM_INDEX, term + termAddValue);
        bundle.putInt(Constant.EXTRA_UNIT_INDEX, unit);
        bundle.putString(Constant.EXTRA_UNIT_NAME, unitNameArray[unit]);

        gotoActivity(bundle, PracticeActivity.class, false);
    }

    public void gotoPrictice(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.EXTRA_TERM_INDEX, termIndex + 10);
        bundle.putInt(Constant.EXTRA_UNIT_INDEX, position);
        gotoActivity(bundle, PracticeActivity.class, false);
    }

    public void gotoPricticeError(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.EXTRA_TERM_INDEX, position + 10);

    }

    private int getRawId(int position) {
        return firstRawId + position;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        int index = mListView.getFirstVisiblePosition();
        // 点击项距首个可见项较远时,保存的滚动位置下移两项
        if (clickPosition != 0 && clickPosition - index > 3) {
            // Example: first visible row 5 and tapped row 10 give 10 - 5 = 5 > 3, so 7 is saved. A
            // tap on row 7 gives 2 and saves 5 unchanged, and a tapped row of 0 always saves the
            // plain index.
            PrefUtil.saveListViewScrollIndex(mContext, termIndex + termAddValue, index + 2);
        } else {
            PrefUtil.saveListViewScrollIndex(mContext, termIndex + termAddValue, index);
        }
        // Saved under the same key as the scroll index, for initView to read back.
        PrefUtil.saveUnitLastClickIndex(mContext, termIndex + termAddValue, clickPosition);

    }


    class UnitListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A missing array yields an empty list rather than an exception.
            return unitNameArray == null ? 0 : unitNameArray.length;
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
            ViewHolder viewHolder = null;
            // Styling, and hiding the unit-name view, happen once per inflated row; recycled rows
            // keep them through the ViewHolder tag.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_unit_text, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.wordTextView = (TextView) convertView.findViewById(R.id.item_unit_textview);
                viewHolder.spaceIv = (ImageView) convertView.findViewById(R.id.item_unit_space_iv);
                viewHolder.unitNameTextView = (TextView) convertView.findViewById(R.id.item_unit_textview_unitname);
                viewHolder.lineIv = (ImageView) convertView.findViewById(R.id.item_unit_line);

                viewHolder.lineIv.setBackgroundColor(lineResColor);
                if (night) {
                    viewHolder.wordTextView.setBackgroundResource(R.drawable.btn_item_click_selector_night);
                } else {
                    viewHolder.wordTextView.setBackgroundResource(R.drawable.btn_word_more_selector);
                }
                viewHolder.unitNameTextView.setVisibility(View.GONE);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.wordTextView.setTypeface(typeface);
            viewHolder.wordTextView.setText(unitNameArray[position]);// 试卷名称
            // The color is reset on every bind, so a recycled row that was highlighted before
            // loses the blue.
            viewHolder.wordTextView.setTextColor(selectTextColor);

            if (position == clickPosition) {
                viewHolder.wordTextView.setTextColor(getResources().getColor(R.color.normal_blue_color));
            }

            return convertView;
        }
    }

    static class ViewHolder {
        TextView wordTextView;
        TextView unitNameTextView;
        ImageView spaceIv;

        ImageView lineIv;
    }
}
